/*
 * Lazily creates the Retrofit proxy for BatchSearchRingsInformationListener through XApi on
 * Constants.BASE_URL, then hands every caller that same proxy, so all callers share one client
 * setup.
 */
package com.zalvoto.lsdd.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.listener.BatchSearchRingsInformationListener;

/**
 * @ Description:批量查询铃声信息
 */

public class BatchSearchRingsImformationApi {

    /**
     * Stays null until the getter's first call, which is the only place that assigns it.
     */
    private static BatchSearchRingsInformationListener batchSearchRingsInformationListener;

    /**
     * Built once on Constants.BASE_URL and kept for every later call.
     */
    public static BatchSearchRingsInformationListener getBatchSearchRingsInformationListener() {
        if (batchSearchRingsInformationListener == null) {
            batchSearchRingsInformationListener = XApi.getInstance().getRetrofit(Constants.BASE_URL, true).create(BatchSearchRingsInformationListener.class);
        }
        return batchSearchRingsInformationListener;
    }
}
