/*
 * Tests the app's SQLite helper under Robolectric. Profiles are saved, read back, updated and
 * listed through its user methods. Cart rows are written straight into cartDataTable and then have
 * a coupon, a discount or a convenience charge spread over them in proportion to each row's
 * amount. The singleton is reset before each getInstance call, so every test gets a helper bound
 * to its own application. Amounts are stored as strings and parsed back to doubles to compare
 * them.
 */
package com.alvorio.dailyhoroscope.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.model.UserVarients;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DailyHoroscopeDatabaseTest {
    private DailyHoroscopeDatabase db;

    @Before
    public void setUp() {
        DailyHoroscopeDatabase.instance = null; // the static singleton outlives each test's app
        db = DailyHoroscopeDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a profile with fixed birth details; only the name and place vary, and the place is
     * also written into the place JSON.
     */
    private static UserVarients user(String name, String place) {
        UserVarients u = new UserVarients();
        u.setUserName(name);
        u.setUserDob("05-03-1990");
        u.setUserTob("02:30 PM");
        u.setUserGender("female");
        u.setUserLang("hi");
        u.setUserPob(place);
        u.setUserPlaceJson("{\"place\":\"" + place + "\"}");
        u.setUserHoroscope("horoscope");
        return u;
    }

    @Test
    public void savedProfileIsReadBackAndUpdated() {
        long id = db.insertUser(user("Asha", "Pune"));
        UserVarients read = db.getUser(id);
        assertEquals("Asha", read.getUserName());
        assertEquals("05-03-1990", read.getUserDob());
        assertEquals("02:30 PM", read.getUserTob());
        assertEquals("Pune", read.getUserPob());
        assertEquals("horoscope", read.getUserHoroscope());
        // The daily horoscope is never set by user(), yet it reads back as an empty string, not
        // null.
        assertEquals("", read.getUserDailyHoroscope());

        // updateUser returns the number of rows it changed, one for this id. The list still holds
        // a single profile afterwards, so the update replaced the row rather than adding one.
        assertEquals(1, db.updateUser(user("Asha K", "Delhi"), id));
        assertEquals("Delhi", db.getUser(id).getUserPob());
        assertEquals(1, db.getAllUsers().size());
        UserVarients listed = db.getAllUsers().get(0);
        assertEquals(id, listed.getUserId());
        assertEquals("Asha K", listed.getUserName());
        assertEquals("horoscope", listed.getUserHoroscope());
    }

    /**
     * Writes a bare row with only sku, amount, consultation data and timestamp; the other columns
     * are left unset, which is why PCOL's coupon code reads back null.
     */
    private void addCartRow(String sku, String amount, String timeStamp) {
        ContentValues v = new ContentValues();
        v.put("productSku", sku);
        v.put("amount", amount);
        v.put("consultationData", "");
        v.put("timeStamp", timeStamp);
        db.getWritableDatabase().insert("cartDataTable", null, v);
    }

    /**
     * Keys the cart rows by SKU; if a SKU were repeated, only the last row read would be kept.
     */
    private Map<String, CartDataModel> cartBySku() {
        Map<String, CartDataModel> m = new HashMap<>();
        for (CartDataModel item : db.getCartItems()) m.put(item.getProductSku(), item);
        return m;
    }

    private double amount(String sku) {
        return Double.parseDouble(cartBySku().get(sku).getAmount());
    }

    @Test
    public void couponIsSharedOverEligibleRowsOnly() {
        addCartRow("PDH", "400", "1");
        addCartRow("PMAR", "600", "2");
        addCartRow("PCOL", "100", "3");
        // cart 1000 brought down to 800: each eligible row loses its share of the 200
        db.applyCoupon("SAVE20", 0.0, 1000, 800, false, 0, 0);
        // 400 is 0.4 of the 1000 eligible total, so PDH loses 80 of the 200 and ends at 320, and
        // PMAR loses 120 and ends at 480. PCOL is not among the eligible rows, so it keeps its 100
        // and no coupon code.
        assertEquals(320, amount("PDH"), 1e-6);
        assertEquals(480, amount("PMAR"), 1e-6);
        assertEquals(100, amount("PCOL"), 1e-6);
        assertEquals("SAVE20", cartBySku().get("PDH").getCouponCode());
        assertNull(cartBySku().get("PCOL").getCouponCode());
    }

    @Test
    public void discountWithSubscriptionAddsTheSubscriptionShareBack() {
        addCartRow("PDH", "400", "1");
        addCartRow("PMAR", "600", "2");
        // 100 off a 1000 cart (400 -> 360), then 90 spread back over 900 (360 -> 396)
        db.applyDiscount(100.0, 1000, true, 90, 0);
        // Both rows end at 0.99 of their start: 0.9 after the discount, then times 1.1 from the 90
        // spread over 900.
        assertEquals(396, amount("PDH"), 1e-6);
        assertEquals(594, amount("PMAR"), 1e-6);
    }

    @Test
    public void convenienceChargeIsSpreadByShare() {
        addCartRow("PDH", "400", "1");
        addCartRow("PMAR", "600", "2");
        // A charge of 50 on a 1000 total gives each row its amount's share: 400 gains 20 and 600
        // gains 30.
        db.applyCharge(1000, 50);
        assertEquals(420, amount("PDH"), 1e-6);
        assertEquals(630, amount("PMAR"), 1e-6);
    }
}
