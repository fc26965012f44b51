// Stand-in for the com.xm.ark ad SDK (not served by any registry): opens no SDK page, launches a target as a plain link.
package com.xm.ark.adcore.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class AdCoreNavigator {

    public static void openPage(String page, String params) {
        Log.i("AdCore", "openPage " + page + " " + params);
    }

    public static void launch(Context context, String target) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
