/*
 * Declares a Retrofit call that posts to "ring?" with the app parameters and a String id as query
 * parameters, emitting the parsed BatchSearchRingsInformationModel through a Flowable.
 */
package com.zalvoto.lsdd.listener;

import com.zalvoto.lsdd.model.BatchSearchRingsInformationModel;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BatchSearchRingsInformationListener {
    @POST("ring?")
    Flowable<BatchSearchRingsInformationModel> getSearchRingsInformations(@Query("a") String a, @Query("appId") String appId, @Query("appSign") String appSign, @Query("appTime") long appTime, @Query("id") String id);
}
