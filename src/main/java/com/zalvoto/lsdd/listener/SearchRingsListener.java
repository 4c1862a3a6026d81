/*
 * Declares a Retrofit call that posts to "search?" with the app parameters plus ps, px and w,
 * emitting the parsed SearchRingsModel through a Flowable.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.SearchRingsModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:搜索铃声
 */

public interface SearchRingsListener {
    @POST("search?")
    Flowable<SearchRingsModel> getSearchRingsModels(@Query("a") String a, @Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("ps") int ps, @Query("px") int px, @Query("w") String w);
}
