/*
 * Reads and writes three boolean switches in one private SharedPreferences file. Each getter and
 * setter opens that file by name through prefs(), so all six methods see the same stored values.
 */
package com.pelverix.body;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The about panel's switches, kept in one private SharedPreferences file. Personalised
 * recommendations default to on, sound and shock to off.
 */
public class GlobalConfigMgr {

    private static final String PREFS_FILE = "about_global_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static boolean getPersonalized(Context context) {
        // A missing key reads as true, so personalisation stays on until setPersonalized(false)
        // has been saved.
        return prefs(context).getBoolean("personalized", true);
    }

    public static void setPersonalized(Context context, boolean personalized) {
        // apply() writes to disk in the background, and a get right after it already returns the
        // new value from the in-memory copy.
        prefs(context).edit().putBoolean("personalized", personalized).apply();
    }

    public static boolean getSound(Context context) {
        return prefs(context).getBoolean("sound", false);
    }

    public static void setSound(Context context, boolean sound) {
        prefs(context).edit().putBoolean("sound", sound).apply();
    }

    public static boolean getShock(Context context) {
        return prefs(context).getBoolean("shock", false);
    }

    public static void setShock(Context context, boolean shock) {
        prefs(context).edit().putBoolean("shock", shock).apply();
    }
}
