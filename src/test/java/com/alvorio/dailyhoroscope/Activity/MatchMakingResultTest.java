package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Match making: the profile screen sends the two picked profiles, the region and the chosen language to the result
 * screen, which shows the matching report the server sends for them.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchMakingResultTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    @Test
    public void reportOfThePickedProfilesIsShown() throws Exception {
        backend.answer("PORUTHAM.json", "{\"html\":\"<p>36 gunas</p>\",\"reqid\":\"R42\"}");
        FirebaseAuth.getInstance().signInAnonymously();
        StaticMethods.setLanguageCode("HIN", RuntimeEnvironment.getApplication()); // as the language screen keeps Hindi
        AppUtils.setSelectedUser(RuntimeEnvironment.getApplication(), PanchangaTest.storeProfile("Ravi", "Male", "Pune, India"));
        PanchangaTest.storeProfile("Asha", "Female", "Pune, India");
        MatchMakingProfile profiles = Robolectric.buildActivity(MatchMakingProfile.class).setup().get();
        ((Spinner) profiles.findViewById(R.id.spnRegion)).setSelection(2, false);
        profiles.findViewById(R.id.getreport).performClick();

        Intent intent = shadowOf(profiles).getNextStartedActivity();
        assertEquals("HIN", new JSONObject(intent.getStringExtra("input")).getString("language"));
        MatchMakingResult result = Robolectric.buildActivity(MatchMakingResult.class, intent).setup().get();

        assertTrue(BackendAnswers.waitFor(() -> shadowOf(result.webView).getLastLoadData() != null));
        assertTrue(shadowOf(result.webView).getLastLoadData().data.contains("36 gunas"));
        assertEquals("R42", result.requestId);
        assertTrue(result.reportUrl.endsWith("&t=por&l=eng-2"));
    }
}
