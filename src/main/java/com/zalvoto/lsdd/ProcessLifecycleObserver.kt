/*
 * Watches the whole process move between foreground and background. onStop records the time. Each
 * later onStart, but not the first one, runs check, which reads the full-video switch and the
 * "full_video_more" interval from SMHolder. If the time away exceeds that interval, check opens
 * FullVideoActivity after 500 ms, unless the activity in front is listed in limitName or a video
 * is already showing. APP supplies nowShowActivityName and limitName.
 */
package com.zalvoto.lsdd

import android.content.Intent
import android.os.Handler
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dotools.switchmodel.SMHolder
import com.zalvoto.lsdd.adv.ADVConstant

class ProcessLifecycleObserver(val application: APP) : DefaultLifecycleObserver {
    /**
     * The first onStart is the app launch rather than a return from the background, so it is
     * skipped.
     */
    private  var isOnCreate = true
    /**
     * Stays 0 until the first onStop; check cannot run before then because the first onStart is
     * skipped.
     */
    private var lastTime: Long = 0
    /**
     * Measured in seconds, and each check replaces it with the value read from SMHolder.
     */
    private  var limitTime = 1
    var mHandler = Handler()
    var nowShowActivityName : String?  = null
    var limitName : Array<String> = arrayOf("SplashActivity")

    override fun onCreate(owner: LifecycleOwner) {
        Log.e("AppObserver", "onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isOnCreate) {
            isOnCreate = false
        } else {
            check()
        }
        Log.e("AppObserver", "onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.e("AppObserver", "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.e("AppObserver", "onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.e("AppObserver", "onStop")
        lastTime = System.currentTimeMillis()
    }

    // Shows the full-screen video ad when the app comes back to the foreground after the configured interval
    private fun check() {
        try {
            val fullVideoOpen = ADVConstant.getFullVideoOpen(application)
            if(!fullVideoOpen){
                return
            }
            limitTime = SMHolder.instance.getHot().getHotIntervalTime(application, "full_video_more")
            // The whole time away in seconds. For example, 130000 ms gives 130 s.
            val delTime = (System.currentTimeMillis()-lastTime) /1000
            // A limit of zero or less turns the ad off. Example: with a limit of 60, 130 s away
            // triggers the ad and 45 s does not. The integer division truncates, so 60999 ms gives
            // 60 and still fails.
            if(delTime > limitTime && limitTime > 0){
                if(nowShowActivityName.isNullOrEmpty()) return
                val split = nowShowActivityName?.split(".")
                if(split == null || split.isEmpty()) return
                // Example: "ui.MainActivity" becomes "MainActivity", which is then matched against
                // limitName.
                val name = split.last()
                val contains = limitName.any { name == it }
                if(!contains){
                    if(APP.isFullVideoIng) return
                    // The isFullVideoIng check happens before the 500 ms delay and is not repeated
                    // inside the posted block.
                    mHandler.postDelayed({
                        val intent = Intent(application, FullVideoActivity::class.java)
                        // This flag is required because the activity is started from the
                        // application context, not from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        application.startActivity(intent)
                    },500)
                }
            }
        } catch (e: Exception) {
            // Any exception from the switch or interval lookups is printed, and no ad is launched.
            e.printStackTrace()
        }
    }
}
