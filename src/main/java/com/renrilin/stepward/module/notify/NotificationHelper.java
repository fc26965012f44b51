/*
 * Singleton that posts one ongoing, low-importance notification titled with the app name, which
 * opens the launch activity when tapped. Each refresh creates the channel on API 26 and above and
 * reposts under the same id, replacing the earlier notification and updating its shown time.
 */
package com.renrilin.stepward.module.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renrilin.stepward.R;

/**
 * 常驻通知栏
 */
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();
    static final String CHANNEL_ID = "resident";
    static final int NOTIFICATION_ID = 1;

    private NotificationHelper() {
    }

    public void refresh(Context context) {
        String appName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so refresh may
            // be called repeatedly.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(appName)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());
        // Without a launch intent the notification is still posted, but tapping it does nothing.
        if (launch != null) {
            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
