/*
 * Connects each view field of a RingsLibsAdapter.ViewHolder to the child view with the matching
 * resource id inside an inflated item view, and later releases those references. The constructor
 * does all lookups at once and keeps the holder as target. unbind clears target and every field
 * the constructor set. The pair is meant to run in that order, and unbind can succeed only once
 * per binding, because a second call finds target already null.
 */
package com.zalvoto.lsdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvoto.lsdd.R;

public class RingsLibsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set in the constructor and nulled by unbind.
   */
  private RingsLibsAdapter.ViewHolder target;

  /**
   * source is the item's root view, and each lookup searches its hierarchy by id. Every id listed
   * below must therefore exist in the inflated layout with the expected widget type.
   */
  public RingsLibsAdapter$ViewHolder_ViewBinding(RingsLibsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception, with the quoted field description in its
    // message, when the id is absent or the view has another type. A layout missing any of these
    // views stops binding at that point and leaves the later fields unset.
    target.ringsItemNumber = Utils.findRequiredViewAsType(source, R.id.rings_item_number, "field 'ringsItemNumber'", TextView.class);
    target.ringsItemTitle = Utils.findRequiredViewAsType(source, R.id.rings_item_title, "field 'ringsItemTitle'", TextView.class);
    target.itemNewImg = Utils.findRequiredViewAsType(source, R.id.item_new_img, "field 'itemNewImg'", ImageView.class);
    target.itemHotImg = Utils.findRequiredViewAsType(source, R.id.item_hot_img, "field 'itemHotImg'", ImageView.class);
    target.ringsItemTitleLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_title_layout, "field 'ringsItemTitleLayout'", LinearLayout.class);
    target.auther = Utils.findRequiredViewAsType(source, R.id.auther, "field 'auther'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.clickPlayLayout = Utils.findRequiredViewAsType(source, R.id.click_play_layout, "field 'clickPlayLayout'", RelativeLayout.class);
    target.ringsItemPlayImg = Utils.findRequiredViewAsType(source, R.id.rings_item_play_img, "field 'ringsItemPlayImg'", ImageView.class);
    target.ringsItemLongs = Utils.findRequiredViewAsType(source, R.id.rings_item_longs, "field 'ringsItemLongs'", TextView.class);
    target.ringsItemPlayLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_play_layout, "field 'ringsItemPlayLayout'", LinearLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", RelativeLayout.class);
    target.ringsItemSeekbar = Utils.findRequiredViewAsType(source, R.id.rings_item_seekbar, "field 'ringsItemSeekbar'", SeekBar.class);
    target.ringsItemCrbtLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_crbt_layout, "field 'ringsItemCrbtLayout'", LinearLayout.class);
    target.ringsItemRingsLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_rings_layout, "field 'ringsItemRingsLayout'", LinearLayout.class);
    target.ringsItemDownloadLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_download_layout, "field 'ringsItemDownloadLayout'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.ringsItemCollectionLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_collection_layout, "field 'ringsItemCollectionLayout'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ringsItemCutLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_cut_layout, "field 'ringsItemCutLayout'", LinearLayout.class);
    target.ringsItemSearchLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_search_layout, "field 'ringsItemSearchLayout'", LinearLayout.class);
    target.ringsItemControlLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_control_layout, "field 'ringsItemControlLayout'", LinearLayout.class);
    target.ringsItemLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_layout, "field 'ringsItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the holder's fields can still be cleared through it after
    // this.target is nulled.
    RingsLibsAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding ends here, since the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Afterwards the holder keeps no view
    // references from this binding, and any code that reads them gets null.
    target.ringsItemNumber = null;
    target.ringsItemTitle = null;
    target.itemNewImg = null;
    target.itemHotImg = null;
    target.ringsItemTitleLayout = null;
    target.auther = null;
    target.times = null;
    target.number = null;
    target.clickPlayLayout = null;
    target.ringsItemPlayImg = null;
    target.ringsItemLongs = null;
    target.ringsItemPlayLayout = null;
    target.clickLayout = null;
    target.ringsItemSeekbar = null;
    target.ringsItemCrbtLayout = null;
    target.ringsItemRingsLayout = null;
    target.ringsItemDownloadLayout = null;
    target.likeImg = null;
    target.ringsItemCollectionLayout = null;
    target.tvDelete = null;
    target.ringsItemCutLayout = null;
    target.ringsItemSearchLayout = null;
    target.ringsItemControlLayout = null;
    target.ringsItemLayout = null;
  }
}
