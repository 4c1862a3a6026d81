/*
 * Lists Music items whose source depends on the type set before initData runs. Downloaded reads a
 * folder named iRings under external storage and reloads it on every successful DownEvent from the
 * bus. LocalResources asks the presenter for local rings once. Any other type loads nothing. The
 * PCutPager presenter hands results back through showRingsData, which fills the list.
 */
package com.zalvoto.lsdd.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.adapter.RingsLibsAdapter;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.event.DownEvent;
import com.zalvoto.lsdd.model.Music;
import com.zalvoto.lsdd.present.PCutPager;

import java.util.List;

public class CutRingsBaseFragment extends XFragment<PCutPager> {
    /**
     * Stays 0 unless setType is called, and initData reads it only once, so a later change has no
     * effect.
     */
    int type = 0;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.local_rings_recyclerView)
    XRecyclerView localRingsRecyclerView;
    private RingsLibsAdapter ringsLibsAdapter;
     Unbinder unbinder;

    public static CutRingsBaseFragment newInstance() {
        return new CutRingsBaseFragment();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cut_rings_base, container, false);
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (type == Constants.Downloaded) {

            // Only successful DownEvents reload the folder; events with the flag false are
            // ignored.
            BusProvider.getBus().subscribe(this, new RxBus.Callback<DownEvent>() {
                @Override
                public void onEvent(DownEvent downEvent) {
                    if (downEvent.isSucessful()) {
                        // Both loads build the same path, so the event reload and the first load
                        // read the same folder.
                        getP().loadLocalRingByPath(getActivity(), Environment.getExternalStorageDirectory().getPath() + "/iRings");
                    }
                }
            });

            // First load, so the list is filled without waiting for a download event.
            getP().loadLocalRingByPath(getActivity(), Environment.getExternalStorageDirectory().getPath() + "/iRings");

        } else if (type == Constants.LocalResources) {
            // The MyClippings type matches neither branch, so that page gets no load here.
            getP().loadLocalRing(getActivity());
        }
    }

    /**
     * The adapter is created once and reused, while a new vertical layout manager is set on each
     * call.
     */
    public void showRingsData(List<Music> items) {
        if (ringsLibsAdapter == null)
            ringsLibsAdapter = new RingsLibsAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        localRingsRecyclerView.setLayoutManager(linearLayoutManager);
        // setData replaces the items, so each load shows only the latest result.
        ringsLibsAdapter.setData(items);
        localRingsRecyclerView.setAdapter(ringsLibsAdapter);

    }

    @Override
    public PCutPager newP() {
        return new PCutPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cut_rings_base;
    }


}
