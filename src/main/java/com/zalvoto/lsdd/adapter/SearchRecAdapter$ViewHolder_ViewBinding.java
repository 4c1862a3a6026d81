/*
 * Looks up each view of a search result row by its resource id in the row's root view and stores
 * it in the matching SearchRecAdapter.ViewHolder field, then clears those fields again on unbind.
 * The constructor fills every field at once, so a holder is complete as soon as it returns. unbind
 * drops the holder reference first and then sets each field back to null. The lookups here, the
 * null-outs in unbind, the holder's fields and the row layout's ids must stay in step: adding a
 * field means adding a line in both places.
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

public class SearchRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  private SearchRecAdapter.ViewHolder target;

  public SearchRecAdapter$ViewHolder_ViewBinding(SearchRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the requested class, and its message names the quoted field, so a layout mismatch fails
    // here rather than as a null later.
    target.ringsItemNumber = Utils.findRequiredViewAsType(source, R.id.rings_item_number, "field 'ringsItemNumber'", TextView.class);
    target.ringsItemTitle = Utils.findRequiredViewAsType(source, R.id.rings_item_title, "field 'ringsItemTitle'", TextView.class);
    target.itemNewImg = Utils.findRequiredViewAsType(source, R.id.item_new_img, "field 'itemNewImg'", ImageView.class);
    target.itemHotImg = Utils.findRequiredViewAsType(source, R.id.item_hot_img, "field 'itemHotImg'", ImageView.class);
    target.ringsItemTitleLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_title_layout, "field 'ringsItemTitleLayout'", LinearLayout.class);
    target.ringsItemDec = Utils.findRequiredViewAsType(source, R.id.rings_item_dec, "field 'ringsItemDec'", TextView.class);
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
    target.ringsItemSearchLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_search_layout, "field 'ringsItemSearchLayout'", LinearLayout.class);
    target.ringsItemControlLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_control_layout, "field 'ringsItemControlLayout'", LinearLayout.class);
    target.ringsItemLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_layout, "field 'ringsItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local so the field can be cleared before the views are released.
    SearchRecAdapter.ViewHolder target = this.target;
    // A repeated unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be released even if the holder object itself is
    // kept.
    target.ringsItemNumber = null;
    target.ringsItemTitle = null;
    target.itemNewImg = null;
    target.itemHotImg = null;
    target.ringsItemTitleLayout = null;
    target.ringsItemDec = null;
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
    target.ringsItemSearchLayout = null;
    target.ringsItemControlLayout = null;
    target.ringsItemLayout = null;
  }
}
