/*
 * Declares two Retrofit calls that take the same query parameters: a, the app parameters, id, ps
 * and px. One posts to "colres?" and parses a SearchRingsResourcesModel, the other posts to
 * "cols?" and parses a FirstModel.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.FirstModel;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:搜索铃声资源
 */

public interface SearchRingsResourcesListener {
    @POST("colres?")
    Flowable<SearchRingsResourcesModel> getSearchRingsResources(@Query("a") String a, @Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") int id, @Query("ps") int ps, @Query("px") int px);

    /**
     * Shares the "cols?" path with SearchColumnRingsListener but reads the response as a
     * FirstModel.
     */
    @POST("cols?")
    Flowable<FirstModel> getRingsResources(@Query("a") String a, @Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") int id, @Query("ps") int ps, @Query("px") int px);
}
