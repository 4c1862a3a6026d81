/*
 * Looks up localRingsRecyclerView for CutRingsBaseFragment and clears it on unbind.
 */
package com.zalvoto.lsdd.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.R;

public class CutRingsBaseFragment_ViewBinding implements Unbinder {
  private CutRingsBaseFragment target;

  @UiThread
  public CutRingsBaseFragment_ViewBinding(CutRingsBaseFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an XRecyclerView.
    target.localRingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.local_rings_recyclerView, "field 'localRingsRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutRingsBaseFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localRingsRecyclerView = null;
  }
}
