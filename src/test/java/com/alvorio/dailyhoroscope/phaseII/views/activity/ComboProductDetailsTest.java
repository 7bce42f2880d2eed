/*
 * Drives the combo product screen through the intent that the combo list's adapter builds, with
 * the backend answering PREMIUM_PRODUCT_FEATURES.json with a one-report combo. Each test starts
 * from openFromComboList, which waits for the fetched name and confirms the sku the screen asked
 * for. Each test then checks one path: the numbered report row, the hidden review and testimonial
 * headings, adding to the cart, or the sku and parent sku carried by the intents the screen
 * starts. The @Before answer is given before every test body, so a test that needs a different
 * answer gives it again before opening the screen.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ComboAdapter;
import com.alvorio.horoscope.hindi.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The product screen of a combo, opened as the combo list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ComboProductDetailsTest extends ShopperSetup {

    @Before
    public void answerTheCombo() throws Exception {
        // The combo has one comboProductSet entry, sku LI described as Life report, so the
        // screen's report list holds exactly one row. Reviews, brands and featured are all empty
        // lists.
        backend.answer("PREMIUM_PRODUCT_FEATURES.json", "{\"product_details\":{\"Comboname\":\"Life and career\",\"price\":1999,"
            + "\"total\":999,\"availableLanguages\":[\"English\"],\"productDetails\":\"Two reports\",\"imagePath\":{\"wide\":\"\"},"
            + "\"comboProductSet\":[{\"sku\":\"LI\",\"desc\":\"Life report\"}]},\"reviews\":[],\"brands\":{\"url\":[]},\"featured\":{\"url\":[]}}");
    }

    /** The combo list's tap on "CMLT": the intent its adapter builds opens the screen, which shows the answer for that sku. */
    private ComboProductDetails openFromComboList() throws Exception {
        // A plain empty activity hosts the adapter so that the intent the adapter starts can be
        // read back from the host's shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ReportChildViewModel viewModel = new ReportChildViewModel(app, new ReportsRepositoryImpl(app), new CheckoutRepositoryImpl(app));
        // Gson builds a ComboResponse in which sku is the only field set.
        new ComboAdapter(list, viewModel).openProductDetails(new Gson().fromJson("{\"sku\":\"CMLT\"}", ComboResponse.class));
        // The host's next started activity is the adapter's intent, so the screen reads exactly
        // the extras a real tap would give it.
        ComboProductDetails screen = Robolectric.buildActivity(ComboProductDetails.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The name arrives asynchronously from the backend answer, so this polls until the footer
        // shows it instead of asserting right away.
        assertTrue(BackendAnswers.waitFor(() -> "Life and career".contentEquals(screen.footerBinding.txtReportname.getText())));
        assertEquals("CMLT", screen.getViewModel().getSku()); // the sku PREMIUM_PRODUCT_FEATURES is asked for
        return screen;
    }

    @Test
    public void itsReportsAreListedByNumberAndName() throws Exception {
        // Row 0 is the only row, built from the single comboProductSet entry, and its counter
        // reads 1.
        View report = row(openFromComboList().footerBinding.recyclerViewComboProduct, 0);
        assertEquals("Life report", ((TextView) report.findViewById(R.id.combo_reportitemtv)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.reportcounttv)).getText().toString());
    }

    @Test
    public void aComboWithoutReviewsOrVideosShowsWithoutThoseSections() throws Exception {
        // This answer drops reviews and adds an empty youtube playlist, so neither the review
        // section nor the testimonial section has anything to show.
        backend.answer("PREMIUM_PRODUCT_FEATURES.json", "{\"product_details\":{\"Comboname\":\"Life and career\",\"price\":1999,"
            + "\"total\":999,\"availableLanguages\":[\"English\"],\"productDetails\":\"Two reports\",\"imagePath\":{\"wide\":\"\"},"
            + "\"comboProductSet\":[{\"sku\":\"LI\",\"desc\":\"Life report\"}]},\"playlisturl\":{\"youtube\":{}},"
            + "\"brands\":{\"url\":[]},\"featured\":{\"url\":[]}}");
        ComboProductDetails screen = openFromComboList();
        // Waiting on the testimonial heading first means the answer has been applied before the
        // review heading's visibility is read.
        assertTrue(BackendAnswers.waitFor(() -> screen.recyclerBinding.txtTestmonialheading.getVisibility() == View.GONE));
        assertEquals(View.GONE, screen.recyclerBinding.txtReviewheading.getVisibility());
        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnaddcart)));
    }

    @Test
    public void addToCartPutsTheComboInTheCart() throws Exception {
        // The cart answers are given before the screen opens, so they are in place when the click
        // fires.
        answerCartChecks();
        ComboProductDetails screen = openFromComboList();
        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnaddcart)));
        screen.findViewById(R.id.btnaddcart).performClick();

        // The cart write does not finish within the click, so this polls the database until an
        // item appears. It then checks that the item holds the combo's own sku, not the sku of a
        // report inside it.
        assertTrue(BackendAnswers.waitFor(() -> !db.getCartItems().isEmpty()));
        assertEquals("CMLT", db.getCartItems().get(0).getProductSku());
    }

    @Test
    public void itsReportsTheirSamplesAndTheProfileCheckGetTheirSkus() throws Exception {
        ComboProductDetails screen = openFromComboList();
        // Tapping the single report row starts a report screen whose extras name the report and,
        // as parent_sku, the combo it belongs to.
        clickRow(screen.footerBinding.recyclerViewComboProduct, 0);
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals("LI", report.getStringExtra("sku"));
        assertEquals("CMLT", report.getStringExtra("parent_sku"));

        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnviewsample)));
        screen.findViewById(R.id.btnviewsample).performClick();
        // The sample button opens a profile chooser dialog, and picking its first profile starts
        // the sample screen for the report sku LI.
        shadowOf((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.profile_list)).performItemClick(0);
        assertEquals("LI", shadowOf(screen).getNextStartedActivity().getStringExtra("sku"));

        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnchangeprofile)));
        // Unlike the sample, the profile check is started with the combo's sku.
        screen.findViewById(R.id.btnchangeprofile).performClick();
        assertEquals("CMLT", shadowOf(screen).getNextStartedActivity().getStringExtra("sku"));
    }
}
