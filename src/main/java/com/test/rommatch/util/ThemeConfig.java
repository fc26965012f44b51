/*
 * Singleton exposing one fixed primary color string for the guide screens.
 */
package com.test.rommatch.util;

/**
 * 引导界面的主题色
 */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();
    private final String primaryColor = "#FFE65100";

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }
}
