/*
 * Wires NewRingsActivity's view fields to views found under a source view and forwards clicks on
 * the search layout to the activity's onViewClicked. unbind() reverses all of this and can run
 * only once.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

public class NewRingsActivity_ViewBinding implements Unbinder {
  private NewRingsActivity target;

  /**
   * Keeps the search layout so unbind() can detach its click listener after the target reference
   * has been cleared.
   */
  private View view7f0800e8;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the source must
   * contain all five ids.
   */
  public NewRingsActivity_ViewBinding(final NewRingsActivity target, View source) {
    this.target = target;

    target.firstSearch = Utils.findRequiredViewAsType(source, R.id.first_search, "field 'firstSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view7f0800e8 = view;
    // DebouncingOnClickListener drops rapid repeated clicks and passes the clicked view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorClipTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityTodayNewsAcitivty = Utils.findRequiredViewAsType(source, R.id.activity_today_news_acitivty, "field 'activityTodayNewsAcitivty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewRingsActivity target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstSearch = null;
    target.searchLayout = null;
    target.tab = null;
    target.viewPager = null;
    target.activityTodayNewsAcitivty = null;

    // The listener captures the activity, so removing it stops the view from holding on to the
    // activity.
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
  }
}
