/*
 * Looks up MainActivity's views in a source view, casts each one to its type and stores it in the
 * activity's fields. A missing id or a wrong type makes the butterknife Utils calls fail at once,
 * during construction. Each of the three tab layouts gets its own debounced listener that leads to
 * the same method. Each of those layouts is also kept in a field here. unbind() nulls the
 * activity's fields, detaches those listeners and drops the target, so a second call throws.
 */
package com.zalvoto.lsdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.widget.NoScrollViewPager;

/**
 * Binds MainActivity's pager and bottom tabs, and routes the three tab layouts to onViewClicked,
 * which tells them apart by view id. unbind() reverses this and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The three tab layouts are kept so that unbind can detach their listeners.
   */
  private View view7f0800d2;
  private View view7f0800d5;
  private View view7f0800d9;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up against the window's decor view, so the activity's content view must be set before
    // this call or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Holds each clickable layout from lookup through cast to listener setup, and is reused for
    // all three.
    View view;
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", NoScrollViewPager.class);
    target.mainHomepageFraImg = Utils.findRequiredViewAsType(source, R.id.main_homepage_fra_img, "field 'mainHomepageFraImg'", ImageView.class);
    target.mainHomepageFraTxt = Utils.findRequiredViewAsType(source, R.id.main_homepage_fra_txt, "field 'mainHomepageFraTxt'", TextView.class);
    // findRequiredView and then castView keep the uncast View for the listener field below; the
    // description string names both the field and the method, for the error message.
    view = Utils.findRequiredView(source, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout' and method 'onViewClicked'");
    target.mainHomepageFraLayout = Utils.castView(view, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout'", LinearLayout.class);
    view7f0800d2 = view;
    // The debounced listener passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainRankingImg = Utils.findRequiredViewAsType(source, R.id.main_ranking_img, "field 'mainRankingImg'", ImageView.class);
    target.mainJianjiTxt = Utils.findRequiredViewAsType(source, R.id.main_jianji_txt, "field 'mainJianjiTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_jianji_layout, "field 'mainJianjiLayout' and method 'onViewClicked'");
    target.mainJianjiLayout = Utils.castView(view, R.id.main_jianji_layout, "field 'mainJianjiLayout'", LinearLayout.class);
    view7f0800d5 = view;
    // Same debounced routing as the home tab; onViewClicked receives this layout as the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainMyImg = Utils.findRequiredViewAsType(source, R.id.main_my_img, "field 'mainMyImg'", ImageView.class);
    target.mainMyTxt = Utils.findRequiredViewAsType(source, R.id.main_my_txt, "field 'mainMyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_my_layout, "field 'mainMyLayout' and method 'onViewClicked'");
    target.mainMyLayout = Utils.castView(view, R.id.main_my_layout, "field 'mainMyLayout'", LinearLayout.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is set on bottomTabLayout, so it is bound by lookup and cast alone.
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() fails loudly instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the check above.
    this.target = null;

    target.mainViewpager = null;
    target.mainHomepageFraImg = null;
    target.mainHomepageFraTxt = null;
    target.mainHomepageFraLayout = null;
    target.mainRankingImg = null;
    target.mainJianjiTxt = null;
    target.mainJianjiLayout = null;
    target.mainMyImg = null;
    target.mainMyTxt = null;
    target.mainMyLayout = null;
    target.bottomTabLayout = null;

    // Listeners are removed through the kept views, because the activity's layout fields were
    // nulled just above.
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
  }
}
