/*
 * Loads all stored LikePal rows once in initData and hands that same list to LikeRadioRecAdapter,
 * with this activity as its delete listener. A delete takes the row out of the list by position,
 * removes the matching rows from the database and redraws the whole list. The back button closes
 * the screen and also stops a playing ring. Resume and pause are reported to UMPostUtils.
 */
package com.zalvoto.lsdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.R;
import com.zalvoto.lsdd.adapter.LikeRadioRecAdapter;
import com.zalvoto.lsdd.litepal.LikePal;
import com.zalvoto.lsdd.utils.PlayManager;

import java.util.List;

import org.litepal.LitePal;

/**
 * 我的收藏: the saved LikePal rows, each looked up by the adapter and shown with its actions. A
 * delete removes the row from the list and its like from the database.
 */
public class LikeActivity extends BasActivity implements LikeRadioRecAdapter.OnDeleteClickLister {

    @BindView(R.id.like_back)
    TextView likeBack;
    @BindView(R.id.like_title)
    TextView likeTitle;
    @BindView(R.id.like_recycler)
    RecyclerView likeRecycler;

    /**
     * The adapter keeps this list by reference, so removing from it removes the row.
     */
    List<LikePal> likePals;
    LikeRadioRecAdapter likeRadioRecAdapter;

    /**
     * Starts the screen with no extras; initData reads everything from the database.
     */
    public static void launch(Activity ac) {
        Router.newIntent(ac).to(LikeActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no likes stored, findAll gives an empty list and the recycler shows no rows.
        likePals = LitePal.findAll(LikePal.class);
        likeRadioRecAdapter = new LikeRadioRecAdapter(likePals, this);
        likeRadioRecAdapter.setOnDeleteClickListener(this);
        likeRecycler.setLayoutManager(new LinearLayoutManager(this));
        likeRecycler.setAdapter(likeRadioRecAdapter);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // position must be a valid index into likePals or remove throws; removing here first keeps
        // the adapter's rows in step before the redraw.
        LikePal likePal = likePals.remove(position);
        // Deletes every LikePal row whose ringsId equals the value from getId(), so several rows
        // with that ringsId go at once.
        LitePal.deleteAll(LikePal.class, "ringsId=?", likePal.getId());
        likeRadioRecAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.like_back)
    public void onViewClicked() {
        // finish() only schedules the close, so the playback check below still runs in this call.
        finish();
        if (PlayManager.getInstance().isPlay()) {
            PlayManager.getInstance().stopRings();
        }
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
}
