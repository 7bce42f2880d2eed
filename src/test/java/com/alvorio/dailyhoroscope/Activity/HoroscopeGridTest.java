/*
 * Robolectric test that follows a push notification into the older screens. Answer files for the
 * daily horoscope and the day's astro data are written, a user and a server user id are put into
 * preferences, the messaging service receives a push, and the notification's tap intent opens the
 * grid. Two grid cells are then tapped as a user would, opening the daily pages and the panchanga,
 * and each is waited on until the answered texts show. The phone-sized qualifiers let the grid's
 * cells lay out fully on screen.
 */
package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.AppFirebaseMessagingService;
import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.phaseII.views.activity.HomeScreen;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The older screens under the current app, as a push's tap opens them for a user the login made: the grid below the
 * push's screen, its daily horoscope pages and its panchanga.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
public class HoroscopeGridTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one daily entry whose title spans one day from offset days away, at the current time
     * of day: offset -1 gives a from of yesterday at this time and a to of now.
     */
    private static JSONObject day(int offset, String text) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.ENGLISH);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, offset);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DATE, 1);
        return new JSONObject().put("title", new JSONObject().put("from", format.format(from.getTime()))
            .put("to", format.format(to.getTime()))).put("data", text);
    }

    /** Lays the screen out at a phone's size and taps the grid's cell as a user does. */
    private static Intent tapCell(Horoscope grid, int position) {
        ShownText.layOutAsPhone(grid);
        GridView cells = grid.findViewById(R.id.gridview);
        View cell = cells.getChildAt(position);
        // Fails at once if the cell is not laid out or is cut off at the grid's bottom, where a
        // user could not tap it.
        assertTrue(cell.getHeight() > 0 && cell.getBottom() <= cells.getHeight());
        // The position is passed as the id too; the started intent is read from the shadow, not
        // launched.
        cells.performItemClick(cell, position, position);
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void pushTapOpensTheGridWhoseCellsShowTheDailyPagesAndPanchanga() throws Exception {
        // Three entries, for the day before yesterday, yesterday and tomorrow; only the first two
        // are checked on the daily pages.
        backend.answer("DAILY-HORO.json", new JSONObject().put("caption", new JSONObject().put("title", "Next after <dh_end_date>")
                .put("subtitle", "")).put("notification_config", new JSONArray().put(new JSONObject().put("day", "1")))
                .put("data", new JSONArray().put(day(-2, "Day one text")).put(day(-1, "Day two text")).put(day(1, "Day three text")))
                .toString())
            .answer("ASTRO-DAY.json", "{\"features\":[{\"caption\":\"Tithi\",\"value\":\"Pratipada\"}]}");
        FirebaseAuth.getInstance().signInAnonymously();
        // commit, not apply, so the values are written before the service and the screens read
        // them.
        app.getSharedPreferences("AppSettings", 0).edit().putLong("userId", HomeScreen.storeProfile("Asha", "Female"))
            .putString("serverUserId", "77").commit();

        Bundle data = new Bundle();
        data.putString("title", "Hi");
        data.putString("message", "Your day");
        // The service is built but not started; onMessageReceived is called directly with a bundle
        // holding a title and a message.
        Robolectric.buildService(AppFirebaseMessagingService.class).get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification and reads the intents its pending intent holds; only
        // tap[0], the grid, is launched here.
        Intent[] tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Horoscope grid = Robolectric.buildActivity(Horoscope.class, tap[0]).setup().get();
        // The grid shows six cells; the taps below use cells 0 and 2.
        assertEquals(6, ((GridView) grid.findViewById(R.id.gridview)).getChildCount());

        DailyHoroscopeTab daily = Robolectric.buildActivity(DailyHoroscopeTab.class, tapCell(grid, 0)).setup().get();
        ViewPager pages = daily.findViewById(R.id.viewpager);
        // Waits for one page's text; the other page's text is then checked without waiting.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(pages).contains("Day two text")));
        assertTrue(ShownText.of(pages).contains("Day one text"));

        Robolectric.buildActivity(Panchanga.class, tapCell(grid, 2)).setup();
        // Panchanga.cardList is read statically, so the activity built above need not be kept.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(Panchanga.cardList).contains("Pratipada")));
    }
}
