/*
 * Declares a Retrofit call that posts to "skw?" with only a and the app parameters, emitting a
 * QuerySearchWordModel through a Flowable.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.QuerySearchWordModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:查询热门搜索词
 */

public interface QuerySearchWordListener {
    @POST("skw?")
    Flowable<QuerySearchWordModel> getSearchWord(@Query("a") String a,@Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime);
}
