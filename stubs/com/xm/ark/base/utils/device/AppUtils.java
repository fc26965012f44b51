// Stand-in for the com.xm.ark ad SDK (not served by any registry): device checks through the package manager.
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean isInstallAlipay(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
