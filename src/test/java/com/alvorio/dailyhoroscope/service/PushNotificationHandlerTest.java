package com.alvorio.dailyhoroscope.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped push: its web link picks the screen, its coupon is kept, and with no profile yet it opens profile creation. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {

    @Test
    public void clickWithWebLinkRoutesToProfileCreationWithCategory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle payload = new Bundle();
        payload.putString("moe_webUrl", "https://www.example.com/free-marriage?divId=42");
        payload.putString("gcm_coupon_code", "PUSH10");

        assertTrue(new PushNotificationHandler().onNotificationClick(activity, payload));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("start", started.getStringExtra("from"));
        assertEquals("0", started.getStringExtra("category_id"));
        assertEquals("7", started.getStringExtra("list_position"));
        assertEquals("PUSH10", SharedPreferenceMethods.getFromSharedPreference(activity, "notification_coupon"));
    }
}
