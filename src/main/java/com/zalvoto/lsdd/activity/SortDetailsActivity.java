/*
 * Shows the ringtones of one category in a paged, pull-to-refresh list, loading 20 per page from a
 * signed search request. start passes the category key and title as extras. initData reads them,
 * builds the adapter with its refresh and load-more callbacks, then requests page 0. Each response
 * goes to showData, which replaces the list for page 0, appends for later pages and updates the
 * pager. A subscription made in onCreate switches between the list and an error layout on network
 * events, stopping any playing ringtone when the connection fails.
 */
package com.zalvoto.lsdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.adapter.RingsAdapter;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.event.NetERREvent;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;
import com.zalvoto.lsdd.net.SearchRingsResourcsApi;
import com.zalvoto.lsdd.utils.PlayManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:分类详情
 */

public class SortDetailsActivity extends BasActivity {

    @BindView(R.id.advice_back)
    ImageView adviceBack;
    @BindView(R.id.sort_title)
    TextView sortTitle;
    @BindView(R.id.sort_content_layout)
    XRecyclerContentLayout sortContentLayout;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.net_err_layout)
    RelativeLayout netErrLayout;
    /**
     * Created in initAdapter before the first request is sent, so showData finds it set.
     */
    RingsAdapter ringsAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing sort_key extra falls back to 0; a missing title shows as the text "null",
        // since concatenating null yields that string.
        final int key = getIntent().getIntExtra("sort_key", 0);
        String title = getIntent().getStringExtra("sort_title");
        sortTitle.setText(title + "");

        // The adapter is set up first so the page 0 response has a list to fill.
        initAdapter(key);

        initNet(key, 0);
    }

    /**
     * 分类列表
     *
     * @param key
     * @param page
     */
    private void initNet(final int key, final int page) {
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        String apiKey = "ee22e0adafa45c90";
        String appId = "YOUR_APP_ID";
        String appSign = "YOUR_APP_SECRET";
        // Parameters are sorted by key, turned into query form and signed with makeSign; the same
        // values then go to the API call below, with page size 20 and the page index as px.
        Map<String, Object> map = new HashMap<>();
        map.put("a", apiKey);
        map.put("appId", appId);
        map.put("appSign", appSign);
        map.put("appTime", Constants.APP_TIME);
        map.put("id", key);
        map.put("ps", 20);
        map.put("px", page);
        String shaHex = encryptionUtil.makeSign(appId, appSign, encryptionUtil.transformationUri(encryptionUtil.sortMapByKey(map)));

        // Results pass through XApi's transformer and scheduler before reaching onNext.
        SearchRingsResourcsApi.getSearchRingsResourcesListener().getSearchRingsResources(
                apiKey, appId, shaHex, Constants.APP_TIME, key, 20, page)
                .compose(XApi.<SearchRingsResourcesModel>getApiTransformer())
                .compose(XApi.<SearchRingsResourcesModel>getScheduler())
                .subscribe(new ApiSubscriber<SearchRingsResourcesModel>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SearchRingsResourcesModel searchRingsResourcesModel) {
                        // A null model is skipped, leaving the list unchanged.
                        if (searchRingsResourcesModel != null) {
                            showData(page, searchRingsResourcesModel);
                        }

                    }

                });
    }

    /**
     * 铃声适配器
     */
    private void initAdapter(final int key) {
        ringsAdapter = new RingsAdapter(SortDetailsActivity.this);

        sortContentLayout.getRecyclerView().verticalLayoutManager(SortDetailsActivity.this);

        sortContentLayout.getRecyclerView().setAdapter(ringsAdapter);
        //设置刷新加载
        sortContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                initNet(key, 0);
            }

            @Override
            public void onLoadMore(int page) {
                initNet(key, page);
            }
        });

        sortContentLayout.getRecyclerView().setRefreshEnabled(true);
        sortContentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * The extras put here are the ones initData reads back.
     */
    public static void start(Activity activity, int key, String title) {
        Router.newIntent(activity).to(SortDetailsActivity.class).putInt("sort_key", key).putString("sort_title", title).launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BindView fields stay null until this call, so it must come before anything touches the
        // views; netErr then subscribes to network events.
        ButterKnife.bind(this);
        netErr();
    }


    @OnClick(R.id.advice_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 处理铃声列表数据
     *
     * @param page
     * @param searchRingsResourcesModel
     */

    public void showData(int page, SearchRingsResourcesModel searchRingsResourcesModel) {

        // Page 0 replaces the data, as on first load or refresh; any higher page adds to it.
        if (page >= 1) {
            ringsAdapter.addData(searchRingsResourcesModel.getData().getData());
        } else {
            ringsAdapter.setData(searchRingsResourcesModel.getData().getData());
        }

        // Integer division by the page size of 20: a total of 45 gives 2, and setPage receives the
        // current page together with this count.
        int countPage = searchRingsResourcesModel.getData().getTotal() / 20;
        sortContentLayout.getRecyclerView().setPage(page, countPage);

        // The empty view shows only when no items remain after this update.
        if (ringsAdapter.getItemCount() < 1) {
            sortContentLayout.showEmpty();
        }
    }

    /**
     * 网络连接失败
     */
    private void netErr() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetERREvent>() {
            @Override
            public void onEvent(NetERREvent response) {
                // Success restores the list; failure stops a playing ringtone, hides the list, and
                // shows the error layout and a toast.
                if (response.isSucessful()){
                    netErrLayout.setVisibility(View.GONE);
                    sortContentLayout.setVisibility(View.VISIBLE);
                }else {
                    if (PlayManager.getInstance().isPlay()) {
                        PlayManager.getInstance().stopRings();//并关闭暂停铃声
                    }
                    sortContentLayout.setVisibility(View.GONE);
                    netErrLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(SortDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_details;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports each resume to UMPostUtils, paired with the pause report in onPause.
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
