/*
 * Shows hot search titles as tappable tags in a list backed by the base adapter's data list. Each
 * tag shows its item's title, and a tap logs an analytics event and passes the shown text to the
 * registered listener, if there is one.
 */
package com.zalvoto.lsdd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;

public class SearchTagAdapter extends SimpleRecAdapter<SearchRingsResourcesModel.DataBeanX.DataBean, SearchTagAdapter.ViewHolder> {

    OnClikChangeListener onClikChangeListener;
    public SearchTagAdapter(Context context) {
        super(context);
        // Assigns the context field inherited from SimpleRecAdapter, which the click handler uses
        // for analytics.
        this.context = context;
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
        return R.layout.search_tag_item;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The concatenation shows the text "null" rather than throwing when a title is null.
        holder.tag.setText(""+data.get(position).getTitle());

        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context,"search_hot_click");
                if (onClikChangeListener!=null){
                    // Passes the text currently shown in the tag, which is the title set during
                    // binding, not a fresh read from the data list.
                    onClikChangeListener.onClickChange((String) holder.tag.getText());
                }

        }
    });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tag)
        TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }



    /**
     * Only one listener is held; without one, taps only send the analytics event.
     */
    public void setOnClikChangeListener(OnClikChangeListener onClikChangeListener){
        this.onClikChangeListener=onClikChangeListener;
    }
    public interface OnClikChangeListener{
        void onClickChange(String title);
    }
}
