/*
 * Keeps one lazily built Retrofit proxy of SearchRingsListener, made through XApi on
 * Constants.BASE_URL, for every caller of the getter.
 */
package com.zalvoto.lsdd.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.listener.SearchRingsListener;

/**
 * @ Description:搜索铃声
 */

public class SearchRingsApi {

    /**
     * Null until the first call of the getter, which alone assigns it.
     */
    private static SearchRingsListener searchRingsListener;

    /**
     * Built once on Constants.BASE_URL and kept for every later call.
     */
    public static SearchRingsListener getSearchRingsListener() {
        if (searchRingsListener == null) {
            searchRingsListener = XApi.getInstance().getRetrofit(Constants.BASE_URL, true).create(SearchRingsListener.class);
        }
        return searchRingsListener;
    }
}
