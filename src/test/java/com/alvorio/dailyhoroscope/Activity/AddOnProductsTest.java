/*
 * Robolectric test that drives AddOnProducts end to end. The BackendAnswers rule holds the
 * catalogue answer, the activity fetches and lists it, and a tap on the row's action button must
 * start an activity carrying the product's sku. An anonymous Firebase sign-in and a stored profile
 * are set up before the screen is built.
 */
package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The premium reports list of the older home screen, with the servers' stand-in answering its catalogue. */
@RunWith(RobolectricTestRunner.class)
public class AddOnProductsTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    @Test
    public void theCatalogueIsListedAndAReportOpensByItsSku() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        UserProfile profile = new UserProfile();
        profile.setName("Asha");
        AppUtils.getInstance(RuntimeEnvironment.getApplication()).addNewUser(profile);
        // The catalogue holds one product, so row 0 is the only row, and its sku LI is what the
        // started intent must carry.
        backend.answer("PRODUCT_ENTRY.json", "{\"count\":1,\"products\":[{\"title\":\"Life report\",\"subTitle\":\"Your life ahead\","
            + "\"actionButtonText\":\"Buy\",\"sampleReportUrl\":\"\",\"sampleReportButtonText\":\"Sample\",\"sku\":\"LI\",\"price\":\"499\",\"imageUrl\":\"\"}]}");
        AddOnProducts screen = Robolectric.buildActivity(AddOnProducts.class).setup().get();

        RecyclerView list = screen.findViewById(R.id.product_list);
        // row is called inside the wait, so the list is measured and laid out again on each poll
        // until the answer has been bound to position 0.
        assertTrue(BackendAnswers.waitFor(() -> "Life report".contentEquals(((TextView) row(list).findViewById(R.id.product_title)).getText())));
        row(list).findViewById(R.id.action_button).performClick();
        // getNextStartedActivity returns the intent the click started, so the sku extra is checked
        // without launching that screen.
        assertEquals("LI", shadowOf(screen).getNextStartedActivity().getStringExtra("sku"));
    }

    /** The list's first row, laid out at a phone's size. */
    private static View row(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView creates no rows; the width is exactly
        // 1080 px and the height may grow to 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The holder for position 0 exists only once a layout pass has bound it.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
