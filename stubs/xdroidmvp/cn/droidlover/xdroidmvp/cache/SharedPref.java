// Replacement for XDroidMvp's SharedPref (the library is not served here): values kept in the
// app's SharedPreferences file "config".
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String SP_NAME = "config";

    private final SharedPreferences sharedPreferences;

    private SharedPref(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper on each call in this stub, unlike XDroidMvp's single shared instance; every
     * wrapper uses the same "config" file.
     */
    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
