/*
 * Runnable that finishes startup setup for the application. It resolves the app language, creates
 * the default notification channel and a CleverTap-managed one, resets the StrictMode VM policy
 * and starts Google Analytics. When external storage is mounted, it also sets the application's
 * external data and cache directories. The steps run in that order on the calling thread; only the
 * CleverTap step is wrapped in a catch.
 */
package com.alvorio.dailyhoroscope;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StrictMode;

import com.clevertap.android.sdk.f0;
import com.clevertap.android.sdk.g0;
import com.clevertap.android.sdk.n1;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public final class NotificationChannelInitializer implements Runnable {
    public final MyApplication application;

    public NotificationChannelInitializer(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        MyApplication application = this.application;
        SharedPreferences pref = application.getSharedPreferences("sharedPreferenceHoroscope", 0);
        // A stored AppLanguage overrides the current static value; without the key, the existing
        // value is kept.
        if (pref.contains("AppLanguage")) {
            CurrentSelectedStaticVariables.languageCode = pref.getString("AppLanguage", "");
        }
        // A missing code and an empty code both fall back to ENG, so an empty stored value also
        // ends up as ENG.
        if (CurrentSelectedStaticVariables.languageCode == null || CurrentSelectedStaticVariables.languageCode.isEmpty()) {
            CurrentSelectedStaticVariables.languageCode = "ENG";
        }
        StaticMethods.setLanguageCode(CurrentSelectedStaticVariables.languageCode, application);
        CharSequence name = application.getString(R.string.channel_name);
        String description = application.getString(R.string.channel_description);
        String channelId = application.getString(R.string.default_channel_id);
        // Re-creating a channel with an existing id does not reset an importance the user has
        // changed; it only updates the name and description.
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        Context applicationContext = application.getApplicationContext();
        String clevertapChannelId = application.getString(R.string.clevertap_channel_id);
        String clevertapChannelName = application.getString(R.string.clevertap_channel_name);
        String clevertapChannelDescription = application.getString(R.string.clevertap_channel_description);
        // If g0.f returns null, the loop takes the first non-null value from g0.e in iteration
        // order, which a HashMap leaves unspecified when there are several entries.
        g0 cleverTapApi = g0.f(applicationContext, null);
        if (cleverTapApi == null) {
            // fall back to the first registered instance
            HashMap<String, g0> instances;
            if ((instances = g0.e) != null && !instances.isEmpty()) {
                Iterator<String> iterator = g0.e.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    cleverTapApi = g0.e.get(key);
                    if (null != cleverTapApi) {
                        break;
                    }
                }
            }
        }

        // With no instance found, only the message goes to n1.k and the CleverTap channel is not
        // created.
        if (cleverTapApi == null) {
            n1.k("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel");
        } else {
            try {
                // The channel work is handed off under the key createNotificationChannel, wrapped
                // in an f0 holding the context, the three resource strings and the instance; any
                // Throwable is caught so the later startup steps still run.
                com.clevertap.android.sdk.task.a.a(cleverTapApi.b_4.a).b().b("createNotificationChannel", new f0(applicationContext, clevertapChannelId, clevertapChannelName, clevertapChannelDescription, cleverTapApi));
            } catch (Throwable e) {
                n1 logger = cleverTapApi.c();
                String accountId = cleverTapApi.b();
                n1.o(accountId, "Failure creating Notification Channel", e);
            }
        }
        // A VmPolicy built with no options enables no checks and no penalties, and it replaces any
        // VM policy set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        GoogleAnalytics.getInstance(application);
        // If storage is not mounted, dataDir and customCacheDir keep their earlier values.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File appsDir = Environment.getExternalStorageDirectory();
            if (appsDir != null) {
                // For an external root of /storage/emulated/0 this gives
                // /storage/emulated/0/Android/data/<package name>.
                application.dataDir = new File(appsDir.getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + application.getPackageName());
            }
            if (application.dataDir != null) {
                application.customCacheDir = new File(application.dataDir.getAbsolutePath() + File.separator + "cache");
                // When the cache folder is missing and mkdirs fails, customCacheDir becomes null
                // while dataDir stays set, so code that reads customCacheDir must handle null.
                if (!application.customCacheDir.exists() && !application.customCacheDir.mkdirs()) {
                    application.customCacheDir = null;
                }
            }
        }
    }
}
