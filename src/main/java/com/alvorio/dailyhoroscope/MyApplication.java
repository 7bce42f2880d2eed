/*
 * Sets up process-wide services when the application starts and holds static state shared by the
 * screens. onCreate first registers an activity lifecycle callbacks object from the CleverTap SDK,
 * and only then calls super. It then initialises Firebase, records the app version and installs a
 * crash handler that chains to the previous one. Next it configures and starts the MoEngage SDK
 * under its initialisation lock, wires push and deep-link handlers, and queues two tasks on a
 * two-thread executor. Other members lazily create a Volley request queue and a Google Analytics
 * tracker, and track whether a screen is in the foreground.
 */
package com.alvorio.dailyhoroscope;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.z0;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.clevertap.android.sdk.g0;
import com.clevertap.android.sdk.n1;
import com.alvorio.dailyhoroscope.data.callbacks.ApplicationBackgroundListener;
import com.alvorio.dailyhoroscope.phaseII.utils.ApplicationLifecycleObserver;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.service.DeepLinkPushHandler;
import com.alvorio.dailyhoroscope.service.PushNotificationHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.play.core.appupdate.u;
import com.moengage.core.MoEngage;
import com.moengage.core.internal.initialisation.b0;
import com.moengage.core.internal.j0;
import com.moengage.core.internal.model.z;
import com.moengage.core.internal.t0;
import com.moengage.pushbase.MoEPushHelper;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public class MyApplication extends BaseApplication implements LifecycleObserver, androidx.work.Configuration.Provider {

    /**
     * Fixed at two threads, so the two tasks queued in onCreate may run concurrently and finish in
     * either order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(2);

    public static MyApplication instance;
    public static boolean initialized = false;
    public static boolean isAppVisible = false;
    /** Whether a screen may open a suggestion dropdown: only while the app is in the foreground. */
    public static boolean canShowDropDown = false;
    public static g0 clevertapInstance;
    public com.android.volley.RequestQueue requestQueue;

    /**
     * Installed as the default uncaught exception handler in onCreate.
     */
    public final CrashReporter crashHandler = new CrashReporter();

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public final androidx.work.Configuration getWorkManagerConfiguration() {
        // WorkManager reads this when it initialises on demand. The builder's defaults are used
        // unchanged.
        return new androidx.work.Configuration.Builder().build();
    }

    // Reports uncaught exceptions to Crashlytics.
    @SuppressWarnings("unused")
    private final class CrashReporter implements Thread.UncaughtExceptionHandler {
        /**
         * The default handler from before this one. onCreate sets it before installing this
         * handler, so it does not point back here, which would recurse.
         */
        private Thread.UncaughtExceptionHandler previous;

        @Override
        public final void uncaughtException(final Thread thread, final Throwable throwable) {
            // Any Exception thrown while tagging or recording is swallowed, so the previous
            // handler still receives the crash.
            try {
                // Tag the crash with the server user id before recording it
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(StaticMethods.GetServerUserId(getApplicationContext()));
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (final Exception ignored) {
            }
            // With no previous handler, the crash is only recorded.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super, so the base context is already attached when MultiDex installs the
        // secondary dex files.
        androidx.multidex.MultiDex.install(this);
    }

    public final <T> void addToRequestQueue(com.android.volley.Request<T> req) {
        // Every request gets the same tag, so RequestQueue.cancelAll with that tag cancels all
        // requests queued through this method.
        req.setTag("MyApplication");
        // The queue is created on first use, from the application context.
        if (requestQueue == null)
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());

        requestQueue.add(req);
    }

    public File dataDir;
    public File customCacheDir;

    @Override
    public final File getCacheDir() {
        // When customCacheDir is set, it replaces the platform cache directory for every caller of
        // getCacheDir on this object.
        if (customCacheDir != null)
            return customCacheDir;
        return super.getCacheDir();
    }

    @Override
    public final void onCreate() {
        // Register CleverTap's activity lifecycle callbacks only once
        if (com.clevertap.android.sdk.e.a) {
            n1.k("Lifecycle callbacks have already been registered");
        } else {
            com.clevertap.android.sdk.e.b = null;
            com.clevertap.android.sdk.e.a = true;
            Application.ActivityLifecycleCallbacks lifecycleCallbacks = com.clevertap.android.sdk.e.c;
            // Unregistering first keeps the same callbacks object from being registered twice.
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
            n1.h("Activity Lifecycle Callback successfully registered");
        }
        super.onCreate();
        // Firebase is initialised before the crash handler that calls FirebaseCrashlytics is
        // installed.
        com.google.firebase.FirebaseApp.initializeApp(this);
        CurrentSelectedStaticVariables.appVersion = StaticMethods.getApplicationVersion(this, getPackageManager());
        // Set after super.onCreate and before the crash handler, so getInstance is non-null from
        // this point on.
        MyApplication.instance = this;
        // The current default is captured before the next line replaces it. In the other order,
        // previous would be crashHandler itself.
        crashHandler.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // clevertapInstance is assigned here because it is read further down, when the deep-link
        // handler is attached.
        clevertapInstance = g0.f(getApplicationContext(), null);

        String moEngageKey = getResources().getString(R.string.moengage_app_key_live);

        //Configuration for Push Notifications
        MoEngage.a builder = new MoEngage.a(this, moEngageKey);
        com.moengage.core.config.m notificationConfig = new com.moengage.core.config.m(R.drawable.alvorio_app_tray_icon,
                R.drawable.ic_launcher, R.color.colorPrimaryDark, true);
        // The notification config and the push flag config are stored on the builder's config
        // object before initialisation reads it.
        builder.c.d_3.b = notificationConfig;
        com.moengage.core.config.c pushFlagConfig = new com.moengage.core.config.c(false);
        builder.c.d_3.c_3 = pushFlagConfig;
        b0 initialisationHandler = MoEngage.a_4;
        // The remaining setup runs while holding the monitor of initialisationHandler.a.
        synchronized (initialisationHandler.a) {
            Context applicationContext = builder.a_4.getApplicationContext();
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            com.moengage.core.internal.global.c.b_4 = (applicationContext.getApplicationInfo().flags & 2) != 0;
            // A blank app key from resources stops onCreate here with IllegalStateException.
            if (kotlin.text.StringsKt.isBlank(builder.b)) {
                throw new IllegalStateException("App-Id is empty, SDK cannot be initialised.");
            }
            com.moengage.core.model.environment.a environment = builder.c.n_2.a_4;
            boolean debugEnvironment;
            // TEST forces debug, LIVE forces non-debug, and DEFAULT follows the debuggable flag
            // just computed. Any other constant throws NoWhenBranchMatchedException.
            switch (environment) {
                case TEST:
                    debugEnvironment = true;
                    break;
                case LIVE:
                    debugEnvironment = false;
                    break;
                case DEFAULT:
                    debugEnvironment = com.moengage.core.internal.global.c.b_4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            com.moengage.core.internal.initialisation.i initConfig = builder.c;
            String appId = builder.b;
            if (kotlin.text.StringsKt.isBlank(appId)) {
                throw new IllegalStateException("App-id cannot be blank.");
            }
            // In debug mode the stored app id gets a _DEBUG suffix, so key abc becomes abc_DEBUG.
            // instanceMeta below still receives the unsuffixed builder.b.
            initConfig.a_4 = debugEnvironment ? appId.concat("_DEBUG") : appId;
            String metaAppId = builder.b;
            com.moengage.core.internal.model.n instanceMeta = new com.moengage.core.internal.model.n(metaAppId, debugEnvironment);
            com.moengage.core.internal.initialisation.i sdkConfig = builder.c;
            com.moengage.core.internal.remoteconfig.a remoteConfig = com.moengage.core.internal.remoteconfig.b.a();
            z sdkInstance = new z(instanceMeta, sdkConfig, remoteConfig);
            // When t0.a returns false for the new instance, only a log call is made and none of
            // the scheduling below happens.
            if (!t0.a(sdkInstance)) {
                u loggerCompanion = com.moengage.core.internal.logger.g.d;
                com.moengage.core.internal.logger.g.a.a(0, null, null,
                        new com.moengage.core.internal.initialisation.l(initialisationHandler, sdkInstance), 7);
            } else {
                com.moengage.core.internal.executor.e taskHandler = sdkInstance.e;
                com.moengage.core.internal.initialisation.k initTask = new com.moengage.core.internal.initialisation.k(sdkInstance,
                        applicationContext, initialisationHandler, null);
                taskHandler.d(new com.moengage.core.internal.executor.d("INITIALISATION", true, initTask));
                sdkInstance.e.c(new z0(2, builder, sdkInstance));
                Set<com.moengage.core.internal.listeners.a> lifecycleListeners = com.moengage.core.internal.lifecycle.r.a_4;
                Application application = builder.a_4;
                synchronized (com.moengage.core.internal.lifecycle.r.d_3) {
                    u lifecycleLoggerCompanion = com.moengage.core.internal.logger.g.d;
                    com.moengage.core.internal.logger.g.a.a(0, null, null, com.moengage.core.internal.lifecycle.b0.a, 7);
                    com.moengage.core.internal.lifecycle.r.c(application.getApplicationContext());
                    com.moengage.core.internal.lifecycle.r.b(application);
                    Unit result = Unit.INSTANCE;
                }
                // These log calls are wrapped so that any Throwable they raise is logged instead
                // of ending onCreate.
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 3, null, null,
                            new com.moengage.core.internal.initialisation.n(initialisationHandler), 6);
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 3, null, null,
                            new com.moengage.core.internal.initialisation.o(initialisationHandler, sdkInstance), 6);
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 3, null, null,
                            new com.moengage.core.internal.initialisation.p(initialisationHandler), 6);
                } catch (Throwable error) {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, error, null,
                            new com.moengage.core.internal.initialisation.q(initialisationHandler), 4);
                }
            }
        }

        Context context = getApplicationContext();
        MoEPushHelper.getInstance().registerMessageListener(new PushNotificationHandler());
        DeepLinkPushHandler handler = new DeepLinkPushHandler(context);
        clevertapInstance.b_4.i.v(handler);

        // DeferredTask runs on the executor, off the main thread, so onCreate does not wait for
        // it.
        backgroundExecutor.execute(new DeferredTask(this, 0));

        //Application Background Listener
        ApplicationBackgroundListener applicationBackgroundListener = new ApplicationBackgroundListener();
        z defaultInstance = t0.c;
        // The background listener is added only when t0.c is non-null; otherwise it is dropped.
        if (defaultInstance != null) {
            j0.c(defaultInstance).a.add(applicationBackgroundListener);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleObserver());
        // Queued after DeferredTask, but with two threads the two tasks may run at the same time.
        backgroundExecutor.execute(new NotificationChannelInitializer(this));

    }

    /** Whether a first-generation screen is in the foreground (set by its onResume/onPause); dialogs are shown only then. */
    private static boolean screenActive = false;
    /**
     * Static, so one tracker is shared by every MyApplication object.
     */
    private static com.google.android.gms.analytics.Tracker tracker;

    public static void markInactive() {
        screenActive = false;
    }

    public static void markActive() {
        screenActive = true;
    }

    public static boolean isActive() {
        return screenActive;
    }

    /** The Google Analytics tracker of the first-generation screens, built once from R.xml.global_tracker. */
    public synchronized com.google.android.gms.analytics.Tracker getTracker() {
        // Created on the first call only. The method is synchronized, so concurrent calls on this
        // object build at most one tracker.
        if (tracker == null) {
            tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    public com.google.android.gms.analytics.Tracker getDefaultTracker() {
        // Returns the same tracker as getTracker.
        return getTracker();
    }
}
