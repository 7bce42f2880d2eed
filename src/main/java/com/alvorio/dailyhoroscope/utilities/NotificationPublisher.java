/*
 * Receives a broadcast and posts a daily prediction notification, but only when both
 * NotificationSettings checks pass and the intent carries a nonzero int extra under
 * NOTIFICATION_ID. The text comes from optional string extras, with string resources used when an
 * extra is missing. The builder gets the same styling on every Android version, and Android O and
 * later also get a high-importance channel. Before posting, two counters in the "AppSettings"
 * preferences are incremented and the launcher badge is set to the new notification count. An
 * exception inside the try block is printed, and no notification is posted.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.alvorio.dailyhoroscope.Activity.DailyHoroscopeTab;
import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.settings.NotificationSettings;
import com.alvorio.horoscope.hindi.R;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * These are extra keys, not values: an int extra is read under NOTIFICATION_ID and a
     * Parcelable extra under NOTIFICATION.
     */
    public static String NOTIFICATION_ID = "1001";
    public static String NOTIFICATION = "delayed_notif";
    /**
     * Both fields are reassigned on every receive. The channel is set only on Android O and later,
     * and it is read only under the same version check.
     */
    NotificationCompat.Builder builder;
    NotificationChannel channel;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only publish when both notification conditions hold
        if (NotificationSettings.canShowNotification(context) && NotificationSettings.isNotificationEnabled(context)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                Notification notification = intent.getParcelableExtra(NOTIFICATION);
                // A missing extra reads as 0, so an intent without a nonzero id exits here before
                // anything is built or counted.
                if (intent.getIntExtra(NOTIFICATION_ID, 0) == 0) {
                    return;
                }
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                String title, message;
                if (intent.hasExtra("notification_title")) {
                    title = intent.getStringExtra("notification_title");
                } else {
                    title = context.getString(R.string.app_name);
                }
                if (intent.hasExtra("notification_message")) {
                    message = intent.getStringExtra("notification_message");
                } else {
                    // The two resource strings are joined with no separator, so any spacing must
                    // come from the resources themselves.
                    message = context.getString(R.string.hi) + context.getString(R.string.prediction_ready_txt);
                }

                String contextTitle;
                if (intent.hasExtra("contextTitle")) {
                    contextTitle  = intent.getStringExtra("contextTitle");
                } else {
                    contextTitle  = context.getString(R.string.dp_notif_text);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int notifImportance = NotificationManager.IMPORTANCE_HIGH;
                    channel = new NotificationChannel("dh_channel_id", "FH_Notification",
                            notifImportance);
                    builder = new NotificationCompat.Builder(context, "dh_channel_id");
                    // The context title fills the title slot, and the title extra fills the
                    // collapsed text line. The message appears only in the expanded big-text view.
                    builder.setContentTitle(contextTitle);
                    builder.setContentText(title);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(message);
                    builder.setStyle(style);
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.drawable.notif_small);
                    builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
                    builder.setLargeIcon(largeIcon);
                    // The id given to the builder must match the channel created below, or the
                    // notification is not shown on Android O and later.
                    builder.setChannelId("dh_channel_id");
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                } else {
                    // Older versions have no channels, so the channel id passed here has no
                    // effect.
                    builder = new NotificationCompat.Builder(context, "dh_channel_id");
                    builder.setContentTitle(contextTitle);
                    builder.setContentText(title);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(message);
                    builder.setStyle(style);
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.drawable.notif_small);
                    builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
                    builder.setLargeIcon(largeIcon);
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }

                SharedPreferences appPreference = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = appPreference.edit();

                // A missing key starts the count at 1. Otherwise the stored value is incremented.
                if (appPreference.contains("prediction_push_count")) {
                    int count = appPreference.getInt("prediction_push_count", 0);
                    count++;
                    editor.putInt("prediction_push_count", count);
                } else {
                    editor.putInt("prediction_push_count", 1);
                }


                if (appPreference.contains("notification_count")) {
                    int count = appPreference.getInt("notification_count", 0);
                    count++;
                    editor.putInt("notification_count", count);

                    // The preferences object still returns the old value because the editor has
                    // not been applied yet, so old plus one equals the new count. For example, a
                    // stored 4 is written as 5, and the badge also shows 4+1=5.
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, appPreference.getInt("notification_count", 0) + 1);

                } else {
                    editor.putInt("notification_count", 1);

                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, 1);
                }



                // Both counter updates are saved asynchronously in one batch.
                editor.apply();

                Intent activityIntent = new Intent(context, Horoscope.class);
                Intent backStackIntent = new Intent(context, DailyHoroscopeTab.class);
                TaskStackBuilder backHrsctp = TaskStackBuilder.create(context);
                backHrsctp.addParentStack(Horoscope.class);
                backHrsctp.addNextIntent(activityIntent);
                // Parents declared for Horoscope come first, then Horoscope, then
                // DailyHoroscopeTab on top. Tapping the notification opens DailyHoroscopeTab, and
                // Back returns to Horoscope.
                backHrsctp.addNextIntent(backStackIntent);
                // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, every notification
                // reuses the same PendingIntent and updates it.
                PendingIntent resultPendingIntent = backHrsctp.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent);
                Notification notification1 = builder.build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);
                }
                // Because the id is fixed, each new notification replaces the one already shown
                // instead of stacking.
                notificationManager.notify(201, notification1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
