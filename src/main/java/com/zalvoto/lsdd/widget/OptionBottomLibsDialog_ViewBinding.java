/*
 * Binds OptionBottomLibsDialog's five views from the popup layout into its fields and sends every
 * tap on them to its onViewClicked. Each view is found by id in source, cast to the field's type,
 * stored here for unbind and given a debouncing click listener. unbind reverses all of this and
 * may run only once.
 */
package com.zalvoto.lsdd.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class OptionBottomLibsDialog_ViewBinding implements Unbinder {
  private OptionBottomLibsDialog target;

  /**
   * Kept so unbind can detach the listeners; the dialog's own fields are nulled separately.
   */
  private View popuRingsLayoutClickView;
  private View popuXinLayoutClickView;
  private View popuNaoLayoutClickView;
  private View quxiaoClickView;
  private View reviewClickView;

  @UiThread
  public OptionBottomLibsDialog_ViewBinding(final OptionBottomLibsDialog target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException with this description if source lacks the id, so the layout
    // must contain every bound view.
    view = Utils.findRequiredView(source, R.id.popu_rings_layout, "field 'popuRingsLayout' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.popuRingsLayout = Utils.castView(view, R.id.popu_rings_layout, "field 'popuRingsLayout'", LinearLayout.class);
    popuRingsLayoutClickView = view;
    // A shared debounce blocks a second click from this or any other debounced view until the
    // first has been handled, so a quick double tap sets the ring only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other four views repeat the same steps, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.popu_xin_layout, "field 'popuXinLayout' and method 'onViewClicked'");
    target.popuXinLayout = Utils.castView(view, R.id.popu_xin_layout, "field 'popuXinLayout'", LinearLayout.class);
    popuXinLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popu_nao_layout, "field 'popuNaoLayout' and method 'onViewClicked'");
    target.popuNaoLayout = Utils.castView(view, R.id.popu_nao_layout, "field 'popuNaoLayout'", LinearLayout.class);
    popuNaoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "field 'review' and method 'onViewClicked'");
    target.review = Utils.castView(view, R.id.review, "field 'review'", RelativeLayout.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionBottomLibsDialog target = this.target;
    // Only one unbind is allowed: target is nulled below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popuRingsLayout = null;
    target.popuXinLayout = null;
    target.popuNaoLayout = null;
    target.quxiao = null;
    target.review = null;

    // Detaching the listeners ends the anonymous classes' hold on the dialog.
    popuRingsLayoutClickView.setOnClickListener(null);
    popuRingsLayoutClickView = null;
    popuXinLayoutClickView.setOnClickListener(null);
    popuXinLayoutClickView = null;
    popuNaoLayoutClickView.setOnClickListener(null);
    popuNaoLayoutClickView = null;
    quxiaoClickView.setOnClickListener(null);
    quxiaoClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
  }
}
