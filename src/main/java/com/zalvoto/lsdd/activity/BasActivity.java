package com.zalvoto.lsdd.activity;

import cn.droidlover.xdroidmvp.mvp.XActivity;

/**
 * Base of the secondary screens (SortDetailsActivity, RingLibsActivity, SearchRadiosActivity,
 * LikeActivity, WebActivity). They have no presenter (newP() returns null) and fill in
 * getLayoutId, initData and, where they listen on the bus, useEventBus.
 */
public abstract class BasActivity extends XActivity {
}
