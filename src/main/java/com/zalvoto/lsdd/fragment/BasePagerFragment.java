/*
 * Shows a paged, pull-to-refresh list whose pages come from a PBasePager presenter, asked by page
 * number and the subclass's getKey value. Subclasses supply the adapter and the layout manager.
 * initData wires up the list and requests page 1, and onResume requests page 1 again once initData
 * has run. Refresh asks for page 1, and load-more asks for the page the list reports. Results come
 * back through showData, which fills or extends the adapter, and through showError, which shows a
 * fixed message.
 */
package com.zalvoto.lsdd.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;
import com.zalvoto.lsdd.present.PBasePager;
import com.zalvoto.lsdd.widget.StateView;

public abstract class BasePagerFragment extends XLazyFragment<PBasePager> {

    StateView errorView;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    /**
     * Set by initData, so onResume only reloads after the adapter and listeners are in place.
     */
    private boolean isInit = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isInit = true;
        initAdapter();
        getP().loadData(1, getKey());

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isInit) {
            // Each resume after setup reloads page 1, which replaces the list contents through
            // showData.
            getP().loadData(1, getKey());
        }
    }

    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().loadData(1, getKey());
            }

            @Override
            public void onLoadMore(int current) {
                getP().loadData(current, getKey());
            }
        });

        // errorView is not bound from the layout, so it is created here once and reused if
        // initAdapter runs again.
        if (errorView==null)
        errorView = new StateView(context);
        contentLayout.errorView(errorView);
        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * The error's details are not used; the same fixed message is shown for any failure.
     */
    public void showError(NetError error) {
        errorView.setMsg("请重新切换网络");
        contentLayout.showError();
    }

    public void showData(int current, SearchRingsResourcesModel searchRingsResourcesModel) {

        // Page 1, from initData, resume or refresh, replaces the list, and any later page is
        // appended to it.
        if (current > 1) {
            getAdapter().addData(searchRingsResourcesModel.getData().getData());

        } else {
            getAdapter().setData(searchRingsResourcesModel.getData().getData());
        }

        // Pages count from 1, so the max page is the total divided by 20, rounded up. For example,
        // a total of 45 gives 3.
        contentLayout.getRecyclerView().setPage(current, (searchRingsResourcesModel.getData().getTotal() + 19) / 20);
        // Only an empty adapter shows the empty state, so appended pages never trigger it unless
        // the adapter was already empty.
        if (getAdapter().getItemCount() < 1) {
            contentLayout.showEmpty();
        }
    }

    @Override
    public PBasePager newP() {
        return new PBasePager();
    }

    /**
     * initAdapter installs whatever this returns and showData adds to it, so it must return the
     * same adapter every time.
     */
    public abstract SimpleRecAdapter getAdapter();

    public abstract void setLayoutManager(XRecyclerView recyclerView);

    /**
     * 获取类型值 获取哪个的数据
     *
     * @return int
     */
    public abstract int getKey();
}
