/*
 * Shows six category images; a tap on one opens SortDetailsActivity for a fixed category id from
 * Constants, with its Chinese title. ButterKnife binds the images and the click handler in
 * onCreateView and releases them in onDestroyView, while onResume and onPause report the page to
 * UMPostUtils under the name 分类.
 */
package com.zalvoto.lsdd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.activity.SortDetailsActivity;
import com.zalvoto.lsdd.contant.Constants;

public class SortFragment extends Fragment {

    @BindView(R.id.chinese_join)
    ImageView chineseJoin;
    @BindView(R.id.europe_join)
    ImageView europeJoin;
    @BindView(R.id.absolute_join)
    ImageView absoluteJoin;
    @BindView(R.id.net_join)
    ImageView netJoin;
    @BindView(R.id.elegant_join)
    ImageView elegantJoin;
    @BindView(R.id.dj_join)
    ImageView djJoin;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        // Only this line sets unbinder, so onDestroyView depends on onCreateView having run for
        // this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the six image fields and removes their click
        // listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.chinese_join, R.id.europe_join, R.id.absolute_join, R.id.net_join, R.id.elegant_join, R.id.dj_join})
    public void onViewClicked(View view) {
        // Only the six ids in the @OnClick list reach this method, so the switch needs no default.
        switch (view.getId()) {
            case R.id.chinese_join:
                // Each case passes the category constant and a title string.
                SortDetailsActivity.start(getActivity(), Constants.SORT_CHINESE_GOLDEN_MELODY,"华语金曲");
                break;
            case R.id.europe_join:
                SortDetailsActivity.start(getActivity(), Constants.SORT_EUROPE,"欧美日韩");
                break;
            case R.id.absolute_join:
                SortDetailsActivity.start(getActivity(), Constants.SORT_ABSOLUTE_MUSIC,"纯音乐");
                break;
            case R.id.net_join:
                SortDetailsActivity.start(getActivity(), Constants.SORT_NETWORK_POPULARITY,"网络流行");
                break;
            case R.id.elegant_join:
                SortDetailsActivity.start(getActivity(), Constants.SORT_ELEGANT_ANCIENT,"古风雅韵");
                break;
            case R.id.dj_join:
                SortDetailsActivity.start(getActivity(), Constants.SORT_DJ,"DJ舞曲");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same page name, so each resume report has a matching pause report.
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "分类");

    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(),"分类");
    }
}
