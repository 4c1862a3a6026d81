/*
 * The constructors find the screen's back button, title and list in a view tree, store them in the
 * activity's fields and send back clicks to onViewClicked. unbind clears those fields and the
 * click listener. Each lookup is required, so the layout must already be set on the window before
 * the one-argument constructor searches its decor view.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

/**
 * Wires the views and the back click of LikeActivity. unbind() reverses this and may run only
 * once.
 */
public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  /**
   * Keeps the back view so unbind can still detach its listener after it has set likeBack on the
   * activity to null.
   */
  private View view7f0800c4;

  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.like_back, "field 'likeBack' and method 'onViewClicked'");
    target.likeBack = Utils.castView(view, R.id.like_back, "field 'likeBack'", TextView.class);
    view7f0800c4 = view;
    // ButterKnife's debouncing listener shares one gate across all bindings, so a second click
    // that comes before the main looper reopens the gate is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.likeTitle = Utils.findRequiredViewAsType(source, R.id.like_title, "field 'likeTitle'", TextView.class);
    target.likeRecycler = Utils.findRequiredViewAsType(source, R.id.like_recycler, "field 'likeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    // A second unbind fails loudly here instead of clearing fields that belong to nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeBack = null;
    target.likeTitle = null;
    target.likeRecycler = null;

    // The click listener goes through the kept view because target.likeBack was set to null just
    // above.
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
  }
}
