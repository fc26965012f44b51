// Stand-in for the com.rn.io tool library (not served by any registry): hands on to utilcodex's shared preferences.
package com.rn.io.utils;

import com.blankj.utilcode.util.SPUtils;

public class PrefsUtils {

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
