/*
 * Ringtone search screen. A term is searched on each edit of the box, on a tap on a hot tag or a
 * history tag, on a results-adapter callback, or when the screen is launched with a search_author
 * extra. Each search is a signed, paged request whose results fill searchRec. An empty box shows
 * the hot-tag and history panel instead. History lives in the LitePal SearchPal table and is read
 * in reverse and de-duplicated into a grid. Hot tags come from a second signed request keyed by
 * Constants.Hot_Bells. A bus event about network state swaps between the results list and the
 * error layout, and the PlayManager singleton is stopped at several points.
 */
package com.zalvoto.lsdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.zalvoto.lsdd.adapter.SearchRecAdapter;
import com.zalvoto.lsdd.adapter.SearchTagAdapter;
import com.zalvoto.lsdd.adapter.SearchTagHisAdapter;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.event.NetERREvent;
import com.zalvoto.lsdd.event.PlayEvent;
import com.zalvoto.lsdd.litepal.SearchPal;
import com.zalvoto.lsdd.model.SearchRingsModel;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;
import com.zalvoto.lsdd.net.SearchRingsApi;
import com.zalvoto.lsdd.net.SearchRingsResourcsApi;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Implements all three adapters' callbacks, so taps on hot tags, history tags and result entries
 * all land in this activity.
 */
