/*
 * Builds the pager in initData. Twelve titles are paired with a RecommendFragment, a SortFragment
 * and one OthersFragment per column id. The fragments sit in one list that the pager adapter reads
 * by position. Titles and fragments match by index, so the columns array must have the same order
 * and count as the titles after the first two. Changing page collapses expanded rows and stops
 * playback through PlayManager. Reselecting the first tab posts a ShowFragmentEvent on the bus.
 */
package com.zalvoto.lsdd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.google.android.material.tabs.TabLayout;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.event.ShowFragmentEvent;
import com.zalvoto.lsdd.fragment.OthersFragment;
import com.zalvoto.lsdd.fragment.RecommendFragment;
import com.zalvoto.lsdd.fragment.SortFragment;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页. A fragment despite its name: the first page of MainActivity. A search bar over tabs of
 * RecommendFragment, SortFragment and one OthersFragment per column.
 */
public class NewRingsActivity extends XFragment {

    @BindView(R.id.first_search)
    TextView firstSearch;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.tab)
    ColorClipTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_today_news_acitivty)
    RelativeLayout activityTodayNewsAcitivty;

    /**
     * Set in initTab; its length is the page count, so it must match the size of fragments.
     */
    protected String[] titles;
    /**
     * Column ids of the OthersFragment pages, in the order of titles after "推荐" and "分类".
     */
    private final int[] columns = {Constants.Hot_Bells, Constants.Tremolo_Divine_Comedy, Constants.Movies_and_TV_dramas,
            Constants.Ringtone, Constants.Sweet_Love_Song, Constants.Soaring_list, Constants.Massive_calls,
            Constants.Characteristic_SMS, Constants.Fire_bells, Constants.Fresh_alarm_clock};
    /**
     * Filled in initTab: index 0 is recommend, index 1 is sort, and indexes 2 to 11 are the
     * columns in array order.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public static NewRingsActivity newInstance() {
        return new NewRingsActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_rings;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        // Twelve titles against 2 + 10 fragments. If a title were added without a fragment,
        // getItem would throw for the extra position.
        titles = new String[]{"推荐", "分类", "热门铃声", "抖音神曲", "影视剧", "爆笑铃声", "甜蜜情歌", "飙升榜",
                "海量来电", "特色短信", "火爆铃音", "清新闹钟"};
        // Cleared first, so a second initTab does not append twelve more fragments after the old
        // ones.
        fragments.clear();
        fragments.add(RecommendFragment.newInstance());
        fragments.add(SortFragment.newInstance());
        for (int column : columns) {
            OthersFragment othersFragment = OthersFragment.newInstance();
            // The key must be set before the page loads, because getKey() reads it.
            othersFragment.setRingsKey(column);
            fragments.add(othersFragment);
        }
        // With the child fragment manager the pages belong to this fragment, and getItem is only
        // asked for pages that manager has not yet created.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, not from fragments, so the two lengths must agree.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page collapses the open rows of the pages that have any and stops
                // the ring that plays.
                for (Fragment fragment : fragments) {
                    if (fragment instanceof RecommendFragment) {
                        ((RecommendFragment) fragment).closeItem();
                    } else if (fragment instanceof OthersFragment) {
                        ((OthersFragment) fragment).closeItem();
                    }
                }
                if (PlayManager.getInstance().isPlay()) {
                    PlayManager.getInstance().stopRings();
                }
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle, so it has to come after
        // setAdapter.
        tab.setupWithViewPager(viewPager);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
                // Tapping 推荐 again scrolls the recommend page back to its top.
                if (reselected.getPosition() == 0) {
                    ShowFragmentEvent showFragmentEvent = new ShowFragmentEvent();
                    // Every subscriber on the bus gets this event; the position field says which
                    // page it is meant for.
                    showFragmentEvent.setShowPostion(0);
                    BusProvider.getBus().post(showFragmentEvent);
                }
            }
        });
        tab.setLastSelectedTabPosition(0);
        tab.setCurrentItem(0);
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not destroy and rebuild their views.
        viewPager.setOffscreenPageLimit(titles.length);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked(View view) {
        // The clicked view is not used, because this listener serves only search_layout.
        SearchRadiosActivity.launch(getActivity());
    }
}
