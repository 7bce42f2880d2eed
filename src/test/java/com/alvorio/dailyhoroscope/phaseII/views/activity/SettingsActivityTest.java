/*
 * Opens the settings screen under Robolectric and taps the 6 AM choice. It then checks two
 * effects: the alarm-time key stored for notifications, and a Firebase Messaging topic operation
 * queued for the matching daily-prediction topic. The topic check is polled because Firebase
 * writes its queue later, not within the click.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings: the notification time picked is saved and its daily-prediction topic subscribed. Native graphics gives
 * this class a sandbox of its own: Firebase Messaging writes its topic queue on one static executor, which another
 * test's topic sync (waiting for Play services, absent here) can hold for long.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {

    /**
     * The topic operations Firebase Messaging has queued for FCM, in the preferences of the context its FirebaseApp was
     * made with (the sandbox's first test's), re-read from the file each time.
     */
    private static String queuedTopicOperations() {
        // The preferences are read through FirebaseApp's own application context, because the
        // queue lives there. A missing key reads as an empty string, so the poll below sees false
        // rather than null until Firebase writes the queue.
        return FirebaseApp.getInstance().getApplicationContext()
            .getSharedPreferences("com.google.android.gms.appid", Context.MODE_MULTI_PROCESS)
            .getString("topic_operation_queue", "");
    }

    @Test
    public void pickingATimeSavesItAndSubscribesItsTopic() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The option is checked as shown before it is tapped, so a hidden choice fails here
        // instead of being clicked unseen.
        assertTrue(ShownText.onScreen(settings.findViewById(R.id.time6am)));
        settings.findViewById(R.id.time6am).performClick();

        assertEquals("time6am", StaticMethods.getNotificationAlarmTime(settings));
        // The match includes the trailing comma that ends each queued entry, so a topic whose name
        // merely begins with this one's does not satisfy the wait.
        assertTrue(BackendAnswers.waitFor(() -> queuedTopicOperations().contains("S!dailyPredictionNotification6,")));
    }
}
