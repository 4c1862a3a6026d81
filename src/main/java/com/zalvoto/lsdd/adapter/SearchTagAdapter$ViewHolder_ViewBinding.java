/*
 * Finds the single tag TextView of a search tag row by its resource id, stores it in the holder,
 * and clears it again on unbind.
 */
package com.zalvoto.lsdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class SearchTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTagAdapter.ViewHolder target;

  public SearchTagAdapter$ViewHolder_ViewBinding(SearchTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTagAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
  }
}
