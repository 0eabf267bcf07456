// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dxl.utils.utils.MLog;

import java.io.File;

/** Posts the app's status-bar notices. */
public class InfoNotificationManager {

    private static final String CHANNEL_ID = "download";
    private static final int DOWNLOAD_END_ID = 1;

    private final Context context;

    public InfoNotificationManager(Context context) {
        this.context = context;
    }

    /** Tells that an APK finished downloading; tapping the notice opens the installer for it. */
    public void sendDownloadEndNotification(String title, String text, int iconId, File apkFile) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            manager.notify(DOWNLOAD_END_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(iconId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, install, flags))
                    .build());
        } catch (Exception e) {
            MLog.e("InfoNotificationManager", "sendDownloadEndNotification " + e);
        }
    }
}
