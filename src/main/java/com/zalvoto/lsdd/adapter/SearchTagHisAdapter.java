/*
 * Shows SearchPal search-history names as clickable tags in a RecyclerView, with the list capped
 * at ten rows. When a bound tag is tapped, it logs an analytics event and then passes its
 * displayed text to the listener registered through setOnClikChangeListener. The holder's TextView
 * is filled by KnifeKit in the ViewHolder constructor.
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
import com.zalvoto.lsdd.litepal.SearchPal;

public class SearchTagHisAdapter extends SimpleRecAdapter<SearchPal, SearchTagHisAdapter.ViewHolder> {

    public SearchTagHisAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.tag.setText(data.get(position).getSearchName() + "");
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted on every click, even when no listener has been set.
                UMPostUtils.INSTANCE.onEvent(context,"search_history_click");
                if (onClikHisChangeListener != null) {
                    onClikHisChangeListener.onClickHisChange((String) holder.tag.getText());
                }
            }
        });
    }

    // Only the ten most recent entries are shown
    @Override
    public int getItemCount() {
        // With 15 stored entries this returns 10, so only positions 0 to 9 are ever bound.
        if (data.size()>10){
            return 10;
        }
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_tag_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Stays null until setOnClikChangeListener is called, so clicks before that are only logged.
     */
    OnClikHisChangeListener onClikHisChangeListener;

    public interface OnClikHisChangeListener {
        void onClickHisChange(String searchName);
    }

    public void setOnClikChangeListener(OnClikHisChangeListener onClikHisChangeListener) {
        this.onClikHisChangeListener = onClikHisChangeListener;
    }
}
