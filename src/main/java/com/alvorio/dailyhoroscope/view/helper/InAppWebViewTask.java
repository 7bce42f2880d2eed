/*
 * Groups three deferred jobs in one Runnable. Type 0 forwards a context and two strings to a
 * profile-navigation tracker. Type 1 wraps a performance trace in a metric builder and hands it,
 * together with its session, to a transport. Any other type builds a WebView for an in-app
 * campaign's HTML and adds it to a container. The three-argument constructor always selects the
 * WebView job, while the generic constructor lets the caller pick any code with matching argument
 * types. The WebView job creates views and attaches them to the container, so it belongs on the
 * thread that owns that container.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.google.firebase.perf.logging.a;
import com.google.firebase.perf.v1.d;
import com.moengage.core.internal.model.z;
import com.moengage.inapp.internal.engine.r;
import com.moengage.inapp.internal.engine.s;
import com.moengage.inapp.internal.html.b;
import com.moengage.inapp.internal.t0;
import com.moengage.inapp.internal.u2;
import com.moengage.inapp.internal.v2;

import java.util.WeakHashMap;

public final class InAppWebViewTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object request;
    public final Object payload;
    public final Object sdkInstance;

    public InAppWebViewTask(int taskType, Object request, Object payload, Object sdkInstance) {
        this.taskType = taskType;
        this.request = request;
        this.payload = payload;
        this.sdkInstance = sdkInstance;
    }

    public InAppWebViewTask(com.moengage.inapp.internal.engine.t engine, String libraryPath, RelativeLayout container) {
        this.taskType = 2;
        this.payload = engine;
        this.request = libraryPath;
        this.sdkInstance = container;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The slot order does not follow the field names: the context is in sdkInstance,
                // the first string is in request and the second is in payload.
                MoEngageEventTracker.trackProfileNavigationAsync((Context) this.sdkInstance, (String) this.request, (String) this.payload);
                return;
            case 1:
                com.google.firebase.perf.transport.i transport = (com.google.firebase.perf.transport.i) this.request;
                com.google.firebase.perf.v1.g trace = (com.google.firebase.perf.v1.g) this.payload;
                d session = (d) this.sdkInstance;
                a logger = com.google.firebase.perf.transport.i.r;
                // Null check on the transport before the metric is built.
                transport.getClass();
                com.google.firebase.perf.v1.i.b metric = com.google.firebase.perf.v1.i.M();
                metric.q();
                com.google.firebase.perf.v1.i.H(metric.b_4, trace);
                transport.d(metric, session);
                return;
            default:
                com.moengage.inapp.internal.engine.t engine = (com.moengage.inapp.internal.engine.t) this.payload;
                String libraryPath = (String) this.request;
                ViewGroup container = (ViewGroup) this.sdkInstance;
                com.moengage.inapp.internal.model.l campaignPayload = engine.e;
                // The engine supplies both the campaign payload and the SDK instance, which is
                // used for logging and for the error reporting in the catch block.
                z sdkInstance = engine.d;
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new r(engine), 7);
                    v2 moduleManager = v2.a_4;
                    Activity currentActivity = v2.e();
                    b inAppWebView = new b(currentActivity);
                    inAppWebView.setId(ViewCompat.generateViewId());
                    WebSettings settings = inAppWebView.getSettings();
                    com.moengage.core.internal.global.a.a_4.getClass();
                    com.moengage.core.internal.global.a.g_3.getClass();
                    settings.setJavaScriptEnabled(true);
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setDisplayZoomControls(false);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowFileAccess(true);
                    // A width and height of -1 are MATCH_PARENT, so the view fills the container.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    inAppWebView.setWebViewClient(new com.moengage.inapp.internal.html.c(campaignPayload));
                    Activity currentActivity2 = v2.e();
                    // Scripts in the page see this object under the name moengageInternal. It
                    // receives the activity, the campaign payload, the engine's f field and the
                    // SDK instance.
                    inAppWebView.addJavascriptInterface(new com.moengage.inapp.internal.html.a(currentActivity2, campaignPayload, engine.f, sdkInstance), "moengageInternal");
                    inAppWebView.loadDataWithBaseURL("file://" + libraryPath + "/", campaignPayload.j, "text/html", "utf-8", null);
                    inAppWebView.setLayoutParams(layoutParams);
                    // Color 0 is fully transparent, so whatever lies behind the view shows through
                    // wherever the page itself is transparent.
                    inAppWebView.setBackgroundColor(0);
                    container.addView(inAppWebView);
                } catch (Throwable th) {
                    com.google.android.play.core.appupdate.u defaultLogger = com.moengage.core.internal.logger.g.d;
                    com.moengage.core.internal.logger.g.a.a(1, th, null, new s(engine), 4);
                    t0.b(th, campaignPayload, sdkInstance);
                    u2.a.getClass();
                    u2.a(sdkInstance).h = true;
                }
                return;
        }
    }
}
