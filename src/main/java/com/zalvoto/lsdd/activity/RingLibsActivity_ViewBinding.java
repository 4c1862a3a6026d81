/*
 * Binds RingLibsActivity's top layout, tab strip, pager and back icon from a source view and
 * forwards back-icon clicks to onViewClicked. unbind() nulls those fields and detaches the
 * listener, and may be called only once.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

public class RingLibsActivity_ViewBinding implements Unbinder {
  private RingLibsActivity target;

  private View view7f08004d;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public RingLibsActivity_ViewBinding(RingLibsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RingLibsActivity_ViewBinding(final RingLibsActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.clipTab = Utils.findRequiredViewAsType(source, R.id.clip_tab, "field 'clipTab'", ColorClipTabLayout.class);
    target.clipViewPager = Utils.findRequiredViewAsType(source, R.id.clip_viewPager, "field 'clipViewPager'", ViewPager.class);
    View view;
    // A single lookup serves both the field and the click binding, so its error message names
    // both.
    view = Utils.findRequiredView(source, R.id.advice_back, "field 'adviceBack' and method 'onViewClicked'");
    target.adviceBack = Utils.castView(view, R.id.advice_back, "field 'adviceBack'", ImageView.class);
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RingLibsActivity target = this.target;
    // A repeated unbind() throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.clipTab = null;
    target.clipViewPager = null;
    target.adviceBack = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
