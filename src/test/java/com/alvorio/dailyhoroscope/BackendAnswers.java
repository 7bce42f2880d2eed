/*
 * JUnit rule run before each test: it clears statics the app keeps between tests, then starts
 * BackendStandIn on a new temporary folder. Tests write answer files with answer, which chains,
 * and poll with waitFor, which mixes looper tasks, real sleep and clock advance so that answers
 * delivered on the main looper get processed.
 */
package com.alvorio.dailyhoroscope;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Test rule: a fresh temporary folder of answer files that the app's servers' stand-in answers from, and a wait that
 * runs the main looper while the answers come in. Statics outlive each test's app, as they would not a new process:
 * the app's database, the older screens' profile in use, the sign-in and the snackbars start afresh.
 */
public class BackendAnswers extends ExternalResource {
    private File folder;

    @Override
    protected void before() throws Throwable {
        // The next database access builds a new instance for this test's app.
        DailyHoroscopeDatabase.instance = null;
        UserProfile.setCurrentUserId(0);
        // Clears any test Google account before signing out, so no test starts signed in.
        FirebaseAuth.getInstance().setGoogleAccountForTest(null, null);
        FirebaseAuth.getInstance().signOut();
        // A snackbar's timeout is a main-looper message, dropped at each test's end: a snackbar shown then would stay
        // the manager's current one and keep every later snackbar waiting.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // Reflection is needed because the field is private; setting it to null drops the old
        // manager along with its stuck current snackbar.
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // A new folder for each test, so answers written by one test are not seen by the next.
        folder = Files.createTempDirectory("backend").toFile();
        BackendStandIn.start(folder);
    }

    /** Writes an answer file: NAME.json for an app-controller request, else the file named after the path. */
    public BackendAnswers answer(String file, String text) throws IOException {
        // Writing the same name again overwrites the earlier answer; returning this lets calls
        // chain.
        Files.write(new File(folder, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /**
     * Runs the main looper's due tasks (bounded in number a round: a screen's stopwatch re-posts itself with no delay)
     * and waits in real time, the clock going on with it, up to 15 s until the condition holds; returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        do {
            // Only tasks already due run, at most 500 a round, so a task posted far ahead waits
            // for the clock instead of being pulled forward.
            for (int i = 0; i < 500 && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis()
                && !looper.getNextScheduledTaskTime().isZero(); i++) {
                looper.runOneTask();
            }
            // Checked after each round of tasks and before sleeping, so a condition that already
            // holds returns at once.
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
            // Advancing the clock 20 ms with each real 20 ms sleep lets delayed posts come due;
            // over the 15 s limit at most about 750 rounds run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        } while (System.nanoTime() < end);
        return false;
    }
}
