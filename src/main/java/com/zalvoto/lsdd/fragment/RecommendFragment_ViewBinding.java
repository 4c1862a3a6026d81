/*
 * Connects RecommendFragment to the views of its inflated layout: the constructor looks up
 * thirteen views by id, stores each in the fragment's field and hangs a click listener on eight of
 * them. The seven shortcut views call onViewClicked(View) with the clicked view, while
 * reload_click calls the no-argument onViewClicked. unbind reverses all of this once: it nulls the
 * fragment's fields, removes the listeners and clears the target, so a second call throws.
 */
package com.zalvoto.lsdd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.R;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to detect that it
   * already ran.
   */
  private RecommendFragment target;

  /**
   * The clickable views are also kept here because unbind must still reach them to remove their
   * listeners after the fragment's fields are nulled.
   */
  private View haiView;
  private View teView;
  private View lingView;
  private View naoView;
  private View reView;
  private View xinView;
  private View shengView;
  private View reloadView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, so a layout change must keep these ids and classes.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // One lookup serves both the field and the listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.recommend_hai, "field 'recommendHai' and method 'onViewClicked'");
    target.recommendHai = Utils.castView(view, R.id.recommend_hai, "field 'recommendHai'", LinearLayout.class);
    haiView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment switches on p0.getId(), so all seven shortcuts share this one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_te, "field 'recommendTe' and method 'onViewClicked'");
    target.recommendTe = Utils.castView(view, R.id.recommend_te, "field 'recommendTe'", LinearLayout.class);
    teView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_ling, "field 'recommendLing' and method 'onViewClicked'");
    target.recommendLing = Utils.castView(view, R.id.recommend_ling, "field 'recommendLing'", LinearLayout.class);
    lingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_nao, "field 'recommendNao' and method 'onViewClicked'");
    target.recommendNao = Utils.castView(view, R.id.recommend_nao, "field 'recommendNao'", LinearLayout.class);
    naoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_re, "field 'recommendRe' and method 'onViewClicked'");
    target.recommendRe = Utils.castView(view, R.id.recommend_re, "field 'recommendRe'", ImageView.class);
    reView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_xin, "field 'recommendXin' and method 'onViewClicked'");
    target.recommendXin = Utils.castView(view, R.id.recommend_xin, "field 'recommendXin'", ImageView.class);
    xinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_sheng, "field 'recommendSheng' and method 'onViewClicked'");
    target.recommendSheng = Utils.castView(view, R.id.recommend_sheng, "field 'recommendSheng'", ImageView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without listeners.
    target.miRecycler = Utils.findRequiredViewAsType(source, R.id.mi_recycler, "field 'miRecycler'", XRecyclerView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", NestedScrollView.class);
    target.netErr = Utils.findRequiredViewAsType(source, R.id.net_err, "field 'netErr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reload_click, "field 'reloadClick' and method 'onViewClicked'");
    target.reloadClick = Utils.castView(view, R.id.reload_click, "field 'reloadClick'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // reload_click goes to the no-argument overload, which retries the banner and the ring
        // list.
        target.onViewClicked();
      }
    });
    target.netErrLayout = Utils.findRequiredViewAsType(source, R.id.net_err_layout, "field 'netErrLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    // After these assignments the fragment's callbacks find null views, which is why the fragment
    // checks homeLayout and netErrLayout before using them.
    target.banner = null;
    target.recommendHai = null;
    target.recommendTe = null;
    target.recommendLing = null;
    target.recommendNao = null;
    target.recommendRe = null;
    target.recommendXin = null;
    target.recommendSheng = null;
    target.miRecycler = null;
    target.homeLayout = null;
    target.netErr = null;
    target.reloadClick = null;
    target.netErrLayout = null;

    // Removing each listener drops the listener's reference to the fragment, and nulling the field
    // drops this binding's reference to the view.
    haiView.setOnClickListener(null);
    haiView = null;
    teView.setOnClickListener(null);
    teView = null;
    lingView.setOnClickListener(null);
    lingView = null;
    naoView.setOnClickListener(null);
    naoView = null;
    reView.setOnClickListener(null);
    reView = null;
    xinView.setOnClickListener(null);
    xinView = null;
    shengView.setOnClickListener(null);
    shengView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
