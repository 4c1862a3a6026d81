/*
 * Binds the back button, title, content list, top bar and error layout of a SortDetailsActivity
 * layout into its fields, and sends back-button clicks to onViewClicked. The constructor looks up
 * each view by id and fails if one is missing or mistyped. unbind may run only once; it clears
 * every field and detaches the back button's listener.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zalvoto.lsdd.R;

public class SortDetailsActivity_ViewBinding implements Unbinder {
  private SortDetailsActivity target;

  /**
   * The advice_back view, kept so unbind can remove its click listener.
   */
  private View view2131230829;

  public SortDetailsActivity_ViewBinding(SortDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortDetailsActivity_ViewBinding(final SortDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.advice_back, "field 'adviceBack' and method 'onViewClicked'");
    target.adviceBack = Utils.castView(view, R.id.advice_back, "field 'adviceBack'", ImageView.class);
    view2131230829 = view;
    // Debounced, so rapid repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.sortTitle = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'sortTitle'", TextView.class);
    target.sortContentLayout = Utils.findRequiredViewAsType(source, R.id.sort_content_layout, "field 'sortContentLayout'", XRecyclerContentLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.netErrLayout = Utils.findRequiredViewAsType(source, R.id.net_err_layout, "field 'netErrLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SortDetailsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adviceBack = null;
    target.sortTitle = null;
    target.sortContentLayout = null;
    target.top = null;
    target.netErrLayout = null;

    // The anonymous listener captures the activity, so it is removed to stop the view keeping it
    // reachable.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
