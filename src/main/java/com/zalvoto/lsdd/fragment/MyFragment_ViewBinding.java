/*
 * Binds MyFragment's seven views from the inflated layout; six of them also get a click listener
 * that calls onViewClicked with the clicked view. myBan is bound only as a field. Each clickable
 * view is kept in a private field so unbind can remove its listener after the fragment's own
 * fields have been cleared.
 */
package com.zalvoto.lsdd.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These keep their own references because unbind nulls the fragment's fields before it detaches
   * the listeners.
   */
  private View ringsLayoutView;
  private View likeLayoutView;
  private View feedbackLayoutView;
  private View logoFeedbackView;
  private View logoQxView;
  private View logoYhView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both stored as a field and used as
    // a click source; the message names both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.rings_layout, "field 'ringsLayout' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout.
    target.ringsLayout = Utils.castView(view, R.id.rings_layout, "field 'ringsLayout'", LinearLayout.class);
    ringsLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "field 'likeLayout' and method 'onViewClicked'");
    target.likeLayout = Utils.castView(view, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onViewClicked'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myBan has no click handler, so it is looked up and type-checked in one step.
    target.myBan = Utils.findRequiredViewAsType(source, R.id.my_ban, "field 'myBan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_feedback, "field 'logoFeedback' and method 'onViewClicked'");
    target.logoFeedback = Utils.castView(view, R.id.logo_feedback, "field 'logoFeedback'", TextView.class);
    logoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_qx, "field 'logoQx' and method 'onViewClicked'");
    target.logoQx = Utils.castView(view, R.id.logo_qx, "field 'logoQx'", TextView.class);
    logoQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_yh, "field 'logoYh' and method 'onViewClicked'");
    target.logoYh = Utils.castView(view, R.id.logo_yh, "field 'logoYh'", TextView.class);
    logoYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run against already-nulled
    // views.
    this.target = null;

    target.ringsLayout = null;
    target.likeLayout = null;
    target.feedbackLayout = null;
    target.myBan = null;
    target.logoFeedback = null;
    target.logoQx = null;
    target.logoYh = null;

    // Each listener captures the fragment as target, so removing it stops the views from holding
    // on to the fragment.
    ringsLayoutView.setOnClickListener(null);
    ringsLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    logoFeedbackView.setOnClickListener(null);
    logoFeedbackView = null;
    logoQxView.setOnClickListener(null);
    logoQxView = null;
    logoYhView.setOnClickListener(null);
    logoYhView = null;
  }
}
