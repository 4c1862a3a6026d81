/*
 * Loads one full-screen video ad through TTAdSdk for a given ad position and passes its events to
 * the caller's TTFullVideoListener. The request asks for a single ad with a mediation slot that
 * starts muted at half volume, uses a SurfaceView and asks for bid notification. Control then runs
 * through the SDK callbacks. A load error is logged and passed on. A loaded ad that reports ready
 * gets an interaction listener that relays show, bar click, close, completion and skip. The cached
 * callback that carries the ad is where the video is actually shown on the activity.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.util.Log

import api.fullvideo.FullVideo_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class TT_More_FullVideo:FullVideo_API_TT_MORE() {

    val TAG = "TT_More_FullVideo"

    /**
     * Each call makes a new TTAdNative from the activity and sends a fresh request. Nothing is
     * stored on the instance, so the ad object lives only inside the callbacks below.
     */
    override fun LoadTTFullVideo(
        activity: Activity,
        adposid: String,
        orientation: Int,
        listener: TTFullVideoListener
    ) {
        //step1:获取广告管理器
        val ttAdManager = TTAdSdk.getAdManager()
        //step2:创建TTAdNative对象
        val mTTAdNative = ttAdManager.createAdNative(activity)
        //step3:创建广告请求参数AdSlot
        val adSlot= AdSlot.Builder()
                .setCodeId(adposid)
                .setAdCount(1)
                .setUserID("4444")
                .setOrientation(orientation)
                .setMediationAdSlot(
                        MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.5f)
                                .setUseSurfaceView(true)
                                .setBidNotify(true)
                                .build()
                )
                .build()
        //step4:请求广告
        mTTAdNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {

                // Logs the failure and then passes the raw code and message to the caller. The
                // message may be null.
                override fun onError(code: Int, message: String?) {
                    Log.e(TAG, "onError code = $code msg = $message")
                    listener.onError(code,message)
                }

                // The no-argument cached callback does nothing; showing waits for the overload
                // that receives the ad.
                override fun onFullScreenVideoCached() {}

                // The video is shown here, once it has been cached, not in
                // onFullScreenVideoAdLoad. A null ad is ignored.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    ad?.let {
                        ad.showFullScreenVideoAd(activity)
                    }
                }

                // Only attaches the interaction listener. If the ad is null, nothing happens; if
                // it is not ready, only a log line is written.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    if (ad != null) {
                        if (ad.mediationManager.isReady) {
                            ad.setFullScreenVideoAdInteractionListener(object :
                                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                                // The caller hears onShow first. After that, the eCPM, SDK name
                                // and slot id are logged when the mediation manager reports them.
                                override fun onAdShow() {
                                    listener.onShow()
                                    if (ad.mediationManager != null) {
                                        val m = ad.mediationManager.showEcpm
                                        if (m != null) {
                                            Log.i(
                                                TAG,
                                                "FullActivity onAdShow  ecpm:" + m.ecpm + "  sdkName:" + m.sdkName + "   slotId:" + m.slotId
                                            )
                                        }
                                    }
                                }

                                override fun onAdVideoBarClick() {
                                   listener.onVideoBarClick()
                                }

                                override fun onAdClose() {
                                    listener.onClose()
                                }

                                override fun onVideoComplete() {
                                    listener.onVideoComplete()
                                }

                                override fun onSkippedVideo() {
                                    listener.onSkippedVideo()
                                }
                            })
                        } else {
                            Log.e(TAG, "Video is not ready")
                        }
                    }
                }
            })
    }

}
