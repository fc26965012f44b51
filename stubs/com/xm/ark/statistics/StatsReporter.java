// Stand-in for the com.xm.ark ad SDK's statistics (not served by any registry): writes each event to the Android log.
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class StatsReporter {
    private static StatsReporter instance;

    public static synchronized StatsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        Log.i("StatsReporter", event + " " + properties);
    }
}
