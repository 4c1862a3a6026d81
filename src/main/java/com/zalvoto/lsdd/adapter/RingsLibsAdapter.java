/*
 * Shows a list of Music items as expandable rows, where tapping a row plays its audio and reveals
 * a seek bar and playback controls. onBindViewHolder fills the texts and attaches three click
 * listeners. The row tap decides expansion and playback, records the tapped position in SharedPref
 * under "postion_click" and in isClicks, then calls notifyDataSetChanged; the rebind shows
 * controls only for the marked row and hooks up the seek bar and completion listener there.
 * isClick, isPlay and isComplete are adapter fields, so all rows share one playback state together
 * with the PlayManager instance.
 */
package com.zalvoto.lsdd.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.model.Music;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.OptionBottomLibsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RingsLibsAdapter extends SimpleRecAdapter<Music, RingsLibsAdapter.ViewHolder> {
    /**
     * Expansion state of the last tapped row, shared by all rows; it is toggled only when the same
     * row is tapped again.
     */
    Boolean isClick = false;
    /**
     * One flag per position telling whether that row is shown expanded; after a row tap, at most
     * one entry is true.
     */
    private List<Boolean> isClicks;
    Handler handler;
    /**
     * Tracks whether the play image is in the playing state. isComplete marks that the track ran
     * to its end, so the next play tap restarts from the path instead of resuming.
     */
    boolean isPlay = false;
    boolean isComplete = false;
    OptionBottomLibsDialog optionBottomDialog;
    boolean isLike;

    public RingsLibsAdapter(Context context) {
        super(context);
        this.context = context;
        isClicks = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Music music = data.get(position);
        // Appends one false per item on each bind, so isClicks has at least data.size() entries
        // before it is read or set by position below. Entries already set keep their values.
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        // Every row's seek bar uses a range of 0 to 100.
        holder.ringsItemSeekbar.setMax(100);
        holder.ringsItemTitle.setText(music.getName());
        holder.auther.setText(music.getArtist() + "");
        holder.times.setText(music.getDuration() + "s");
        holder.ringsItemLongs.setText(music.getDuration() + "s");

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the last clicked item toggles it; clicking another item selects it
                if (position == SharedPref.getInstance(context).getInt("postion_click", -1)) {
                    // Example: row 3 was tapped and is expanded, so isClick is true; tapping row 3
                    // again takes the else branch, sets isClick false and hides its controls.
                    if (!isClick) {
                        isClick = true;
                        holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
                        holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
                        holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
                    } else {
                        isClick = false;
                        holder.ringsItemSeekbar.setVisibility(View.GONE);
                        holder.ringsItemControlLayout.setVisibility(View.GONE);
                        holder.ringsItemPlayImg.setVisibility(View.GONE);

                    }
                } else {
                    // A different row always expands. The stored default of -1 matches no
                    // position, so the first tap on any row lands here too.
                    isClick = true;

                }
                // When isClick is true, playback of this item's path starts and isComplete resets;
                // when it is false, playback stops. An IOException is only printed, which leaves
                // isPlay as it was.
                if (isClick) {
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);

                    try {
                        PlayManager.getInstance().playRings(music.getPath());
                        isPlay = true;
                        isComplete = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UMPostUtils.INSTANCE.onEvent(context, "fp_audio_click");
                } else {
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    PlayManager.getInstance().stopRings();
                }

                // Clears every flag and then marks only this position with isClick, so a
                // collapsing tap leaves no row expanded. Storing the position makes the next tap
                // on this same row a toggle.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, isClick);
                SharedPref.getInstance(context).putInt("postion_click", position);
                // Rebinding all rows is what applies the expansion held in isClicks and hides the
                // controls of any row tapped earlier.
                notifyDataSetChanged();
            }
        });

        holder.ringsItemRingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aabb", getClass().getName());
                // Each tap creates a new dialog, replacing the one held in the field, and gives it
                // this item's name and audio path.
                optionBottomDialog = new OptionBottomLibsDialog(context);
                optionBottomDialog.setTitle(music.getName());
                optionBottomDialog.setAcurl(music.getPath());
                UMPostUtils.INSTANCE.onEvent(context, "set_audio_click");
            }
        });


        holder.ringsItemPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles between playing and paused. From paused it resumes, or after completion
                // it replays from the path. An IOException on replay reverts isPlay to false,
                // while isComplete is still cleared.
                if (!isPlay) {
                    isPlay = true;
                    if (isComplete) {
                        try {
                            PlayManager.getInstance().playRings(music.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            isPlay = false;
                        }
                        isComplete = false;
                    } else {
                        PlayManager.getInstance().resume();
                    }
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                } else {
                    isPlay = false;
                    PlayManager.getInstance().pause();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                }
            }
        });


        // Only the marked row gets controls. setSeekProgress needs context to be an Activity, and
        // the cast throws ClassCastException otherwise.
        if (isClicks.get(position)) {
            holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
            holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
            holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
            PlayManager.getInstance().setSeekProgress((Activity) context, holder.ringsItemSeekbar, holder.ringsItemPlayImg, music.getPath());
            // Set on the player returned by PlayManager each time the marked row binds, which
            // replaces any earlier listener. When the track ends, the listener resets the icon and
            // sets isComplete, so the next play tap starts from the beginning.
            PlayManager.getInstance().getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    PlayManager.getInstance().setPlayComplete();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    isComplete = true;
                    isPlay = false;
                }
            });


        } else {
            // Row views are recycled, so unmarked rows must hide their controls explicitly or they
            // would keep the visibility of an earlier binding.
            holder.ringsItemSeekbar.setVisibility(View.GONE);
            holder.ringsItemControlLayout.setVisibility(View.GONE);
            holder.ringsItemPlayImg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ringslib_item;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rings_item_number)
        TextView ringsItemNumber;
        @BindView(R.id.rings_item_title)
        TextView ringsItemTitle;
        @BindView(R.id.item_new_img)
        ImageView itemNewImg;
        @BindView(R.id.item_hot_img)
        ImageView itemHotImg;
        @BindView(R.id.rings_item_title_layout)
        LinearLayout ringsItemTitleLayout;
        @BindView(R.id.auther)
        TextView auther;
        @BindView(R.id.times)
        TextView times;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.click_play_layout)
        RelativeLayout clickPlayLayout;
        @BindView(R.id.rings_item_play_img)
        ImageView ringsItemPlayImg;
        @BindView(R.id.rings_item_longs)
        TextView ringsItemLongs;
        @BindView(R.id.rings_item_play_layout)
        LinearLayout ringsItemPlayLayout;
        @BindView(R.id.click_layout)
        RelativeLayout clickLayout;
        @BindView(R.id.rings_item_seekbar)
        SeekBar ringsItemSeekbar;
        @BindView(R.id.rings_item_crbt_layout)
        LinearLayout ringsItemCrbtLayout;
        @BindView(R.id.rings_item_rings_layout)
        LinearLayout ringsItemRingsLayout;
        @BindView(R.id.rings_item_download_layout)
        LinearLayout ringsItemDownloadLayout;
        @BindView(R.id.like_img)
        ImageView likeImg;
        @BindView(R.id.rings_item_collection_layout)
        LinearLayout ringsItemCollectionLayout;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rings_item_cut_layout)
        LinearLayout ringsItemCutLayout;
        @BindView(R.id.rings_item_search_layout)
        LinearLayout ringsItemSearchLayout;
        @BindView(R.id.rings_item_control_layout)
        LinearLayout ringsItemControlLayout;
        @BindView(R.id.rings_item_layout)
        LinearLayout ringsItemLayout;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);

        }
    }
}
