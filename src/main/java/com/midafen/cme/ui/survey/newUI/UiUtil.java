/*
 * Static helpers with no instance state. Each call opens the preference file in private mode.
 * Saves use apply(), which updates the in-memory values at once and writes to disk in the
 * background. So a get that follows a save in the same process returns the new value even if the
 * disk write is still pending.
 */
package com.midafen.cme.ui.survey.newUI;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Six per-level boolean flags kept in the "com.midafen" SharedPreferences file. A flag that was
 * never saved reads as true, so it stays on until false is stored. Every save/get pair follows
 * this same pattern.
 */
public class UiUtil {
    /**
     * Any other code that opens a preference file with this name shares these keys.
     */
    private static final String SHARED_PREF = "com.midafen";
    /**
     * Renaming any of these keys orphans the values already saved, and the flags then read as true
     * again.
     */
    private static final String LEVEL1 = "level_one";
    private static final String LEVEL2 = "level_two";
    private static final String LEVEL3 = "level_three";
    private static final String LEVEL4 = "level_four";
    private static final String LEVEL5 = "level_five";
    private static final String LEVEL6 = "level_six";

    /**
     * apply() returns without waiting for the disk write. A write that fails later is not reported
     * to the caller.
     */
    public static void saveLevelOneMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL1, showLevelOneMsg);
        ed.apply();
    }

    /**
     * Returns true for a new install, or after the app's data has been cleared.
     */
    public static boolean getLevelOneMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL1, true);
    }


    /**
     * Writes its argument under LEVEL2. The parameter name matches the one used by the level-one
     * saver.
     */
    public static void saveLevelTwoMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL2, showLevelOneMsg);
        ed.apply();
    }

    /**
     * Reads LEVEL2 and defaults to true when nothing has been stored.
     */
    public static boolean getLevelTwoMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL2, true);
    }

    /**
     * Writes its argument under LEVEL3.
     */
    public static void saveLevelThreeMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL3, showLevelOneMsg);
        ed.apply();
    }

    public static boolean getLevelThreeMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL3, true);
    }

    /**
     * Writes its argument under LEVEL4.
     */
    public static void saveLevelFourMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL4, showLevelOneMsg);
        ed.apply();
    }

    public static boolean getLevelFourMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL4, true);
    }

    /**
     * Writes its argument under LEVEL5.
     */
    public static void saveLevelFiveMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL5, showLevelOneMsg);
        ed.apply();
    }

    public static boolean getLevelFiveMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL5, true);
    }

    /**
     * Writes its argument under LEVEL6, the last of the six flags.
     */
    public static void saveLevelSixMsg(Context ctx, boolean showLevelOneMsg) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(LEVEL6, showLevelOneMsg);
        ed.apply();
    }

    /**
     * Reads LEVEL6 and defaults to true when nothing has been stored.
     */
    public static boolean getLevelSixMsg(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LEVEL6, true);
    }
}
