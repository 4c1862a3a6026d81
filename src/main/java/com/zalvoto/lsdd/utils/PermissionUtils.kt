/*
 * Checks and requests storage access, choosing a path by Android version. On API 30 (R) and above
 * it uses the all-files access app-op and the system settings screen for it; below that it uses
 * the READ_EXTERNAL_STORAGE runtime permission. The public entry points check the version and hand
 * off to the Api19 and Api30 helpers. Results come back to the caller's activity under the request
 * codes defined here, which the activity must match in its result callbacks.
 */
package com.zalvoto.lsdd.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtils {
    /**
     * Code 1 comes back through onActivityResult from the all-files settings screen, and code 2
     * through onRequestPermissionsResult; neither may clash with other codes the same activity
     * uses.
     */
    const val MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1
    const val READ_EXTERNAL_STORAGE_PERMISSION_REQUEST = 2

    const val NOT_APPLICABLE = "N/A"
    /**
     * On R and above this is an app-op name passed to AppOpsManager, not a manifest permission.
     */
    const val MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage"

    @JvmStatic
    fun getStoragePermissionName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MANAGE_EXTERNAL_STORAGE_PERMISSION
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    @JvmStatic
    fun openPermissionSettings(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermissionApi30(activity)
        } else {
            val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data =
                    Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun getLegacyStorageStatus(): String? {
        // Returns "true" or "false" for legacy external storage from Q onward; before Q the call
        // is not available, so "N/A" comes back.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.isExternalStorageLegacy().toString()
        } else {
            NOT_APPLICABLE
        }
    }

    @JvmStatic
    fun getPermissionStatus(activity: AppCompatActivity): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkStoragePermissionApi30(activity).toString()
        } else {
            checkStoragePermissionApi19(activity).toString()
        }
    }

    @JvmStatic
    fun checkStoragePermission(activity: FragmentActivity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkStoragePermissionApi30(activity)
        } else {
            checkStoragePermissionApi19(activity)
        }
    }

    @JvmStatic
    fun requestStoragePermission(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermissionApi30(activity)
        } else {
            requestStoragePermissionApi19(activity)
        }
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun checkStoragePermissionApi19(activity: FragmentActivity): Boolean {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
    }

    @JvmStatic
    fun requestStoragePermissionApi19(activity: FragmentActivity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            READ_EXTERNAL_STORAGE_PERMISSION_REQUEST
        )
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun checkStoragePermissionApi30(activity: FragmentActivity): Boolean {
        val appOpsManager = activity.getSystemService(AppOpsManager::class.java)
        // This call returns a mode instead of throwing; only MODE_ALLOWED counts as granted, so
        // MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all give false.
        val mode = appOpsManager.unsafeCheckOpNoThrow(
                MANAGE_EXTERNAL_STORAGE_PERMISSION,
                activity.applicationInfo.uid,
                activity.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun requestStoragePermissionApi30(activity: FragmentActivity) {
        val intent =
                Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                )
        intent.data =
                Uri.parse("package:" + activity.packageName)
        // The answer arrives in onActivityResult with code 1, and the result intent does not say
        // whether access was granted, so the caller has to run checkStoragePermission again there.
        activity.startActivityForResult(intent, MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST)
    }
}
