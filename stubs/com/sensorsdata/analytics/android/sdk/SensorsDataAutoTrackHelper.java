// Stand-in for the SensorsData analytics SDK (not served by any registry): logs each tracked click.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view != null) {
            Log.i("SensorsData", "click " + view.getClass().getSimpleName() + " id=" + view.getId());
        }
    }
}
