/*
 * Posts notifications through one high-importance channel, or schedules one for later.
 * scheduleNotification turns a timestamp plus a day offset or weekday into an alarm, which
 * broadcasts to NotificationPublisher with the title and message as extras. Both paths wrap their
 * intents in immutable PendingIntents that are updated in place.
 */
package com.alvorio.dailyhoroscope;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alvorio.dailyhoroscope.utilities.NotificationPublisher;
import com.alvorio.horoscope.hindi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prediction notifications of the daily screen: one posted now, or one scheduled through
 * NotificationPublisher for a given time ("yyyy-MM-dd HH:mm:ss") a number of days on.
 */
public class NotificationHelper {
    /**
     * Channel used by the notifications posted at once; from Android 8 on, a notification needs an
     * existing channel.
     */
    static final String CHANNEL_ID = "dh_channel_id";
    final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Posts the notification now; the time is the prediction's, shown beside the message.
     */
    public void showNotification(String title, String message, Intent intent, String time) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so calling this on
            // every post still leaves one channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "FH_Notification", NotificationManager.IMPORTANCE_HIGH));
        }
        // Every post uses request code 0, so each new intent's extras replace those of the
        // previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_small)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(time)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The fixed id 201 makes a new notification replace the one still showing.
        manager.notify(201, builder.build());
    }

    /**
     * Sets an alarm for the given time on the given day: a number of days on, or the next such
     * weekday ("Monday"). A time or day that does not parse schedules nothing.
     */
    public void scheduleNotification(String title, String message, String time, String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time));
            // A day of "2" moves the time two days on, and "-1" moves it one day back.
            if (day.trim().matches("-?\\d+")) {
                calendar.add(Calendar.DATE, Integer.parseInt(day.trim()));
            } else {
                Calendar weekday = Calendar.getInstance();
                // Parsing a weekday name alone gives a date whose DAY_OF_WEEK is that weekday.
                weekday.setTime(new SimpleDateFormat("EEEE", Locale.ENGLISH).parse(day.trim()));
                // Days until the next such weekday: a time on a Tuesday (3) with day "Friday" (6)
                // gives (6 - 3 + 7) % 7 = 3; the same weekday gives 0, so the alarm stays on that
                // day.
                int ahead = (weekday.get(Calendar.DAY_OF_WEEK) - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
                calendar.add(Calendar.DATE, ahead);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Minutes since the epoch serve as the request code, so alarms for different minutes get
        // their own PendingIntents, while a second alarm for the same minute replaces the first.
        int requestCode = (int) (calendar.getTimeInMillis() / 60000);
        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(NotificationPublisher.NOTIFICATION_ID, requestCode);
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_message", message);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An inexact alarm: from API 19 on, the system may shift delivery, and a time already past
        // fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
}
