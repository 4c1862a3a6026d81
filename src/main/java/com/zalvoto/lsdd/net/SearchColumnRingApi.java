/*
 * Keeps one lazily built Retrofit proxy of SearchColumnRingsListener, made by XApi on
 * Constants.BASE_URL and shared by every caller of the getter.
 */
package com.zalvoto.lsdd.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.listener.SearchColumnRingsListener;

/**
 * @ Description:搜索Banner以及栏目铃声
 */

public class SearchColumnRingApi {

    /**
     * Null until the getter first runs; only the getter assigns it.
     */
    private static SearchColumnRingsListener searchColumnRingsListener;

    /**
     * Built once on Constants.BASE_URL and kept for every later call.
     */
    public static SearchColumnRingsListener getSearchColumnRingsListener() {
        if (searchColumnRingsListener == null) {
            searchColumnRingsListener = XApi.getInstance().getRetrofit(Constants.BASE_URL, true).create(SearchColumnRingsListener.class);
        }
        return searchColumnRingsListener;
    }
}
