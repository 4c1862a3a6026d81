/*
 * Connects OptionBottomDialog's layout to its fields and click handler for ButterKnife. The
 * constructor looks up each of the five required views by id in source and casts it into the
 * matching dialog field. It keeps its own reference to each view and routes its clicks to
 * onViewClicked; unbind later clears the fields and removes those listeners.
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

public class OptionBottomDialog_ViewBinding implements Unbinder {
  private OptionBottomDialog target;

  /**
   * Kept only so unbind can remove the click listeners after the dialog's fields are nulled.
   */
  private View popuRingsLayoutClickView;
  private View popuXinLayoutClickView;
  private View popuNaoLayoutClickView;
  private View quxiaoClickView;
  private View reviewClickView;

  @UiThread
  public OptionBottomDialog_ViewBinding(final OptionBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if source
    // lacks the id; castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.popu_rings_layout, "field 'popuRingsLayout' and method 'onViewClicked'");
    target.popuRingsLayout = Utils.castView(view, R.id.popu_rings_layout, "field 'popuRingsLayout'", LinearLayout.class);
    popuRingsLayoutClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a double tap cannot run onViewClicked twice and start two
    // downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views go through the same find, cast and listener steps; all five share
    // onViewClicked, which tells them apart by view id.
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
    OptionBottomDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popuRingsLayout = null;
    target.popuXinLayout = null;
    target.popuNaoLayout = null;
    target.quxiao = null;
    target.review = null;

    // Removing the listeners from the kept views stops the anonymous classes from holding on to
    // the dialog.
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
