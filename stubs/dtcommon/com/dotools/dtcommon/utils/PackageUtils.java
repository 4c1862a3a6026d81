// Replacement for dtcommon's PackageUtils (the library is not served here): the version name of a
// package and the app's channel from the manifest.
package com.dotools.dtcommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackageUtils {

    /**
     * The versionName of packageName, or "" when that package is not installed.
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest's application, or "" when there is none.
     */
    public static String getUmengChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
