/*
 * Builds a two-entry JSON object and sends it with the event name through EventReporter. A
 * JSONException is printed and the event is dropped.
 */
package com.renrilin.stepward.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventReporter;

/**
 * 上报一个事件及其两个属性
 */
public final class AttributeReporter {

    public static void report(String event, String key1, String value1, String key2, String value2) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key1, value1);
            // If both keys are equal, the second value replaces the first.
            properties.put(key2, value2);
            EventReporter.report(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
