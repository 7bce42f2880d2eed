/*
 * Drives the orders screen against answers registered with the BackendAnswers rule. Setup empties
 * the in-app and subscription product sets, records PCOL as an app product, and creates an empty
 * a.pdf in the app's Reports folder, so a report path ending in a.pdf counts as stored. Each test
 * registers a PURCHASE_HISTORY.json answer, or none, and opens the screen with empty deep-link
 * extras. It then waits until the recycler view's text shows the rows, and may tap a view in a row
 * found by its order id.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.horoscope.hindi.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Your orders: the purchase history from the server is listed; a delivered report whose files are all stored offers
 * to share, one with a file missing to download, which fetches it; with no history the screen shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class YourOrdersReportsTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void productsAndOneStoredReport() throws Exception {
        context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE).edit()
            .putStringSet("InappProducts", Collections.emptySet())
            .putStringSet("SubscriptionProducts", Collections.emptySet()).commit();
        SharedPreferenceMethods.setHashsetSharedPreference(context, "sharedPreferenceHoroscope",
            Collections.singleton("PCOL"), "appProducts");
        // The folder is the external files dir for "/Android/data", then the package name, then
        // Reports. The download test builds the same path again to read the report it fetched.
        File reports = new File(context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Reports");
        // mkdirs returns false when the folder already exists, so the isDirectory check keeps
        // setup passing in that case.
        assertTrue(reports.mkdirs() || reports.isDirectory());
        // createNewFile returns false if a.pdf already exists, so this assertion fails if the file
        // survives from an earlier test.
        assertTrue(new File(reports, "a.pdf").createNewFile());
    }

    /**
     * Builds one purchase-history entry as JSON text. report_path may hold several URLs joined by
     * commas, or be empty. The id, name and path are pasted in unescaped, so they must not contain
     * quotes or backslashes.
     */
    private static String order(String id, String name, String reportPath) {
        return "{\"user_id\":\"u1\",\"profile_name\":\"Asha\",\"dob\":\"05-03-1990\",\"report_path\":\"" + reportPath
            + "\",\"order_id\":\"" + id + "\",\"product_type\":\"PCOL\",\"currencyValue\":\"499\",\"purchased_date\":"
            + "\"Mon 5th June 2023 3:07 PM\",\"product_name\":\"" + name + "\",\"profile\":\"{}\"}";
    }

    /**
     * Both deep-link extras are passed as empty strings, and setup() carries the activity through
     * create, start and resume before the test reads it.
     */
    private YourOrdersActivity open() {
        return Robolectric.buildActivity(YourOrdersActivity.class, new Intent(context, YourOrdersActivity.class)
            .putExtra("deepLinkAction", "").putExtra("deepLinkData", "")).setup().get();
    }

    @Test
    public void ordersOfferShareOnlyWhenEveryReportIsStored() throws Exception {
        backend.answer("PURCHASE_HISTORY.json", "[" + order("O1", "Love report", "https://reports.example/x/a.pdf") + ","
            + order("O2", "Career report", "https://reports.example/x/a.pdf,https://reports.example/y/b.pdf") + "]");
        YourOrdersActivity orders = open();

        // The rows appear only once the history answer has been handled, so the test waits for the
        // last order's name before reading all the rows.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(orders.binding.rvSettings).contains("Career report")));
        String shown = ShownText.of(orders.binding.rvSettings);
        // O1's only path ends in a.pdf, which setup stored, so its row offers Share. O2 also lists
        // b.pdf, which is missing, so it offers Download and view. The dob 05-03-1990 shows as 05
        // Mar 1990, and the purchased date shows as 05 Jun 2023, 03:07 PM.
        assertTrue(shown.contains("Love report\nAsha, 05 Mar 1990\nOn 05 Jun 2023, 03:07 PM\nID: O1\nShare\n"));
        assertTrue(shown.contains("Career report\nAsha, 05 Mar 1990\nOn 05 Jun 2023, 03:07 PM\nID: O2\nDownload and view\n"));
    }

    /** Taps the download area ("Download and view") of the row that shows the order id. */
    private static void tap(YourOrdersActivity orders, String orderId, int viewId) {
        for (int i = 0; i < orders.binding.rvSettings.getChildCount(); i++) {
            View row = orders.binding.rvSettings.getChildAt(i);
            // Rows are matched by their shown text, including the trailing newline, so an id that
            // merely starts with the same characters is not matched. Only rows currently attached
            // to the recycler view are searched.
            if (ShownText.of(row).contains("ID: " + orderId + "\n")) row.findViewById(viewId).performClick();
        }
    }

    @Test
    public void aDeliveredReportIsFetchedAndOpenedAndOneWithoutAPathIsBeingPrepared() throws Exception {
        backend.answer("PURCHASE_HISTORY.json", "[" + order("O3", "Career report", "https://apps.reports.example/orders/c.pdf") + ","
            + order("O4", "Love report", "") + "]");
        backend.answer("orders_c.pdf", "%PDF-1.4 the career report");
        YourOrdersActivity orders = open();
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(orders.binding.rvSettings).contains("Love report")));

        // O3's c.pdf is not in the Reports folder, so tapping its layout fetches it with the
        // orders_c.pdf answer, stores it there, and starts a view intent for its remote URL.
        tap(orders, "O3", R.id.layout);
        assertTrue(BackendAnswers.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null));
        Intent view = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.reports.example/orders/c.pdf", view.getDataString());
        File stored = new File(context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Reports/c.pdf");
        assertEquals("%PDF-1.4 the career report", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
        // reportDialog stays null when the tapped report has a path, so O3's download never built
        // one.
        assertNull(orders.reportDialog);

        // O4's report_path is empty, so tapping its download area shows the report dialog and
        // starts no activity.
        tap(orders, "O4", R.id.layout_download);
        assertTrue(orders.reportDialog.isShowing());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void noHistoryShowsTheEmptyState() throws Exception {
        YourOrdersActivity orders = open();

        // No history answer is registered in this test; it waits for the empty-state view and then
        // checks that the list is GONE.
        assertTrue(BackendAnswers.waitFor(() -> orders.binding.noOrders.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, orders.binding.rvSettings.getVisibility());
    }
}
