/*
 * Converts dp to px with the system display density; 10 dp at density 2 gives 20 px.
 */
package com.test.rommatch.util;

import android.content.res.Resources;

public final class DensityUtil {

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
