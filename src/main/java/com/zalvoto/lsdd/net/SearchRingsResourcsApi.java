/*
 * Keeps one lazily built Retrofit proxy of SearchRingsResourcesListener on Constants.BASE_URL.
 * PBasePager and PRecommendPager both send their column requests through it.
 */
package com.zalvoto.lsdd.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.listener.SearchRingsResourcesListener;

/**
 * @ Description:搜索铃声资源
 */

public class SearchRingsResourcsApi {

    /**
     * Null until the getter's first call; only the getter assigns it.
     */
    private static SearchRingsResourcesListener searchRingsResourcesListener;

    /**
     * Built once on Constants.BASE_URL and kept for every later call.
     */
    public static SearchRingsResourcesListener getSearchRingsResourcesListener() {
        if (searchRingsResourcesListener == null) {
            searchRingsResourcesListener = XApi.getInstance().getRetrofit(Constants.BASE_URL, true).create(SearchRingsResourcesListener.class);
        }
        return searchRingsResourcesListener;
    }
}
