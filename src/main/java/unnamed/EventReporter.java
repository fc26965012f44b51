/*
 * Sends an event name and its JSON properties to the statistics SDK's tracker, which is fetched
 * for the application context on every call.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.StatsReporter;

import org.json.JSONObject;

/**
 * 埋点上报，交给统计 SDK
 */
public final class EventReporter {

    public static void report(String event, JSONObject properties) {
        StatsReporter.getInstance(Utils.getApp()).track(event, properties);
    }
}
