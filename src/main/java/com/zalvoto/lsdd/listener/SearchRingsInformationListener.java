/*
 * Declares a Retrofit call that posts to "ring?" with an int id and emits a
 * SearchRingsInformationModel; the batch variant sends id as a String.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.SearchRingsInformationModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ Description:搜索单一的铃声信息
 */

public interface SearchRingsInformationListener {
    @POST("ring?")
    Flowable<SearchRingsInformationModel> getSearchRingsInformations(@Query("a") String a,@Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") int id);
}
