/*
 * Wires six ImageView fields of a SortFragment to views found inside a source view, and sends
 * clicks on each of them to the fragment's one onViewClicked handler. The constructor does the
 * same steps for each view: it looks the view up by resource ID, casts it, stores it in the
 * fragment and in a private field here, and attaches a debouncing click listener. unbind must run
 * at most once after construction. It clears the fragment's fields, detaches every listener and
 * drops the stored views.
 */
package com.zalvoto.lsdd.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class SortFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SortFragment target;

  /**
   * Each view field is kept only so unbind can remove that view's click listener; the constructor
   * sets it and unbind nulls it.
   */
  private View view7f0800a7;

  private View view7f08016d;

  private View view7f0800e1;

  private View view7f0800d0;

  private View view7f0800dc;

  private View view7f08002f;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is not inside source, so the layout must contain all six
    // views; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.chinese_join, "field 'chineseJoin' and method 'onViewClicked'");
    target.chineseJoin = Utils.castView(view, R.id.chinese_join, "field 'chineseJoin'", ImageView.class);
    view7f0800a7 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession; all six views call
    // the same onViewClicked, which must tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_join, "field 'netJoin' and method 'onViewClicked'");
    target.netJoin = Utils.castView(view, R.id.net_join, "field 'netJoin'", ImageView.class);
    view7f08016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.europe_join, "field 'europeJoin' and method 'onViewClicked'");
    target.europeJoin = Utils.castView(view, R.id.europe_join, "field 'europeJoin'", ImageView.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dj_join, "field 'djJoin' and method 'onViewClicked'");
    target.djJoin = Utils.castView(view, R.id.dj_join, "field 'djJoin'", ImageView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.elegant_join, "field 'elegantJoin' and method 'onViewClicked'");
    target.elegantJoin = Utils.castView(view, R.id.elegant_join, "field 'elegantJoin'", ImageView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.absolute_join, "field 'absoluteJoin' and method 'onViewClicked'");
    target.absoluteJoin = Utils.castView(view, R.id.absolute_join, "field 'absoluteJoin'", ImageView.class);
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // A second call fails loudly because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared before nulling anything means a failure later in this method
    // still leaves it unbound.
    this.target = null;

    target.chineseJoin = null;
    target.netJoin = null;
    target.europeJoin = null;
    target.djJoin = null;
    target.elegantJoin = null;
    target.absoluteJoin = null;

    // Removing the listeners stops clicks on views that may outlive the fragment from calling back
    // into it.
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
