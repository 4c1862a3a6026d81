/*
 * Lists Music items in rows inflated from loacl_rings_item, each showing the item's name and
 * artist. Rows come from the base adapter's data list, and each holder binds its three views
 * through KnifeKit.
 */
package com.zalvoto.lsdd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.model.Music;

public class LocalRingsAdapter extends SimpleRecAdapter<Music, LocalRingsAdapter.ViewHolder> {

    public LocalRingsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appending "" makes a null artist display as the text null, while the name is passed to
        // setText unchanged.
        holder.artist.setText(data.get(position).getArtist() + "");
        holder.name.setText(data.get(position).getName());
        holder.cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.loacl_rings_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.artist)
        TextView artist;

        @BindView(R.id.cut)
        ImageView cut;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
