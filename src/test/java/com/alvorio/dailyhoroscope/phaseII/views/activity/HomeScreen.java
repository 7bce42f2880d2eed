package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen as the splash opens it after a login: a stored default profile with its server user id, past the
 * first launch, and the splash's extras. Tests using it run at a phone's size (w360dp-h733dp-xxhdpi: 1080x2200).
 */
public final class HomeScreen {
    private HomeScreen() {
    }

    public static LauncherActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DailyHoroscopeDatabase.instance = null; // statics outlive each test's app
        CurrentSelectedStaticVariables.apiCallDate = "";
        UserVarients user = new UserVarients();
        user.setUserName("Asha");
        user.setUserDob("05-03-1990");
        user.setUserTob("14:30:00");
        user.setUserGender("female");
        user.setUserLang("hi");
        user.setUserPob("Pune, Maharashtra, India");
        user.setUserPlaceJson("{\"place_name\":\"Pune, Maharashtra, India\",\"dob\":\"05-03-1990\",\"tob\":\"14:30:00\","
            + "\"name\":\"Asha\",\"gender\":\"female\",\"time_zone\":\"5.5\",\"latitude_deg\":18,\"latitude_min\":31,"
            + "\"lat_dir\":\"N\",\"longitude_deg\":73,\"longitude_min\":51,\"long_dir\":\"E\"}");
        long userId = DailyHoroscopeDatabase.getInstance(app).insertUser(user);
        app.getSharedPreferences("AppSettings", 0).edit().putLong("userId", userId).putString("serverUserId", "77").commit();
        SharedPreferenceMethods.setBoolean(app, "isFirstAppLaunch", false);
        Intent intent = new Intent(app, LauncherActivity.class).putExtra("category_id", "01").putExtra("deepLinkAction", "")
            .putExtra("deepLinkData", "").putExtra("list_position", "0").putExtra("navigateFrom", "Home");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).create().start()
            .postCreate(null).resume().get();
        // What ActivityController.visible does, less its idling of the main looper, which a screen's stopwatch keeps busy
        ReflectionHelpers.setField(launcher, "mDecor", launcher.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, launcher, "makeVisible");
        BackendAnswers.waitFor(() -> launcher.getSupportFragmentManager().getFragments().size() >= 2);
        return launcher;
    }
}
