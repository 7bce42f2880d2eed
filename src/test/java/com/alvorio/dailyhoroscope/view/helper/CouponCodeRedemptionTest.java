/*
 * Runs CouponCodeRedemption's Play Billing subscription check on a Robolectric device with no
 * store app. It expects a billing client that exists but never became ready, a stored
 * subscriptionActive flag of false and no valid single-product purchase.
 */
package com.alvorio.dailyhoroscope.view.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscription check against Play Billing: with no store on the device nothing is owned, so the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeRedemptionTest {

    @Test
    public void subscriptionCheckLeavesUserUnpaid() {
        Context context = RuntimeEnvironment.getApplication();
        CouponCodeRedemption redemption = new CouponCodeRedemption(context);

        redemption.checkIfUserIsSubscribed(context);
        // Runs what the check posted to the main thread, so the assertions see its outcome rather
        // than the state before it.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(redemption.billingClient);
        assertFalse(redemption.billingClient.isReady());
        assertFalse(SharedPreferenceMethods.getBoolean(context, "subscriptionActive"));
        assertFalse(redemption.isSingleProductPurchaseValid());
    }
}
