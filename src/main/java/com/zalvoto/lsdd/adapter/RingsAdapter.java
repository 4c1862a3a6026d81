/*
 * Shows a list of ring tone entries in a RecyclerView, one expandable row per entry, and drives
 * playback of the selected entry. onBindViewHolder fills each row from its data bean and installs
 * tap handlers for play, pause, setting, download, like and search. It shows the player controls
 * only for a bean whose clicked flag is set. After a row tap starts playback, only that bean stays
 * clicked, and notifyDataSetChanged rebinds every row so the others collapse. The adapter-wide
 * isPlay and isComplete flags, the player reached through PlayManager.getInstance() and a
 * PlayEvent bus subscription per holder keep the play icon and controls in step with playback.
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
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.SearchRadiosActivity;
import com.zalvoto.lsdd.activity.WebActivity;
import com.zalvoto.lsdd.event.PlayEvent;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.OptionBottomDialog;

import java.io.IOException;

/**
 * Items are SearchRingsResourcesModel.DataBeanX.DataBean beans. The data list and the context
 * field used throughout come from SimpleRecAdapter.
 */
public class RingsAdapter extends SimpleRecAdapter<SearchRingsResourcesModel.DataBeanX.DataBean, RingsAdapter.ViewHolder> {
    private static volatile RingsAdapter ringsAdapter;
    OptionBottomDialog optionBottomDialog;
    /**
     * Shared by every row and overwritten on each bind and each like tap, so it only holds the
     * like state of the last bean looked up.
     */
    boolean isLike;

    Handler handler;
    /**
     * Adapter-wide flags, not per row. isPlay decides whether a play-icon tap pauses or resumes,
     * and isComplete marks that the player reached the end so the next play tap restarts from the
     * audio url.
     */
    boolean isPlay = false;
    boolean isComplete = false;

