// Stand-in for the maker's analytics library (the library is not served here): nothing is sent,
// every event and page view is only logged.
package com.dotools.umlibrary

import android.content.Context
import android.util.Log

object UMPostUtils {
    private const val TAG = "UMPostUtils"

    fun init(context: Context) {
        Log.i(TAG, "init ${context.packageName}")
    }

    fun onEvent(context: Context, eventId: String) {
        Log.i(TAG, "onEvent $eventId")
    }

    fun onEventMap(context: Context, eventId: String, map: Map<String, String>) {
        Log.i(TAG, "onEventMap $eventId $map")
    }

    fun onActivityResume(context: Context) {
        Log.i(TAG, "onActivityResume ${context.javaClass.simpleName}")
    }

    fun onActivityPause(context: Context) {
        Log.i(TAG, "onActivityPause ${context.javaClass.simpleName}")
    }

    fun onFragmentResume(context: Context, pageName: String) {
        Log.i(TAG, "onFragmentResume $pageName")
    }

    fun onFragmentPause(context: Context, pageName: String) {
        Log.i(TAG, "onFragmentPause $pageName")
    }
}
