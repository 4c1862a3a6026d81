/*
 * Shows up to five ringtone category rows, each with a title, a tag icon, a "more" link and an
 * embedded list fed by one of five child adapters created in the constructor. Row position alone
 * picks the category, the icon and the child adapter. The "more" link opens SortDetailsActivity
 * for that category and logs an analytics event. Child adapters report visibility changes, and the
 * shared preference keys "click_id" and "po" record the last reporting adapter and position. When
 * a different adapter reports, the previous one is told to remove its recorded element. closeItem
 * forwards to every child adapter.
 */
package com.zalvoto.lsdd.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.SortDetailsActivity;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.model.FirstModel;

import java.util.ArrayList;
import java.util.List;

public class FirstRingsAdapter extends SimpleRecAdapter<FirstModel.DataBeanX.DataBean.ColsBean, FirstRingsAdapter.ViewHolder> {
    private Activity activity;
    LinearLayoutManager linearLayoutManager;
    /**
     * Indexed by row position 0 to 4 and kept for the adapter's lifetime, so a row reuses the same
     * child adapter each time it is rebound.
     */
    List<FirstSonRingsAdapter> ringsAdapterList = new ArrayList<>();
    /**
     * Becomes true on the first visibility callback, which seeds "click_id" so the comparison that
     * follows has a stored id to test.
     */
    private boolean isFirst = false;

    public FirstRingsAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // The visibility listener uses a stored id as an index into this list, so it relies on
        // each child's reported id equaling its position here.
        ringsAdapterList.add(new FirstSonRingsAdapter(this.activity, 0));
        ringsAdapterList.add(new FirstSonRingsAdapter(this.activity, 1));
        ringsAdapterList.add(new FirstSonRingsAdapter(this.activity, 2));
        ringsAdapterList.add(new FirstSonRingsAdapter(this.activity, 3));
        ringsAdapterList.add(new FirstSonRingsAdapter(this.activity, 4));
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
    public int getLayoutId() {
        return R.layout.first_rings_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getName());
        holder.xiaoJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects the category constant, the screen
                // title and the event name, and any position above 4 does nothing.
                switch (position) {
                    case 0:
                        SortDetailsActivity.start(activity, Constants.Hot_Bells, "热门铃声");
                        UMPostUtils.INSTANCE.onEvent(activity, "hot_more_click");
                        break;
                    case 1:
                        SortDetailsActivity.start(activity, Constants.Tremolo_Divine_Comedy, "抖音神曲");
                        UMPostUtils.INSTANCE.onEvent(activity, "dy_more_click");
                        break;
                    case 2:
                        SortDetailsActivity.start(activity, Constants.Movies_and_TV_dramas, "影视剧");
                        UMPostUtils.INSTANCE.onEvent(activity, "opra_more_click");
                        break;
                    case 3:
                        SortDetailsActivity.start(activity, Constants.Ringtone, "爆笑铃声");
                        UMPostUtils.INSTANCE.onEvent(activity, "laugh_more_click");
                        break;
                    case 4:
                        SortDetailsActivity.start(activity, Constants.Sweet_Love_Song, "甜蜜情歌");
                        UMPostUtils.INSTANCE.onEvent(activity, "tmqg_more_click");
                        break;
                }
            }
        });
        // Only positions 0 to 4 set an icon, and any other position keeps whatever image the
        // recycled view last showed.
        switch (position) {
            case 0:
                holder.itemTag.setImageResource(R.drawable.re_tag);
                break;
            case 1:
                holder.itemTag.setImageResource(R.drawable.dou_tag);
                break;
            case 2:
                holder.itemTag.setImageResource(R.drawable.ying_tag);
                break;
            case 3:
                holder.itemTag.setImageResource(R.drawable.bao_tag);
                break;
            case 4:
                holder.itemTag.setImageResource(R.drawable.tian_tag);
                break;
        }

        // get throws for position 5 or higher, so data must hold at most five entries.
        final FirstSonRingsAdapter adapter=ringsAdapterList.get(position);
        adapter.setData(data.get(position).getWks());

        adapter.setOnVisibilityListener(new FirstSonRingsAdapter.OnVisibilityListener() {
            @Override
            public void onVisibility(int position, int id) {
                // Trace: adapter 2 reports position 3 first, which stores click_id=2 and po=3.
                // Adapter 0 then reports position 1, and since 2 differs from 0, adapter 2 removes
                // element 3, then click_id=0 and po=1. Repeated reports from the same adapter only
                // update po.
                if(!isFirst){
                    isFirst=true;
                    SharedPref.getInstance(activity).putInt("click_id",id);
                }
                if(SharedPref.getInstance(activity).getInt("click_id",-1)!=id){//不是同一个
                    ringsAdapterList.get(SharedPref.getInstance(activity).getInt("click_id",-1)).removeElement(SharedPref.getInstance(activity).getInt("po",-1));
                    SharedPref.getInstance(activity).putInt("click_id",id);
                }
                SharedPref.getInstance(activity).putInt("po",position);
            }

        });

        // A new manager is built on every bind and overwrites the field. Its vertical scrolling is
        // turned off, so the inner list lays out all its items and the outer list does the
        // scrolling.
        linearLayoutManager = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached before the adapter, so the adapter's items are laid out
        // by this non-scrolling manager.
        holder.xiaoRecycler.setLayoutManager(linearLayoutManager);
        holder.xiaoRecycler.setAdapter(adapter);
    }

    /**
     * Forwards to all five child adapters, including those whose rows have not been bound yet.
     */
    public void closeItem(){
        for(int i=0;i<ringsAdapterList.size();i++){
            ringsAdapterList.get(i).closeItem();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tag)
        ImageView itemTag;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.xiao_join)
        TextView xiaoJoin;
        @BindView(R.id.xiao_recycler)
        XRecyclerView xiaoRecycler;
        @BindView(R.id.rings_item_layout)
        LinearLayout ringsItemLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // FirstRingsAdapter$ViewHolder_ViewBinding, which throws if any id is missing from the
            // row layout.
            KnifeKit.bind(this, view);
        }
    }
}
