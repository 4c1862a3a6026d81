/*
 * Shows three tabbed pages in a ViewPager, each a CutRingsBaseFragment given a different type
 * constant. onCreateView inflates the layout itself and binds the views with ButterKnife, keeping
 * the Unbinder for onDestroyView. initData then runs initTab, which needs those bound views.
 * initTab builds the titles and page list in matching order, joins them with a
 * FragmentPagerAdapter on the child fragment manager, and links the tab strip to the pager with
 * the first tab selected.
 */
package com.zalvoto.lsdd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.widget.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪辑音乐
 */
public class ClipFragment extends XFragment {

    /**
     * Gives both the page count and the page titles, so its length must match the fragments list
     * built in initTab.
     */
    protected String[] titles;
    Unbinder unbinder;
    @BindView(R.id.clip_title)
    TextView clipTitle;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.clip_tab)
    ColorClipTabLayout clipTab;
    @BindView(R.id.clip_viewPager)
    ViewPager clipViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clip;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clip, container, false);
        // Binding has to happen here, before initData, because initTab uses clipViewPager and
        // clipTab.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so they must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        initTab();
    }

    public static ClipFragment newInstance() {
        return new ClipFragment();
    }

    /**
     * This fragment uses no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * 初始化TAB
     */
    protected void initTab() {

        // Title order matches page order: index 0 is the Downloaded page, 1 MyClippings, 2
        // LocalResources.
        titles = new String[]{"已下载", "我的剪辑", "本地资源" };
        final List<Fragment> fragments = new ArrayList<>();

        CutRingsBaseFragment downloadedFragment = CutRingsBaseFragment.newInstance();
        // setType must run before the page's initData reads the type, which is why it is set
        // straight after creation.
        downloadedFragment.setType(Constants.Downloaded);
        fragments.add(downloadedFragment);

        CutRingsBaseFragment clipFragment = CutRingsBaseFragment.newInstance();
        clipFragment.setType(Constants.MyClippings);
        fragments.add(clipFragment);

        CutRingsBaseFragment localRingsFragment = CutRingsBaseFragment.newInstance();
        localRingsFragment.setType(Constants.LocalResources);
        fragments.add(localRingsFragment);

        // The child fragment manager keeps these pages nested inside this fragment rather than in
        // the activity.
        clipViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, so a titles entry with no matching fragment would
                // make getItem throw IndexOutOfBoundsException.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        clipTab.setupWithViewPager(clipViewPager);
        // The indicator height is set to 0 and tab 0 is set as both the last-selected and the
        // current item.
        clipTab.setSelectedTabIndicatorHeight(0);
        clipTab.setLastSelectedTabPosition(0);
        clipTab.setCurrentItem(0);
        // With the limit equal to the page count (3), every page stays created once built, so
        // swiping back does not rebuild it.
        clipViewPager.setOffscreenPageLimit(titles.length);
    }

}