public class SearchRadiosActivity extends BasActivity implements SearchTagAdapter.OnClikChangeListener, SearchTagHisAdapter.OnClikHisChangeListener, SearchRecAdapter.OnClikSearchListener {
    @BindView(R.id.search_top_layout)
    RelativeLayout searchTopLayout;
    @BindView(R.id.first_search)
    EditText firstSearch;
    @BindView(R.id.search_back)
    TextView searchBack;//返回
    @BindView(R.id.searchact_txt)
    TextView searchactTxt;//热搜标签
    @BindView(R.id.hot_search_recyclerview)
    XRecyclerView hotSearchRecyclerview;//热搜内容
    @BindView(R.id.search_line_hot)
    ImageView searchLineHot;//分界线
    @BindView(R.id.searchact_txt_his)
    TextView searchactTxtHis;//历史
    @BindView(R.id.remove_all)
    ImageView removeAll;//全部清除
    @BindView(R.id.his_search_recyclerview)
    XRecyclerView hisSearchRecyclerview;//历史搜索内容
    /**
     * Reassigned in initAdapter: the history grid and the hot grid each get their own three-column
     * manager, and this field ends up holding the hot one.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Both tag adapters are created once and reused on later initAdapter calls, unlike
     * searchRecAdapter, which is rebuilt each time.
     */
    SearchTagAdapter searchTagAdapter;
    SearchTagHisAdapter searchTagHisAdapter;
    @BindView(R.id.search_rec)
    XRecyclerContentLayout searchRec;
    @BindView(R.id.hot_and_his_layout)
    RelativeLayout hotAndHisLayout;
    @BindView(R.id.activity_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.net_err_layout)
    RelativeLayout netErrLayout;
    @BindView(R.id.his_layout)
    RelativeLayout hisLayout;
    RelativeLayout playerLayout;
    private SearchRecAdapter searchRecAdapter;
    /**
     * The term of this screen (typed, or the author it was launched with), reused by refresh,
     * load more and Enter.
     */
    private String inputString = "";
    List<SearchPal> searchNewPals;
    /**
     * Author from the launch intent; null or empty means the screen opens on the hot and history
     * panel.
     */
    String singer = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_radios_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchNewPals = new ArrayList<>();
        // Subscribes to network-state events first, then builds the adapters, which also starts
        // the hot-tag request.
        netErr();
        initAdapter();
        singer = getIntent().getStringExtra("search_author");
        // A non-empty author switches straight to results, searches page 0 and records the author
        // in history.
        if (null != singer && !singer.isEmpty()) {
            inputString = singer;
            searchRec.setVisibility(View.VISIBLE);
            hotAndHisLayout.setVisibility(View.GONE);
            startSearchDate(singer, 0);
            // The TextWatcher is attached only at the end of this method, so this setText does not
            // start a second search.
            firstSearch.setText(singer);
            // The cursor goes to the end of the text, capped at 20. For example, a 25-character
            // name puts it at 20 and an 8-character one at 8.
            if (singer.length() > 20) {
                firstSearch.setSelection(20);
            } else {
                firstSearch.setSelection(singer.length());
            }
            SearchPal searchPal = new SearchPal();
            searchPal.setSearchName(singer);
            searchPal.save();
        }
        firstSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An edit made while a ringtone plays stops it, posts a PlayEvent with closePlay
                // set to true, and rebuilds the adapters. The rebuild clears the shown results,
                // re-reads history and requests hot tags again.
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                    PlayEvent playEvents = new PlayEvent();
                    playEvents.setClosePlay(true);
                    BusProvider.getBus().post(playEvents);
                    initAdapter();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, deletions included, starts a fresh page-0 search. Clearing the box
                // swaps back to the hot and history panel without sending a request.
                inputString = s.toString();
                if (!s.toString().isEmpty()) {
                    startSearchDate(s.toString(), 0);
                    searchRec.setVisibility(View.VISIBLE);
                    hotAndHisLayout.setVisibility(View.GONE);
                } else {
                    searchRec.setVisibility(View.GONE);
                    hotAndHisLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        firstSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only saves the current text to history (none while the box is empty),
                // because searching already happens while typing. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //保存搜索记录
                    if (!inputString.isEmpty()) {
                        SearchPal searchPal = new SearchPal();
                        searchPal.setSearchName(inputString);
                        searchPal.save();
                    }
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * 开始搜索
     *
     * @param s    搜索的字
     * @param page 页码
     */
    private void startSearchDate(String s, final int page) {
        // Parameters are sorted by key before the query string is built and signed.
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        // The map signs page size 20 and page index px, and the same values are passed to the API
        // call below, so the signed query and the request must stay in step.
        Map<String, Object> map = new HashMap<>();
        map.put("a", "YOUR_API_KEY");
        map.put("appId", "YOUR_APP_ID");
        map.put("appSign", "YOUR_APP_SECRET");
        map.put("appTime", Constants.APP_TIME);
        map.put("ps", 20);
        map.put("px", page);
        map.put("w", s);
        map = encryptionUtil.sortMapByKey(map);
        String url = encryptionUtil.transformationUri(map);
        // The signature is made from the app id, the app secret and the sorted query string. The
        // raw parameters travel alongside it as separate arguments.
        String sign = encryptionUtil.makeSign("YOUR_APP_ID", "YOUR_APP_SECRET", url);
        // Results reach onNext on the scheduler XApi supplies. onFail is empty, so a failed search
        // leaves the list as it was.
        SearchRingsApi.getSearchRingsListener().getSearchRingsModels("YOUR_API_KEY", "YOUR_APP_ID",
                sign, Constants.APP_TIME, 20, page, s)
                .compose(XApi.<SearchRingsModel>getApiTransformer())
                .compose(XApi.<SearchRingsModel>getScheduler())
                .subscribe(new ApiSubscriber<SearchRingsModel>() {
                    @Override
                    public void onNext(SearchRingsModel searchRingsModel) {
                        if (null != searchRingsModel) {
                            // showData replaces the list for page 0 and appends for later pages.
                            showData(page, searchRingsModel);
                        }
                        // When the server's description equals its no-results text, that text is
                        // shown as a toast.
                        if (searchRingsModel.getData().getDesc().equals("搜索无结果")) {
                            Toast.makeText(SearchRadiosActivity.this, searchRingsModel.getData().getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * 删除重复搜索
     */
    public List<SearchPal> deleteSameSearchPal(List<SearchPal> pals) {
        Iterator<SearchPal> its = pals.iterator();
        List<SearchPal> newPals = new ArrayList<>();
        while (its.hasNext()) {
            SearchPal searchPal = its.next();
            if (!newPals.contains(searchPal)) {
                newPals.add(searchPal);
            }
        }
        return newPals;
    }

    /**
     * Rebuilds the results adapter, which drops any shown results, and wires refresh and load-more
     * to inputString. It then reloads history from the database and starts the hot-tag request. It
     * is called from initData and again whenever an edit interrupts playback.
     */
    private void initAdapter() {
        searchRecAdapter = new SearchRecAdapter(this);
        searchRecAdapter.setOnClikSearchListener(this);
        searchRec.getRecyclerView()
                .setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        searchRec.getRecyclerView().setAdapter(searchRecAdapter);
        //下拉刷新 上拉加载更多
        searchRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more do nothing while the box is empty. Load-more passes on the
                // page number that XRecyclerView supplies.
                if (!inputString.isEmpty()) {
                    startSearchDate(inputString, 0);
                }
            }

            @Override
            public void onLoadMore(int page) {
                if (!inputString.isEmpty()) {
                    startSearchDate(inputString, page);
                }
            }
        });
        searchRec.getRecyclerView().useDefLoadMoreView();
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        if (searchTagAdapter == null) {
            searchTagAdapter = new SearchTagAdapter(this);
        }
        if (searchTagHisAdapter == null) {
            searchTagHisAdapter = new SearchTagHisAdapter(this);
        }
        hisSearchRecyclerview.setLayoutManager(gridLayoutManager);
        // Reversing before de-duplication makes the later of two equal rows in LitePal's order the
        // one that is kept and shown first.
        List<SearchPal> pals = LitePal.findAll(SearchPal.class);
        Collections.reverse(pals);
        searchTagHisAdapter.setOnClikChangeListener(this);
        searchTagHisAdapter.setData(deleteSameSearchPal(pals));
        // Made visible again here because remove_all hides this grid.
        hisSearchRecyclerview.setVisibility(View.VISIBLE);
        hisSearchRecyclerview.setAdapter(searchTagHisAdapter);
        // A second manager is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        hotSearchRecyclerview.setLayoutManager(gridLayoutManager);
        loadData(Constants.Hot_Bells);
    }

    public void showData(int page, SearchRingsModel searchRingsModel) {
        // Page 0 replaces the adapter contents and any later page appends to them.
        if (page >= 1) {
            searchRecAdapter.addData(searchRingsModel.getData().getData());
        } else {
            searchRecAdapter.setData(searchRingsModel.getData().getData());
        }
        //当请求获取数据的时候需要调用setPage方法进行分页
        searchRec.getRecyclerView().setPage(page, 10);
        // The empty state is shown only when the adapter holds nothing after the update.
        if (searchRecAdapter.getItemCount() < 1) {//判断展示状态页面的
            searchRec.showEmpty();
        }
    }

    public static void launch(Activity ac) {
        Router.newIntent(ac).to(SearchRadiosActivity.class)
                .launch();
    }

    /**
     * Puts the author into search_author, which initData turns into an immediate search and a
     * history entry.
     */
    public static void launchSearch(Activity ac, String autors) {
        Router.newIntent(ac).to(SearchRadiosActivity.class)
                .putString("search_author", autors)
                .launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
        // Playback is stopped on both resume and pause, so no ringtone carries over when the
        // screen is left or re-entered.
        if (PlayManager.getInstance().isPlay()) {
            PlayManager.getInstance().stopRings();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
        if (PlayManager.getInstance().isPlay()) {
            PlayManager.getInstance().stopRings();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * On each NetERREvent, success hides the error layout and shows searchRec, though it does not
     * hide hotAndHisLayout. Failure stops playback, hides searchRec, shows the error layout and
     * toasts a message.
     */
    private void netErr() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetERREvent>() {
            @Override
            public void onEvent(NetERREvent netERREvent) {
                if (netERREvent.isSucessful()) {
                    netErrLayout.setVisibility(View.GONE);
                    searchRec.setVisibility(View.VISIBLE);
                } else {
                    if (PlayManager.getInstance().isPlay()) {
                        PlayManager.getInstance().stopRings();
                    }
                    searchRec.setVisibility(View.GONE);
                    netErrLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(SearchRadiosActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the first page (px 0) of 10 entries for the given list id and feeds it to the
     * hot-tag grid. As in startSearchDate, the signed map and the call arguments carry the same
     * values.
     */
    public void loadData(final int id) {
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        Map<String, Object> map = new HashMap<>();
        map.put("a", "YOUR_API_KEY");
        map.put("appId", "YOUR_APP_ID");
        map.put("appSign", "YOUR_APP_SECRET");
        map.put("appTime", Constants.APP_TIME);
        map.put("id", id);
        map.put("ps", 10);
        map.put("px", 0);
        map = encryptionUtil.sortMapByKey(map);
        String url = encryptionUtil.transformationUri(map);
        String sign = encryptionUtil.makeSign("YOUR_APP_ID", "YOUR_APP_SECRET", url);
        SearchRingsResourcsApi.getSearchRingsResourcesListener().getSearchRingsResources(
                "YOUR_API_KEY",
                "YOUR_APP_ID",
                sign,
                Constants.APP_TIME,
                id, 10, 0)
                .compose(XApi.<SearchRingsResourcesModel>getApiTransformer())
                .compose(XApi.<SearchRingsResourcesModel>getScheduler())
                .subscribe(new ApiSubscriber<SearchRingsResourcesModel>() {
                    @Override
                    public void onNext(SearchRingsResourcesModel searchRingsResourcesModel) {
                        // The adapter is attached only once data arrives, so the hot grid stays
                        // empty until the first response. A failure leaves it empty.
                        searchTagAdapter.setOnClikChangeListener(SearchRadiosActivity.this);
                        searchTagAdapter.setData(searchRingsResourcesModel.getData().getData());
                        hotSearchRecyclerview.setAdapter(searchTagAdapter);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Hot-tag tap: fills the box, caps the cursor at 20, saves the term to history and searches
     * page 0. setText also fires the watcher, which starts its own page-0 search for non-empty
     * text before the explicit call below.
     */
    @Override
    public void onClickChange(String s) {//热搜的点击事件
        firstSearch.setText(s);
        if (s != null) {
            if (s.length() > 20) {
                firstSearch.setSelection(20);
            } else {
                firstSearch.setSelection(s.length());
            }
        }
        SearchPal searchPal = new SearchPal();
        searchPal.setSearchName(s);
        searchPal.save();
        searchRec.setVisibility(View.VISIBLE);
        hotAndHisLayout.setVisibility(View.GONE);
        startSearchDate(s, 0);//点击后的搜索
    }

    /**
     * History tap: same flow as a hot-tag tap, but it saves nothing to history.
     */
    @Override
    public void onClickHisChange(String s) {
        firstSearch.setText(s);
        if (s != null) {
            if (s.length() > 20) {
                firstSearch.setSelection(20);
            } else {
                firstSearch.setSelection(s.length());
            }
        }
        searchRec.setVisibility(View.VISIBLE);
        hotAndHisLayout.setVisibility(View.GONE);
        startSearchDate(s, 0);//点击后的搜索

    }

    /**
     * Back finishes the activity, then logs the cancel event and stops playback. remove_all
     * deletes every saved term and hides the grid, which initAdapter shows again on its next run.
     */
    @OnClick({R.id.search_back, R.id.remove_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                UMPostUtils.INSTANCE.onEvent(this, "cancel_search_click");
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                }
                break;
            case R.id.remove_all:
                LitePal.deleteAll(SearchPal.class);
                hisSearchRecyclerview.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Callback from the results adapter; like a hot-tag tap, it saves the term to history and
     * searches page 0.
     */
    @Override
    public void onClickSearchChange(String s) {//搜索的点击事件
        firstSearch.setText(s);
        if (s != null) {
            if (s.length() > 20) {
                firstSearch.setSelection(20);
            } else {
                firstSearch.setSelection(s.length());
            }
        }
        SearchPal searchPal = new SearchPal();
        searchPal.setSearchName(s);
        searchPal.save();
        searchRec.setVisibility(View.VISIBLE);
        hotAndHisLayout.setVisibility(View.GONE);
        startSearchDate(s, 0);//点击后的搜索
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player when this screen is destroyed.
        PlayManager.getInstance().release();
    }
}
