/*
 * Runs one SDK instance's startup work as a Runnable, in a fixed order: storage encryption
 * migration, debug logging, data wipe on environment change, base URL persistence, tracking opt-in
 * or opt-out, then remote config, global data, modules and in-app. The constructor only captures
 * the instance, context, lock holder and optional tracking status, and run() reads them once and
 * threads them through private step methods. Most steps catch Throwable and log it, so a failing
 * step does not stop the later ones. Step order carries data: initRemoteConfig assigns
 * sdkInstance.c, which initModules reads afterwards.
 */
package com.moengage.core.internal.initialisation;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.fragment.app.a1;

import com.alvorio.dailyhoroscope.view.helper.LogTask;
import com.moengage.core.internal.j0;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.base.PushBaseHandler;
import com.moengage.core.internal.push.pushamp.PushAmpHandler;

public final class k implements Runnable {

    /**
     * These captured arguments are final, so every step in run() sees the same instance, context,
     * lock and status given at construction.
     */
    public final com.moengage.core.internal.model.z a_4;
    public final Context b_4;
    public final b0 c_3;
    public final com.moengage.core.model.g d_3;

    /**
     * trackingStatus may be null; trackingHandler then leaves tracking untouched.
     */
    public k(com.moengage.core.internal.model.z sdkInstance, Context context, b0 initLock,
             com.moengage.core.model.g trackingStatus) {
        this.a_4 = sdkInstance;
        this.b_4 = context;
        this.c_3 = initLock;
        this.d_3 = trackingStatus;
    }

    @Override
    public final void run() {
        com.moengage.core.internal.model.z sdkInstance = this.a_4;
        i sdkConfig = sdkInstance.b;
        com.moengage.core.internal.model.n instanceMeta = sdkInstance.a;
        b0 initLock = this.c_3;
        Context context = this.b_4;

        com.moengage.core.internal.logger.g.b(sdkInstance.d, 3, null, null, new m(initLock), 6);

        // Migration runs first, so the later steps that read or write the repository see storage
        // already in the configured encryption state.
        doMigration(context, sdkInstance);
        startDebugLogging(context, sdkInstance);
        // The wipe check runs before the configuration write and the tracking step, so anything
        // those store lands after any wipe rather than being erased by it.
        clearDataIfRequired(context, sdkInstance);
        // Dynamic update to base url
        storeConfigurationToDb(context, sdkInstance, sdkConfig, instanceMeta);
        trackingHandler(context, sdkInstance, this.d_3);
        // Sets a flag on the object from j0.c before remote config loads; initInApp sets the same
        // flag again later.
        j0.c(sdkInstance).c.a = true;

        initRemoteConfig(context, sdkInstance, sdkConfig, initLock);
        // Global data and modules come after remote config because initModules reads
        // sdkInstance.c, which initRemoteConfig assigns.
        initGlobalData(context, sdkInstance, initLock);
        initModules(context, sdkInstance, initLock);
        initInApp(context, sdkInstance, initLock);
    }

