/*
 * Looks up contentLayout in the inflated view for BasePagerFragment and clears it on unbind;
 * errorView is not bound here.
 */
package com.zalvoto.lsdd.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zalvoto.lsdd.R;

public class BasePagerFragment_ViewBinding implements Unbinder {
  private BasePagerFragment target;

  @UiThread
  public BasePagerFragment_ViewBinding(BasePagerFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an XRecyclerContentLayout.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePagerFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
