/*
 * Sets up process-wide services at startup. It stores the application context and initializes
 * third-party SDKs only when the stored "isFirstJoin" flag is true. It then registers an XApi
 * network provider and configures PRDownloader, both with 3000 ms timeouts, and finally wires up
 * the foreground watcher. The watcher is a lazily built ProcessLifecycleObserver, and activity
 * callbacks keep passing it the class name of the screen currently in front, so a return to the
 * foreground can be checked against that screen. getResources forces the font scale back to
 * default, and onConfigurationChanged calls it so a changed system font size never reaches the
 * app's text.
 */
package com.zalvoto.lsdd

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import cn.droidlover.xdroidmvp.cache.SharedPref
import cn.droidlover.xdroidmvp.net.NetError
import cn.droidlover.xdroidmvp.net.NetProvider
import cn.droidlover.xdroidmvp.net.RequestHandler
import cn.droidlover.xdroidmvp.net.XApi

import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.zalvoto.lsdd.utils.Utils

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.litepal.LitePalApplication

class APP : LitePalApplication() {

    // Activities on which returning from background does not trigger the full-screen video ad
    private val lifecycleObserver: ProcessLifecycleObserver by lazy {
        // The lazy delegate builds the observer on first access, which happens in
        // initSplashProcessLife; the apply block replaces the observer's default single-entry
        // limitName.
        ProcessLifecycleObserver(this)
            .apply {
                // Entries are compared against the last dot-separated segment of localClassName,
                // so only simple class names without a package match.
                limitName = arrayOf(
                    "SplashActivity", "FullVideoActivity", "TTFsEpVkActivity", "TTFsVkActivity", "TTDelegateActivity",
                    "TTLPActivity", "TastefulThemeActivity", "Stub_Standard_Portrait_Activity", "WXEntryActivity"
                )
            }
    }

    companion object {
        /**
         * Assigned at the start of onCreate; it stays null before that.
         */
        var sContext: Context? = null
        /**
         * FullVideoActivity holds this true from its onCreate to its onDestroy, and the observer
         * reads it to avoid opening a second ad screen.
         */
        var isFullVideoIng: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        sContext = this
        // The default is false, so on a fresh install, where nothing has stored the flag yet, the
        // SDK initialization is skipped.
        if(SharedPref.getInstance(this).getBoolean("isFirstJoin",false)){
            Utils.init3rdSdk(this)
        }
        // Every hook returns a neutral value: no cookie jar, no request handler, no interceptors,
        // logging and progress off, and errors are not consumed here.
        XApi.registerProvider(object : NetProvider {
            override fun configCookie(): CookieJar? {
                return null
            }

            override fun configHttps(builder: OkHttpClient.Builder) {
            }

            override fun configLogEnable(): Boolean {
                return false
            }

            override fun configHandler(): RequestHandler? {
                return null
            }

            // Both the connect and read timeouts are 3 seconds, the same limits given to
            // PRDownloader below.
            override fun configConnectTimeoutMills(): Long {
                return 3000
            }

            override fun configReadTimeoutMills(): Long {
                return 3000
            }

            override fun dispatchProgressEnable(): Boolean {
                return false
            }

            override fun handleError(error: NetError): Boolean {
                return false
            }

            override fun configInterceptors(): Array<Interceptor> {
                return arrayOf()
            }
        })

        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(3000)
            .setConnectTimeout(3000)
            .build()
        PRDownloader.initialize(applicationContext, config)

        // Runs last, after networking and downloading are configured, because the observer may
        // start the ad screen on the next foreground return.
        initSplashProcessLife()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // Accessing resources resets a non-default font scale
        if (newConfig.fontScale != 1f) {
            // The returned value is discarded; the call runs only for the reset done inside the
            // getResources override, before super handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Example: a system font scale of 1.3 fails this check and is replaced by a default
        // configuration with scale 1.0, so the next call sees 1.0 and skips the update.
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super.attachBaseContext so the base context exists when the secondary dex
        // files are installed, before later code loads classes from them.
        MultiDex.install(base)
    }


    private fun initSplashProcessLife() {
        // The process-wide lifecycle sends onStart when any activity comes to the front and onStop
        // when the whole app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            // Both this callback and onActivityResumed overwrite the name, so the observer always
            // holds the most recently created or resumed activity.
            override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
                Log.e("onActivityCreated", act.localClassName)
                lifecycleObserver.nowShowActivityName = act.localClassName
            }

            override fun onActivityResumed(act: Activity) {
                Log.e("onActivityResumed", act.localClassName)
                lifecycleObserver.nowShowActivityName = act.localClassName
            }
        })
    }

}
