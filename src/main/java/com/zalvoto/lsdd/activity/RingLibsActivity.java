/*
 * Screen with two pages of CutRingsBaseFragment, one set to the downloaded type and one to the
 * local-resources type, switched by a ColorClipTabLayout over a ViewPager. initData stops any
 * ringtone playing through the PlayManager singleton, then builds the tabs. onResume and onPause
 * report the screen to the analytics helper, and the back icon finishes the activity. initTab
 * needs clipViewPager and clipTab already bound.
 */
package com.zalvoto.lsdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.fragment.CutRingsBaseFragment;
import com.zalvoto.lsdd.utils.PlayManager;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RingLibsActivity extends BasActivity {

    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.clip_tab)
    ColorClipTabLayout clipTab;
    @BindView(R.id.clip_viewPager)
    ViewPager clipViewPager;
    @BindView(R.id.advice_back)
    ImageView adviceBack;

    /**
     * The number of tab labels sets both the adapter's page count and the offscreen limit, so it
     * must match the size of the fragment list.
     */
    protected String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ring_libs;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Playback is stopped only when something is actually playing.
        if (PlayManager.getInstance().isPlay()) {
            PlayManager.getInstance().stopRings();
        }

        initTab();

    }

    /**
     * Starts this screen from the given activity through the Router, with no extras.
     */
    public static void launch(Activity ac) {
        Router.newIntent(ac).to(RingLibsActivity.class).launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);

    }

    @Override
    public Object newP() {
        return null;
    }


    @OnClick(R.id.advice_back)
    public void onViewClicked() {
        finish();
    }

    protected void initTab() {
        //初始化数据和默认选中项
        titles = new String[]{"已下载", "本地资源"};
        // The order of the adds sets the page order: index 0 is the downloaded list and index 1
        // the local list, matching titles[0] and titles[1].
        List<CutRingsBaseFragment> fragments = new ArrayList<>();
        CutRingsBaseFragment downloaded = CutRingsBaseFragment.newInstance();
        downloaded.setType(Constants.Downloaded);
        fragments.add(downloaded);
        CutRingsBaseFragment localRings = CutRingsBaseFragment.newInstance();
        localRings.setType(Constants.LocalResources);
        fragments.add(localRings);
        // Both fragments are created up front and handed out by position, so getItem never builds
        // a new instance.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        clipViewPager.setAdapter(adapter);
        clipTab.setupWithViewPager(clipViewPager);
        // Both calls select the first tab, so the downloaded list shows on open.
        clipTab.setLastSelectedTabPosition(0);
        clipTab.setCurrentItem(0);
        // The limit equals the page count (2), so neither page is torn down while swiping between
        // them.
        clipViewPager.setOffscreenPageLimit(titles.length);
        //设置线Indicator的高度
        clipTab.setSelectedTabIndicatorHeight(0);

    }

}
