/*
 * Opens the home screen through HomeScreen and walks its tabs by position, checking each one
 * against backend answers given before opening. The web tabs must load URLs built from the Remote
 * Config base URLs. The reports tab must list a product, the couples tab must show and then switch
 * the partner profile, and the consultancy tab must list an astrologer. Without answers, the list
 * tabs must end with their loaders hidden and no content.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.horoscope.hindi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's other tabs, selected in turn: each shows what its answers give, or takes its error path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
public class HomeTabsTest {
    /**
     * This is the base of every web tab URL in the Remote Config answer. The tabs are expected to
     * load it with a ?v= query appended.
     */
    private static final String PAGES = "https://pages.horoscope.example/";

    @Rule public BackendAnswers backend = new BackendAnswers();

    /** Whether a shown view under root holds the text. */
    private static boolean shows(View root, String text) {
        // A view that is not VISIBLE ends its branch, so text under a hidden parent never counts.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The comparison matches the whole text exactly, not a substring.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String loadedUrl(View page) {
        // getLastLoadedUrl is null until the WebView loads something. Returning an empty string
        // instead lets the pollers call startsWith safely.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    private static void answerAll(BackendAnswers backend) throws Exception {
        // The Remote Config answer carries the HIN_ keyed base URLs for the three web tabs.
        // appProducts holds the product and combo sku lists as an escaped JSON string.
        backend.answer("remote_config.json", "{\"entries\": {\"HIN_indepth_baseurl\": \"" + PAGES + "indepth\", "
            + "\"HIN_career_baseurl\": \"" + PAGES + "career\", \"HIN_wealth_baseurl\": \"" + PAGES + "wealth\", "
            + "\"appProducts\": \"{\\\"product\\\": [\\\"LI\\\", \\\"TR\\\", \\\"CMLT\\\"], \\\"combo\\\": [\\\"CMLT\\\"]}\"}}");
        // Products are grouped as single, transit and combos, and the reports tab is expected to
        // show the single product's name.
        backend.answer("GET_ALL_PRODUCTS.json", "{\"single\": {\"products\": {\"LI\": {\"name\": \"Life report\", \"price\": 499, "
            + "\"discount\": 100, \"description\": \"All of life\"}}}, \"transit\": {\"products\": {\"TR\": {\"name\": "
            + "\"Transit report\", \"price\": 199, \"discount\": 0, \"description\": \"The year's transits\"}}}, "
            + "\"combos\": {\"products\": {\"CMLT\": {\"name\": \"Money saver\", \"price\": 999, \"discount\": 200, "
            + "\"description\": \"Two reports\", \"product\": [\"LI\", \"TR\"], \"availableLanguages\": [\"HIN\"]}}}}");
        // One active astrologer, whose name the consultancy tab must list.
        backend.answer("ASTROLOGER_DETAILS_NEW.json", "{\"version_code\": [\"7\"], \"languageList\": [], \"specialization\": [], "
            + "\"areaExpertize\": [], \"astrologer\": [{\"id\": \"a1\", \"name\": \"Pandit Rao\", \"status\": \"active\", "
            + "\"img_url\": \"\", \"description\": \"Vedic\", \"experience\": \"12\", \"consultation_type\": \"call\", "
            + "\"detail_description\": \"\", \"education\": \"\", \"achievements\": \"\", \"expertise\": [], "
            + "\"languages\": [{\"name\": \"Hindi\"}], \"services\": [], \"category\": [], \"area\": []}]}");
    }

    @Test
    public void eachTabShowsItsContent() throws Exception {
        answerAll(backend);
        LauncherActivity launcher = HomeScreen.open();
        // The second profile is stored after the screen opens. The default profile therefore stays
        // the one shown first, and the new profile is the choice offered in the partner dialog.
        HomeScreen.storeProfile("Ravi", "Male");

        // Tab positions are fixed: 1 in-depth, 2 career, 3 reports, 4 couples, 5 consultancy and 6
        // wealth. Each page's view is captured once and then polled.
        View indepth = HomeScreen.select(launcher, 1).getView();
        assertTrue(BackendAnswers.waitFor(() -> loadedUrl(indepth).startsWith(PAGES + "indepth?v=")));
        View career = HomeScreen.select(launcher, 2).getView();
        assertTrue(BackendAnswers.waitFor(() -> loadedUrl(career).startsWith(PAGES + "career?v=")));

        View reports = HomeScreen.select(launcher, 3).getView();
        assertTrue(BackendAnswers.waitFor(() -> shows(reports, "Life report")));

        View couples = HomeScreen.select(launcher, 4).getView();
        // The couples tab shows the default profile with no backend wait.
        assertTrue(shows(couples, "Asha"));
        assertEquals(View.VISIBLE, couples.findViewById(R.id.btngetcompatibility).getVisibility());
        assertEquals(View.VISIBLE, couples.findViewById(R.id.btngetcouplehoro).getVisibility());
        assertTrue(ShownText.onScreen(couples.findViewById(R.id.tap_to_parner)));
        couples.findViewById(R.id.tap_to_parner).performClick();
        // The wait covers the dialog being built before its profile row exists.
        assertTrue(BackendAnswers.waitFor(() -> ShadowDialog.getLatestDialog() != null
            && ShadowDialog.getLatestDialog().findViewById(R.id.profilelayout) != null));
        assertTrue(ShownText.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.profilelayout)));
        // Choosing the listed profile row fills the partner slot with the second stored profile.
        ShadowDialog.getLatestDialog().findViewById(R.id.profilelayout).performClick();
        assertTrue(shows(couples, "Ravi"));

        View consultancy = HomeScreen.select(launcher, 5).getView();
        assertTrue(BackendAnswers.waitFor(() -> shows(consultancy, "Pandit Rao")));
        View wealth = HomeScreen.select(launcher, 6).getView();
        assertTrue(BackendAnswers.waitFor(() -> loadedUrl(wealth).startsWith(PAGES + "wealth?v=")));
    }

    @Test
    public void withoutAnswersTheListTabsTakeTheirErrorPaths() throws Exception {
        LauncherActivity launcher = HomeScreen.open();
        View reports = HomeScreen.select(launcher, 3).getView();
        // With no answers the reports request fails, so its progress bar is hidden and a pager
        // adapter is never set.
        assertTrue(BackendAnswers.waitFor(() -> reports.findViewById(R.id.progress_bar).getVisibility() == View.GONE));
        assertNull(((ViewPager) reports.findViewById(R.id.view_pager)).getAdapter());
        View consultancy = HomeScreen.select(launcher, 5).getView();
        // The consultancy loader is hidden on failure, and no astrologer is listed.
        assertTrue(BackendAnswers.waitFor(() -> consultancy.findViewById(R.id.consultancy_frag_loader).getVisibility() == View.GONE));
        assertFalse(shows(consultancy, "Pandit Rao"));
    }
}
