/*
 * Shows at most the first five ring items of a list in a RecyclerView, with a collapsible control
 * strip under each row. Tapping a row plays its audio through the PlayManager singleton and marks
 * its bean as clicked. It then clears the flag on every other bean and refreshes the whole list,
 * so only one row shows its strip. The seek bar hook and the completion listener are attached
 * during that row's rebind. The adapter fields isPlay and isComplete are shared by all rows; the
 * play button and the completion listener both read and write them. Each holder also listens on
 * the bus for a PlayEvent that collapses it, and closeItem collapses every row from outside.
 */
package com.zalvoto.lsdd.adapter;

import android.app.Activity;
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
import com.zalvoto.lsdd.model.FirstModel;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.OptionBottomDialog;

import java.io.IOException;

public class FirstSonRingsAdapter extends SimpleRecAdapter<FirstModel.DataBeanX.DataBean.ColsBean.WksBean, FirstSonRingsAdapter.ViewHolder> {
    Activity activity;
    /**
     * Passed unchanged to OnVisibilityListener as its second argument, next to the expanded row's
     * position.
     */
    int id;
    /**
     * Overwritten on every bind with the like state of the item just bound, so it holds only the
     * last bound item's state.
     */
    boolean isLike;
    OptionBottomDialog optionBottomDialog;

    /**
     * Decides what the play button does: when false it starts or resumes playback, when true it
     * pauses.
     */
    boolean isPlay = false;
    /**
     * Set by the completion listener so that the next press of the play button reloads the audio
     * URL instead of resuming a finished player.
     */
    boolean isComplete = false;
    Handler handler;

    /**
     * Stays null until setOnVisibilityListener is called; row expansion checks for null before
     * calling it.
     */
    OnVisibilityListener onVisibilityListener;

    /**
     * The adapter registers with the bus once, here. Each bind later subscribes a PlayEvent
     * callback with its own holder as the subscriber.
     */
    public FirstSonRingsAdapter(Activity activity, int id) {
        super(activity);
        this.activity = activity;
        this.id = id;
        BusProvider.getBus().register(this);
    }

    @Override
    public int getItemCount() {
        // Show at most five items
        if (data.size() > 5) {
            // For example, eight items give a count of 5 and three items give 3, so positions
            // never run past the list.
            return 5;
        } else {
            return data.size();
        }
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Indexing data directly is in range because getItemCount never exceeds data.size().
        FirstModel.DataBeanX.DataBean.ColsBean.WksBean wksBean = data.get(position);

        // The bar range is fixed at 0 to 100 on every bind; a closing PlayEvent later resets the
        // progress to 0.
        holder.ringsItemSeekbar.setMax(100);
        isLike = LikeManager.isLike(wksBean.getId());
        // Numbering is one-based: position 0 shows "1.".
        holder.ringsItemNumber.setText(position + 1 + ".");
        holder.ringsItemTitle.setText(wksBean.getTitle());
        holder.auther.setText("" + wksBean.getSinger());
        holder.times.setText(wksBean.getDuration() + "s");

        // The listen count string is read as a number of ten-thousands and rounded. For example,
        // "123456" gives 12.3456, which rounds to 12 and shows "12w". A non-numeric string throws
        // NumberFormatException during the bind.
        holder.number.setText(Math.round(Double.parseDouble(wksBean.getListencount()) / 10000) + "w");
        holder.ringsItemLongs.setText(wksBean.getDuration() + "s");
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A collapsed row starts playback. The finally block expands the strip and marks
                // the bean as clicked even when playRings throws IOException; in that case isPlay
                // keeps its earlier value.
                if (!wksBean.isClicked()) {
                    //播放铃声
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                    try {
                        PlayManager.getInstance().playRings(wksBean.getAudiourl());
                        isPlay = true;
                        isComplete = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        UMPostUtils.INSTANCE.onEvent(activity, "fp_audio_click");
                        holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
                        holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
                        holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
                        wksBean.setClicked(true);
                    }
                } else {
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    PlayManager.getInstance().stopRings();
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                    wksBean.setClicked(false);
                }
                // Only an expanded row reaches this block. Every flag is cleared and this one is
                // set again. For example, tapping row 2 while row 0 is open leaves only row 2
                // flagged, and the listener receives position 2 and the adapter id.
                if (wksBean.isClicked()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setClicked(false);
                    }
                    data.get(position).setClicked(true);
                    if (onVisibilityListener != null) {
                        onVisibilityListener.onVisibility(position, id);
                    }
                }

