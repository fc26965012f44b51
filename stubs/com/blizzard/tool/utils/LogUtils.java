// Stand-in for the com.blizzard tool library (not served by any registry): writes to the Android log.
package com.blizzard.tool.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void logTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        logTag(TAG, msg);
    }
}
