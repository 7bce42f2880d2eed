/*
 * Test helper that brings the home screen into the state the splash leaves it in, and lets tests
 * switch its tabs. open stores a default profile and its server user id in AppSettings, marks the
 * first launch done, and runs the Remote Config fetch and the in-app product setup. It then drains
 * the main looper and calls launch. Calling launch alone restarts the screen on whatever is
 * already stored. select taps a tab and waits for its page to lay out. All calls share the
 * Robolectric application, so state written by open is still there for later calls in the same
 * test.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen as the splash opens it after a login: a stored default profile with its server user id, past the
 * first launch, the splash's Remote Config fetch and its extras. Tests using it run at a phone's size
 * (w360dp-h733dp-xxhdpi: 1080x2200).
 */
public final class HomeScreen {
    private HomeScreen() {
    }

    /** A profile as the add screen stores it; returns its id. */
    public static long storeProfile(String name, String gender) {
        // The place JSON below repeats the name, gender, birth date and time set here, so the
        // profile and its stored place agree. Name and gender are spliced into that JSON
        // unescaped, so they must not contain quotes.
        UserVarients user = new UserVarients();
        user.setUserName(name);
        user.setUserDob("05-03-1990");
        user.setUserTob("14:30:00");
        user.setUserGender(gender);
        user.setUserLang("hi");
        user.setUserPob("Pune, Maharashtra, India");
        user.setUserPlaceJson("{\"place_name\":\"Pune, Maharashtra, India\",\"dob\":\"05-03-1990\",\"tob\":\"14:30:00\","
            + "\"name\":\"" + name + "\",\"gender\":\"" + gender + "\",\"time_zone\":\"5.5\",\"latitude_deg\":18,"
            + "\"latitude_min\":31,\"lat_dir\":\"N\",\"longitude_deg\":73,\"longitude_min\":51,\"long_dir\":\"E\"}");
        // The database's returned row id is the profile's id, which open then writes as userId.
        return DailyHoroscopeDatabase.getInstance(RuntimeEnvironment.getApplication()).insertUser(user);
    }

    public static LauncherActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CurrentSelectedStaticVariables.apiCallDate = "";
        // commit writes the preferences synchronously, unlike apply, so userId and serverUserId
        // are stored before the launcher reads them.
        app.getSharedPreferences("AppSettings", 0).edit().putLong("userId", storeProfile("Asha", "Female"))
            .putString("serverUserId", "77").commit();
        SharedPreferenceMethods.setBoolean(app, "isFirstAppLaunch", false);
        FirebaseRemoteConfig.getInstance().fetchAndActivate(); // the splash's fetch, active by the time it goes on
        StaticMethods.setInappProducts(app); // the splash's list of in-app products
        // Idling the main looper runs the fetch and product-setup callbacks before the screen is
        // created.
        shadowOf(Looper.getMainLooper()).idle();
        return launch();
    }

    /** The home screen started as the splash starts it, with what is stored (again, for a second opening). */
    public static LauncherActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries the extras the splash sets, so the launcher sees the same values as
        // after a real start.
        Intent intent = new Intent(app, LauncherActivity.class).putExtra("category_id", "01").putExtra("deepLinkAction", "")
            .putExtra("deepLinkData", "").putExtra("list_position", "0").putExtra("navigateFrom", "Home");
        // The lifecycle is stepped by hand through create, start, postCreate and resume, stopping
        // short of visible; the two reflective calls below take its place.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).create().start()
            .postCreate(null).resume().get();
        // What ActivityController.visible does, less its idling of the main looper, which a screen's stopwatch keeps busy
        ReflectionHelpers.setField(launcher, "mDecor", launcher.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, launcher, "makeVisible");
        // This polls until the fragment manager holds at least two fragments. The result of
        // waitFor is not checked, so the launcher is returned even if the wait runs out.
        BackendAnswers.waitFor(() -> launcher.getSupportFragmentManager().getFragments().size() >= 2);
        return launcher;
    }

    /** Selects the tab as a user does and returns its page once the pager has laid it out. */
    public static Fragment select(LauncherActivity launcher, int position) throws InterruptedException {
        ((TabLayout) launcher.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // A page counts as shown when it is the menu-visible fragment, which a ViewPager adapter
        // sets on its current page, and its view has been laid out.
        BackendAnswers.waitFor(() -> launcher.getSupportFragmentManager().getFragments().stream()
            .anyMatch(page -> page.isMenuVisible() && page.getView() != null && page.getView().isLaidOut()));
        // findFirst().get() throws if no page is menu-visible, for instance when the wait above
        // ran out.
        return launcher.getSupportFragmentManager().getFragments().stream().filter(Fragment::isMenuVisible).findFirst().get();
    }
}
