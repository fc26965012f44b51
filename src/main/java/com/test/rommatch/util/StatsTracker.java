/*
 * Reports an event with an empty property object through EventReporter.
 */
package com.test.rommatch.util;

import org.json.JSONObject;

import unnamed.EventReporter;

public final class StatsTracker {

    public static void track(String event) {
        EventReporter.report(event, new JSONObject());
    }
}
