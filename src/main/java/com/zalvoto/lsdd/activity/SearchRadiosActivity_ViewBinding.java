/*
 * Wires the views of a SearchRadiosActivity layout into its fields. Clicks on the back control and
 * the remove-all control both go to the activity's onViewClicked, which receives the clicked view
 * so one handler can tell them apart. The constructor looks up each view by id under a source view
 * and fails if one is absent or of the wrong type. It keeps the two clickable views so unbind can
 * later detach their listeners. unbind may run only once after construction, and it clears every
 * bound field and both listeners.
 */
package com.zalvoto.lsdd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.R;

public class SearchRadiosActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private SearchRadiosActivity target;

  /**
   * The search_back view, kept only so unbind can remove its click listener.
   */
  private View view2131231194;

  /**
   * The remove_all view, kept for the same listener removal in unbind.
   */
  private View view2131231160;

  /**
   * Searches from the window's decor view, so every bound id must already be present in the
   * activity's current content.
   */
  public SearchRadiosActivity_ViewBinding(SearchRadiosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRadiosActivity_ViewBinding(final SearchRadiosActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
    view2131231194 = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are fetched and type-checked in one call.
    target.firstSearch = Utils.findRequiredViewAsType(source, R.id.first_search, "field 'firstSearch'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.searchTopLayout = Utils.findRequiredViewAsType(source, R.id.search_top_layout, "field 'searchTopLayout'", RelativeLayout.class);
    target.searchactTxt = Utils.findRequiredViewAsType(source, R.id.searchact_txt, "field 'searchactTxt'", TextView.class);
    target.searchRec = Utils.findRequiredViewAsType(source, R.id.search_rec, "field 'searchRec'", XRecyclerContentLayout.class);
    target.netErrLayout = Utils.findRequiredViewAsType(source, R.id.net_err_layout, "field 'netErrLayout'", RelativeLayout.class);
    target.hotSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_search_recyclerview, "field 'hotSearchRecyclerview'", XRecyclerView.class);
    target.searchLineHot = Utils.findRequiredViewAsType(source, R.id.search_line_hot, "field 'searchLineHot'", ImageView.class);
    target.searchactTxtHis = Utils.findRequiredViewAsType(source, R.id.searchact_txt_his, "field 'searchactTxtHis'", TextView.class);
    // remove_all is both a field and a click source, so it is fetched untyped once, then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.remove_all, "field 'removeAll' and method 'onViewClicked'");
    target.removeAll = Utils.castView(view, R.id.remove_all, "field 'removeAll'", ImageView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hisLayout = Utils.findRequiredViewAsType(source, R.id.his_layout, "field 'hisLayout'", RelativeLayout.class);
    target.hisSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.his_search_recyclerview, "field 'hisSearchRecyclerview'", XRecyclerView.class);
    target.hotAndHisLayout = Utils.findRequiredViewAsType(source, R.id.hot_and_his_layout, "field 'hotAndHisLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchRadiosActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.firstSearch = null;
    target.searchLayout = null;
    target.searchTopLayout = null;
    target.searchactTxt = null;
    target.searchRec = null;
    target.netErrLayout = null;
    target.hotSearchRecyclerview = null;
    target.searchLineHot = null;
    target.searchactTxtHis = null;
    target.removeAll = null;
    target.hisLayout = null;
    target.hisSearchRecyclerview = null;
    target.hotAndHisLayout = null;

    // The anonymous listeners hold the activity, so they are detached here to stop the views
    // keeping it reachable.
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
