/*
 * Shows the user's liked rings as a list. Binding a row sends a signed request for that row's id,
 * and the answer fills the row's text and attaches buttons for preview playback, ring setting,
 * search by singer, download and unlike. Expand state is read at bind time from isClicks and a
 * stored "postion_click" value. Playback goes through the PlayManager singleton, and the adapter
 * keeps a single copy of isClick, isPlay, isComplete and curPlayAudioUrl for all rows. Removals
 * are reported to an OnDeleteClickLister set by the owner.
 */
package com.zalvoto.lsdd.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.SearchRadiosActivity;
import com.zalvoto.lsdd.activity.WebActivity;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.litepal.LikePal;
import com.zalvoto.lsdd.model.BatchSearchRingsInformationModel;
import com.zalvoto.lsdd.net.BatchSearchRingsImformationApi;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.OptionBottomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeRadioRecAdapter extends SimpleRecAdapter<LikePal, LikeRadioRecAdapter.ViewHolder> {

    /**
     * Cast to Activity when launching screens and driving the seekbar, so the adapter must be
     * built with an Activity context.
     */
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Row source for getItemCount and onBindViewHolder; the field holds the caller's list, so the
     * owner's changes show after a notify call.
     */
    private List<LikePal> likePals;
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * Per-row expanded flags indexed by adapter position; the play click sets at most one true,
     * and the bind reads them to show or hide the seekbar and controls.
     */
    List<Boolean> isClicks;
    /**
     * Adapter-wide toggle for the last clicked row: true means its preview was started and its
     * controls are open.
     */
    Boolean isClick = false, isClickPlay = false;

    /**
     * Audio url of the row whose preview was last started; it is passed to
     * PlayManager.setSeekProgress when the expanded row is rebound.
     */
    String curPlayAudioUrl = "";
    /**
     * isPlay tracks play versus pause for the play button. isComplete is set by the completion
     * listener, so the next press restarts from the url instead of resuming.
     */
    boolean isPlay = false, isComplete = false;

   Handler handler;



    public LikeRadioRecAdapter(List<LikePal> mData, Context context) {
        super(context);
        this.likePals = mData;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
    }

    boolean isLike;

    /**
     * Receives the position of a row whose delete or unlike control was pressed.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    /**
     * Inflates the row without attaching it, so the RecyclerView can lay it out; the holder
     * constructor binds its views.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rings_like_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Binding is split into two parts. The number label and the expanded or collapsed state are
     * set at once. Title, description, duration, badges and most click listeners appear only when
     * the network answer for this row's id arrives, and only if the holder still shows this
     * position.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A row with an empty id gets no request and no number label.
        if (likePals.get(position).getId().isEmpty()) {
            return;
        }

        // Appends one false per row on each bind, so that isClicks.get(position) below and
        // set(position) in the handlers stay in range.
        for (int i = 0; i < likePals.size(); i++) {
            isClicks.add(false);
        }


        EncryptionUtil encryptionUtil = new EncryptionUtil();
        String appId = "YOUR_APP_ID";
        String appSign = "YOUR_APP_SIGN";
        String a = "YOUR_A_ID";
        long appTime = Constants.APP_TIME;

        // request parameters are sorted by key and signed
        Map<String, Object> params = new HashMap<>();
        params.put("a", a);
        params.put("appId", appId);
        params.put("appSign", appSign);
        params.put("appTime", appTime);
        params.put("id", likePals.get(position).getId());
        // The signature is built from appId, appSign and the key-sorted params run through
        // transformationUri. The same a, appId, appTime and id are then sent with it, so a change
        // to any of them must be made both in params and in the call below.
        String sign = encryptionUtil.makeSign(appId, appSign, encryptionUtil.transformationUri(encryptionUtil.sortMapByKey(params)));

        // Applies XApi's API and scheduler transformers. onNext runs after this method has
        // returned and the expand state below has already been applied.
        BatchSearchRingsImformationApi.getBatchSearchRingsInformationListener().getSearchRingsInformations(a, appId, sign, appTime, likePals.get(position).getId())
                .compose(XApi.<BatchSearchRingsInformationModel>getApiTransformer())
                .compose(XApi.<BatchSearchRingsInformationModel>getScheduler())
                .subscribe(new ApiSubscriber<BatchSearchRingsInformationModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures are only logged; the row keeps its previous text and listeners.
                        Log.e("joker", "error" + error.toString());
                    }

                    @Override
                    public void onNext(BatchSearchRingsInformationModel batchSearchRingsInformationModel) {
                        // A holder recycled for another row before this answer came keeps that row.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        // Only a response whose retcode is "0000" fills the row. For any other
                        // answer, only the delete control below is set up.
                        if (batchSearchRingsInformationModel != null && batchSearchRingsInformationModel.getData().getRetcode().equals("0000")) {
                            BatchSearchRingsInformationModel.DataBeanX.DataBean wksBean = batchSearchRingsInformationModel.getData().getData();
                            holder.ringsItemTitle.setText(wksBean.getTitle() + "");
                            // A null aword shows the singer alone, otherwise "singer-aword".
                            // Appending "" makes a null title or singer display as the text null.
                            if (wksBean.getAword() == null) {
                                holder.ringsItemDec.setText(wksBean.getSinger() + "");
                            } else {
                                holder.ringsItemDec.setText(wksBean.getSinger() + "-" + wksBean.getAword());
                            }

                            holder.ringsItemLongs.setText(wksBean.getDuration() + "s");

                            // Toggles this row's preview. If the stored "postion_click" equals
                            // this row, isClick flips; for any other row it becomes true. Example:
                            // with 2 stored, a click on row 3 sets isClick true, starts row 3's
                            // audio, marks only isClicks[3] and stores 3. A second click on row 3
                            // matches, flips isClick to false, hides the controls and stops
                            // playback.
                            holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position == SharedPref.getInstance(context).getInt("postion_click", -1)) {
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
                                        isClick = true;

                                    }

                                    // On start, isPlay is set and isComplete cleared so the play
                                    // button next pauses rather than restarts. If playRings
                                    // throws, both keep their earlier values.
                                    if (isClick) {
                                        UMPostUtils.INSTANCE.onEvent(context,"fp_audio_click");
                                        holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_stop);
                                        try {
                                            curPlayAudioUrl = wksBean.getAudiourl();
                                            PlayManager.getInstance().playRings(curPlayAudioUrl);
                                            isPlay = true;
                                            isComplete = false;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                                        PlayManager.getInstance().stopRings();
                                    }

                                    // Clearing every flag before setting this row keeps at most
                                    // one row expanded. notifyDataSetChanged then rebinds all
                                    // rows, so only this one shows controls.
                                    for (int i = 0; i < isClicks.size(); i++) {
                                        isClicks.set(i, false);
                                    }
                                    isClicks.set(position, isClick);
                                    // Stored through SharedPref rather than a field, and read by
                                    // the next click to tell whether it hits the same row.
                                    SharedPref.getInstance(context).putInt("postion_click", position);
                                    notifyDataSetChanged();
                                }
                            });


                            // Opens the ring-setting page for this item's id in WebActivity. It
                            // then stops any playing preview and collapses this row's controls so
                            // audio does not continue behind the new screen.
                            holder.ringsItemCrbtLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UMPostUtils.INSTANCE.onEvent(context,"set_ring_click");
                                    String url = "https://iring.diyring.cc/friend/YOUR_A_ID?wno=" + wksBean.getId() + "#login";
                                    WebActivity.launch((Activity) context, url, wksBean.getTitle());
                                    if (PlayManager.getInstance().isPlay()) {
                                        PlayManager.getInstance().stopRings();
                                        holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                                        holder.ringsItemSeekbar.setVisibility(View.GONE);
                                        holder.ringsItemControlLayout.setVisibility(View.GONE);
                                        holder.ringsItemPlayImg.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Builds an OptionBottomDialog carrying this item's title and audio
                            // url, holds it in the optionBottomDialog field, and records a click
                            // event.
                            holder.ringsItemRingsLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("aabb", getClass().getName());
                                    optionBottomDialog = new OptionBottomDialog(context);
                                    optionBottomDialog.setTitle(wksBean.getTitle());
                                    optionBottomDialog.setAcurl(wksBean.getAudiourl());
                                    UMPostUtils.INSTANCE.onEvent(context,"set_audio_click");
                                }
                            });
                            // Saves the audio under the item's title plus an .aac suffix; the
                            // title is used as-is for the file name.
                            holder.ringsItemDownloadLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DownLoadManager.downLoad(context, wksBean.getAudiourl(), wksBean.getTitle() + ".aac");
                                }
                            });

                            // Play/pause button of the expanded row. After playback has finished
                            // (isComplete), a press restarts from the url. When merely paused, it
                            // resumes. When playing, it pauses and shows the start icon.
                            holder.ringsItemPlayImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isPlay) {
                                        isPlay = true;
                                        if (isComplete) {
                                            try {
                                                curPlayAudioUrl = wksBean.getAudiourl();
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
                            // Starts a search for the item's singer, then stops any playing
                            // preview and collapses the row, as the ring-setting handler does.
                            holder.ringsItemSearchLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchRadiosActivity.launchSearch((Activity) context, wksBean.getSinger());
                                    if (PlayManager.getInstance().isPlay()) {
                                        PlayManager.getInstance().stopRings();
                                        holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                                        holder.ringsItemSeekbar.setVisibility(View.GONE);
                                        holder.ringsItemControlLayout.setVisibility(View.GONE);
                                        holder.ringsItemPlayImg.setVisibility(View.GONE);
                                    }
                                }
                            });

                            // Icon codes pick the badges: "0" shows neither, "1" shows new only,
                            // "2" shows hot only and "3" shows both. Any other value leaves both
                            // badges as the recycled holder had them.
                            if (wksBean.getIcon().equals("0")) {
                                holder.itemHotImg.setVisibility(View.GONE);
                                holder.itemNewImg.setVisibility(View.GONE);
                            } else if (wksBean.getIcon().equals("1")) {
                                holder.itemHotImg.setVisibility(View.GONE);
                                holder.itemNewImg.setVisibility(View.VISIBLE);
                            } else if (wksBean.getIcon().equals("2")) {
                                holder.itemHotImg.setVisibility(View.VISIBLE);
                                holder.itemNewImg.setVisibility(View.GONE);
                            } else if (wksBean.getIcon().equals("3")) {
                                holder.itemHotImg.setVisibility(View.VISIBLE);
                                holder.itemNewImg.setVisibility(View.VISIBLE);
                            }

                            // Unlike: reports the position to the delete listener, removes the
                            // like for this item's id through LikeManager, and clears the row's
                            // expanded flag.
                            holder.ringsItemCollectionLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDeleteClickListener.onDeleteClick(v, position);
                                    LikeManager.disLikeRadios(wksBean.getId(), context);
                                    isClicks.set(position, false);
                                }
                            });
                        }
                        // Runs for any answer that arrives while the holder still shows this
                        // position, including a null one or one with another retcode. The delete
                        // control therefore appears once the request answers.
                        holder.tvDelete.setVisibility(View.VISIBLE);
                        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDeleteClickListener != null) {
                                    mDeleteClickListener.onDeleteClick(v, position);
                                    isClicks.set(position, false);
                                }
                            }
                        });

                    }
                });

        // Applies the expand state at once. For the expanded row, PlayManager drives this seekbar
        // and play icon from curPlayAudioUrl. The new completion listener replaces any earlier one
        // on the shared MediaPlayer, so when playback ends only this holder's icon resets and the
        // flags mark playback complete.
        if (isClicks.get(position)) {
            holder.ringsItemSeekbar.setVisibility(View.VISIBLE);
            holder.ringsItemControlLayout.setVisibility(View.VISIBLE);
            holder.ringsItemPlayImg.setVisibility(View.VISIBLE);
            PlayManager.getInstance().setSeekProgress((Activity) context, holder.ringsItemSeekbar, holder.ringsItemPlayImg, curPlayAudioUrl);
            PlayManager.getInstance().getMediaPlayer().setOnCompletionListener(mp -> {
                PlayManager.getInstance().setPlayComplete();
                holder.ringsItemPlayImg.setImageResource(R.drawable.rings_item_start);
                isComplete = true;
                isPlay = false;
            });

        } else {
            holder.ringsItemSeekbar.setVisibility(View.GONE);
            holder.ringsItemControlLayout.setVisibility(View.GONE);
            holder.ringsItemPlayImg.setVisibility(View.GONE);
        }


        // Numbers rows from 1, so position 0 shows "1.".
        holder.ringsItemNumber.setText((position + 1) + ".");

    }


    /**
     * Dialog built by the most recent set-ring click; each click replaces it.
     */
    OptionBottomDialog optionBottomDialog;

    /**
     * Counts the constructor's likePals list, so rows must be added to or removed from that list.
     */
    @Override
    public int getItemCount() {
        return likePals.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rings_like_item;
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

        @BindView(R.id.rings_item_search_layout)
        LinearLayout ringsItemSearchLayout;

        @BindView(R.id.rings_item_control_layout)
        LinearLayout ringsItemControlLayout;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rings_item_layout)
        LinearLayout ringsItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Callback for row removal; position is the value captured when the row was bound.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

}
