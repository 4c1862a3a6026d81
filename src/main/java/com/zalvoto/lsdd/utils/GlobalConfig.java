/*
 * Keeps the app's persistent switches, counters and timestamps in one private SharedPreferences
 * file. Each getter reads one key with a fixed default, and each setter writes that same key
 * through SharedPreferencesCompat.apply. Nothing is cached in the class: every call opens the
 * preference file by name from the passed Context. isOverDay is the only method with logic: it
 * reads the praise timestamp through getLongMillisPraise, so its answer depends on
 * setLongMillisPraise having stored a millisecond time.
 */
package com.zalvoto.lsdd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class GlobalConfig {
    /**
     * Name of the single file that holds every key here; changing it makes every getter return its
     * default, because earlier values stay in the old file.
     */
    private static final String PREFS_FILE = "timer_global_config";

    //判断是不是跨天
    public static boolean isOverDay(Context context) {
        // A stored 0 is the getter's default and means no praise time was ever saved, so the first
        // check always counts as a new day.
        if (getLongMillisPraise(context) == 0)
            return true;
        // Both instants go into Calendars in the device's default time zone, so the day boundary
        // is local midnight.
        Date lastDate = new Date(getLongMillisPraise(context));
        Date currentTime = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentTime);
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTime(lastDate);
        // Fields are compared from largest to smallest, so a later year or month wins whatever the
        // day is. Example: saved on the 31st and checked on the 1st of the next month gives true
        // at the month test, though 1 is less than 31.
        if (currentCalendar.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR)) {
            return true;
        } else if (currentCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)) {
            if (currentCalendar.get(Calendar.MONTH) > lastCalendar.get(Calendar.MONTH)) {
                return true;
            } else if (currentCalendar.get(Calendar.MONTH) == lastCalendar.get(Calendar.MONTH)) {
                if (currentCalendar.get(Calendar.DAY_OF_MONTH) > lastCalendar.get(Calendar.DAY_OF_MONTH)) {
                    return true;
                }
            }
        }
        // Reached on the same day, and also when now is earlier than the stored time (a clock set
        // back), so only a strictly later calendar date returns true.
        return false;
    }

    /**
     * 首次启动
     */
    public static boolean getFirstStart(Context context) {
        // Defaults to true, so a fresh install or a file without this key reports a first start
        // until setFirstStart(false) is written.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        return prefs.getBoolean("first_start", true);
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException; the same
     * holds for every Boolean setter in this class.
     */
    public static void setFirstStart(Context context, Boolean isFrist) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("first_start", isFrist));
    }

    /**
     * gps
     */
    public static boolean getGpsEnable(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // An unset key reads as enabled.
        return prefs.getBoolean("gps_enable", true);
    }

    public static void setGpsEnable(Context context, Boolean isEnable) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("gps_enable", isEnable));
    }

    /**
     * 水平仪震动
     */
    public static boolean getHorizontalVibration(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Vibration counts as on until false is stored.
        return prefs.getBoolean("horizontal_vibration", true);
    }

    public static void setHorizontalVibration(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("horizontal_vibration", b));
    }

    /**
     * 经纬度
     */
    public static boolean getLatitudeLongitudeUnit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // The boolean selects one of two display modes, and true is returned until a choice is
        // saved.
        return prefs.getBoolean("latitude_longitude_unit", true);
    }

    public static void setLatitudeLongitudeUnit(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("latitude_longitude_unit", b));
    }

    /**
     * 海拔
     */
    public static boolean getAltitudeUnit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // The key is "altitude", not the method name; renaming it would drop saved choices and
        // fall back to true.
        return prefs.getBoolean("altitude", true);
    }

    public static void setAltitudeUnit(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("altitude", b));
    }

    /**
     * 速度
     */
    public static boolean getSpeedUnit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Stored under "speed"; the same renaming caution applies.
        return prefs.getBoolean("speed", true);
    }

    public static void setSpeedUnit(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("speed", b));
    }

    /**
     * 指南针
     */
    public static boolean getCompassUnit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Stored under "compass", defaulting to true.
        return prefs.getBoolean("compass", true);
    }

    public static void setCompassUnit(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("compass", b));
    }

    public static boolean getIsFirst(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // This key is separate from first_start and IsFirstSP; each of the three has its own
        // default of true and is cleared independently.
        return prefs.getBoolean("isfirst", true);
    }

    public static void setIsFirst(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("isfirst", b));
    }

    public static boolean getIsFirstSP(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        return prefs.getBoolean("IsFirstSP", true);
    }

    public static void setIsFirstSP(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("IsFirstSP", b));
    }

    /**
     * 第一次打开应用（点赞提醒）
     */
    public static boolean getIsFirstPraise(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Unlike the other first-run flags, this one defaults to false and stays false until
        // setIsFirstPraise(true) is written.
        return prefs.getBoolean("IsFirstPraise", false);
    }

    public static void setIsFirstPraise(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("IsFirstPraise", b));
    }

    /**
     * 上一次点赞提醒状态
     */
    public static boolean getIsPraise(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Defaults to true when nothing was stored.
        return prefs.getBoolean("IsPraise", true);
    }

    public static void setIsPraise(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("IsPraise", b));
    }

    /**
     * 上一次点赞提醒时间
     */
    public static long getLongMillisPraise(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Returns 0 when never set, which isOverDay treats as a changed day.
        return prefs.getLong("LongMillisPraise", 0);
    }

    public static void setLongMillisPraise(Context context, long l) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        // Takes epoch milliseconds such as System.currentTimeMillis(); isOverDay compares this
        // value's calendar date with the current one.
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putLong("LongMillisPraise", l));
    }

    public static boolean getOverTask(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Defaults to false; overSevenTask below is a separate key with the same default.
        return prefs.getBoolean("overtask", false);
    }

    public static void setOverTask(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("overtask", b));
    }

    public static boolean getOverSevenTask(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        return prefs.getBoolean("overSevenTask", false);
    }

    public static void setOverSevenTask(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("overSevenTask", b));
    }

    /**
     * 是否参加活动
     */
    public static boolean getIsJoin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Defaults to false until joining is recorded.
        return prefs.getBoolean("IsJoin", false);
    }

    public static void setIsJoin(Context context, Boolean b) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putBoolean("IsJoin", b));
    }

    /**
     * 活动参加天数
     */
    public static int getDays(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // The count defaults to 0. setDays stores whatever int it is passed, with no range check
        // or increment here.
        return prefs.getInt("day", 0);
    }

    public static void setDays(Context context, int day) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit().putInt("day", day));
    }

    /**
     * 上一次参加活动时间
     */
    public static long getLongMillis(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Milliseconds value written by setLongMillis, 0 when unset; isOverDay does not read it
        // and only checks the praise timestamp.
        return prefs.getLong("LongMillis", 0);
    }

    public static void setLongMillis(Context context, long l) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putLong("LongMillis", l));
    }

    /**
     * 上一次参加视频时间
     */
    public static long getVideoLongMillis(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        // Returns 0 when no time was stored; the regular and AR video timestamps use separate
        // keys.
        return prefs.getLong("VideoLongMillis", 0);
    }

    public static void setVideoLongMillis(Context context, long l) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putLong("VideoLongMillis", l));
    }

    /**
     * 上一次参加AR视频时间
     */
    public static long getArVideoLongMillis(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
                Context.MODE_PRIVATE);
        return prefs.getLong("ArVideoLongMillis", 0);
    }

    public static void setArVideoLongMillis(Context context, long l) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sharedPreferences.edit()
                .putLong("ArVideoLongMillis", l));
    }


}