    /**
     * Compares the encryption state saved for this instance with the configured one, moves storage
     * between non-encrypted, encrypted V1 and encrypted V2 where needed, then records the new
     * state. Any Throwable is logged and swallowed, leaving storage as it was when the failure
     * occurred.
     */
    private void doMigration(Context context, com.moengage.core.internal.model.z sdkInstance) {
        Context applicationContext = context.getApplicationContext();
        com.moengage.core.internal.storage.b migrator =
                new com.moengage.core.internal.storage.b(applicationContext, sdkInstance);
        try {
            i sdkConfig = sdkInstance.b;
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                    new com.moengage.core.internal.storage.c(migrator), 7);
            String instanceId = sdkInstance.a.a;
            // Creates the shared object in t.c on first use, before t.a is called to read
            // preferences.
            if (com.moengage.core.internal.storage.t.c == null) {
                com.moengage.core.internal.storage.t.c = new com.google.firebase.inappmessaging.display.internal.o();
            }
            com.moengage.core.internal.model.storage.b[] encryptionStates =
                    com.moengage.core.internal.model.storage.b.values();
            com.moengage.core.internal.storage.preference.i preferences =
                    com.moengage.core.internal.storage.t.a(applicationContext);
            // Both preference keys end with the instance id, so each SDK instance keeps its own
            // saved encryption flag and state.
            String encryptionKey = "is_storage_encryption_enabled".concat(instanceId);
            com.moengage.core.internal.model.storage.b nonEncrypted =
                    com.moengage.core.internal.model.storage.b.NON_ENCRYPTED;
            // The stored number indexes values(). NON_ENCRYPTED's ordinal is passed alongside the
            // key, and a stored number outside 0..values().length-1 throws
            // ArrayIndexOutOfBoundsException, which is caught below and aborts the migration.
            com.moengage.core.internal.model.storage.b savedEncryption =
                    encryptionStates[preferences.e(nonEncrypted.ordinal(), encryptionKey)];
            String savedState = com.moengage.core.internal.storage.t.a(applicationContext)
                    .j("core_moengage_pref_state".concat(instanceId), null);
            com.moengage.core.internal.model.storage.a storageState;
            if (savedState != null) {
                // valueOf throws IllegalArgumentException for an unknown stored name, which ends
                // up in the catch block.
                storageState = com.moengage.core.internal.model.storage.a.valueOf(savedState);
            } else {
                storageState = null;
            }
            com.moengage.core.internal.model.storage.b encrypted =
                    com.moengage.core.internal.model.storage.b.ENCRYPTED;
            boolean wasEncrypted = savedEncryption == encrypted;
            // When no state string was saved, it is inferred from the flag: ENCRYPTED gives
            // ENCRYPTED_V1 and anything else gives NON_ENCRYPTED.
            if (storageState == null) {
                if (wasEncrypted) {
                    storageState = com.moengage.core.internal.model.storage.a.ENCRYPTED_V1;
                } else {
                    storageState = com.moengage.core.internal.model.storage.a.NON_ENCRYPTED;
                }
            }
            boolean encryptionEnabled = sdkConfig.k.a_4.a_4;
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                    new com.moengage.core.internal.storage.d(migrator, savedEncryption, storageState,
                            encryptionEnabled), 7);
            // There are three branches. Encryption turned off over encrypted storage calls
            // migrator.a with the old state. Turned on over plain storage calls migrator.b. Still
            // on but below V2 upgrades through n.b. Example: saved ENCRYPTED with state
            // ENCRYPTED_V1 and config enabled takes the third branch. Saved ENCRYPTED_V2 with
            // config enabled, or plain with config disabled, takes none.
            if (!encryptionEnabled && savedEncryption == encrypted) {
                com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                        new com.moengage.core.internal.storage.e(migrator), 7);
                migrator.a(applicationContext, sdkInstance, storageState);
            } else if (encryptionEnabled && savedEncryption == nonEncrypted) {
                com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                        new com.moengage.core.internal.storage.f(migrator), 7);
                migrator.b(applicationContext, sdkInstance);
            } else if (encryptionEnabled && savedEncryption == encrypted
                    && storageState != com.moengage.core.internal.model.storage.a.ENCRYPTED_V2) {
                com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                        new com.moengage.core.internal.storage.g(migrator), 7);
                new com.moengage.core.internal.storage.n(applicationContext, sdkInstance).b(storageState);
            }
            // Runs after whichever branch ran, or when none matched. It records the configured
            // flag plus ENCRYPTED_V2 or NON_ENCRYPTED, depending on u.f, so the next launch
            // compares against this outcome.
            migrator.c(sdkConfig.k.a_4.a_4 ? encrypted : nonEncrypted,
                    com.moengage.core.internal.storage.u.f(sdkInstance)
                            ? com.moengage.core.internal.model.storage.a.ENCRYPTED_V2
                            : com.moengage.core.internal.model.storage.a.NON_ENCRYPTED);
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                    new com.moengage.core.internal.storage.h(migrator), 7);
        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null,
                    new com.moengage.core.internal.storage.i(migrator), 4);
        }

    }

    /**
     * Passes a LogTask tagged SDK_DEBUGGER to sdkInstance.e.c; initRemoteConfig later sends a
     * REMOTE_CONFIG-tagged LogTask the same way when remote logging is enabled.
     */
    private void startDebugLogging(Context context, com.moengage.core.internal.model.z sdkInstance) {
        com.moengage.core.internal.logger.n logManager = com.moengage.core.internal.logger.n.a_4;
        sdkInstance.e.c(new LogTask(1, context, sdkInstance,
                com.moengage.core.internal.model.logging.d.SDK_DEBUGGER));
    }

    /**
     * Wipes module and core data when the configured environment differs from the one saved last
     * time, except for environment pairs treated as equivalent. Any Throwable is logged and
     * swallowed.
     */
    private void clearDataIfRequired(Context context, com.moengage.core.internal.model.z instance) {
        a clearDataHelper = new a();
        try {
            com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new b(clearDataHelper, instance), 7);

            com.moengage.core.internal.repository.c repository = j0.i(context, instance);
            com.moengage.core.model.environment.a savedEnv = repository.r();
            com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new c(clearDataHelper, savedEnv), 7);
            // The current environment is saved before the comparison, so the next launch compares
            // against it even if the wipe below fails part way.
            repository.H(instance.b.n_2.a_4);

            // With no saved environment, as on a first run, there is nothing to compare, so
            // nothing is wiped.
            if (savedEnv == null) {
                com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new d(clearDataHelper), 7);
                return;
            }

            com.moengage.core.model.environment.a currentEnv = instance.b.n_2.a_4;
            boolean isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // A DEFAULT↔LIVE switch counts as no change on a non-debuggable build, and a
            // DEFAULT↔TEST switch counts as no change on a debuggable build. Example: saved
            // DEFAULT with current LIVE on a release build keeps the data, while the same pair on
            // a debuggable build wipes it. TEST↔LIVE wipes on either kind of build.
            boolean doClearData = savedEnv != currentEnv
                    && !(savedEnv == com.moengage.core.model.environment.a.DEFAULT
                            && currentEnv == com.moengage.core.model.environment.a.LIVE && !isDebuggable)
                    && !(savedEnv == com.moengage.core.model.environment.a.LIVE
                            && currentEnv == com.moengage.core.model.environment.a.DEFAULT && !isDebuggable)
                    && !(savedEnv == com.moengage.core.model.environment.a.DEFAULT
                            && currentEnv == com.moengage.core.model.environment.a.TEST && isDebuggable)
                    && !(savedEnv == com.moengage.core.model.environment.a.TEST
                            && currentEnv == com.moengage.core.model.environment.a.DEFAULT && isDebuggable);

            if (!doClearData) {
                com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new e(clearDataHelper), 7);
                return;
            }

            com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new f(clearDataHelper), 7);

            // Each module handler is read from a static that may be null, and only non-null
            // handlers clear their data. An exception from any one of them skips the remaining
            // handlers and the core clear at the end.
            com.moengage.core.internal.cards.a cardHandler = com.moengage.core.internal.cards.d.a_4;
            if (cardHandler != null) {
                cardHandler.clearData(context, instance);
            }

            com.moengage.core.internal.location.a locationHandler = com.moengage.core.internal.location.c.a_4;
            if (locationHandler != null) {
                locationHandler.clearData(context, instance);
            }

            com.moengage.core.internal.inapp.a inAppHandler = com.moengage.core.internal.inapp.c.a_4;
            if (inAppHandler != null) {
                inAppHandler.clearData(context, instance);
            }

            com.moengage.core.internal.inbox.a inboxHandler = com.moengage.core.internal.inbox.c.a_4;
            if (inboxHandler != null) {
                inboxHandler.clearData(context, instance);
            }

            PushBaseHandler basePushHandler = PushManager.b_4;
            if (basePushHandler != null) {
                basePushHandler.clearData(context, instance);
            }

            PushAmpHandler pushAmpHandler = com.moengage.core.internal.push.pushamp.b.a_4;
            if (pushAmpHandler != null) {
                pushAmpHandler.clearData(context, instance);
            }

            com.moengage.core.internal.rtt.a rttHandler = com.moengage.core.internal.rtt.c.a_4;
            if (rttHandler != null) {
                rttHandler.clearData(context, instance);
            }

            // Core data is cleared only after every present module has cleared its own data.
            clearDataHelper.a(context, instance);

            com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new g(clearDataHelper), 7);

        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(instance.d, 1, throwable, null, new h(clearDataHelper), 4);
        }

    }

    /**
     * Persists a base URL through e0 when apiConfig.a_4 is true, choosing apiConfig.b when
     * instanceMeta.c is true and apiConfig.c otherwise; when a_4 is false, nothing is stored.
     */
    private void storeConfigurationToDb(Context context, com.moengage.core.internal.model.z sdkInstance,
                                        i sdkConfig, com.moengage.core.internal.model.n instanceMeta) {
        com.moengage.core.config.k apiConfig = sdkConfig.l_2.a_4;
        if (apiConfig.a_4) {
            String baseUrl = instanceMeta.c ? apiConfig.b : apiConfig.c;
            j0.i(context, sdkInstance).e0(baseUrl);
        }
    }

    /**
     * Applies the tracking status passed at initialisation; does nothing when none was passed.
     */
    private void trackingHandler(Context context, com.moengage.core.internal.model.z sdkInstance,
                                 com.moengage.core.model.g trackingStatus) {
        // Returning on null also keeps the enum switch below from throwing NullPointerException.
        if (trackingStatus == null) {
            return;
        }

        com.moengage.core.internal.d trackingHandler = new com.moengage.core.internal.d(sdkInstance);
        com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                new com.moengage.core.internal.o(trackingHandler, trackingStatus), 7);
        // ENABLED acts only when the stored b().a is false, and DISABLED only when it is true, so
        // passing the status already in effect does nothing beyond logging.
        switch (trackingStatus) {
            case ENABLED:
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                            new com.moengage.core.internal.j(trackingHandler), 7);
                    if (j0.i(context, sdkInstance).b().a) {
                        com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                                new com.moengage.core.internal.k(trackingHandler), 7);
                        return;
                    }
                    com.moengage.core.internal.analytics.a analyticsHandler = j0.a(context, sdkInstance);
                    com.moengage.core.internal.logger.g.b(analyticsHandler.b.d, 0, null, null,
                            new com.moengage.core.internal.analytics.p(analyticsHandler), 7);
                    // The analytics call runs only when global.c.a is set, but the enabled state
                    // is stored either way.
                    if (com.moengage.core.internal.global.c.a) {
                        analyticsHandler.b(analyticsHandler.a, null);
                    }
                    // Storing the enabled state comes last, after the analytics handler has been
                    // set up.
                    trackingHandler.a(context, new com.moengage.core.internal.model.a0(true));
                } catch (Throwable throwable) {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null,
                            new com.moengage.core.internal.l(trackingHandler), 4);
                }
                return;

            case DISABLED:
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                            new com.moengage.core.internal.g(trackingHandler), 7);
                    if (j0.i(context, sdkInstance).b().a) {
                        // The disabled state is stored first; the b task with OTHER is then handed
                        // to sdkInstance.e.e.
                        trackingHandler.a(context, new com.moengage.core.internal.model.a0(false));
                        sdkInstance.e.e(new com.moengage.core.internal.b(0, context, trackingHandler,
                                com.moengage.core.internal.model.e.OTHER));
                        return;
                    }
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                            new com.moengage.core.internal.h(trackingHandler), 7);
                } catch (Throwable throwable) {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null,
                            new com.moengage.core.internal.i(trackingHandler), 4);
                }
                // break and the earlier returns have the same effect here, since nothing follows
                // the switch.
                break;

            default:
                break;
        }

    }

    /**
     * Loads remote config, applies any unexpired stored log override, publishes the result on
     * sdkInstance.c, and adjusts logging and sdkConfig.e from it. On a Throwable the instance
     * keeps whatever config it held before.
     */
    private void initRemoteConfig(Context context, com.moengage.core.internal.model.z sdkInstance, i sdkConfig,
                                  b0 initLock) {
        try {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new r(initLock), 7);

            com.moengage.core.internal.remoteconfig.c configHelper = new com.moengage.core.internal.remoteconfig.c();

            com.moengage.core.internal.remoteconfig.a config = configHelper.a(context, sdkInstance);
            com.moengage.core.internal.model.logging.a logStatus = j0.i(context, sdkInstance).j();
            long currentTimeMillis = System.currentTimeMillis();
            kotlinx.serialization.json.Json json = com.moengage.core.internal.logger.d.a_4;
            // logStatus.c is compared with the current epoch millis as an expiry. Example: b true
            // and c = now + 60000 makes the stored level a_4 replace config.f with logging on.
            // Once c <= now, the remote log settings are written back with expiry -1, so they are
            // not treated as an override on later launches.
            if (logStatus.b && logStatus.c > currentTimeMillis) {
                // The stored log setting is used until it expires
                config = com.moengage.core.internal.remoteconfig.a.a(config,
                        new com.moengage.core.internal.model.remoteconfig.d(logStatus.a_4, true));
            } else {
                com.moengage.core.internal.model.remoteconfig.d logConfig = config.f;
                j0.i(context, sdkInstance).f(
                        new com.moengage.core.internal.model.logging.a(-1L, logConfig.a, logConfig.b));
            }
            // The config is assigned only after the override is applied, so later steps and
            // modules read the final version.
            sdkInstance.c = config;

            // Remote logging set up here comes in addition to the SDK_DEBUGGER task sent earlier
            // in run().
            if (config.f.b) {
                com.moengage.core.internal.logger.n logManager = com.moengage.core.internal.logger.n.a_4;
                sdkInstance.e.c(new LogTask(1, context, sdkInstance,
                        com.moengage.core.internal.model.logging.d.REMOTE_CONFIG));
            }
            if (j0.i(context, sdkInstance).F0()) {
                // This mutates the shared sdkConfig object, so anything else holding this config
                // sees the replaced e from now on.
                sdkConfig.e = new com.moengage.core.config.g(5, true);
            }

        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null, new s(initLock), 4);
        }
    }

    /**
     * Builds an f from the context and stores it in the static global.a.f, which is shared by
     * every instance in the process; on failure the previous value stays.
     */
    private void initGlobalData(Context context, com.moengage.core.internal.model.z sdkInstance, b0 initLock) {
        try {
            com.moengage.core.model.f globalData = com.moengage.core.internal.utils.c.o(context);
            com.moengage.core.internal.global.a.f = globalData;
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new z(initLock), 7);
        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null, new a0(initLock), 4);
        }
    }

    private void initModules(Context context, com.moengage.core.internal.model.z sdkInstance, b0 initLock) {
        try {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new x(initLock), 7);
            // Reads sdkInstance.c.j, so it depends on initRemoteConfig having assigned c; if c is
            // null, the resulting NullPointerException is caught and logged.
            j0.e(sdkInstance).b(context, sdkInstance.c.j);
        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null, new y(initLock), 4);
        }
    }

    private void initInApp(Context context, com.moengage.core.internal.model.z sdkInstance, b0 initLock) {
        try {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new t(initLock), 7);

            j0.c(sdkInstance).c.a = true;

            // j0.f(...).a() runs before the in-app handler's h call, and an exception from it
            // skips both h and the post below.
            j0.f(context, sdkInstance).a();

            com.moengage.core.internal.inapp.a inAppHandler = com.moengage.core.internal.inapp.c.a_4;
            // The in-app handler is optional; a null static skips only this call.
            if (inAppHandler != null) {
                inAppHandler.h(context, sdkInstance);
            }

            // Posting is the last step, so the a1 task carrying the instance and lock holder is
            // queued only after everything above has completed.
            com.moengage.core.internal.global.b.b_4.post(new a1(2, sdkInstance, initLock));
        } catch (Throwable throwable) {
            com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, throwable, null, new w(initLock), 4);
        }
    }
}