                // The full refresh rebinds every visible row, so each row's strip, seek bar hook
                // and completion listener follow its bean's clicked flag.
                notifyDataSetChanged();
            }
        });

        holder.ringsItemCrbtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置彩铃
                UMPostUtils.INSTANCE.onEvent(activity, "set_ring_click");
                // The page address carries the item id as its wno query value, and WebActivity
                // opens it with the item title.
                String url = "https://iring.diyring.cc/friend/APP_ID_PLACEHOLDER?wno=" + wksBean.getId() + "#login";
                WebActivity.launch(activity, url, wksBean.getTitle());
                // Playback is stopped and the strip hidden only when PlayManager reports playing.
                // The bean keeps its clicked flag, so a later rebind shows the strip again.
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
                Log.e("aabb", getClass().getName());
                // Each click creates a new dialog and stores it in the adapter field, replacing
                // the dialog from any earlier click.
                optionBottomDialog = new OptionBottomDialog(activity);
                optionBottomDialog.setTitle(wksBean.getTitle());
                optionBottomDialog.setAcurl(wksBean.getAudiourl());
                UMPostUtils.INSTANCE.onEvent(activity, "set_audio_click");
            }
        });

        holder.ringsItemDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved file name is the item title with ".aac" appended.
                DownLoadManager.downLoad(activity, wksBean.getAudiourl(), wksBean.getTitle() + ".aac");
            }
        });
        holder.ringsItemCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UMPostUtils.INSTANCE.onEvent(activity, "lick_click");
                // The shared flag may belong to another bound item, so read this item's state
                isLike = LikeManager.isLike(wksBean.getId());
                // The like state toggles: a liked item is unliked and shows the collection icon;
                // otherwise it is liked and shows my_like.
                if (isLike) {
                    isLike = false;
                    holder.likeImg.setImageResource(R.drawable.collection);
                    LikeManager.disLikeRadios(wksBean.getId(), activity);

                } else {
                    isLike = true;
                    holder.likeImg.setImageResource(R.drawable.my_like);
                    LikeManager.likeRadios(wksBean.getId(), activity);
                }
            }
        });

        // When isPlay is false, a finished track is restarted from its URL and anything else is
        // resumed; an IOException on restart sets isPlay back to false. When isPlay is true, the
        // press pauses playback. The icon shows the state after the press.
        holder.ringsItemPlayImg.setOnClickListener(view -> {

            if (!isPlay) {
                isPlay = true;
                if (isComplete) {
                    try {
                        PlayManager.getInstance().playRings(wksBean.getAudiourl());
                        isComplete = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        isPlay = false;
                    }
                } else {
                    PlayManager.getInstance().resume();
                }
                holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);

            } else {
                isPlay = false;
                PlayManager.getInstance().pause();
                holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
            }


        });

        holder.ringsItemSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到搜索铃声页面
                wksBean.setClicked(false);
                // The flag is cleared before the search screen opens, but nothing refreshes the
                // list here, so the strip stays until the next bind.
                SearchRadiosActivity.launchSearch(activity, wksBean.getSinger());
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);
                }
            }
        });

        // The icon code selects badges: "0" shows none, "1" shows hot, "2" shows new and "3" shows
        // both. Any other code leaves whatever visibility a recycled holder already had.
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


        // Only an expanded row gets its like icon refreshed and its views handed to PlayManager.
        // The completion listener goes on the single shared MediaPlayer, so the last clicked row
        // bound owns it.
        if (wksBean.isClicked()) {
            holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
            holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
            holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
            if (LikeManager.isLike(wksBean.getId())) {
                holder.likeImg.setImageResource(R.drawable.my_like);
            } else {
                holder.likeImg.setImageResource(R.drawable.collection);
            }

            PlayManager.getInstance().setSeekProgress(activity, holder.ringsItemSeekbar, holder.ringsItemPlayImg, wksBean.getAudiourl());

            // On completion, isComplete becomes true and isPlay false, so the next press of the
            // play button goes through playRings rather than resume.
            PlayManager.getInstance().getMediaPlayer().setOnCompletionListener(mediaPlayer -> {
                PlayManager.getInstance().setPlayComplete();
                holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                isComplete = true;
                isPlay = false;
            });

        } else {
            // Recycled holders may still show a strip from another item, so collapsed rows hide it
            // explicitly.
            holder.ringsItemSeekbar.setVisibility(View.GONE);
            holder.ringsItemControlLayout.setVisibility(View.GONE);
            holder.ringsItemPlayImg.setVisibility(View.GONE);
        }

        // Each holder keeps one subscription, replaced on every bind. A PlayEvent whose
        // isClosePlay is true resets this holder's bar to 0 and hides its controls.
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

    public void setOnVisibilityListener(OnVisibilityListener onVisibilityListener) {
        this.onVisibilityListener = onVisibilityListener;
    }

    /**
     * Called with the row position and the adapter id each time a row click leaves a row expanded.
     */
    public interface OnVisibilityListener {
        void onVisibility(int position, int id);
    }


    /**
     * Collapses every row by clearing all clicked flags and refreshing the list; it does not stop
     * playback. It returns at once when data is null, and any exception from the loop or the
     * refresh is printed and swallowed.
     */
    public void closeItem() {
        if (data == null) {
            return;
        }
        try {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setClicked(false);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view fields are package-private so FirstSonRingsAdapter$ViewHolder_ViewBinding, in the
     * same package, can assign and clear them.
     */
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
