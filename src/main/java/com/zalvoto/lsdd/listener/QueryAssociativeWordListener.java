/*
 * Declares a Retrofit call that posts to "askw?" with the app parameters and query parameter w,
 * emitting the parsed QueryAssociativeWordModel through a Flowable.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.QueryAssociativeWordModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:热门搜索词联想
 */

public interface QueryAssociativeWordListener {
    @POST("askw?")
    Flowable<QueryAssociativeWordModel> getQueryAssociativeWord(@Query("a") String a,@Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("w") String w);
}
