/*
 * Looks up another installed package's label and icon through the PackageManager. A package that
 * is not found gives an empty name or a null icon instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class AppInfoUtil {

    public static String getAppName(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? "" : context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? null : context.getPackageManager().getApplicationIcon(info);
    }

    private static ApplicationInfo getInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic ApplicationInfo with no extra metadata.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
