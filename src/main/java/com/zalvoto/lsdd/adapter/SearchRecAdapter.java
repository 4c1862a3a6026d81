/*
 * Shows ring search results as list rows that can expand into a seek bar, a play/pause button and
 * action buttons. Each row is read from mFilterList, which getFilter narrows by title and swaps in
 * before a full refresh; getItemCount reports that same list's size. Tapping a row's click area
 * starts or stops playback through the shared PlayManager and marks only that row as expanded in
 * isClicks. It also saves the row's position under the "postion_click" preference and rebinds all
 * rows. The flags isClick, isPlay and isComplete are single fields shared by every row, not kept
 * per row.
 */
package com.zalvoto.lsdd.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.WebActivity;
import com.zalvoto.lsdd.event.PlayEvent;
import com.zalvoto.lsdd.model.SearchRingsModel;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.OptionBottomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchRecAdapter extends SimpleRecAdapter<SearchRingsModel.DataBeanX.DataBean, SearchRecAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Expand/play toggle for the last tapped row; one value for the whole adapter.
     */
    Boolean isClick=false;
    Boolean isClickPlay=false;
    Handler handler;
    /**
     * isPlay drives the play/pause button; isComplete, set when playback finishes, makes the next
     * press restart the audio instead of resuming it.
     */
    boolean isPlay=false;
    boolean isComplete=false;
    /**
     * Expanded flag per position; after a row tap at most that row's entry is true.
     */
    List<Boolean> isClicks;
    /**
     * Receives the singer when a row's search button is pressed; may be null, in which case the
     * press does nothing.
     */
    OnClikSearchListener onClikSearchListener;
    OptionBottomDialog optionBottomDialog;
   boolean isLike;
    private String[] pers={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public SearchRecAdapter(Context context) {
        super(context);
        this.context = context;
        isClicks=new ArrayList<>();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rings_other_item;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered list, so after filtering, position 0 is the first match,
        // not the first source item.
        SearchRingsModel.DataBeanX.DataBean wksBean = mFilterList.get(position);
        // Adds one false per data item on each bind, so isClicks has an entry for every source
        // position before get(position) and set(position) use it.
        for (int i=0;i<data.size();i++){
            isClicks.add(false);
        }

        // A single field, so it holds the like state of the most recently bound row. The
        // collection listener reads its own row's state again before flipping it.
        isLike=  LikeManager.isLike(wksBean.getId());
        holder.ringsItemSeekbar.setMax(100);
        holder.ringsItemTitle.setText(wksBean.getTitle());
        // With singer "A" and aword "B" the text is "A-B"; with no aword it is just "A", and
        // string concatenation turns a null singer into the text "null" instead of throwing.
        if (wksBean.getAword()==null) {
            holder.ringsItemDec.setText(""+wksBean.getSinger());
        } else {
            holder.ringsItemDec.setText(wksBean.getSinger() + "-" + wksBean.getAword());
        }
        // A duration of 30 shows as "30s".
        holder.ringsItemLongs.setText(wksBean.getDuration() + "s");

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row whose position is stored from the last tap toggles isClick and
                // shows or hides its controls. A tap on any other row sets isClick to true, so a
                // newly chosen row always starts playing. Example: stored -1, tap row 2 plays it
                // and stores 2; tapping row 2 again flips isClick to false and stops playback.
                if (position==SharedPref.getInstance(context).getInt("postion_click",-1)){

                    if (!isClick){
                        isClick=true;
                        holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
                        holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
                        holder.ringsItemPlayImg.setVisibility(View.VISIBLE);

                    }else {
                        isClick=false;
                        holder.ringsItemSeekbar.setVisibility(View.GONE);
                        holder.ringsItemControlLayout.setVisibility(View.GONE);
                        holder.ringsItemPlayImg.setVisibility(View.GONE);

                    }
                }else {
                    isClick=true;

                }
                if (isClick){
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                    try {
                        // isPlay and isComplete are updated only when playRings returns without an
                        // IOException.
                        PlayManager.getInstance().playRings(wksBean.getAudiourl());
                        isPlay=true;
                        isComplete=false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The analytics event is sent only when playback is started, not when it is
                    // stopped.
                    UMPostUtils.INSTANCE.onEvent(context,"fp_audio_click");
                }else {
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                    PlayManager.getInstance().stopRings();
                }
                // Clears every row's flag and then sets only this one, which keeps at most one row
                // expanded.
                for (int i=0;i<isClicks.size();i++){
                    isClicks.set(i,false);
                }
                isClicks.set(position ,isClick);
                // Stored so the next tap can tell whether the same row was tapped again.
                SharedPref.getInstance(context).putInt("postion_click",position);
                // Rebinds all rows so the isClicks check below shows controls on the marked row
                // and hides them everywhere else.
                notifyDataSetChanged();
            }
        });

        holder.ringsItemCrbtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context,"set_ring_click");
                   // The web address carries the ring's id as a query value; the cast on the next
                   // line requires the adapter's context to be an Activity.
                   String url="https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno="+wksBean.getId()+"#login";
                WebActivity.launch((Activity) context,url,wksBean.getTitle());
            }
        });
        holder.ringsItemRingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aabb", getClass().getName());
                //调起底部填充框
                optionBottomDialog=new OptionBottomDialog(context);
                optionBottomDialog.setTitle(wksBean.getTitle());
                optionBottomDialog.setAcurl(wksBean.getAudiourl());
                UMPostUtils.INSTANCE.onEvent(context,"set_audio_click");
            }
        });


        holder.ringsItemDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved file is named after the ring title with an ".aac" extension.
                DownLoadManager.downLoad(context,wksBean.getAudiourl(),wksBean.getTitle()+".aac");

            }
        });
        holder.ringsItemCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.ringsItemPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while paused either restarts from the beginning after a completed
                // playback (isComplete) or resumes where it paused; if the restart throws
                // IOException, isPlay goes back to false. A press while playing pauses and shows
                // the start icon.
                if (!isPlay){
                    isPlay=true;
                    if (isComplete){
                        try {
                            PlayManager.getInstance().playRings(wksBean.getAudiourl());
                        } catch (IOException e) {
                            e.printStackTrace();
                            isPlay=false;
                        }
                        isComplete=false;
                    }else {
                        PlayManager.getInstance().resume();
                    }
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                }else {
                    isPlay=false;
                    PlayManager.getInstance().pause();
                    holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                }

            }
        });
        // Icon codes choose the badges: "0" none, "1" new only, "2" hot only, "3" both. Any other
        // value leaves the badges as the recycled view had them, and a null icon would throw a
        // NullPointerException at equals.
        if (wksBean.getIcon().equals("0")){
            holder.itemHotImg.setVisibility(View.GONE);
            holder.itemNewImg.setVisibility(View.GONE);
        }else     if (wksBean.getIcon().equals("1")){
            holder.itemHotImg.setVisibility(View.GONE);
            holder.itemNewImg.setVisibility(View.VISIBLE);
        }else     if (wksBean.getIcon().equals("2")) {
            holder.itemHotImg.setVisibility(View.VISIBLE);
            holder.itemNewImg.setVisibility(View.GONE);
        }else     if (wksBean.getIcon().equals("3")){
            holder.itemHotImg.setVisibility(View.VISIBLE);
            holder.itemNewImg.setVisibility(View.VISIBLE);
        }
        // Replaces the listener set above. It reads the stored like state of this row's id at
        // press time, then flips both the icon and the stored state through LikeManager.
        holder.ringsItemCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context,"lick_click");
                isLike = LikeManager.isLike(wksBean.getId());
                if (isLike) {
                    isLike=false;
                    holder.likeImg.setImageResource(R.drawable.collection);
                    LikeManager.disLikeRadios(wksBean.getId(),context);
                } else {
                    isLike=true;
                    holder.likeImg.setImageResource(R.drawable.my_like);
                    LikeManager.likeRadios(wksBean.getId(),context);
                }
            }
        });
        // The expanded row shows its controls and the like icon, and hands its seek bar and play
        // image to PlayManager.
        if (isClicks.get(position)){
            holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
            holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
            holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
            if (LikeManager.isLike(wksBean.getId())) {
                holder.likeImg.setImageResource(R.drawable.my_like);
            } else {
                holder.likeImg.setImageResource(R.drawable.collection);
            }
            PlayManager.getInstance().setSeekProgress((Activity) context,holder.ringsItemSeekbar,holder.ringsItemPlayImg,wksBean.getAudiourl());
            // PlayManager hands out a single MediaPlayer, so this completion listener replaces any
            // earlier one and updates the play image of the last expanded row to be bound.
            PlayManager.getInstance().getMediaPlayer().setOnCompletionListener(mp -> {
                //播放完毕后重置状态，再次点击时从头播放
                PlayManager.getInstance().setPlayComplete();
                holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                isComplete=true;
                isPlay=false;
            });
        }else {
            // Collapsed rows hide their controls explicitly, because a recycled holder can still
            // show them from an earlier row.
            holder.ringsItemSeekbar.setVisibility(View.GONE);
            holder.ringsItemControlLayout.setVisibility(View.GONE);
            holder.ringsItemPlayImg.setVisibility(View.GONE);
        }
        // Numbering is one-based: position 0 shows "1.".
        holder.ringsItemNumber.setText((position+1)+".");

        // The holder is passed as the subscriber, and its earlier callback is dropped first. A
        // close-play event resets this row's progress to 0 and hides its controls.
        BusProvider.getBus().unregister(holder);
        BusProvider.getBus().subscribe(holder, new RxBus.Callback<PlayEvent>() {
            @Override
            public void onEvent(PlayEvent playEvent) {
                if (playEvent.isClosePlay()){
                    holder.ringsItemSeekbar.setProgress(0);
                    holder.ringsItemSeekbar.setVisibility(View.GONE);
                    holder.ringsItemControlLayout.setVisibility(View.GONE);
                    holder.ringsItemPlayImg.setVisibility(View.GONE);

                }
            }
        });

        holder.ringsItemSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing unless a listener has been set.
                if (onClikSearchListener!=null){
                    onClikSearchListener.onClickSearchChange(wksBean.getSinger());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a filter with no matches yields an empty list.
        return mFilterList.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign them; KnifeKit.bind
     * fills them from the row view when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.rings_item_dec)
        TextView ringsItemDec;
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
        @BindView(R.id.rings_item_search_layout)
        LinearLayout ringsItemSearchLayout;
        @BindView(R.id.rings_item_control_layout)
        LinearLayout ringsItemControlLayout;
        @BindView(R.id.rings_item_layout)
        LinearLayout ringsItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }





    /**
     * Both start as the same list object that the base adapter holds in data. The filter only
     * reads mSourceList, and publishResults replaces mFilterList.
     */
    private List<SearchRingsModel.DataBeanX.DataBean> mSourceList = this.data;
    private List<SearchRingsModel.DataBeanX.DataBean> mFilterList = this.data;


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<SearchRingsModel.DataBeanX.DataBean> results;

                // An empty query restores the full source list itself, not a copy.
                if (charString.isEmpty()) {

                    results = mSourceList;
                } else {

                    List<SearchRingsModel.DataBeanX.DataBean> filteredList = new ArrayList<>();

                    for (SearchRingsModel.DataBeanX.DataBean ring : mSourceList) {


                        // Case-sensitive substring match on the title: "Love" matches "Lovely
                        // Day", but "love" does not.
                        if (ring.getTitle().contains(charString) ) {
                            filteredList.add(ring);
                        }
                    }
                    results = filteredList;
                }

                // Android runs performFiltering on a worker thread and publishResults on the UI
                // thread, so only publishResults replaces the shown list.
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unchecked cast; it relies on performFiltering always storing a list of DataBean
                // in values.
                mFilterList = (List<SearchRingsModel.DataBeanX.DataBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null turns the
     * search button off.
     */
    public void setOnClikSearchListener(OnClikSearchListener onClikSearchListener){
        this.onClikSearchListener=onClikSearchListener;
    }
    public interface OnClikSearchListener{
        void onClickSearchChange(String singer);
    }
}