    public RingsAdapter(Context context) {
        super(context);
        this.context = context;
        // Registers this adapter with the bus. The subscribe calls in onBindViewHolder use the
        // bound holder as the subscriber.
        BusProvider.getBus().register(this);
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is built. Each call hands
     * it the caller's context, so it never keeps a finished Activity.
     */
    public static RingsAdapter getInstance(Context context) {
        if (ringsAdapter == null) {
            synchronized (RingsAdapter.class) {
                if (ringsAdapter == null) {
                    ringsAdapter = new RingsAdapter(context);
                }
            }
        }
        ringsAdapter.context = context;
        return ringsAdapter;
    }

    @Override
    public int getItemCount() {
        // Needs data to be non-null, unlike closeItem, which checks for null first.
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rings_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are reused across positions, so each bind rewrites the texts, listeners and
        // visibilities from this bean.
        final SearchRingsResourcesModel.DataBeanX.DataBean wksBean = data.get(position);

        // Fixes the bar's range at 0 to 100 before PlayManager writes progress into it.
        holder.ringsItemSeekbar.setMax(100);


        isLike = LikeManager.isLike(wksBean.getId());


        // Numbering is 1-based, so position 0 shows "1.".
        holder.ringsItemNumber.setText((position + 1) + ".");
        holder.ringsItemTitle.setText(wksBean.getTitle());
        holder.auther.setText(wksBean.getSinger() + "");
        holder.times.setText(wksBean.getDuration() + "s");
        // The listen count arrives as a string and is shown in units of ten thousand, rounded half
        // up. "123456" gives 12.3456 and shows "12w", and "45000" gives 4.5 and shows "5w". A
        // non-numeric string makes parseDouble throw during binding.
        holder.number.setText((Math.round(Double.parseDouble(wksBean.getListencount()) / 10000)) + "w");
        holder.ringsItemLongs.setText(wksBean.getDuration() + "s");

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles this row. An unclicked bean starts playing from its audio url and
                // expands, while a clicked one stops playback and collapses. If playRings throws
                // IOException, the row still expands and is marked clicked while isPlay keeps its
                // old value.
                if (!wksBean.isClicked()) {
                    Log.e("joker", "p: " + position + "name: " + wksBean.getTitle());
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                    try {
                        PlayManager.getInstance().playRings(wksBean.getAudiourl());
                        isPlay = true;
                        isComplete = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UMPostUtils.INSTANCE.onEvent(context, "fp_audio_click");
                    holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
                    holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
                    holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
                    wksBean.setClicked(true);
                } else {
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    PlayManager.getInstance().stopRings();
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                    wksBean.setClicked(false);
                }
                // After a start, every other bean is unmarked so only this position stays
                // expanded. notifyDataSetChanged then rebinds all rows, and each row expands or
                // collapses according to its clicked flag.
                if (wksBean.isClicked()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setClicked(false);
                    }
                    data.get(position).setClicked(true);
                }
                notifyDataSetChanged();
            }
        });

        holder.ringsItemCrbtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context, "set_ring_click");
                // Builds a web page address carrying the bean id and opens it in WebActivity. The
                // context must be an Activity, or the cast throws ClassCastException.
                String url = "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=" + wksBean.getId() + "#login";
                WebActivity.launch((Activity) context, url, wksBean.getTitle());
                // Playback is stopped and the controls hidden only when the player reports that it
                // is playing. The bean's clicked flag is left set.
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                }
            }
        });

        holder.ringsItemRingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("aabb", "Ringsadapter");
                // A new dialog is built on every tap and replaces the one held in the field. It
                // receives the bean's title and audio url.
                optionBottomDialog = new OptionBottomDialog(context);
                optionBottomDialog.setTitle(wksBean.getTitle());
                optionBottomDialog.setAcurl(wksBean.getAudiourl());
                UMPostUtils.INSTANCE.onEvent(context, "set_audio_click");
            }
        });

        holder.ringsItemDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the audio under the title plus ".aac", so the title "Rain" gives
                // "Rain.aac".
                DownLoadManager.downLoad(context, wksBean.getAudiourl(), wksBean.getTitle() + ".aac");
            }
        });


        holder.ringsItemCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMPostUtils.INSTANCE.onEvent(context, "lick_click");
                // Rereads the stored like state instead of trusting the shared field, which
                // another row's bind may have overwritten. The tap then flips the state, swaps the
                // icon and persists the change through LikeManager.
                isLike = LikeManager.isLike(wksBean.getId());
                if (isLike) {
                    isLike = false;
                    holder.likeImg.setImageResource(R.drawable.collection);
                    LikeManager.disLikeRadios(wksBean.getId(), context);

                } else {
                    isLike = true;
                    holder.likeImg.setImageResource(R.drawable.my_like);
                    LikeManager.likeRadios(wksBean.getId(), context);

                }
            }
        });

        holder.ringsItemPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works on the shared flags. When not playing, a finished track is restarted from
                // its url and a paused one is resumed. When playing, the tap pauses. The icon
                // shows stop while playing and start while paused.
                if (!isPlay) {
                    isPlay = true;
                    if (isComplete) {
                        try {
                            PlayManager.getInstance().playRings(wksBean.getAudiourl());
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

        holder.ringsItemSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a search for the bean's singer, which needs an Activity context. As with
                // the set-ring tap, playback stops only if the player reports that it is playing.
                SearchRadiosActivity.launchSearch((Activity) context, wksBean.getSinger());
                UMPostUtils.INSTANCE.onEvent(context, "item_search_player");
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                }
            }
        });

        // Icon code: "1" hot, "2" new, "3" both, "0" none
        if (wksBean.getIcon().equals("0")) {
            holder.itemHotImg.setVisibility(View.GONE);
            holder.itemNewImg.setVisibility(View.GONE);
        } else if (wksBean.getIcon().equals("1")) {
            holder.itemHotImg.setVisibility(View.VISIBLE);
            holder.itemNewImg.setVisibility(View.GONE);
        } else if (wksBean.getIcon().equals("2")) {
            holder.itemHotImg.setVisibility(View.GONE);
            holder.itemNewImg.setVisibility(View.VISIBLE);
        } else if (wksBean.getIcon().equals("3")) {
            holder.itemHotImg.setVisibility(View.VISIBLE);
            holder.itemNewImg.setVisibility(View.VISIBLE);
        }
        // Expanded rows show the controls, refresh the like icon from LikeManager, and hand the
        // seek bar, the play icon and the audio url to PlayManager.
        if (wksBean.isClicked()) {
            holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
            holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
            holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
            holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
            if (LikeManager.isLike(wksBean.getId())) {
                holder.likeImg.setImageResource(R.drawable.my_like);
            } else {
                holder.likeImg.setImageResource(R.drawable.collection);
            }
            PlayManager.getInstance().setSeekProgress((Activity) context, holder.ringsItemSeekbar, holder.ringsItemPlayImg, wksBean.getAudiourl());

            // A MediaPlayer keeps one completion listener, so the most recently bound expanded row
            // replaces any earlier listener. On completion it resets the icon to start and sets
            // the flags so the next play tap restarts from the url.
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
            // Collapsed rows hide the controls, but the seek bar keeps its last progress until a
            // closing PlayEvent resets it.
            holder.ringsItemSeekbar.setVisibility(View.GONE);
            holder.ringsItemControlLayout.setVisibility(View.GONE);
            holder.ringsItemPlayImg.setVisibility(View.GONE);
        }

        // Subscribes on every bind with the holder as the subscriber, replacing its earlier
        // callback. A closing PlayEvent resets its progress to 0 and hides its controls.
        BusProvider.getBus().unregister(holder);
        BusProvider.getBus().subscribe(holder, new RxBus.Callback<PlayEvent>() {
            @Override
            public void onEvent(PlayEvent event) {
                if (event.isClosePlay()) {
                    holder.ringsItemSeekbar.setProgress(0);
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * The fields are package-private so that RingsAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rings_item_title_layout)
        LinearLayout ringsItemTitleLayout;
        @BindView(R.id.rings_item_crbt_layout)
        LinearLayout ringsItemCrbtLayout;
        @BindView(R.id.rings_item_control_layout)
        LinearLayout ringsItemControlLayout;
        @BindView(R.id.item_new_img)
        ImageView itemNewImg;
        @BindView(R.id.item_hot_img)
        ImageView itemHotImg;
        @BindView(R.id.rings_item_cut_layout)
        LinearLayout ringsItemCutLayout;
        @BindView(R.id.rings_item_search_layout)
        LinearLayout ringsItemSearchLayout;
        @BindView(R.id.rings_item_collection_layout)
        LinearLayout ringsItemCollectionLayout;
        @BindView(R.id.rings_item_download_layout)
        LinearLayout ringsItemDownloadLayout;
        @BindView(R.id.rings_item_rings_layout)
        LinearLayout ringsItemRingsLayout;
        @BindView(R.id.rings_item_title)
        TextView ringsItemTitle;
        @BindView(R.id.rings_item_number)
        TextView ringsItemNumber;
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
        @BindView(R.id.rings_item_layout)
        LinearLayout ringsItemLayout;
        @BindView(R.id.like_img)
        ImageView likeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView here, so every field is set before
            // onBindViewHolder first uses the holder.
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Collapses every row by unmarking all beans and rebinding the list, so each row takes the
     * collapsed branch. Playback itself is not stopped here. Returns at once when no list has been
     * set.
     */
    public void closeItem() {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClicked(false);
        }
        notifyDataSetChanged();
    }

}
