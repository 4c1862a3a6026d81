package com.vallelia.morelibrary

import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the ad SDK. initSuccess stays false until the SDK reports that it started, so callers
 * ask for no ad before then.
 */
object TTMoreManagerHolder {

    private const val TAG = "TTMoreManagerHolder"

    // 穿山甲 应用ID
    private const val APP_ID = "YOUR_JRTT_APP_ID"

    var initSuccess = false
        private set

    fun init(context: Context) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder().appId(APP_ID).build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                    initSuccess = true
                }

                override fun fail(code: Int, msg: String?) {
                    Log.e(TAG, "init fail code = $code msg = $msg")
                }
            })
    }
}
