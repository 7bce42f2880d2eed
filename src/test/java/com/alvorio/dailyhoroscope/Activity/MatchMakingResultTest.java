/*
 * Drives the match making flow in Robolectric at a phone's window size, with BackendAnswers
 * serving canned server replies. The first test prepares a selected profile and a second stored
 * one, taps the second person's row so the profile list starts, feeds a result back, picks a
 * region and asks for the report. It then builds the result screen from that same intent and
 * checks its web view, request id and report URL. The second test opens the profile list with no
 * earlier list and expects it to go straight to the add-profile screen.
 */
package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Match making at a phone's size (w360dp-h733dp-xxhdpi: 1080x2200): the profile screen sends the two picked profiles,
 * the region and the chosen language to the result screen, which shows the matching report the server sends for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
public class MatchMakingResultTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own backend; the
     * answer calls pair a request name with the body sent back.
     */
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    /** Taps the laid out screen at the middle of a view, as a finger does. */
    private static void tap(View screen, View target) {
        // Window coordinates, not view-local ones, because the events go to the root view, which
        // hit-tests down to the target; an unlaid-out target would have zero size and be tapped at
        // its corner.
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // For a 1000x200 px view at (40, 600) in the window, the tap lands at (540, 700).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a click rather than a scroll or long press;
        // meta state 0 means no modifier keys.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on UP, so the looper is run before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportOfThePickedProfilesIsShown() throws Exception {
        // The html is what the web view must load and reqid is what the result screen keeps as its
        // request id.
        backend.answer("PORUTHAM.json", "{\"html\":\"<p>36 gunas</p>\",\"reqid\":\"R42\"}");
        FirebaseAuth.getInstance().signInAnonymously();
        StaticMethods.setLanguageCode("HIN", RuntimeEnvironment.getApplication()); // as the language screen keeps Hindi
        // Ravi becomes the selected user, the first person of the match; Asha is only stored, to
        // be picked as the second.
        AppUtils.setSelectedUser(RuntimeEnvironment.getApplication(), PanchangaTest.storeProfile("Ravi", "Male", "Pune, India"));
        PanchangaTest.storeProfile("Asha", "Female", "Pune, India");
        // setup runs create, start, postCreate, resume and visible, so the views exist before the
        // screen is laid out.
        MatchMakingProfile profiles = Robolectric.buildActivity(MatchMakingProfile.class).setup().get();
        // Gives views real sizes and positions at the configured phone size, which tap and
        // onScreen rely on.
        View screen = ShownText.layOutAsPhone(profiles);
        tap(screen, profiles.findViewById(R.id.profile_data2)); // the second person's row
        // getNextStartedActivity takes the intent off the queue, so the later call sees the report
        // screen's intent, not this one.
        Intent list = shadowOf(profiles).getNextStartedActivity();
        assertEquals(UserListAll.class.getName(), list.getComponent().getClassName());
        shadowOf(profiles).receiveResult(list, Activity.RESULT_OK, new Intent()); // Asha, the current profile, picked
        Spinner type = profiles.findViewById(R.id.spnRegion);
        // At phone size the region spinner must still fall inside the window, not be pushed off
        // below the rows.
        assertTrue(ShownText.onScreen(type));
        // Passing false sets the selection without animating.
        type.setSelection(2, false);
        profiles.findViewById(R.id.getreport).performClick();

        // The request travels as a JSON string in the input extra, and its language must be the
        // stored HIN code.
        Intent intent = shadowOf(profiles).getNextStartedActivity();
        assertEquals("HIN", new JSONObject(intent.getStringExtra("input")).getString("language"));
        MatchMakingResult result = Robolectric.buildActivity(MatchMakingResult.class, intent).setup().get();

        // The report is loaded asynchronously, so the test polls until the web view has had data
        // loaded.
        assertTrue(BackendAnswers.waitFor(() -> shadowOf(result.webView).getLastLoadData() != null));
        assertTrue(shadowOf(result.webView).getLastLoadData().data.contains("36 gunas"));
        assertEquals("R42", result.requestId);
        assertTrue(result.reportUrl.endsWith("&t=por&l=eng-2"));
    }

    @Test
    public void pickingAProfileWithNoneStoredOpensTheAddScreen() throws Exception {
        UserListAll.launchContext = 0; // a new process: no earlier list
        // Cleared too, so that no adapter left by an earlier test stands in for the empty profile
        // store.
        UserListAll.profileAdapter = null;
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), UserListAll.class).putExtra("CONTEXT", 1005);
        UserListAll list = Robolectric.buildActivity(UserListAll.class, pick).setup().get();

        // With no profile stored, the list starts the add screen by itself; peek leaves the intent
        // queued for the check below.
        assertTrue(BackendAnswers.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals(UserAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
