/*
 * Drives the home screen's daily-prediction tab with canned DAILY_PREDICTIONS answers.
 * predictions() builds one JSON array holding today's and tomorrow's entries for each category,
 * plus a dasa period and two Sookshma periods placed around the current hour. The tests check four
 * things: today's values reach the tab's text views, tomorrow's cards stay blurred behind their
 * unlock buttons, a same-day reopening reads stored data, and a missing answer turns each card
 * into its no-data message. Every test first waits with BackendAnswers.waitFor, since the cards
 * fill only after the request completes.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The home screen's first tab, "Your Today": the day's predictions fetched once and shown card by card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
public class YourTodayTabTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    /**
     * Wraps a category's payload in a nested Prediction object, the shape used for numerology,
     * mantra, muhurtha and panchanga. Sun- and moon-sign entries are built inline because they
     * carry a Value beside the Prediction text.
     */
    private static JSONObject entry(String date, String category, Object prediction) throws Exception {
        return new JSONObject().put("date", date).put("category", category).put("Prediction", new JSONObject().put("Prediction", prediction));
    }

    /**
     * Gives local time shifted by offset hours. For example, at 09:15:20, hours(-1) gives today's
     * date with 08:15:20 and hours(2) gives 11:15:20. Calendar rolls over days, so near midnight
     * the stamps fall on another date.
     */
    private static String hours(int offset) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, offset);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time.getTime());
    }

    /** Numerology, mantra, muhurtha and panchanga for today and tomorrow, and the current and next Sookshma periods. */
    private static String predictions() throws Exception {
        JSONArray answer = new JSONArray();
        // Today comes from the app's own start-date helper, so the test and the tab agree on the
        // current day; it is parsed as yyyyMMdd below.
        String today = ApiDataProcess.getStartDate();
        // The cast fixes which constructor the null argument resolves to. getDate(1, today) then
        // gives the following day in the app's own date form.
        String tomorrow = new ApiDataProcess((com.alvorio.dailyhoroscope.view.helper.Timer) null)
            .getDate(1, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(today));
        for (String day : new String[]{today, tomorrow}) {
            // Every text carries today or tomorrow, so an assertion on "Numbers today" proves the
            // tab picked today's entry and not tomorrow's.
            String tag = day.equals(today) ? "today" : "tomorrow";
            answer.put(entry(day, "numerology", new JSONObject().put("LuckyNumber", "1").put("LuckyDirection", "East " + tag)
                .put("NumerologyGuidelineForTheDay", "Numbers " + tag)));
            answer.put(entry(day, "mantra", new JSONObject().put("Deity", "Lord surya").put("DeityID", "1")
                .put("DietyMantraSmall", "Om " + tag).put("DietyMantraBig", "Om surya " + tag)));
            answer.put(entry(day, "muhurtha", new JSONArray().put(new JSONObject().put("MType", "Vivaha").put("MStart", "10:00 AM")
                .put("MEnd", "11:00 AM"))));
            JSONObject panchanga = new JSONObject().put("DiaryFirstPrediction", "Panchanga " + tag);
            // Each listed panchanga field gets its own key name plus the day tag, so any shown
            // value can be traced back to its key.
            for (String key : new String[]{"Day", "DOW", "Month", "Year", "Star", "StarChangetime", "Tithi"}) panchanga.put(key, key + " " + tag);
            panchanga.put("RaahuKaalStart", "01:30 PM").put("RaahuKaalEnd", "03:00 PM").put("AbhijitStart", "11:45 AM").put("AbhijitEnd", "12:30 PM");
            answer.put(entry(day, "panchanga", panchanga));
            answer.put(new JSONObject().put("date", day).put("category", "sun_sign_prediction").put("Prediction",
                new JSONObject().put("Prediction", "Sun " + tag).put("Value", "1")));
            answer.put(new JSONObject().put("date", day).put("category", "moon_sign_prediction").put("Prediction",
                new JSONObject().put("Prediction", "Moon " + tag).put("Value", "1")));
        }
        // The dasa's To date lies far ahead, so Jupiter stays the current dasa whenever the test
        // runs; the second test checks that the dasa text begins with this lord.
        answer.put(new JSONObject().put("date", today).put("category", "crj").put("Prediction", new JSONObject().put("Dasa",
            new JSONArray().put(new JSONObject().put("Lord", "Jupiter").put("To", "01-01-2099")))));
        // The first Sookshma period runs from one hour ago to two hours ahead, so it is current
        // and "Sookshma now" is expected. The second starts where the first ends and must not be
        // shown as current.
        answer.put(new JSONObject().put("date", today).put("category", "sookshma_predictions").put("Prediction",
            new JSONObject().put("Start", hours(-1)).put("End", hours(2)).put("Prediction", "Sookshma now")));
        answer.put(new JSONObject().put("date", today).put("category", "sookshma_predictions").put("Prediction",
            new JSONObject().put("Start", hours(2)).put("End", hours(5)).put("Prediction", "Sookshma next")));
        return answer.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDaysPredictionsFillTheCardsAndTomorrowIsLocked() throws Exception {
        // Answers are registered before the home screen opens, so its first fetch gets them.
        backend.answer("DAILY_PREDICTIONS.json", predictions());
        // The config value is itself a JSON string, so its inner quotes are escaped twice: once
        // for the outer JSON and once for Java.
        backend.answer("remote_config.json", "{\"entries\": {\"ca_en_config\": "
            + "\"{\\\"ask_rating_interval\\\": \\\"5\\\", \\\"ask_rating_progressive_interval\\\": \\\"5\\\"}\"}}");
        LauncherActivity launcher = HomeScreen.open();
        View tab = DailyPredictionFragment.instance.getView();
        // Only numerology is waited for; the other cards are read straight after, so they must
        // already be filled by the time numerology is.
        assertTrue(BackendAnswers.waitFor(() -> text(tab, R.id.todayprednumerologytv).equals("Numbers today")));

        assertEquals("East today", text(tab, R.id.luckydirtextview));
        assertEquals("Lord surya", text(tab, R.id.dietytextview));
        assertEquals("Om today", text(tab, R.id.shortmantratextview));
        assertEquals("Om surya today", text(tab, R.id.longmantratextview));
        assertEquals("Panchanga today", text(tab, R.id.todaypredpanchangatv));
        assertEquals("Sookshma now", text(tab, R.id.sookshmapranapredictiontv));
        // Only the prefix is compared, because the rest of the text holds the period's end time,
        // which depends on when the test runs.
        assertTrue(text(tab, R.id.applicabletillsookshmaprana).startsWith(launcher.getString(R.string.applicable)));

        // Tomorrow's cards stay locked without a purchase
        assertTrue(ShownText.onScreen(tab.findViewById(R.id.numerologytomotv)));
        // Each tomorrow switch is checked as shown before its click, so a hidden switch fails the
        // test instead of the click doing nothing.
        tab.findViewById(R.id.numerologytomotv).performClick();
        assertTrue(ShownText.onScreen(tab.findViewById(R.id.dietytomotv)));
        tab.findViewById(R.id.dietytomotv).performClick();
        assertTrue(ShownText.onScreen(tab.findViewById(R.id.todayspanchangatomotv)));
        tab.findViewById(R.id.todayspanchangatomotv).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.numerologyblurlayout).getVisibility());
        // A locked card has its blur layer visible and its own content gone.
        assertEquals(View.GONE, tab.findViewById(R.id.numerologylin).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.mantrablurlayout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.panchangablurlayout).getVisibility());
        assertEquals(launcher.getString(R.string.string_tomorrow), text(tab, R.id.nextmoonsigntv));

        // Each locked card's "Unlock" starts that card's own product
        tab.findViewById(R.id.nextmoonsigntv).performClick();
        // The chosen switch is drawn on the listener's green, under its white word
        assertEquals(launcher.getColor(R.color.applegreen), ((ColorDrawable) tab.findViewById(R.id.nextmoonsigntv).getBackground()).getColor());
        ShownText.layOutAsPhone(launcher);
        assertTrue(ShownText.onScreen(tab.findViewById(R.id.moonsignblurbtn)));
        tab.findViewById(R.id.moonsignblurbtn).performClick();
        // languageCode holds the category of the last unlock button tapped: moon_sign_prediction
        // after the moon card's button, then panchanga after the panchanga card's.
        assertEquals("moon_sign_prediction", DailyPredictionFragment.instance.languageCode);
        tab.findViewById(R.id.panchangablurbtn).performClick();
        assertEquals("panchanga", DailyPredictionFragment.instance.languageCode);
    }

    @Test
    public void aSecondOpeningTheSameDayShowsTheStoredPredictions() throws Exception {
        backend.answer("DAILY_PREDICTIONS.json", predictions());
        HomeScreen.open();
        assertTrue(BackendAnswers.waitFor(() -> text(DailyPredictionFragment.instance.getView(), R.id.todayprednumerologytv)
            .equals("Numbers today")));

        // Opened again the same day, in a new process: the stored predictions are fresh, so none are asked for
        CurrentSelectedStaticVariables.apiCallDate = "";
        // An empty answer would leave the cards without data if they were fetched again. Seeing
        // today's numbers after the relaunch therefore shows they came from storage.
        backend.answer("DAILY_PREDICTIONS.json", "[]");
        HomeScreen.launch();
        View tab = DailyPredictionFragment.instance.getView();
        assertTrue(BackendAnswers.waitFor(() -> tab.findViewById(R.id.numerology_content).getVisibility() == View.VISIBLE));
        assertEquals("Numbers today", text(tab, R.id.todayprednumerologytv));
        assertEquals("Sookshma now", text(tab, R.id.sookshmapranapredictiontv));
        assertTrue(text(tab, R.id.dasatextview).startsWith("You are going through Jupiter dasa"));
    }

    @Test
    public void theCurrentCitySearchShowsPlacesOfFewerParts() throws Exception {
        backend.answer("capac_api-test_", "{\"list\":[{\"address_components\":[{\"long_name\":\"Kolkata\"},{\"long_name\":\"India\"}]}]}");
        LauncherActivity launcher = HomeScreen.open();
        DailyPredictionFragment.instance.getView().findViewById(R.id.locationtv).performClick();
        SolarPlacesActivity places = Robolectric.buildActivity(SolarPlacesActivity.class, shadowOf(launcher).getNextStartedActivity())
            .create().start().resume().get(); // setup() would idle the home screen's stopwatch for ever
        // The input field is polled for because it is not present right after resume.
        assertTrue(BackendAnswers.waitFor(() -> places.findViewById(R.id.actv_input_place) != null));

        AutoCompleteTextView search = places.findViewById(R.id.actv_input_place);
        search.setText("Kol");
        // Typing starts the search, and the popup opens only once the answer arrives, so it is
        // polled for.
        assertTrue(BackendAnswers.waitFor(search::isPopupShowing));
        assertEquals(1, search.getAdapter().getCount());
        assertTrue(search.getAdapter().getItem(0).toString().startsWith("Kolkata,"));
    }

    @Test
    public void withoutAnAnswerEachCardSaysNoData() throws Exception {
        LauncherActivity launcher = HomeScreen.open();
        View tab = DailyPredictionFragment.instance.getView();
        String noData = launcher.getString(R.string.no_data);
        // No DAILY_PREDICTIONS answer is registered here, so each card ends with the no-data text
        // and numerology's content stays hidden.
        assertTrue(BackendAnswers.waitFor(() -> text(tab, R.id.error_numerology).equals(noData)));
        assertEquals(noData, text(tab, R.id.error_sookshmaprana));
        assertEquals(View.GONE, tab.findViewById(R.id.numerology_content).getVisibility());
    }
}
