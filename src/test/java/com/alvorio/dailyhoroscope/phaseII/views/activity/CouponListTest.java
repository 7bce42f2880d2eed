/*
 * Opens the coupon list with a plain intent and checks both outcomes of its coupon request. When
 * the request is answered, the coupon is listed, and applying it returns an OK result carrying its
 * code. When there is no answer, the screen shows the network error text.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.databinding.CouponBindingBase;
import com.alvorio.horoscope.hindi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coupons: the cart's coupon list shows the coupons the server offers and hands the picked one back to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    private CouponListActivity open() {
        return Robolectric.buildActivity(CouponListActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)).setup().get();
    }

    @Test
    public void offeredCouponIsShownAndPicked() throws Exception {
        // The answer holds a single coupon, SAVE20. The list must show its code and description as
        // the first two lines of the first row.
        backend.answer("api_coupons_api_coupon_details.php", "{\"CMLT_purchase\":false,\"purcahsed\":false,\"coupons\":"
            + "[{\"coupon_category\":\"all\",\"cpcode\":\"SAVE20\",\"ctype\":\"P\",\"desc\":\"Festival offer on every report\","
            + "\"device\":\"android\",\"dtype\":\"P\",\"minamount\":\"0\",\"offer_value\":\"20\",\"qty\":1,\"sku\":\"PCOL\","
            + "\"skutype\":\"report\",\"url\":\"\",\"valid_till\":\"\",\"valid_till_date\":\"\"}]}");
        CouponListActivity coupons = open();

        // The first row's binding is fetched from its view so that its apply button can be clicked
        // as a user taps it.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(coupons.getInputRecyclerBinding().recyclerView)
            .startsWith("SAVE20\nFestival offer on every report\n")));
        ((CouponBindingBase) DataBindingUtil.getBinding(coupons.getInputRecyclerBinding().recyclerView.getChildAt(0))).btnApply.performClick();
        // Applying the coupon finishes with RESULT_OK and puts the code under EXTRA_COUPON_CODE,
        // which is how the cart receives it.
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals("SAVE20", shadowOf(coupons).getResultIntent().getStringExtra(CouponListActivity.EXTRA_COUPON_CODE));
    }

    @Test
    public void noAnswerSaysTheNetworkFailed() throws Exception {
        // No coupon answer is given here, so the request fails and the screen falls back to its
        // error text.
        CouponListActivity coupons = open();
        String error = coupons.getString(R.string.network_error);

        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(coupons.getWindow().getDecorView()).contains(error)));
    }
}
