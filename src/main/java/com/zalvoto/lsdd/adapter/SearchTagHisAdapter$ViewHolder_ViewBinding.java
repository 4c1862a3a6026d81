/*
 * Wires the holder's tag TextView from the item view at construction and clears it in unbind,
 * which can succeed only once per binding.
 */
package com.zalvoto.lsdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class SearchTagHisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTagHisAdapter.ViewHolder target;

  public SearchTagHisAdapter$ViewHolder_ViewBinding(SearchTagHisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTagHisAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind call finds null and throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
  }
}
