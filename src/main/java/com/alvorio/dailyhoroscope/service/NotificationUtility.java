/*
 * Turns push message data maps into system notifications, picking the screen to open from the
 * map's category_id and recording a tracker event for each shown category. showNotificationData is
 * the entry point: it goes to setNotificationType, then to the image or text-only display, and
 * both of those build through getNotificationBuilder with the NotificationManager cached by
 * getNotificationManager. Categories it does not display only raise the launcher badge count kept
 * in the "AppSettings" preferences. checkReportDeliveryStatus separately keeps a JSON map of
 * pending report status codes per order and passes the result to DailyPredictionFragment.
 * showPurchaseNotification posts a fixed order-history notification on its own channel.
 */
package com.alvorio.dailyhoroscope.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.MapTypeToken;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.Activity.NotificationActionActivity;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public class NotificationUtility {
        /**
         * Action codes, stored as strings; none of them is read by the methods in this class.
         */
        public static final String ACTION_SHARE = "0";
        public static final String ACTION_START_PAYMENT = "1";
        public static final String ACTION_GOOGLE_PLAY_PAYMENT = "2";
        public static final String ACTION_OPEN_CONTENT = "3";
        public static final String ACTION_SUBSCRIPTION = "31";
        public static final String ACTION_SCROLL_TO_POSITION = "4";
        /**
         * Scroll targets given as integer positions; none of them is read by the methods in this
         * class.
         */
        public static final int SCROLL_SOOKSHMAPREDICTION = 1;
        public static final int SCROLL_MOONSIGNPREDICTION = 3;
        public static final int SCROLL_SUNSIGNPREDICTION = 2;
        public static final int SCROLL_NUMEROLOGYPREDICTION = 4;
        public static final int SCROLL_MANTRAPREDICTION = 5;
        public static final int SCROLL_MUHURTHAPREDICTION = 6;
        public static final int SCROLL_PANCHANGAPREDICTION = 7;
        /**
         * Category codes compared against the incoming category_id. Their values overlap the
         * action codes above (for example "0"), so the two sets must not be mixed.
         */
        public static final String DEFAULT_NOTIFICATION = "01";
        public static final String REPORTS_NOTIFICATION = "0";
        public static final String DAILY_HOROSCOPE_NOTIFICATION = "1";
        public static final String PURCHASE_HISTORY_NOTIFICATION = "2";
        public static final String EXTERNAL_LINK_NOTIFICATION = "3";
        public static final String DAILY_PREDICTION_NOTIFICATION = "4";
        public static final String GENERAL_NOTIFICATION = "6";
        public static final String CONSULTANCY_NOTIFICATION = "7";
        public static final String TRANSIT_NOTIFICATION = "22";
        public static final String COMBO_NOTIFICATION = "21";
        public static final String LANGUAGE_SELECTION = "8";
        public static final String MY_PROFILES = "9";
        public static final String CONSULT_ASTROLOGER = "10";
        public static final String CONSULTANCY_START_PAYMENT = "11";
        public static final String CONFIRM_PAYMENT_PROFILE = "12";
        public static final String PAYMENT_SCREEN = "13";
        public static final String SHOW_PRODUCT_DETAILS ="14";
        public static final String DOWNLOAD_SAMPLE_REPORT ="15";
        public static final String REDEEM_COUPON ="16";
        public static final String HOROSCOPE_NOTIFICATION ="17";
        public static final String COUPLES_HOROSCOPE_NOTIFICATION ="18";
        public static final String CAREER_NOTIFICATION ="19";
        public static final String WEALTH_NOTIFICATION ="20";
        public static final String MUHURTHA ="23";
        public static final String CART_NOTIFICATION ="24";
        public static final String COUPON_NOTIFICATION ="25";
        public static final String FINDASTRO_NOTIFICATION ="27";
        public static final String GAMES_NOTIFICATION ="28";
        public static final String CALL_CENTER_NOTIFICATION ="30";
        public static final String REWARD_NOTIFICATION ="32";
        public static final String VAMMA_NOTIFICATION ="33";
        /**
         * Looked up lazily by getNotificationManager and then reused for every notification this
         * instance posts.
         */
        private NotificationManager notificationManager = null;
        /**
         * Filled by getInstance. It lives on an instance, so each NotificationUtility object holds
         * its own lazily created one.
         */
        private NotificationUtility notificationUtility;
        FirebaseTracker firebaseTracker = new FirebaseTracker();

        /**
         * Adds one to "notification_count" and shows the new value as the launcher badge; a
         * missing key counts as 0. Example: a stored 4 gives a badge of 5 and a stored 5. apply()
         * writes in the background, so two calls very close together can both read the same old
         * value.
         */
        private void setNotificationCount(Context context) {
            SharedPreferences mPrefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();

            if (mPrefs.contains("notification_count")) {
                me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, mPrefs.getInt("notification_count", 0) + 1);
                editor.putInt("notification_count", mPrefs.getInt("notification_count", 0) + 1);
            } else {
                editor.putInt("notification_count", 1);
                me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, 1);
            }
            editor.apply();
        }

        /**
         * An image_url that is missing or empty gives a text-only notification. Any other value is
         * treated as an image to fetch.
         */
        private void setNotificationType(Context context, Map<String, String> data) {
            if (data.containsKey("image_url")) {
                if (Objects.equals(data.get("image_url"), "")) {
                    showTextOnlyNotification(context, data);
                } else {
                    showNotificationWithImage(context, data);
                }
            } else {
                showTextOnlyNotification(context, data);
            }
        }


        private void showNotificationWithImage(Context context, Map<String, String> data) {
            String channelId = context.getString(R.string.default_channel_id);
            NotificationManager notificationManager = getNotificationManager(context);


            // The same bitmap is used twice: as the collapsed large icon and as the expanded big
            // picture, with the message text as the summary under it.
            Bitmap bitmap = StaticMethods.getBitmapFromUrl(data.get("image_url"));
            NotificationCompat.Builder notificationBuilder = getNotificationBuilder(context, channelId, data);
            notificationBuilder.setLargeIcon(bitmap);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            bigPictureStyle.setSummaryText(data.get("message"));
            notificationBuilder.setStyle(bigPictureStyle);
            // The id comes from the current time truncated to int, so notifications posted in
            // different milliseconds get separate ids and do not replace each other.
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }


        private void showTextOnlyNotification(Context context, Map<String, String> data) {
            String channelId = context.getString(R.string.default_channel_id);
            NotificationManager notificationManager = getNotificationManager(context);
            NotificationCompat.Builder notificationBuilder = getNotificationBuilder(context, channelId, data);
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }

        /**
         * The stored JSON maps an order id to a list of pending status codes. An incoming status
         * removes its matching code from that order's list. If the list holds only that one code,
         * the whole order entry is removed instead. Every removal rewrites the JSON and stores the
         * count read at the start plus one, so several removals in one call still leave the count
         * only one higher.
         */
        public void checkReportDeliveryStatus(Context context, String orderId, String status) {
            String reportStatus = SharedPreferenceMethods.getFromSharedPreference(context, "purchase_report_status");
            int pushStatusCount = SharedPreferenceMethods.getIntFromSharedPreference(context, "purchase_report_status_count");
            MapTypeToken token = new MapTypeToken();
            HashMap<String, ArrayList<String>> map = new Gson().fromJson(reportStatus, token.getType());
            if (!reportStatus.equals("")) {
                for (Map.Entry<String, ArrayList<String>> entry : map.entrySet()) {
                    if (entry.getKey().equals(orderId)) {
                        ArrayList<String> reportStatusArray = entry.getValue();
                        for (int v = 0; v < reportStatusArray.size(); v++) {
                            // Status "LI" clears a "PCOL" code, or "PPOL" when there is no PCOL,
                            // wherever it sits in the list. Example: {"A1":["PCOL","X"]} with "LI"
                            // removes PCOL at v=0, which leaves ["X"], and the loop then stops
                            // because size is 1.
                            if (status.equals("LI") && (reportStatusArray.contains("PCOL") || reportStatusArray.contains("PPOL"))) {
                                if (reportStatusArray.size() == 1) {
                                    map.remove(entry.getKey());
                                } else {
                                    if (reportStatusArray.contains("PCOL")) {
                                        reportStatusArray.remove(reportStatusArray.indexOf("PCOL"));
                                    } else if (reportStatusArray.contains("PPOL")) {
                                        reportStatusArray.remove(reportStatusArray.indexOf("PPOL"));
                                    }
                                }
                                SharedPreferenceMethods.setIntToSharedPreference(context, "purchase_report_status_count", pushStatusCount + 1);
                                SharedPreferenceMethods.setToSharedPreference(context, "purchase_report_status", new Gson().toJson(map));
                            } else if (reportStatusArray.get(v).equals(status)) {
                                if (reportStatusArray.size() == 1) {
                                    map.remove(entry.getKey());

                                } else {
                                    reportStatusArray.remove(v);
                                }
                                SharedPreferenceMethods.setIntToSharedPreference(context, "purchase_report_status_count", pushStatusCount + 1);
                                SharedPreferenceMethods.setToSharedPreference(context, "purchase_report_status", new Gson().toJson(map));
                            }
                        }
                        // keys are unique; stop iterating since the map may have been modified
                        break;
                    }
                }

            }
            // These values are read back after the updates. pushStatus is read before an empty
            // "{}" map is deleted below, so the fragment still receives "{}" in that case.
            String pushStatus = SharedPreferenceMethods.getFromSharedPreference(context, "purchase_report_status");
            int pushStatusCount1 = SharedPreferenceMethods.getIntFromSharedPreference(context, "purchase_report_status_count");
            if (pushStatus.equals("{}")) {
                SharedPreferenceMethods.removeSharedPreference(context, "purchase_report_status");
            }
            DailyPredictionFragment.updateReportStatus(pushStatusCount1, pushStatus);

        }


    /**
     * Creates the held instance on the first call and returns the same one after that.
     */
    public NotificationUtility getInstance() {
        if (notificationUtility == null) {
            notificationUtility = new NotificationUtility();
        }
        return notificationUtility;
    }


    /**
     * Builds, but does not post, the notification for a data map. Reports, daily prediction,
     * combo, transit and general categories open LauncherActivity, and reports also pass
     * list_position. External-link messages open NotificationActionActivity. category_id, info and
     * external_url (under the extra key "intent") are copied onto the intent whenever they are
     * present.
     */
    public NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, Map<String, String> data) {
        Intent intent = null;
        if (data.get("category_id").equals(REPORTS_NOTIFICATION) ||
                data.get("category_id").equals(DAILY_PREDICTION_NOTIFICATION)
                || data.get("category_id").equals(COMBO_NOTIFICATION) || data.get("category_id").equals(TRANSIT_NOTIFICATION)
                || data.get("category_id").equals(GENERAL_NOTIFICATION)) {
            intent = new Intent(context, LauncherActivity.class);
            if (data.get("category_id").equals(REPORTS_NOTIFICATION)) {
                intent.putExtra("list_position", data.get("list_position"));
            }
        } else if (data.get("category_id").equals(EXTERNAL_LINK_NOTIFICATION)) {
            intent = new Intent(context, NotificationActionActivity.class);
        }
        intent.putExtra("category_id", data.get("category_id"));
        if (data.containsKey("info")) {
            intent.putExtra("info", data.get("info"));
        }
        if (data.containsKey("external_url")) {
            intent.putExtra("intent", data.get("external_url"));
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing copy of the target activity to the front
        // and delivers the intent to it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //start this on click of FCM message
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = getNotificationManager(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.alvorio_app_tray_icon)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent);
        notificationBuilder.setChannelId(channelId);

        String channelName = "NOTIFICATION_CHANNEL_NAME";
        // The channel is registered again on every build. Re-registering an existing channel id
        // does not change the importance or light settings it was first created with.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationBuilder.setChannelId(channelId);
        notificationManager.createNotificationChannel(notificationChannel);
        return notificationBuilder;
    }

    public NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        return notificationManager;
    }

    /**
     * A map without category_id is ignored. Purchase-history messages only record a tracker event
     * and raise both the badge count and "purchase_push_count"; they post no notification. Daily
     * prediction, reports, combo, transit and general messages record an event labelled by
     * category and are then displayed. Every other category, external links included, only raises
     * the badge count.
     */
    public void showNotificationData(Context context, Map<String, String> data) throws JSONException {
        if (data.containsKey("category_id")) {
            if (data.get("category_id").equals(PURCHASE_HISTORY_NOTIFICATION)) {
                // The tracker parameters are source, action, an empty third value and a category
                // label.
                String[] params = new String[]{"app", "show", "", "purchase"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                SharedPreferences mPrefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                if (mPrefs.contains("notification_count")) {
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, mPrefs.getInt("notification_count", 0) + 1);
                    editor.putInt("notification_count", mPrefs.getInt("notification_count", 0) + 1);
                } else {
                    editor.putInt("notification_count", 1);
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, 1);
                }

                if (mPrefs.contains("purchase_push_count")) {
                    editor.putInt("purchase_push_count", mPrefs.getInt("purchase_push_count", 0) + 1);
                } else {
                    editor.putInt("purchase_push_count", 1);
                }
                editor.apply();
            } else if (data.get("category_id").equals(DAILY_PREDICTION_NOTIFICATION)) {
                String[] params = new String[]{"app", "show", "", "daily_notification"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                setNotificationType(context, data);
            } else if (data.get("category_id").equals(REPORTS_NOTIFICATION)) {
                String[] params = new String[]{"fcm", "show", "", "promotion"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                setNotificationType(context, data);
            } else if (data.get("category_id").equals(COMBO_NOTIFICATION)) {
                String[] params = new String[]{"fcm", "show", "", "combopromotion"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                setNotificationType(context, data);
            } else if (data.get("category_id").equals(TRANSIT_NOTIFICATION)) {
                String[] params = new String[]{"fcm", "show", "", "transitpromotion"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                setNotificationType(context, data);
            } else if (data.get("category_id").equals(GENERAL_NOTIFICATION)) {
                String[] params = new String[]{"fcm", "show", "", "general"};
                firebaseTracker.track(context, FirebaseTracker.MCA_NOTIFICATION, params);
                setNotificationType(context, data);
            } else {
                setNotificationCount(context);
            }
        }
    }

    /**
     * Posts straight away on its own channel "1002" and opens YourOrdersActivity. BigTextStyle
     * lets a long body expand in full instead of being cut to one line.
     */
    public void showPurchaseNotification(Context context, String title, String data) {
        Intent intent = new Intent(context, YourOrdersActivity.class);
        NotificationManager notificationManager = getNotificationManager(context);
        String channelId = "1002";
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code here is the fixed value 0, unlike the time-based code in
        // getNotificationBuilder.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.alvorio_app_tray_icon)
                .setContentTitle(title)
                .setContentText(data)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent);
        notificationBuilder.setChannelId(channelId);
        String channelName = "NOTIFICATION_CHANNEL_NAME";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationBuilder.setChannelId(channelId);
        notificationManager.createNotificationChannel(notificationChannel);
        // As with the other notifications, a time-based id keeps each purchase notification
        // separate from earlier ones.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

}
