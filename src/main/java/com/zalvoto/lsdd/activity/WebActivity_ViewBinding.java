/*
 * Binds WebActivity the same way. It finds web_back, web_title and web_view in the view tree,
 * sends back clicks to onViewClicked, and unbind clears the fields and the listener.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

/**
 * Wires the views and the back click of WebActivity. unbind() reverses this and may run only
 * once.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Holds the back view so unbind can remove its listener after webBack on the activity has been
   * set to null.
   */
  private View view7f080196;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.web_back, "field 'webBack' and method 'onViewClicked'");
    target.webBack = Utils.castView(view, R.id.web_back, "field 'webBack'", TextView.class);
    view7f080196 = view;
    // Clicks pass through ButterKnife's shared debounce gate, so a click that comes too soon after
    // another on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webBack = null;
    target.webTitle = null;
    target.webView = null;

    // The kept view is used here because target.webBack was already cleared.
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
  }
}
