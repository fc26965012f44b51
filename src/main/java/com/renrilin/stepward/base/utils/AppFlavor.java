/*
 * Fixed channel switches: single-tab hiding is always on, and the access check compares two
 * different constants, so it returns false.
 */
package com.renrilin.stepward.base.utils;

/**
 * 渠道包的差异开关：本包为普通渠道
 */
public final class AppFlavor {
    private static final String FLAVOR = "normal";
    private static final String ACCESS = "access";

    public static boolean hidesSingleTab() {
        return true;
    }

    public static boolean isAccessChannel() {
        return ACCESS.equals(FLAVOR);
    }
}
