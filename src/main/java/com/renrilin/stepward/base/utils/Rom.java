/*
 * Singleton that sorts the device by its lowercased manufacturer name into one of three
 * shortcut-adding paths. Each check recomputes the name. A device that matches no name gets false
 * from all three.
 */
package com.renrilin.stepward.base.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 按设备厂商区分添加桌面快捷方式的方式
 */
public final class Rom {
    public static final Rom INSTANCE = new Rom();

    private Rom() {
    }

    private static String maker() {
        // Locale.ROOT keeps the lowercasing independent of the device language; a null
        // manufacturer becomes empty and matches nothing.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * 华为、荣耀：应用直接弹窗询问
     */
    public boolean promptsShortcutDirectly() {
        return maker().equals("huawei") || maker().equals("honor");
    }

    /**
     * 小米：由桌面确认添加
     */
    public boolean promptsShortcutViaLauncher() {
        return maker().equals("xiaomi");
    }

    /**
     * vivo、OPPO：需先检查快捷方式状态
     */
    public boolean needsShortcutStateCheck() {
        return maker().equals("vivo") || maker().equals("oppo");
    }
}
