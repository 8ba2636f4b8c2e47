/*
 * Static typed wrappers over one private SharedPreferences file named after the app's package,
 * shared by every caller that passes a Context. Writes use apply, so the in-memory value changes
 * at once and reaches disk later without blocking.
 */
package com.zenmetix.rbxcalc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null, so a caller cannot tell an unset key
        // from a stored empty one.
        return get(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0, just as getBoolean reads a missing key as false.
        return get(context).getLong(key, 0);
    }
}
