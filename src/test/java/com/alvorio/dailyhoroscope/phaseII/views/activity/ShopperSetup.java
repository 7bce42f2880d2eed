/*
 * Shared base for the product, cart and checkout tests. Before each test it gives the Robolectric
 * app its default process name, answers the country lookup with India, and stores one user profile
 * in the app database. The inserted row id is saved as the userId preference. Subclasses call
 * answerCartChecks before adding to a cart, and use row or clickRow to reach RecyclerView items,
 * which need an explicit measure and layout pass before their view holders exist.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.model.UserVarients;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

/** The start of the product, cart and checkout jobs: a user in India with one stored profile, the servers' stand-in. */
public abstract class ShopperSetup {
    @Rule public BackendAnswers backend = new BackendAnswers();

    protected final Application app = RuntimeEnvironment.getApplication();
    protected DailyHoroscopeDatabase db;

    @Before
    public void setUpShopper() throws Exception {
        // Android names an app's default process after its package; Robolectric leaves the name out, and WorkManager
        // (the cart's duplicate check) runs work only in the default process.
        app.getApplicationInfo().processName = app.getPackageName();
        // Registered before any screen starts, so the very first country check already gets India.
        backend.answer("json.gp", "{\"geoplugin_countryCode\":\"IN\"}");
        db = DailyHoroscopeDatabase.getInstance(app);
        UserVarients user = new UserVarients();
        user.setUserName("Asha");
        user.setUserDob("05-03-1990");
        user.setUserTob("14:30:00");
        user.setUserGender("female");
        user.setUserLang("hi");
        user.setUserPob("Pune");
        user.setUserPlaceJson("{\"name\":\"Asha\",\"dob\":\"05-03-1990\",\"tob\":\"14:30:00\",\"gender\":\"female\",\"place_name\":\"Pune\"}");
        // commit() writes synchronously, unlike apply(), so the userId is in place before the
        // test's first screen reads it. The stored value is the row id returned by insertUser.
        app.getSharedPreferences("AppSettings", 0).edit().putLong("userId", db.insertUser(user)).commit();
    }

    /** The answers add-to-cart waits for: the report's price and whether the profile already bought it. */
    protected void answerCartChecks() throws Exception {
        backend.answer("PRODUCT_PRICE.json", "{\"pricing\":{\"basePrice\":\"999\",\"defaultDiscount\":\"400\",\"appDiscount\":\"100\","
            + "\"subscriptionDiscount\":\"0\",\"couponDiscount\":\"0\"}}");
        backend.answer("GET_USER_PROFILES_PURCHASES.json", "{\"status\":0}");
    }

    /** Lays the list out at a phone's width and gives its row at that position. */
    protected static View row(RecyclerView list, int position) {
        // The width is fixed at exactly 1080 px and the height capped at 4000 px, so only rows
        // that fit in that height get view holders. For a position further down,
        // findViewHolderForAdapterPosition returns null and reading itemView throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout after measure places the children; without this call no view holder is attached
        // for any position.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out at a phone's width and taps its row at that position. */
    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
