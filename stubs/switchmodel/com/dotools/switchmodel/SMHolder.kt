// Stand-in for the remote ad-switch service (the library is not served here): nothing is fetched.
// Every switch is closed, every order null and every interval 0 until set in this stand-in's own
// preferences, file "switchmodel", per switch key: "<key>_open" (boolean), "<key>_order" (the
// SMADVTypeEnum names, comma-separated, first tried first) and "<key>_interval" (int, seconds).
package com.dotools.switchmodel

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import api.splash.Splash_API_TT_MORE

import com.dotools.switchmodel.splash.SplashViewBuilder

class SMHolder private constructor() {

    val splash = Splash()
    private val hot = Hot()

    fun init(context: Context) {
        Log.i(TAG, "switches read from the preferences \"$PREFS_NAME\" of ${context.packageName}")
    }

    fun isOpen(context: Context, key: String): Boolean =
        prefs(context).getBoolean(key + "_open", false)

    fun getADVModeOrder(context: Context, key: String): Array<SMADVTypeEnum>? {
        val order = prefs(context).getString(key + "_order", null)
        if (order.isNullOrEmpty()) return null
        return order.split(",").map { SMADVTypeEnum.valueOf(it.trim()) }.toTypedArray()
    }

    fun getHot(): Hot = hot

    /** Intervals of the ads shown when the app returns to the foreground. */
    class Hot internal constructor() {
        fun getHotIntervalTime(context: Context, key: String): Int =
            prefs(context).getInt(key + "_interval", 0)
    }

    /**
     * Runs the splash: in logo-only mode the app's icon for the builder's count-down, then
     * onSuccess; otherwise the splash adapter of each ad type of the order in turn, until one
     * fills, and onFailed when none does.
     */
    class Splash internal constructor() {
        private var builder: SplashViewBuilder? = null

        fun createSplashView(builder: SplashViewBuilder) {
            this.builder = builder
        }

        fun showSplashView() {
            val builder = builder ?: return
            if (builder.isOnlyShowLogoMode) {
                val activity = builder.getActivity()
                val logo = ImageView(activity)
                logo.setImageDrawable(activity.applicationInfo.loadIcon(activity.packageManager))
                builder.getViewGroup().removeAllViews()
                builder.getViewGroup().addView(
                    logo,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    { builder.getCallBack().onSuccess() },
                    builder.getCountDownDuration() * 1000L
                )
            } else {
                load(builder, builder.getADVOrderArr() ?: emptyArray(), 0)
            }
        }

        private fun load(builder: SplashViewBuilder, order: Array<SMADVTypeEnum>, index: Int) {
            if (index >= order.size) {
                builder.getCallBack().onFailed()
                return
            }
            val adapter = findAdapter(order[index])
            if (adapter == null) {
                load(builder, order, index + 1)
                return
            }
            adapter.LoadSplash(
                builder.getActivity(),
                builder.getPosID(order[index]),
                builder.getViewGroup(),
                object : Splash_API_TT_MORE.TTSplashListener {
                    override fun onError(code: Int, message: String?) {
                        Log.i(TAG, "splash ${order[index]} not filled: $code $message")
                        load(builder, order, index + 1)
                    }

                    override fun onLoaded() {}

                    override fun onClicked() {
                        builder.getCallBack().onClick()
                    }

                    override fun onShow() {
                        builder.getCallBack().onShow()
                    }

                    override fun onTimeOver() {
                        builder.getCallBack().onSuccess()
                    }
                })
        }

        /** The adapter is looked up by class name, so an ad type whose adapter is absent is skipped. */
        private fun findAdapter(type: SMADVTypeEnum): Splash_API_TT_MORE? {
            val name = SPLASH_ADAPTERS[type] ?: return null
            return try {
                Class.forName(name).getDeclaredConstructor().newInstance() as Splash_API_TT_MORE
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    companion object {
        private const val TAG = "SMHolder"
        const val PREFS_NAME = "switchmodel"

        private val SPLASH_ADAPTERS = mapOf(
            SMADVTypeEnum.TT_MORE_ADV to "com.vallelia.morelibrary.TT_More_Splash"
        )

        @JvmField
        val instance = SMHolder()

        fun getInstance(): SMHolder = instance

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
