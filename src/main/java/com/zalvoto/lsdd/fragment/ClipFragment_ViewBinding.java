package com.zalvoto.lsdd.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

/**
 * Binds the four views by id. Each lookup throws if a view is missing or has another type.
 */
public class ClipFragment_ViewBinding implements Unbinder {
  private ClipFragment target;

  @UiThread
  public ClipFragment_ViewBinding(ClipFragment target, View source) {
    this.target = target;

    target.clipTitle = Utils.findRequiredViewAsType(source, R.id.clip_title, "field 'clipTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.clipTab = Utils.findRequiredViewAsType(source, R.id.clip_tab, "field 'clipTab'", ColorClipTabLayout.class);
    target.clipViewPager = Utils.findRequiredViewAsType(source, R.id.clip_viewPager, "field 'clipViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipFragment target = this.target;
    // Unbinding twice throws. Afterwards the four fields are null until the views are bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipTitle = null;
    target.top = null;
    target.clipTab = null;
    target.clipViewPager = null;
  }
}
