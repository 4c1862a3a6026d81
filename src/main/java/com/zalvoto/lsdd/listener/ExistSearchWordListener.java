/*
 * Declares a Retrofit call that posts to "searchHvr?" with the app parameters and query parameter
 * w, emitting an ExistWordModel through a Flowable.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.ExistWordModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:是否存在搜索词
 */

public interface ExistSearchWordListener {
    @POST("searchHvr?")
    Flowable<ExistWordModel> getExistWordModels(@Query("a") String a,@Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("w") String w);
}
