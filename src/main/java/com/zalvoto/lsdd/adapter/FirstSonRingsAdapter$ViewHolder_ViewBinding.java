/*
 * Looks up every view field of a FirstSonRingsAdapter.ViewHolder under a root view and later
 * clears them again. The constructor assigns all 24 fields at once through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails during
 * construction rather than on first use. unbind reverses this by nulling the stored target and
 * then the same 24 fields. It can succeed only once per binding object, because the cleared target
 * is how a repeat call is detected.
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

public class FirstSonRingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, where null means the bindings
   * are already gone.
   */
  private FirstSonRingsAdapter.ViewHolder target;

  /**
   * Every lookup searches the view tree under source, so each id listed below must exist in that
   * tree with the declared class.
   */
  public FirstSonRingsAdapter$ViewHolder_ViewBinding(FirstSonRingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the holder field, so the exception thrown for an absent or mistyped
    // view says which field could not be bound.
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
    FirstSonRingsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the target reference was
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before its fields are cleared. After this point the binding no
    // longer reaches the holder even if a later line throws.
    this.target = null;

    // Nulling every field lets the holder outlive its views without keeping them reachable. Any
    // holder code run after this sees null views.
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
