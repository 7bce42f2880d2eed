/*
 * Round-trips each kind of value the preference helpers store (a string, a boolean, an int and a
 * string set) through the test application's preferences. It then removes two of them and checks
 * that they read back as their empty defaults. saveString takes the value before the key, the
 * reverse of setToSharedPreference's order.
 */
package com.alvorio.dailyhoroscope.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceMethodsTest {

    @Test
    public void storedValuesRoundTripAndRemove() {
        Context c = RuntimeEnvironment.getApplication();
        // A string that was never set reads back as an empty string, not null.
        assertEquals("", SharedPreferenceMethods.getFromSharedPreference(c, "reward_points"));
        SharedPreferenceMethods.setToSharedPreference(c, "reward_points", "150");
        SharedPreferenceMethods.saveString(c, "SAVE20", "deepLinkCoupon");
        SharedPreferenceMethods.setBoolean(c, "purchasehistorypref", true);
        SharedPreferenceMethods.setIntToSharedPreference(c, "rating_value", 4);
        Set<String> products = Collections.singleton("PDH");
        SharedPreferenceMethods.setHashsetSharedPreference(c, SharedPreferenceMethods.PREFERENCE_FILE, products, "appProducts");
        // isFirstTimeLaunch reports true before the key has been written. Writing false under the
        // same key then makes isFirstLaunch report false for it.
        assertTrue(SharedPreferenceMethods.isFirstTimeLaunch(c, "first_launch"));
        SharedPreferenceMethods.setBoolean(c, "first_launch", false);

        assertEquals("150", SharedPreferenceMethods.getFromSharedPreference(c, "reward_points"));
        assertEquals("SAVE20", SharedPreferenceMethods.getFromSharedPreference(c, "deepLinkCoupon"));
        assertTrue(SharedPreferenceMethods.getBoolean(c, "purchasehistorypref"));
        assertEquals(4, (int) SharedPreferenceMethods.getIntFromSharedPreference(c, "rating_value"));
        assertEquals(products, SharedPreferenceMethods.getStringSetSharedPreference(c, SharedPreferenceMethods.PREFERENCE_FILE, "appProducts"));
        assertFalse(SharedPreferenceMethods.isFirstLaunch(c, "first_launch"));

        SharedPreferenceMethods.removeSharedPreference(c, "reward_points");
        SharedPreferenceMethods.removeBoolean(c, "purchasehistorypref");
        assertEquals("", SharedPreferenceMethods.getFromSharedPreference(c, "reward_points"));
        // A removed boolean reads back as false.
        assertFalse(SharedPreferenceMethods.getBoolean(c, "purchasehistorypref"));
    }
}
