package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;
import com.alvorio.horoscope.hindi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * The cart: its total, a row's X; paying for it: through PayU on the checkout screen, opened as the cart opens it,
 * PayU's stand-in answering; through Paytm, whose screen asks the checksum server to sign the cart's order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest extends ShopperSetup {

    @Before
    public void putAReportInTheCart() {
        putInCart("Life report", "LI", "499", "14/12/2026 10:00:00");
    }

    /** Stores a report in the cart as add-to-cart does. */
    private void putInCart(String name, String sku, String amount, String timeStamp) {
        String[] columns = {"productName", "productSku", "amount", "userProfile", "poruthamData", "reportLanguage", "basePrice",
            "defaultDiscount", "appDiscount", "subscriptionDiscount", "couponDiscount", "couponCode", "profileIndex",
            "partnerProfileIndex", "consultationData", "timeStamp", "cart_currency", "cart_product_image", "cart_product_status"};
        String[] values = {name, sku, amount, "{\"name\":\"Asha\"}", "", "ENG", "999", "400", "100", "0", "0", "", "1", "",
            "", timeStamp, "INR", "", "add_to_cart"};
        ContentValues row = new ContentValues(); // as add-to-cart stores a report
        for (int i = 0; i < columns.length; i++) row.put(columns[i], values[i]);
        db.getWritableDatabase().insert("cartDataTable", null, row);
    }

    /** Taps the payment option with that id in the list of payment options under the view. */
    private static void pick(View root, List<PaymentOptionResponse> options, String id) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getId().equals(id)) clickRow(list(root), i);
        }
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Pay in the cart, PayU there, PayU again on the checkout, the phone number asked for, and PayU's answer back. */
    private CheckoutActivity payWithPayU() throws Exception {
        CartActivity cart = openCart(1);
        assertTrue(ShownText.onScreen(cart.binding.footerLayout));
        cart.binding.footerLayout.performClick();
        pick(cart.getPaymentDialog().getWindow().getDecorView(), cart.paymentAdapter2.items, "payU");
        assertTrue(BackendAnswers.waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class,
            shadowOf(cart).getNextStartedActivityForResult().intent).setup().get();

        pick(checkout.getWindow().getDecorView(), checkout.paymentAdapter.getItems(), "payU");
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("9876543210");
        phone.findViewById(R.id.ok_btn).performClick();
        ShadowActivity.IntentForResult toPayU = shadowOf(checkout).getNextStartedActivityForResult();
        com.payu.ui.view.activities.CheckoutActivity payU =
            Robolectric.buildActivity(com.payu.ui.view.activities.CheckoutActivity.class, toPayU.intent).setup().get();
        shadowOf(checkout).receiveResult(toPayU.intent, shadowOf(payU).getResultCode(), shadowOf(payU).getResultIntent());
        return checkout;
    }

    /** The cart's total under its rows, in the rows' currency: the report's price, then less the coupon picked from the list. */
    @Test
    public void cartsTotalIsShownAndFollowsThePickedCoupon() throws Exception {
        answerCoupon("SAVE20C", "20", "LI", "0");
        CartActivity cart = openCart(1);
        assertEquals(cart.getString(R.string.rupee_symbol) + "499", cart.binding.descriptionView.getText().toString());
        assertTrue(ShownText.onScreen(cart.binding.descriptionView));

        pickCoupon(cart, "SAVE20C");
        assertTrue(BackendAnswers.waitFor(() -> cart.binding.descriptionView.getText().toString()
            .equals(cart.getString(R.string.rupee_symbol) + "399.2")));
    }

    /** Opens the cart as its icon does and waits for its rows. */
    private static CartActivity openCart(int rows) throws InterruptedException {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(BackendAnswers.waitFor(() -> cart.cartItems.size() == rows));
        return cart;
    }

    /** The coupon list the stand-in answers: one percent coupon on those reports, with its minimum amount. */
    private void answerCoupon(String code, String percent, String sku, String minAmount) throws Exception {
        backend.answer("api_coupons_api_coupon_details.php", "{\"coupons\":[{\"cpcode\":\"" + code + "\",\"ctype\":\"P\","
            + "\"device\":\"android\",\"dtype\":\"P\",\"minamount\":\"" + minAmount + "\",\"offer_value\":\"" + percent
            + "\",\"sku\":\"" + sku + "\",\"url\":\"\",\"valid_till\":\"\"}]}");
    }

    /** The coupon field opens the coupon list, which gives back the coupon picked there. */
    private static void pickCoupon(CartActivity cart, String code) {
        cart.cartBinding.couponEdit.performClick();
        Intent picked = new Intent().putExtra(CouponListActivity.EXTRA_COUPON_CODE, code);
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /** A coupon the cart doesn't reach the minimum amount of: its message names the minimum and the cart keeps no coupon. */
    @Test
    public void couponsMinimumAmountIsCheckedBeforeItApplies() throws Exception {
        answerCoupon("BIG10C", "10", "ALL", "5000");
        CartActivity cart = openCart(1);

        pickCoupon(cart, "BIG10C");
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(cart.getWindow().getDecorView()).contains("5000")));
        assertEquals(cart.getString(R.string.rupee_symbol) + "499", cart.binding.descriptionView.getText().toString());
        assertEquals("", cart.getCouponCode());
        assertEquals(View.GONE, cart.binding.couponContainer.getVisibility());
        assertEquals(View.GONE, cart.cartBinding.couponRow.getVisibility());
    }

    /** A row taken out under a coupon: the coupon is worked out again on the row left, its line and the total with it. */
    @Test
    public void rowTakenOutLeavesTheCouponOnTheRowsLeft() throws Exception {
        putInCart("Career report", "CP", "549", "14/12/2026 09:00:00"); // under the Life report, the rows going newest first
        answerCoupon("SAVE20C", "20", "ALL", "0");
        CartActivity cart = openCart(2);
        pickCoupon(cart, "SAVE20C");
        String rupee = cart.getString(R.string.rupee_symbol);
        assertTrue(BackendAnswers.waitFor(() -> cart.binding.descriptionView.getText().toString().equals(rupee + "838.4")));

        row(cart.binding.recyclerView, 0).findViewById(R.id.img_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(BackendAnswers.waitFor(() -> cart.binding.descriptionView.getText().toString().equals(rupee + "439.2")));
        assertEquals(rupee + "109.8", cart.cartBinding.couponAmount.getText().toString());
    }

    /** A cart row's X shows and, once the removal is confirmed, takes the report out of the cart. */
    @Test
    public void rowsCloseTakesTheReportOutAfterConfirmation() throws Exception {
        CartActivity cart = openCart(1);
        ImageView close = row(cart.binding.recyclerView, 0).findViewById(R.id.img_close);
        assertNotNull(close.getDrawable());
        assertTrue(ShownText.onScreen(close));

        close.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(BackendAnswers.waitFor(() -> db.getCartItems().isEmpty()));
        assertTrue(cart.cartItems.isEmpty());
    }

    @Test
    public void paytmsChecksumRequestCarriesTheCartsOrderId() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(); // the stand-in prints each request it received
        System.setOut(new PrintStream(printed, true));
        try {
            CartActivity cart = openCart(1);
            cart.binding.footerLayout.performClick();
            pick(cart.getPaymentDialog().getWindow().getDecorView(), cart.paymentAdapter2.items, "paytm");
            assertTrue(BackendAnswers.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null));
            Robolectric.buildActivity(PaytmActivity.class, shadowOf(cart).getNextStartedActivity()).setup();

            assertTrue(BackendAnswers.waitFor(() -> printed.toString().contains("generateChecksum.php")));
            assertFalse(cart.getOrderId().isEmpty());
            assertTrue(printed.toString().contains("ORDER_ID=" + cart.getOrderId() + ","));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void payUsSuccessIsRecordedAndTheReportLeavesTheCart() throws Exception {
        com.payu.ui.view.activities.CheckoutActivity.setTestResponse("{\"status\":\"success\",\"txnid\":\"T1\"}");
        payWithPayU();

        assertTrue(BackendAnswers.waitFor(() -> db.getCartItems().isEmpty()));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_report)); // the purchase's success message
    }

    /** The shipping address screen, opened as the checkout opens it for a paid printed report: back warns about the address first, and the warning's button leaves the screen. */
    @Test
    public void shippingAddressBackWarnsBeforeLeaving() {
        Intent intent = new Intent(app, ShippingDetailsActivity.class).putExtra("sku", "PCOL").putExtra("orderid", "T1")
            .putExtra("txnid", "T1").putExtra("userName", "{\"name\":\"Asha\"}")
            .putExtra("transactionResponse", "{\"status\":\"success\",\"txnid\":\"T1\"}").putExtra("pg", "payU");
        ShippingDetailsActivity shipping = Robolectric.buildActivity(ShippingDetailsActivity.class, intent).setup().get();

        shipping.onBackPressed();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertFalse(shipping.isFinishing());
        assertTrue(warning.isShowing());
        assertEquals(shipping.getString(R.string.shipping_address_warning),
            ((TextView) warning.findViewById(R.id.txtdes)).getText().toString());

        warning.findViewById(R.id.btnSubmit).performClick();
        assertFalse(warning.isShowing());
        assertTrue(shipping.isFinishing());
    }

    @Test
    public void withoutPayUsSuccessThePaymentFailsAndTheCartStays() throws Exception {
        CheckoutActivity checkout = payWithPayU();

        assertTrue(BackendAnswers.waitFor(() -> checkout.findViewById(R.id.layout_payment_fail).getVisibility() == View.VISIBLE));
        assertEquals(1, db.getCartItems().size());
    }
}
