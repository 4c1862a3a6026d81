/*
 * Fills the five view fields of a FirstRingsAdapter.ViewHolder with child views found by id in a
 * row's root view, and sets them back to null on unbind. The constructor does the binding, and
 * unbind can succeed only once per instance.
 */
package com.zalvoto.lsdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.R;

public class FirstRingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstRingsAdapter.ViewHolder target;

  public FirstRingsAdapter$ViewHolder_ViewBinding(FirstRingsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it fails if the id is missing or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xiaoJoin = Utils.findRequiredViewAsType(source, R.id.xiao_join, "field 'xiaoJoin'", TextView.class);
    target.xiaoRecycler = Utils.findRequiredViewAsType(source, R.id.xiao_recycler, "field 'xiaoRecycler'", XRecyclerView.class);
    target.ringsItemLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_layout, "field 'ringsItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstRingsAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes unbind one-shot, so a second call stops here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTag = null;
    target.title = null;
    target.xiaoJoin = null;
    target.xiaoRecycler = null;
    target.ringsItemLayout = null;
  }
}
