/*
 * Seeds MoEngage's in-app repository with campaigns as a sync would, opens the report product
 * screen, and checks which campaigns it shows. give builds each campaign from an id, priority,
 * position, screen name, optional trigger JSON and payload JSON. shown finds a campaign's view by
 * its id tag under the content view, and shownHtml reads the HTML loaded into that WebView.
 * Repository data outlives a single test, so clearCampaigns wipes it after each one.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.moengage.core.internal.t0;
import com.moengage.inapp.internal.InAppInstanceProvider;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.meta.CampaignMeta;
import com.moengage.inapp.internal.model.meta.f;
import com.moengage.inapp.internal.repository.InAppRepository;
import com.moengage.inapp.internal.widgets.VideoWidget;
import com.moengage.inapp.model.InAppCampaign;
import com.moengage.inapp.model.enums.InAppPosition;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MoEngage in-app campaigns (given to the MoEngage stand-in as its server would sync them): a screen that asks for
 * its campaigns shows the one for it and its video nudge; a tracked event shows the campaign it triggers.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppCampaignsTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the repository the in-app instance provider returns for this app, so campaigns added
     * to it are the ones the screen asks for.
     */
    private final InAppRepository campaigns = InAppInstanceProvider.INSTANCE.getRepository(app, t0.c);

    @After
    public void clearCampaigns() {
        // Clears what give added, so that one test's campaigns and stats never reach the next
        // test.
        com.moengage.core.internal.inapp.c.a_4.clearData(app, t0.c);
    }

    private void give(String id, long priority, InAppPosition position, String screen, String trigger, String payload)
        throws JSONException {
        // The id doubles as the campaign's name. A null trigger is passed as null rather than
        // parsed, since new JSONObject(null) throws.
        f meta = new f(id, new InAppCampaign(id, id, new JSONObject()), position, null, priority, screen,
            trigger == null ? null : new JSONObject(trigger));
        campaigns.addCampaign(new CampaignMeta(meta), new CampaignPayload(id, id, new JSONObject(payload)));
    }

    /** The product screen as a push for a report (category 14) opens it. */
    private ProductDetails openProductDetails() {
        // source and screen_name are the extras a report push sets, and screen_name carries the
        // sku LI.
        Intent intent = new Intent(app, ProductDetails.class).putExtra("source", "free_report_buy").putExtra("screen_name", "LI");
        return Robolectric.buildActivity(ProductDetails.class, intent).setup().get();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, the root included, or
        // null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The view shown for a campaign (tagged with its id). */
    private static View shown(Activity activity, String campaignId) {
        // Campaign views are tagged with their id under android.R.id.content, so a campaign that
        // is not shown yields null.
        return activity.findViewById(android.R.id.content).findViewWithTag(campaignId);
    }

    private static String shownHtml(Activity activity, String campaignId) {
        View web = shown(activity, campaignId);
        // Returns null when the campaign is not shown. Otherwise it returns the data last passed
        // to loadDataWithBaseURL, which is the payload's html.
        return web == null ? null : shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void screenShowsItsCampaignAndItsVideoNudge() throws JSONException {
        String screen = ProductDetails.class.getName();
        // Three campaigns are given. The one for LauncherActivity has the higher priority, 9, yet
        // must be skipped. The other two are a plain HTML offer and a bottom-right video, both for
        // ProductDetails.
        give("other-screen", 9, null, LauncherActivity.class.getName(), null, "{\"html\": \"<p>Today</p>\"}");
        give("report-offer", 1, null, screen, null, "{\"html\": \"<p>20% off</p>\"}");
        give("report-video", 1, InAppPosition.BOTTOM_RIGHT, screen, null,
            "{\"video\": {\"url\": \"https://videos.example/report.mp4\", \"width\": 1280, \"height\": 720}, \"style\": {\"width\": 40}}");

        ProductDetails details = openProductDetails();
        // Idling the main looper lets the screen's campaign lookup and rendering finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("<p>20% off</p>", shownHtml(details, "report-offer"));
        VideoWidget video = find(shown(details, "report-video"), VideoWidget.class);
        assertNotNull(video);
        assertEquals("https://videos.example/report.mp4", shadowOf(video).getVideoURIString());
        // The skipped campaign's stats record PRT_SCR_MISMATCH under its id, showing that it was
        // rejected for the wrong screen.
        assertTrue(campaigns.getStats().stream().anyMatch(stats -> stats.getStats().has("other-screen")
            && stats.getStats().optJSONObject("other-screen").has("PRT_SCR_MISMATCH")));
    }

    @Test
    public void buyNowWithNoPaymentWithinItsWaitShowsTheCampaignItTriggers() throws Exception {
        // The trigger fires on Buy Now Action and waits one second. It shows the campaign only if
        // Payment Success has not been tracked by then.
        give("buy-help", 1, null, null, "{\"primary_condition\": {\"included_filters\": {\"filter_operator\": \"or\","
            + " \"filters\": [{\"action_name\": \"Buy Now Action\", \"executed\": true}]}},"
            + " \"trigger_wait_time\": {\"wait_period\": 1, \"unit\": \"seconds\"},"
            + " \"secondary_condition\": {\"included_filters\": {\"action_name\": \"Payment Success\", \"executed\": false}}}",
            "{\"html\": \"<p>Need help paying?</p>\"}");
        ProductDetails details = openProductDetails();

        // No payment event follows the buy-now event, so after the one-second wait the campaign
        // appears, and the poll below waits for it.
        MoEngageEventTracker.setBuyNowActions(details, "LI", "Clicked(Buy Now)");

        assertTrue(BackendAnswers.waitFor(() -> "<p>Need help paying?</p>".equals(shownHtml(details, "buy-help"))));
    }
}
