/*
 * Declares two Retrofit calls on the same "cols?" path that send identical query parameters: a,
 * the app parameters, id, ps and px. They differ only in the type the response is parsed into.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.BannerModel;
import com.zalvoto.lsdd.model.SearchColumnRingsModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:搜索Banner以及栏目铃声
 */

public interface SearchColumnRingsListener {
    /**
     * Same request as getSearchColumnRingsModel; the response is read as a BannerModel instead.
     */
    @POST("cols?")
    Flowable<BannerModel> getBannerModel(@Query("a") String a,@Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") int id, @Query("ps") int ps, @Query("px") int px);

    @POST("cols?")
    Flowable<SearchColumnRingsModel> getSearchColumnRingsModel(@Query("a") String a, @Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") int id, @Query("ps") int ps, @Query("px") int px);
}
