/*
 * Robolectric tests for Panchanga opened for a stored profile: one answers the time zone and the
 * day's report and checks the cards, the other writes no answers and checks the network error
 * text. storeProfile is also used by MatchMakingResultTest to set up profiles of the older
 * screens.
 */
package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Panchanga, opened from the home grid for the stored profile: the place's time zone is looked up, then the report's
 * features become the screen's cards; with no report the screen says the network failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PanchangaTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    /** A profile of the older screens, stored and made the one in use. */
    static UserProfile storeProfile(String name, String gender, String place) {
        UserProfile profile = new UserProfile();
        profile.setName(name);
        profile.setGender(gender);
        profile.setDob("05-03-1990");
        profile.setTob("14:30:00");
        profile.setPlaceName(place);
        // The place JSON holds fixed degrees, minutes and directions and time_zone "0"; the place
        // name is stored separately.
        profile.setPlaceJson("{\"latitude_deg\":51,\"latitude_min\":30,\"lat_dir\":\"N\",\"longitude_deg\":0,"
            + "\"longitude_min\":7,\"long_dir\":\"W\",\"time_zone\":\"0\",\"timeCorrection\":0}");
        // The id the database returns is set on the profile before saveProfile, so the profile in
        // use points at the stored row.
        profile.setId(new DatabaseHandler(RuntimeEnvironment.getApplication()).addNewUser(profile));
        AppUtils.saveProfile(RuntimeEnvironment.getApplication(), profile);
        return profile;
    }

    private Panchanga open() {
        FirebaseAuth.getInstance().signInAnonymously();
        storeProfile("Asha", "Female", "London, UK");
        return Robolectric.buildActivity(Panchanga.class, new Intent(RuntimeEnvironment.getApplication(), Panchanga.class))
            .setup().get();
    }

    @Test
    public void reportBecomesCards() throws Exception {
        // Both requests the screen makes are answered: the time zone lookup and the report.
        backend.answer("placesapi_timezoneapi.php", "{\"dstOffset\":0,\"rawOffset\":0,\"status\":\"OK\"}")
            .answer("ASTRO-DAY.json", "{\"features\":[{\"caption\":\"Tithi\",\"value\":\"Pratipada\"},"
                + "{\"caption\":\"Nakshatra\",\"value\":\"Ashwini\"}]}");
        open();

        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(Panchanga.cardList).contains("Ashwini")));
        // Cards keep the features' order, caption and value on separate lines, so Tithi's card
        // must come before Nakshatra's.
        assertTrue(ShownText.of(Panchanga.cardList).startsWith("Tithi\nPratipada\nNakshatra\n"));
    }

    @Test
    public void noReportSaysTheNetworkFailed() throws Exception {
        // No answer files are written here, so neither request finds one.
        Panchanga activity = open();
        String error = activity.getString(com.alvorio.horoscope.hindi.R.string.network_error);

        // Reads the whole window's text rather than cardList.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(activity.getWindow().getDecorView()).contains(error)));
    }
}
