/*
 * Feeds data-only pushes to AppFirebaseMessagingService the way FCM would, reads back the
 * notification it posted through the shadow NotificationManager, and follows the notification's
 * content intent. A MoEngage push's tap goes through the library's PushTracker activity. A push
 * carrying a web link is fired, and the started activity is read off the application. The app's
 * own pushes are checked for immutable PendingIntents and their target screens. With no stored
 * profile, tapped pushes land on UserAddActivity carrying the push's category and routing extras.
 */
package com.alvorio.dailyhoroscope.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.Activity.NotificationActionActivity;
import com.alvorio.dailyhoroscope.AppFirebaseMessagingService;
import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.PurchaseHistory;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.pushbase.activities.PushTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Pushes handed to the app's messaging service: each posts its notification, whose tap opens the screen the push
 * names (a user with no profile yet is sent to profile creation with the push's routing).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands a push with these data (key, value, ...) to the service as FCM does; the notification it posts. */
    private Notification receive(String... keyValues) {
        Bundle data = new Bundle();
        // The arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when reading the value for the last key.
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first leaves only this push's notification, so get(0) is the one just posted;
        // if nothing is posted, get(0) throws.
        manager.cancelAll();
        // setupService creates the service and onMessageReceived is called on it directly, so no
        // FCM delivery is involved.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertProfileCreationWithCategory(Intent started, String categoryId) {
        assertEquals(UserAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("start", started.getStringExtra("from"));
        assertEquals(categoryId, started.getStringExtra("category_id"));
    }

    @Test
    public void moEngagePushShowsItsTimerTemplateAndItsTapIsRoutedByTheAppsHandler() {
        Notification notification = receive("push_from", "moengage", "gcm_campaign_id", "c1", "gcm_title", "Marriage report",
            "gcm_alert", "Offer ends soon", "moe_webUrl", "https://www.example.com/free-marriage?divId=42",
            "gcm_coupon_code", "PUSH10", "moeFeatures", "{\"richPush\": {\"displayName\": \"offer\", \"defaultText\":"
                + " {\"title\": \"Marriage report\", \"body\": \"Offer ends soon\"}, \"timer\": {\"duration\": 3600,"
                + " \"format\": \"HH:MM:SS\"}, \"expanded\": {\"type\": \"timer\", \"cards\": [{\"id\": 0, \"widgets\":"
                + " [{\"type\": \"timer\", \"content\": \"\"}]}]}}}");
        // The expanded view must use the timer layout without action buttons, matching a payload
        // that asks for a timer and lists no actions.
        assertEquals(R.layout.moe_rich_push_timer_expanded_decorated_style_without_action_buttons,
            notification.bigContentView.getLayoutId());

        // getSavedIntent gives the intent the PendingIntent wraps; PushTracker is then started
        // with it, as a tap would start it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        PushTracker tracker = Robolectric.buildActivity(PushTracker.class, tap).setup().get();

        Intent started = shadowOf(tracker).getNextStartedActivity();
        assertProfileCreationWithCategory(started, "0");
        assertEquals("7", started.getStringExtra("list_position"));
        // The push's gcm_coupon_code value must be stored under notification_coupon.
        assertEquals("PUSH10", SharedPreferenceMethods.getFromSharedPreference(app, "notification_coupon"));
    }

    @Test
    public void cleverTapPushTapReachesItsHandlerWhichFollowsItsLink() throws Exception {
        Notification notification = receive("wzrk_pn", "true", "wzrk_id", "ct1", "nt", "Your orders", "nm", "Reports ready",
            "gcm_webUrl", "https://applink.example/open?category_id=2&deepLinkAction=orders");

        // send() fires the PendingIntent itself, and idling then lets the resulting start and the
        // handler's own start run before the application's started activities are read.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the application, because the start does not come from an activity under test.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertProfileCreationWithCategory(started, "2");
        // Both deepLinkAction and category_id come from the link's query parameters.
        assertEquals("orders", started.getStringExtra("deepLinkAction"));
    }

    @Test
    public void appPushesPostTapIntentsThatStateTheirMutability() {
        // The purchase push's tap must open PurchaseHistory directly through an immutable
        // PendingIntent.
        ShadowPendingIntent purchase = shadowOf(receive("topic", "PURCHASE-PUSH", "gcm.n.e", "1",
            "gcm.n.body", "Your report is ready").contentIntent);
        assertTrue(purchase.isImmutable());
        assertEquals(PurchaseHistory.class.getName(), purchase.getSavedIntent().getComponent().getClassName());

        ShadowPendingIntent message = shadowOf(receive("title", "Hi", "message", "Today's prediction", "info", "i1").contentIntent);
        assertTrue(message.isImmutable());
        // A push with title, message and info posts a two-intent stack: Horoscope at the bottom
        // and NotificationActionActivity on top, which receives the info value.
        Intent[] stack = message.getSavedIntents();
        assertEquals(Horoscope.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(NotificationActionActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("i1", stack[1].getStringExtra("info"));
    }
}
