/*
 * On API 23 and above, makes the status bar transparent and toggles the light-status-bar flag,
 * which requests dark status bar content. Older versions are left untouched.
 */
package com.renrilin.stepward.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public final class SystemBarUtils {

    /**
     * 透明状态栏
     *
     * @param darkText 状态栏文字是否为深色
     */
    public static void setStatusBar(Activity activity, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other visibility flag already
        // present is kept.
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
