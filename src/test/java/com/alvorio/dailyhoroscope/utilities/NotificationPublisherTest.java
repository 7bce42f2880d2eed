/*
 * Fires the daily reminder end to end: NotificationHelper schedules an alarm, and the test sends
 * that alarm's PendingIntent itself. It then drains the main looper so the broadcast is handled.
 * Finally it reads the notification posted under id 201 from Robolectric's shadow
 * NotificationManager.
 */
package com.alvorio.dailyhoroscope.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvorio.dailyhoroscope.Activity.DailyHoroscopeTab;
import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

/** The daily reminder: the alarm the app sets fires and the prediction notification is posted, its tap opening the day's predictions. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPublisherTest {

    @Test
    public void reminderAlarmPostsThePredictionNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The time lies years ahead, but the test never waits for it: it fires the recorded alarm
        // itself.
        new NotificationHelper(app).scheduleNotification("Daily horoscope", "Your prediction is ready", "2030-01-01 06:00:00", "1");

        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        // Without this, the broadcast sent above would still be queued and no notification would
        // be posted yet.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(201);
        assertEquals("Daily horoscope", notification.extras.getString(Notification.EXTRA_TEXT));
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isImmutable());
        // The first saved intent is the stack's root and the last is the screen opened on top, so
        // backing out of the day's tab lands on Horoscope.
        Intent[] stack = tap.getSavedIntents();
        assertEquals(Horoscope.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(DailyHoroscopeTab.class.getName(), stack[stack.length - 1].getComponent().getClassName());
    }
}
