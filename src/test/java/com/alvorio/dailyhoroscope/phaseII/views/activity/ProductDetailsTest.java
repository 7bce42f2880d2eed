/*
 * Drives the single-report product screen through the intent the premium report list's adapter
 * builds, with PREMIUM_PRODUCT_FEATURES.json answered for sku LI. openFromReportList waits for the
 * fetched title and checks the requested sku before each test acts. The tests cover adding to the
 * cart at the answer's total, the layout without reviews or videos, and the sku passed to the
 * profile check and the sample screen.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ReportAdapter;
import com.alvorio.dailyhoroscope.view.prediction.activity.ConfirmProfileActivity;
import com.alvorio.horoscope.hindi.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product screen of a report, opened as the premium report list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest extends ShopperSetup {

    @Before
    public void answerTheProduct() throws Exception {
        // The answer has price 999 and total 499, and the cart test expects the total to be
        // stored.
        backend.answer("PREMIUM_PRODUCT_FEATURES.json", "{\"product_details\":{\"title\":\"Life report\",\"price\":999,\"total\":499,"
            + "\"availableLanguages\":[\"English\"],\"productDetails\":\"Your life ahead\"},\"reviews\":[]}");
    }

    /** The report list's tap on "LI": the intent its adapter builds opens the screen, which shows the answer for that sku. */
    private ProductDetails openFromReportList() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ReportChildViewModel viewModel = new ReportChildViewModel(app, new ReportsRepositoryImpl(app), new CheckoutRepositoryImpl(app));
        // The adapter gets the tab_premium_report tab name, and Gson fills only the sku.
        new ReportAdapter(list, "tab_premium_report", viewModel).showDetails(new Gson().fromJson("{\"sku\":\"LI\"}", ReportResponse.class));
        ProductDetails screen = Robolectric.buildActivity(ProductDetails.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The title arrives asynchronously, so this polls the buttons binding until it shows Life
        // report.
        assertTrue(BackendAnswers.waitFor(() -> "Life report".contentEquals(screen.getButtonsBinding().txtReportname.getText())));
        assertEquals("LI", screen.getViewModel().getSku()); // the sku PREMIUM_PRODUCT_FEATURES is asked for
        return screen;
    }

    @Test
    public void addToCartPutsTheReportInTheCart() throws Exception {
        // The cart answers are given before the screen opens, so the add-to-cart flow finds them
        // when the click fires.
        answerCartChecks();
        ProductDetails screen = openFromReportList();
        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnaddcart)));
        screen.findViewById(R.id.btnaddcart).performClick();

        // This polls until the cart write lands. The item must hold the sku LI and the amount as
        // the string 499, taken from total rather than price.
        assertTrue(BackendAnswers.waitFor(() -> !db.getCartItems().isEmpty()));
        assertEquals("LI", db.getCartItems().get(0).getProductSku());
        assertEquals("499", db.getCartItems().get(0).getAmount());
        // Adding to the cart must start no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity()); // no profile chooser
    }

    @Test
    public void aReportWithoutReviewsOrVideosShowsWithoutThoseSections() throws Exception {
        // Without reviews and with an empty youtube playlist, both the review heading and the
        // testimonial heading are hidden.
        backend.answer("PREMIUM_PRODUCT_FEATURES.json", "{\"product_details\":{\"title\":\"Life report\",\"price\":999,\"total\":499,"
            + "\"availableLanguages\":[\"English\"],\"productDetails\":\"Your life ahead\"},\"playlisturl\":{\"youtube\":{}}}");
        ProductDetails screen = openFromReportList();
        assertTrue(BackendAnswers.waitFor(() -> screen.getContentBinding().txtTestmonialheading.getVisibility() == View.GONE));
        assertEquals(View.GONE, screen.getContentBinding().txtReviewheading.getVisibility());
        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnaddcart)));
    }

    @Test
    public void theProfileCheckAndTheSamplesGetTheSku() throws Exception {
        ProductDetails screen = openFromReportList();
        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnchangeprofile)));
        screen.findViewById(R.id.btnchangeprofile).performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        // Building ConfirmProfileActivity from the started intent shows that the sku arrives as
        // its reportCode.
        assertEquals("LI", Robolectric.buildActivity(ConfirmProfileActivity.class, confirm).setup().get().reportCode);

        assertTrue(ShownText.onScreen(screen.findViewById(R.id.btnviewsample)));
        // Unlike the combo screen, the sample button here starts its screen directly with the sku,
        // without a profile dialog first.
        screen.findViewById(R.id.btnviewsample).performClick();
        assertEquals("LI", shadowOf(screen).getNextStartedActivity().getStringExtra("sku"));
    }
}
