package com.zalvoto.lsdd.utils;

import android.content.SharedPreferences;

/**
 * Saves an editor's changes in the background.
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
