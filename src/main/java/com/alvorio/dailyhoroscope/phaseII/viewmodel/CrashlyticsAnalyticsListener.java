package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import android.util.Log;

import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Serves two roles: price-list callback, where viewModel must be a ReportChildViewModel, and
 * analytics-availability callback, where it must be the Crashlytics instance.
 */
public final class CrashlyticsAnalyticsListener implements PriceApiResponseListener.PriceListListener, com.google.firebase.inject.a.a_2 {
    public final Object viewModel;

    public CrashlyticsAnalyticsListener(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPriceListReady(HashMap priceMap) {
        ReportChildViewModel reportChildViewModel = (ReportChildViewModel) viewModel;
        // An empty map is posted as ERROR with an empty message, so observers treat no prices as
        // failure.
        if (!priceMap.isEmpty()) {
            reportChildViewModel.soldCounts.postValue(new Resource<>(Status.SUCCESS, priceMap, null));
        } else {
            reportChildViewModel.soldCounts.postValue(new Resource<>(Status.ERROR, null, ""));
        }
    }

    @Override
    public void b(com.google.firebase.inject.b provider) {
        com.google.firebase.crashlytics.c crashlytics = (com.google.firebase.crashlytics.c) viewModel;
        androidx.work.e logger = androidx.work.e.b;
        logger.c("AnalyticsConnector now available.");
        com.google.firebase.analytics.connector.a analyticsConnector = (com.google.firebase.analytics.connector.a) provider.get();
        com.google.firebase.crashlytics.internal.analytics.e analytics = new com.google.firebase.crashlytics.internal.analytics.e(analyticsConnector);
        com.google.firebase.crashlytics.d handler = new com.google.firebase.crashlytics.d();
        // Registration under "clx" is tried first; "crash" is used only as a fallback when that
        // returns null.
        com.google.firebase.analytics.connector.a.a_2 analyticsHandleRegistration = analyticsConnector.h("clx", handler);
        if (analyticsHandleRegistration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            analyticsHandleRegistration = analyticsConnector.h("crash", handler);
            if (analyticsHandleRegistration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A null registration after both attempts means no handler is attached and breadcrumbs
        // stay unforwarded.
        if (analyticsHandleRegistration != null) {
            logger.c("Registered Firebase Analytics listener.");
            com.google.firebase.crashlytics.internal.analytics.d analyticsEventLogger = new com.google.firebase.crashlytics.internal.analytics.d();
            com.google.firebase.crashlytics.internal.analytics.c analyticsDeferredProxy = new com.google.firebase.crashlytics.internal.analytics.c(analytics, TimeUnit.MILLISECONDS);
            // Under the instance lock, queued breadcrumbs are replayed into the new logger before
            // the fields are swapped, so none recorded earlier are lost.
            synchronized (crashlytics) {
                Iterator it = crashlytics.d.iterator();
                while (it.hasNext()) {
                    analyticsEventLogger.a((com.google.firebase.crashlytics.internal.breadcrumbs.a) it.next());
                }
                handler.b = analyticsEventLogger;
                handler.a = analyticsDeferredProxy;
                crashlytics.c = analyticsEventLogger;
                crashlytics.b = analyticsDeferredProxy;
            }
        } else {
            logger.k("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }

    }
}
