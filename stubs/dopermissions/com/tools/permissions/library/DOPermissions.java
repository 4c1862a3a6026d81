// Replacement for the DOPermissions library (not served here): asks the system for the runtime
// permissions not yet granted and hands the answer to the asking activity's or fragment's
// DOPermissionsCallbacks.
package com.tools.permissions.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DOPermissions {

    /**
     * Implemented by the activity or fragment that asks; it hears the permissions of each kind.
     */
    public interface DOPermissionsCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private static final DOPermissions INSTANCE = new DOPermissions();

    public static DOPermissions getInstance() {
        return INSTANCE;
    }

    /**
     * True when every one of perms is granted (so also when none is named).
     */
    public boolean hasPermission(Context context, String... perms) {
        return notGranted(context, perms).length == 0;
    }

    /**
     * Asks the system, as activity, for those of perms not yet granted; the result comes to the
     * activity's onRequestPermissionsResult. When all are granted already, the activity's
     * onPermissionsGranted hears it at once. The system dialog is shown directly, without
     * rationale.
     */
    public void getPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        String[] missing = notGranted(activity, perms);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        } else if (activity instanceof DOPermissionsCallbacks) {
            ((DOPermissionsCallbacks) activity).onPermissionsGranted(requestCode, Arrays.asList(perms));
        }
    }

    /**
     * As getPermissions for an activity, asking as the fragment, whose onRequestPermissionsResult
     * gets the result.
     */
    public void getPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        String[] missing = notGranted(fragment.requireContext(), perms);
        if (missing.length > 0) {
            fragment.requestPermissions(missing, requestCode);
        } else if (fragment instanceof DOPermissionsCallbacks) {
            ((DOPermissionsCallbacks) fragment).onPermissionsGranted(requestCode, Arrays.asList(perms));
        }
    }

    /**
     * Splits a system result into granted and denied permissions and calls the activity's
     * callbacks with each list that is not empty.
     */
    public void setRequestPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, permissions, grantResults);
    }

    /**
     * As setRequestPermission for an activity, calling the fragment's callbacks.
     */
    public void setRequestPermission(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, permissions, grantResults);
    }

    private void dispatch(Object target, int requestCode, String[] permissions, int[] grantResults) {
        if (!(target instanceof DOPermissionsCallbacks)) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        DOPermissionsCallbacks callbacks = (DOPermissionsCallbacks) target;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    private static String[] notGranted(Context context, String... perms) {
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        return missing.toArray(new String[0]);
    }
}
