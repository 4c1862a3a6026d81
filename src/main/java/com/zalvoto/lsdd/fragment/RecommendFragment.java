/*
 * Builds the home recommendation page: a banner carousel fetched here with signed request
 * parameters, a ring list that loadFiveRec renders from a FirstModel, with loads requested through
 * the presenter, and seven shortcut views that open SortDetailsActivity for a column. A failed
 * banner request swaps the scroll content for an error layout, and the reload view or a successful
 * NetERREvent retries both loads. The bound views exist only between onCreateView and
 * onDestroyView, so the banner callback and showError check for null before touching them.
 * newInstance hands out one shared instance, and onPause stops any ring PlayManager is playing.
 */
package com.zalvoto.lsdd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.SortDetailsActivity;
import com.zalvoto.lsdd.adapter.FirstRingsAdapter;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.event.NetERREvent;
import com.zalvoto.lsdd.event.ShowFragmentEvent;
import com.zalvoto.lsdd.model.BannerModel;
import com.zalvoto.lsdd.model.FirstModel;
import com.zalvoto.lsdd.net.SearchColumnRingApi;
import com.zalvoto.lsdd.present.PRecommendPager;
import com.zalvoto.lsdd.utils.PlayManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends XFragment<PRecommendPager> {
    /**
     * Only newInstance sets this: the first call creates the fragment and every later call returns
     * that same object, so its fields carry over from one view to the next.
     */
    static RecommendFragment recommendFragment;

    public RecommendFragment() {

    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recommend_hai)
    LinearLayout recommendHai;
    @BindView(R.id.recommend_te)
    LinearLayout recommendTe;
    @BindView(R.id.recommend_ling)
    LinearLayout recommendLing;
    @BindView(R.id.recommend_nao)
    LinearLayout recommendNao;
    @BindView(R.id.recommend_re)
    ImageView recommendRe;
    @BindView(R.id.recommend_xin)
    ImageView recommendXin;
    @BindView(R.id.recommend_sheng)
    ImageView recommendSheng;
    @BindView(R.id.mi_recycler)
    XRecyclerView miRecycler;

    @BindView(R.id.home_layout)
    NestedScrollView homeLayout;
    @BindView(R.id.net_err)
    ImageView netErr;
    @BindView(R.id.reload_click)
    TextView reloadClick;
    @BindView(R.id.net_err_layout)
    RelativeLayout netErrLayout;
    Unbinder unbinder;

    LinearLayoutManager linearLayoutManager;
    FirstRingsAdapter firstRingsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // The Unbinder kept here is released in onDestroyView; until then the @BindView fields
        // point into this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static RecommendFragment newInstance() {
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        return recommendFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field and detaches the click listeners, so anything that
        // runs later must check the views first.
        unbinder.unbind();
        // The instance outlives its activity; the next view gets an adapter of its own activity.
        firstRingsAdapter = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the banner loads here; the ring list is requested in onResume, which runs each time
        // the page comes back.
        loadBanner(0, Constants.FIRST_PAGE_BANNER);

    }

    private void loadBanner(int px, int id) {
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        // The map holds the same seven values that getBannerModel sends, so the sign covers
        // exactly the request's parameters, and a change to one call needs the same change in the
        // other. The page size ps is fixed at 20, while px and id are passed through as given.
        Map<String, Object> mapobject = new HashMap<>();
        mapobject.put("a", "APP_KEY_PLACEHOLDER");
        mapobject.put("appId", "APP_ID_PLACEHOLDER");
        mapobject.put("appSign", "APP_SECRET_PLACEHOLDER");
        mapobject.put("appTime", Constants.APP_TIME);
        mapobject.put("id", id);
        mapobject.put("ps", 20);
        mapobject.put("px", px);
        // The map passes through sortMapByKey before transformationUri, so the HashMap's
        // unspecified iteration order has no effect on the string that makeSign signs with the app
        // id and secret.
        String sign = encryptionUtil.makeSign("APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", encryptionUtil.transformationUri(encryptionUtil.sortMapByKey(mapobject)));
        // Errors reach onFail, which hands them to showError, and a response arrives in onNext on
        // the scheduler that XApi.getScheduler supplies.
        SearchColumnRingApi.getSearchColumnRingsListener().getBannerModel("APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", sign, Constants.APP_TIME, id, 20, px)
                .compose(XApi.<BannerModel>getApiTransformer())
                .compose(XApi.<BannerModel>getScheduler())
                .subscribe(new ApiSubscriber<BannerModel>() {
                    @Override
                    public void onNext(final BannerModel bannerModel) {
                        // Any response hides the error layout, even a null model, while the view
                        // is there: after onDestroyView, unbind has set netErrLayout to null.
                        if (netErrLayout != null) {
                            netErrLayout.setVisibility(View.GONE);
                        }
                        // A null model changes nothing beyond hiding the error layout, and a null
                        // banner means the view was already unbound.
                        if (bannerModel != null) {
                            if (banner != null) {
                                banner.setBannerStyle(2);
                                // Each page image is loaded through ILFactory's loader, with
                                // banner_normal for both drawables of ILoader.Options.
                                banner.setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        ILFactory.getLoader().loadNet(imageView, (String) path, new ILoader.Options(R.drawable.banner_normal, R.drawable.banner_normal));
                                    }
                                });
                                // An empty cols list leaves the banner without images and never
                                // starts it.
                                if (!bannerModel.getData().getData().getCols().isEmpty()) {
                                    List<String> images = new ArrayList<>();
                                    List<String> title = new ArrayList<>();
                                    // Titles and images are filled in one loop, so index i in both
                                    // lists, and the banner position, refer to cols entry i; the
                                    // click listener below relies on that.
                                    for (int i = 0; i < bannerModel.getData().getData().getCols().size(); i++) {
                                        title.add(bannerModel.getData().getData().getCols().get(i).getName());
                                        images.add(bannerModel.getData().getData().getCols().get(i).getSimg());
                                    }
                                    banner.setImages(images);
                                    banner.setBannerAnimation(Transformer.ScaleInOut);
                                    banner.setBannerTitles(title);
                                    banner.isAutoPlay(true);
                                    // While autoplay is on, pages advance every 3000 ms.
                                    banner.setDelayTime(3000);
                                    banner.setIndicatorGravity(7);
                                    banner.start();
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // The position indexes cols directly: a click on the
                                            // second page opens the column whose id is the second
                                            // entry's targetid, parsed as an int, with that
                                            // entry's name as the title.
                                            SortDetailsActivity.start(getActivity(), Integer.parseInt(bannerModel.getData().getData().getCols().get(position).getTargetid()),
                                                            bannerModel.getData().getData().getCols().get(position).getName());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        showError(error);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drops the callbacks of the previous resume, then registers the NetERREvent handler; a
        // successful event reloads both the banner and the ring list.
        BusProvider.getBus().unregister(this);
        netErr();
        homeLayout.setFocusable(true);
        homeLayout.setFocusableInTouchMode(true);
        homeLayout.requestFocus();

        // The ring list reloads on every resume, not only the first.
        getP().loadData(Constants.First_Five);
        BusProvider.getBus().subscribe(this, new RxBus.Callback<ShowFragmentEvent>() {
            @Override
            public void onEvent(ShowFragmentEvent showFragmentEvent) {
                // Only an event for position 0 scrolls this page back to the top; events for other
                // positions are ignored.
                if (showFragmentEvent.getShowPostion() == 0) {
                    homeLayout.smoothScrollTo(0,0);
                }
            }
        });
    }

    private void netErr() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetERREvent>() {
            @Override
            public void onEvent(NetERREvent netERREvent) {
                // A NetERREvent that is not successful does nothing, so the error layout stays as
                // it is.
                if (netERREvent.isSucessful()) {
                    homeLayout.setVisibility(View.VISIBLE);
                    loadBanner(0, Constants.FIRST_PAGE_BANNER);
                    getP().loadData(Constants.First_Five);
                }
            }
        });
    }

    @Override
    public PRecommendPager newP() {
        return new PRecommendPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops the shared PlayManager's ring, so playback does not carry on
        // while another page is shown.
        if (PlayManager.getInstance().isPlay()) {
            PlayManager.getInstance().stopRings();
        }
    }

    /**
     * Renders a FirstModel into miRecycler: it reveals the content, hides the error layout and
     * lists the model's cols in reverse order. A null model returns before any view changes, so an
     * error layout that is showing stays visible.
     */
    public void loadFiveRec(int px, FirstModel model) {
        if (model == null) {
            return;
        }
        homeLayout.setVisibility(View.VISIBLE);
        netErrLayout.setVisibility(View.GONE);
        // The adapter is kept across calls and reset in onDestroyView, so each new view builds an
        // adapter for its current activity.
        if (firstRingsAdapter == null)
            firstRingsAdapter = new FirstRingsAdapter(getActivity());
        // With vertical scrolling turned off, the list never scrolls on its own, and scrolling is
        // left to its parents.
        linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        miRecycler.setLayoutManager(linearLayoutManager);
        List<FirstModel.DataBeanX.DataBean.ColsBean> colsBeanList = new ArrayList<>();
        // Copying into a new list means the reverse below reorders only what the adapter shows,
        // not the list getCols returned.
        for (int i = 0; i < model.getData().getData().getCols().size(); i++) {
            colsBeanList.add(model.getData().getData().getCols().get(i));
        }
        // For example, cols A, B, C are shown as C, B, A.
        Collections.reverse(colsBeanList);//调整数据顺序
        firstRingsAdapter.setData(colsBeanList);
        // The layout manager and the adapter are set again on each call.
        miRecycler.setAdapter(firstRingsAdapter);
    }

    /**
     * Swaps the page content for the error layout; the reload view then retries the banner and
     * the ring list.
     */
    public void showError(NetError error) {
        Log.e("joker", "err" + error.toString());
        // The failure can arrive after onDestroyView, when unbind has set the views to null.
        if (homeLayout == null) {
            return;
        }
        homeLayout.setVisibility(View.GONE);
        netErrLayout.setVisibility(View.VISIBLE);
    }

    /**
     * recommend_hai opens column 245713 (海量来电); recommend_re opens the hot column 245729
     * (Constants.Hot_Bells).
     */
    @OnClick({R.id.recommend_hai, R.id.recommend_te, R.id.recommend_ling, R.id.recommend_nao, R.id.recommend_re, R.id.recommend_xin, R.id.recommend_sheng})
    public void onViewClicked(View view) {
        // Each shortcut opens SortDetailsActivity with a column id and a title and records a
        // UMPostUtils event; recommend_xin passes its column id as a literal rather than a
        // Constants value.
        switch (view.getId()) {
            case R.id.recommend_hai:
                UMPostUtils.INSTANCE.onEvent(getActivity(), "hlld_click");//海量来电
                SortDetailsActivity.start(getActivity(), Constants.Massive_calls, "海量来电");
                break;
            case R.id.recommend_te:
                SortDetailsActivity.start(getActivity(), Constants.Characteristic_SMS, "特色短信");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "tsdx_click");//特色短信
                break;
            case R.id.recommend_ling:
                SortDetailsActivity.start(getActivity(), Constants.Fire_bells, "火爆铃音");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "hbcl_click");//火爆铃音
                break;
            case R.id.recommend_nao:
                SortDetailsActivity.start(getActivity(), Constants.Fresh_alarm_clock, "清新闹钟");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "qxnl_click");//清新闹钟
                break;
            case R.id.recommend_re:
                SortDetailsActivity.start(getActivity(), Constants.Hot_Bells, "最热榜");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "hot_click");//最热
                break;
            case R.id.recommend_sheng:
                SortDetailsActivity.start(getActivity(), Constants.Soaring_list, "飙升榜");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "up_click");//飙升
                break;
            case R.id.recommend_xin:
                SortDetailsActivity.start(getActivity(), 244119, "最新榜");
                UMPostUtils.INSTANCE.onEvent(getActivity(), "new_click");//最新榜
                break;
            default:
                break;
        }
    }

    /**
     * Closes the open item of the ring list through the adapter, and does nothing before the first
     * loadFiveRec or after onDestroyView.
     */
    public void closeItem() {
        Log.e("aabb", "0000000000");
        if (firstRingsAdapter != null) {
            firstRingsAdapter.closeItem();
        }
    }


    /**
     * Retries the banner and the ring list, as a successful NetERREvent does; loadFiveRec shows
     * the page again.
     */
    @OnClick(R.id.reload_click)
    public void onViewClicked() {
        // This is called with no view: RecommendFragment_ViewBinding routes reload_click here,
        // while the seven shortcuts go to onViewClicked(View).
        loadBanner(0, Constants.FIRST_PAGE_BANNER);
        getP().loadData(Constants.First_Five);
    }

}
