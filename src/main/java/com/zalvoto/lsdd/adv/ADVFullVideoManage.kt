package com.zalvoto.lsdd.adv

import android.app.Activity
import android.util.Log

import api.fullvideo.FullVideo_API_TT_MORE

import com.dotools.switchmodel.SMADVTypeEnum
import com.vallelia.morelibrary.TT_More_FullVideo

/**
 * Shows a full-screen (or half-screen) video ad, trying the ad types of an order in turn through
 * their adapters. Only the TT-more type has an adapter here; the other types are skipped.
 */
class ADVFullVideoManage {

    private var listener: FullVideoManageListener? = null

    /**
     * The three ids are the position ids of TT_ADV, TT_MORE_ADV and TX_ADV. The listener's
     * onClose() comes when the ad closes, or when no type of the order fills.
     */
    fun showFullVideoADV(
        activity: Activity,
        ttPosId: String,
        ttMorePosId: String,
        txPosId: String,
        isFullScreen: Boolean,
        orientation: Int,
        order: Array<SMADVTypeEnum>,
        listener: FullVideoManageListener
    ) {
        this.listener = listener
        load(activity, ttMorePosId, orientation, order, 0)
    }

    private fun load(activity: Activity, ttMorePosId: String, orientation: Int, order: Array<SMADVTypeEnum>, index: Int) {
        // After onDestroy nothing more is loaded or reported.
        val listener = listener ?: return
        if (index >= order.size) {
            listener.onClose()
            return
        }
        if (order[index] != SMADVTypeEnum.TT_MORE_ADV) {
            load(activity, ttMorePosId, orientation, order, index + 1)
            return
        }
        TT_More_FullVideo().LoadTTFullVideo(activity, ttMorePosId, orientation,
            object : FullVideo_API_TT_MORE.TTFullVideoListener {
                override fun onError(code: Int, message: String?) {
                    Log.e("ADVFullVideoManage", "${order[index]} not filled: $code $message")
                    load(activity, ttMorePosId, orientation, order, index + 1)
                }

                override fun onShow() {}

                override fun onVideoBarClick() {}

                override fun onClose() {
                    this@ADVFullVideoManage.listener?.onClose()
                }

                override fun onVideoComplete() {}

                override fun onSkippedVideo() {}
            })
    }

    fun onDestroy() {
        listener = null
    }

    interface FullVideoManageListener {
        fun onClose()
    }
}
