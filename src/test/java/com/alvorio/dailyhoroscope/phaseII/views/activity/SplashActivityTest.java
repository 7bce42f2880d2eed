/*
 * Checks where the splash goes and what a later app start reports. On a first run, after five
 * seconds of main-looper time, the splash starts the language screen. For a later start, the test
 * waits until this start's install report is done and counts the entries in the getTrackedEvents
 * list. It then runs a DeferredTask with 0 on the app's background executor, and the newest entry
 * must have a_4 equal to UPDATE.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.DeferredTask;
import com.alvorio.dailyhoroscope.MyApplication;
import com.moengage.core.internal.j0;
import com.moengage.core.internal.model.m;
import com.moengage.core.internal.t0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunGoesOnToTheLanguageChoice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock five seconds, so the splash's delayed step runs and
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLaterStartReportsAnUpdate() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("sharedPreferenceHoroscope", Context.MODE_PRIVATE);
        BackendAnswers.waitFor(() -> prefs.getBoolean("has_sent_install", false)); // this start's report is done
        List<m> tracked = j0.e(t0.c).b.getTrackedEvents();
        // The count is taken now, so only an entry added after the deferred task runs can pass the
        // check.
        int before = tracked.size();

        MyApplication.backgroundExecutor.execute(new DeferredTask(app, 0)); // what the next start's onCreate runs
        assertTrue(BackendAnswers.waitFor(() -> {
            // Size and last entry are read under the list's lock, since the task runs on the
            // background executor, not the test thread.
            synchronized (tracked) {
                return tracked.size() > before && tracked.get(tracked.size() - 1).a_4.equals("UPDATE");
            }
        }));
    }
}
