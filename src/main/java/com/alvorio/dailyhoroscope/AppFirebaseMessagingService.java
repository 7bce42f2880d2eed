/*
 * Turns each incoming push into one displayed outcome and reports every data push back to the
 * server. onMessageReceived copies the payload into a Bundle for the MoEngage and CleverTap
 * checks, then takes the first match in this order: MoEngage, CleverTap, NotificationUtility for
 * payloads with category_id, the purchase notification for topic PURCHASE-PUSH, and
 * showNotification for anything else. The topic and purchaseMessage fields carry values from the
 * topic check to that choice, and they are set only when a payload has a topic key. Both
 * notification builders in this class raise the notification_count preference that MainActivity
 * shows as its badge, and new tokens reach sendRefreshToken through onNewToken or handleValue.
 */
package com.alvorio.dailyhoroscope;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Patterns;

import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.Activity.NotificationActionActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.PurchaseHistory;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.service.NotificationUtility;
import com.alvorio.horoscope.hindi.R;
import com.clevertap.android.sdk.g0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.pushbase.MoEPushHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receives push messages and token refreshes. MoEngage's and CleverTap's pushes are shown by their
 * push modules, category pushes by NotificationUtility, and purchase pushes open PurchaseHistory.
 * Every other data message gets a big-picture or big-text notification; the receipt of every data
 * message is reported to the server.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Rebuilt on every showNotification call and kept in fields only while that call assembles the
     * notification.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationChannel notificationChannel;
    /**
     * Starts empty, so the PURCHASE-PUSH branch cannot match until a payload has carried a topic
     * key.
     */
    String topic = "";
    /**
     * Body text of the purchase push's notification part, set in the same step as topic.
     */
    String purchaseMessage = "";

    /**
     * Shows the purchase notification, whose tap opens PurchaseHistory with the topic extra
     * PURCHASE-PUSH. It also raises the launcher badge count and a separate purchase_push_count.
     */
    private void showPurchaseNotification(String message) {
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE keeps its extras
        // from being altered by the receiver.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, PurchaseHistory.class).putExtra("topic", "PURCHASE-PUSH"),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // This builder uses channel dh_channel_id but does not create it; on API 26 and above the
        // channel is created in showNotification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "dh_channel_id");
        builder.setSmallIcon(R.drawable.notif_small);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);

        SharedPreferences preferences = getSharedPreferences("AppSettings", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The new count is the stored count plus one, so a stored 4 becomes 5 on both the launcher
        // icon and in preferences. A missing key starts the count at 1.
        if (preferences.contains("notification_count")) {
            ShortcutBadger.applyCount(getApplicationContext(), preferences.getInt("notification_count", 0) + 1);
            editor.putInt("notification_count", preferences.getInt("notification_count", 0) + 1);
        } else {
            editor.putInt("notification_count", 1);
            ShortcutBadger.applyCount(getApplicationContext(), 1);
        }
        // Counts purchase pushes apart from the badge, with the same rule that a missing key
        // starts at 1.
        if(preferences.contains("purchase_push_count"))
        {
            editor.putInt("purchase_push_count",preferences.getInt("purchase_push_count",0)+1);
        }else{
            editor.putInt("purchase_push_count",1);
        }

        // apply() writes in the background; MainActivity.onResume later reads notification_count
        // to decide whether to show its badge.
        editor.apply();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID 0 means a new purchase notification replaces one that is still showing.
        manager.notify(0, builder.build());
    }

    /**
     * Posts the token together with the stored refresh token. It does this only when the token is
     * non-empty and both a saved app user and a signed-in Firebase user exist; otherwise it sends
     * nothing. Exceptions from post are printed rather than rethrown.
     */
    private void sendRefreshToken(String token) {
        if (token != null && !token.equals("") && AppUtils.getSavedUser(this) != null && FirebaseAuth.getInstance() != null
                && FirebaseAuth.getInstance().getCurrentUser() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("rt", AppUtils.getPref("REFRESH_TOKEN"));
            params.put("token", token);
            String url = ApiConfig.updateTokenUrl;
            ApiRequest apiRequest = new ApiRequest(new TokenUpdateCallback(this));
            try {
                apiRequest.post(this, url, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a token handed on from a background task, under the same conditions as onNewToken.
     */
    public static void handleValue(AppFirebaseMessagingService service, String token) {
        service.sendRefreshToken(token);
    }

    /**
     * Handles one message from start to end. The analytics event at the bottom is logged for every
     * message, including one whose data map is empty.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The data payload as a bundle, the form MoEngage's and CleverTap's push modules take.
        Bundle bundle = new Bundle();
        Iterator<Map.Entry<String, String>> entries = remoteMessage.getData().entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> pair = entries.next();
            bundle.putString(pair.getKey(), pair.getValue());
        }

        Map<String, String> data = remoteMessage.getData();

        // Only the PURCHASE-PUSH topic reads the notification part. Its body becomes the text that
        // showPurchaseNotification displays.
        if (data.containsKey("topic")) {
            topic = data.get("topic");
            if(topic.equals("PURCHASE-PUSH"))
            {
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                purchaseMessage = notification.getBody().toString();

            }
        }


        // Everything from here on, including the receipt report, runs only when the data map has
        // entries. A notification-only message just gets the analytics event.
        if (remoteMessage.getData().size() > 0) {
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");
            String info = remoteMessage.getData().get("info");
            String bigPicUrl = remoteMessage.getData().get("bigpic");
            String actionText = remoteMessage.getData().get("notification_action_text");
            String packageName = remoteMessage.getData().get("intent");
            // Defaults to HOROSCOPE unless the payload has product_category. The value reaches the
            // opened screen as the PRODUCT_CATEGORY extra.
            String productCategory = "HOROSCOPE";
            String extras = remoteMessage.getData().get("intentExtras");

            if (remoteMessage.getData().get("product_category") != null)
                productCategory = remoteMessage.getData().get("product_category");

            Bitmap bigPicture = null;
            // The picture is downloaded only when bigpic matches the web URL pattern. A missing or
            // malformed value leaves it null, which sends showNotification down its big-text
            // branch.
            if (bigPicUrl != null && Patterns.WEB_URL.matcher(bigPicUrl).matches()) {
                //Downloading the Big picture
                bigPicture = AppUtils.downloadBitmap(bigPicUrl);
            }

            // The first match wins. A MoEngage payload is never tested against CleverTap, and a
            // payload with category_id goes to NotificationUtility even when its topic is
            // PURCHASE-PUSH.
            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(bundle)) {
                MoEPushHelper.getInstance().handlePushPayload(this, bundle);
            } else if (g0.getNotificationInfo(bundle).fromCleverTap) {
                g0.createNotification(this, bundle);
            } else if (data.containsKey("category_id")) {
                // The app's category pushes are shown and routed by NotificationUtility.
                try {
                    // If the category data is malformed, the JSONException is printed and this
                    // class shows no notification for the push.
                    new NotificationUtility().getInstance().showNotificationData(this, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (topic.equals("PURCHASE-PUSH")) {

                showPurchaseNotification(purchaseMessage);

            } else {

                showNotification(title, message, bigPicture, info, actionText, packageName, extras, productCategory);
            }

            // The receipt report sends info, title and intent when they are present, together with
            // a fixed rt value, to the base URL. It runs whichever branch displayed the push.
            final HashMap<String, String> params = new HashMap<String, String>();
            if (info != null)
                params.put("info", info);
            if (title != null)
                params.put("title", title);
            if (packageName != null)
                params.put("intent", packageName);

            params.put("rt", "30f3cbbf37f75821f877e2c9f382f4b5");

            ApiRequest apiRequest = new ApiRequest(new PushReceivedCallback(this));
            apiRequest.post(this, ApiConfig.baseUrl, params);

        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundles = new Bundle();
        bundles.putString("campaign", "Push Notification");
        mFirebaseAnalytics.logEvent("push_notification_received", bundles);

    }

    /**
     * Calls the superclass first and then forwards the token. With no signed-in user, the token is
     * not sent.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        sendRefreshToken(s);
    }

    /**
     * Builds a big-picture notification (ID 11221) when a picture was downloaded, or otherwise a
     * big-text notification with an action button (ID 11222). In both cases a tap opens a
     * two-activity stack with Horoscope beneath the target screen. Any RuntimeException while
     * building or posting is printed, and then no notification is shown.
     */
    private void showNotification(String title, String message, Bitmap bigPicture, String info, String actionText, String packageName, String extras, String productCategory) {

        try {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.ic_launcher);
            if (bigPicture != null) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 26 and above the channel is created with IMPORTANCE_HIGH. Creating an
                // existing ID again keeps the importance that was first set.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationChannel = new NotificationChannel("dh_channel_id", "FH_Sever_Push_Notification", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                notificationBuilder = new NotificationCompat.Builder(this, "dh_channel_id"); // channel id
                notificationBuilder.setSmallIcon(R.drawable.notif_small);
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setAutoCancel(true);
                // The title shown is always the app name. The payload's title is only reported to
                // the server.
                notificationBuilder.setContentTitle(this.getResources().getString(R.string.app_name));
                notificationBuilder.setContentText(message);
                notificationBuilder.setChannelId("dh_channel_id");
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
                notificationBuilder.setSound(sound);

                NotificationCompat.BigPictureStyle notificationBigPictureStyle = new NotificationCompat.BigPictureStyle();
                notificationBigPictureStyle.bigPicture(bigPicture);
                notificationBigPictureStyle.setSummaryText(message);
                notificationBuilder.setStyle(notificationBigPictureStyle);

                // The default target is NotificationActionActivity, which receives the info extra.
                Intent resultIntent = new Intent(this, NotificationActionActivity.class);
                resultIntent.putExtra("info", info);

                // An intent value of two or more characters replaces the target. setClassName then
                // points the intent at that activity class in this app's package and overrides the
                // Horoscope component, while the intent and PRODUCT_CATEGORY extras stay. For
                // example, com.alvorio.dailyhoroscope.Activity.Panchanga opens Panchanga.
                if (packageName != null && !packageName.equals("") && !(packageName.isEmpty()) && packageName.length() > 1) {
                    resultIntent = new Intent(this, Horoscope.class);
                    resultIntent.putExtra("intent", packageName);
                    resultIntent.putExtra("PRODUCT_CATEGORY", productCategory);
                    resultIntent.setClassName(this.getPackageName(), packageName);
                    if (extras != null && !extras.equals("")) {
                        try {
                            // intentExtras must be a JSON object. Each key becomes a String extra
                            // because getString coerces the value, so a number 3 arrives as "3".
                            // If the JSON cannot be parsed, the error is printed and no extras are
                            // added.
                            JSONObject intentExtraObject = new JSONObject(extras);

                            Iterator<String> keys = intentExtraObject.keys();

                            while (keys.hasNext()) {
                                String keyValue = (String) keys.next();
                                resultIntent.putExtra(keyValue, intentExtraObject.getString(keyValue));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Horoscope sits first in the array, so pressing back from the target screen lands
                // on Horoscope.
                Intent homeIntent = new Intent(this, Horoscope.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, new Intent[]{homeIntent, resultIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setAutoCancel(true);

                // this is to update the icon count in launcher page
                SharedPreferences preferences = getSharedPreferences("AppSettings", 0);
                SharedPreferences.Editor editor = preferences.edit();
                if (preferences.contains("notification_count")) {
                  ShortcutBadger.applyCount(getApplicationContext(), preferences.getInt("notification_count", 0) + 1);
                  editor.putInt("notification_count", preferences.getInt("notification_count", 0) + 1);
                } else {
                    editor.putInt("notification_count", 1);
                  ShortcutBadger.applyCount(getApplicationContext(), 1);
                }
                editor.apply();

                // Separate IDs let a picture push and a text push show at the same time, while
                // each one replaces the previous notification of its own kind.
                notificationManager.notify(11221, notificationBuilder.build());
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationChannel = new NotificationChannel("dh_channel_id", "FH_Sever_Push_Notification", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                notificationBuilder = new NotificationCompat.Builder(this, "dh_channel_id"); // channel id
                notificationBuilder.setSmallIcon(R.drawable.notif_small);
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentTitle(this.getResources().getString(R.string.app_name));
                notificationBuilder.setContentText(message);
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
                notificationBuilder.setSound(sound);
                notificationBuilder.setChannelId("dh_channel_id");

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message);
                bigTextStyle.setBigContentTitle(this.getResources().getString(R.string.app_name));

                notificationBuilder.setStyle(bigTextStyle);

                Intent resultIntent = new Intent(this, NotificationActionActivity.class);
                resultIntent.putExtra("info", info);

                // Same target rule as the picture branch. The isEmpty test there adds nothing
                // beyond the equals("") check.
                if (packageName != null && !packageName.equals("") && packageName.length() > 1) {
                    resultIntent = new Intent(this, Horoscope.class);
                    resultIntent.putExtra("intent", packageName);
                    resultIntent.putExtra("PRODUCT_CATEGORY", productCategory);
                    resultIntent.setClassName(this.getPackageName(), packageName);
                    if (extras != null && !extras.equals("")) {
                        try {
                            JSONObject intentExtraObject = new JSONObject(extras);

                            Iterator<String> keys = intentExtraObject.keys();

                            while (keys.hasNext()) {
                                String keyValue = (String) keys.next();
                                resultIntent.putExtra(keyValue, intentExtraObject.getString(keyValue));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                Intent homeIntent = new Intent(this, Horoscope.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, new Intent[]{homeIntent, resultIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                // The action button and the body tap share one one-shot PendingIntent, so once
                // either is used the other cannot fire it again.
                NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.ic_notification_play, actionText, pendingIntent);
                notificationBuilder.addAction(action);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setAutoCancel(true);

                // this is to update the icon count in launcher page
                SharedPreferences preferences = getSharedPreferences("AppSettings", 0);
                SharedPreferences.Editor editor = preferences.edit();
                if (preferences.contains("notification_count")) {
                  ShortcutBadger.applyCount(getApplicationContext(), preferences.getInt("notification_count", 0) + 1);
                  editor.putInt("notification_count", preferences.getInt("notification_count", 0) + 1);
                } else {
                    editor.putInt("notification_count", 1);
                  ShortcutBadger.applyCount(getApplicationContext(), 1);
                }

                editor.apply();
                notificationManager.notify(11222, notificationBuilder.build());
            }

        } catch (RuntimeException e) {
            e.printStackTrace();

        }
    }
}
