/*
 * Shows the rings of one clicked type as a vertical list, giving BasePagerFragment a lazily built
 * RingsAdapter and the ringsKey that getKey returns.
 */
package com.zalvoto.lsdd.fragment;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.adapter.RingsAdapter;

/**
 * 点击的其他的页面
 */

public class OthersFragment extends BasePagerFragment {
    RingsAdapter ringsAdapter;
    int ringsKey;//这个key是点击的type id的唯一标识

    public int getRingsKey() {
        return ringsKey;
    }

    public void setRingsKey(int ringsKey) {
        this.ringsKey = ringsKey;
    }

    public static OthersFragment newInstance() {
        return new OthersFragment();
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is built on the first request and kept after that, so closeItem does nothing
        // until getAdapter has run.
        if (ringsAdapter == null)
            ringsAdapter = new RingsAdapter(context);
        return ringsAdapter;
    }

    public void closeItem() {
        if (ringsAdapter != null) {
            ringsAdapter.closeItem();
        }
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Returns 0 until setRingsKey runs.
     */
    @Override
    public int getKey() {
        return ringsKey;
    }
}
