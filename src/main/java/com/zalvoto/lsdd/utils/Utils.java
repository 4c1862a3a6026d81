package com.zalvoto.lsdd.utils;

import android.content.Context;

import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.morelibrary.TTMoreManagerHolder;

public class Utils {

    /**
     * Starts analytics, the ad SDK and the ad switches. Called only once the user has agreed to
     * the privacy terms: right after agreeing, or at start when the agreement is stored.
     */
    public static void init3rdSdk(Context context) {
        Context appContext = context.getApplicationContext();
        UMPostUtils.INSTANCE.init(appContext);
        TTMoreManagerHolder.INSTANCE.init(appContext);
        SMHolder.Companion.getInstance().init(appContext);
    }
}
