/*
 * Tests how AstrologerListFragment syncs its astrologers. Each test starts with one stored entry,
 * Stored One, in DailyHoroscopeDatabase, adds the fragment to a plain AppCompatActivity and reads
 * what the static astrologerList shows. When the server answers with one active and one inactive
 * astrologer, only the active one is expected and Stored One is gone. With no answer, the loader
 * hides and Stored One stays.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Consultancy: the astrologer list the server sends replaces the stored one on the consultancy page, active astrologers
 * only; when the request fails the stored list stays and the loader goes.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologerSyncTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    @Before
    public void storeOne() {
        DailyHoroscopeDatabase.getInstance(RuntimeEnvironment.getApplication()).saveAstrologer(new AstrologerModel("1",
            "old", "active", "Stored One", "d", "", "dd", "[]", "e", "a", "[]", "[]", "[]", "[]", "1", "chat"));
    }

    /**
     * Builds one server entry whose id and name are both the given name; its experience "12" and
     * its single language Hindi are what the first test finds shown as "12 years" over "Hindi".
     */
    private static String astrologer(String name, String status) {
        return "{\"id\":\"" + name + "\",\"name\":\"" + name + "\",\"status\":\"" + status + "\",\"img_url\":\"\","
            + "\"description\":\"d\",\"experience\":\"12\",\"consultation_type\":\"call\",\"detail_description\":\"dd\","
            + "\"education\":\"e\",\"achievements\":\"a\",\"expertise\":[\"vedic\"],\"languages\":[{\"name\":\"Hindi\"}],"
            + "\"services\":[\"S1\"],\"category\":[\"love\"],\"area\":[\"career\"]}";
    }

    /**
     * The list page as the consultancy pager shows it. Its host, the home screen's consultancy tab, can't be opened
     * here yet: LauncherActivity is no Hilt entry point, so its other tabs stop it.
     */
    private static AstrologerListFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AstrologerListFragment list = new AstrologerListFragment();
        list.setMenuVisibility(true);
        // commitNow attaches the fragment before returning, so its views exist for the checks;
        // android.R.id.content is the activity's content root.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    @Test
    public void serverListReplacesTheStoredOne() throws Exception {
        backend.answer("ASTROLOGER_DETAILS_NEW.json", "{\"version_code\":[\"7\"],\"languageList\":[],\"specialization\":[],"
            + "\"areaExpertize\":[],\"astrologer\":[" + astrologer("Pandit A", "active") + "," + astrologer("Pandit B", "inactive") + "]}");
        open();

        // astrologerList is static, so it is read off the class; the wait covers the answer
        // arriving after the page opens.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(AstrologerListFragment.astrologerList).contains("Pandit A")));
        String shown = ShownText.of(AstrologerListFragment.astrologerList);
        assertTrue(shown.contains("12 years\nHindi"));
        assertFalse(shown.contains("Pandit B"));
        assertFalse(shown.contains("Stored One"));
    }

    @Test
    public void failedRequestKeepsTheStoredList() throws Exception {
        // No answer is given in this test, so the list request is expected to fail.
        AstrologerListFragment list = open();

        assertTrue(BackendAnswers.waitFor(() -> list.progressBar.getVisibility() == View.GONE));
        assertTrue(ShownText.of(AstrologerListFragment.astrologerList).contains("Stored One"));
    }
}
