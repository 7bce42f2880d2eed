/*
 * Runs the app from its launcher entry inside Robolectric and reports the screen it ends on. start
 * walks a chain of at most five activities: it builds each through resume, drains the main looper
 * with runMainLooper, and follows the next explicit intent that activity started. runMainLooper
 * caps both emulated time and task count so self-reposting tasks cannot keep it running; with
 * backend.data set it also keeps going in real time.
 */
package com.alvorio.dailyhoroscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import backend.BackendStandIn;

/**
 * The start command (README): does the host's part only. Robolectric creates the Application class the manifest names;
 * this starts the activity the launcher intent resolves to, lets the main looper run 5 s, follows the activities the app
 * starts on its own, and prints the one shown at the end with the texts on its screen.
 * With -Dbackend.data=DIR the app's servers' stand-in (backend.BackendStandIn) answers from DIR, started before the
 * first screen, and each screen is given up to 10 s in real time for its answers.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dbackend.data=DIR]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Read once at class load; null when the property is not given, which turns off the server
     * answers and the real-time waiting.
     */
    private static final String DATA = System.getProperty("backend.data");


    @Test
    public void start() throws Exception {
        // Started before the first activity, so its first requests already find answers.
        if (DATA != null) BackendStandIn.start(new File(DATA));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // At most 5 hops, so activities that keep starting one another cannot loop forever.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Starting " + type.getName());
            // The lifecycle stops at resume, without the visible step that setup() would add.
            shown = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
            runMainLooper(Duration.ofSeconds(5));
            intent = shadowOf(shown).getNextStartedActivity();
            // An intent with no component is implicit and left for the system to resolve, so the
            // chain ends there.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("It asks the system for " + intent);
                intent = null;
            }
        }
        System.out.println("Shown: " + shown.getClass().getName());
        // The (?m)^ pattern matches every line start, indenting each text line by two spaces.
        System.out.print(ShownText.of(shown.getWindow().getDecorView()).replaceAll("(?m)^", "  "));
    }

    /**
     * Runs what the main looper has due in the given time. A screen's stopwatch re-posts itself with no delay, so the
     * queue never empties: the number of tasks run is bounded too. With the stand-in answering, it waits in real time
     * (bounded) for the answers, which arrive on the main looper.
     */
    private static void runMainLooper(Duration time) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + time.toMillis();
        // Without backend.data the real-time end is now, so the do-while runs exactly one round.
        long realEnd = System.nanoTime() + (DATA != null ? Duration.ofSeconds(10).toNanos() : 0);
        // With server answers the rounds are smaller, so the loop sleeps and lets answers in more
        // often.
        int round = DATA != null ? 1000 : 20000;
        do {
            for (int i = 0; i < round; i++) {
                Duration next = looper.getNextScheduledTaskTime();
                // Ends the round at an empty queue or at the first task due after the 5 s window.
                if (next.isZero() || next.toMillis() > end) break;
                looper.runOneTask();
            }
            // Real sleep between rounds gives the answers time to arrive; the emulated clock is
            // not advanced here.
            if (DATA != null) Thread.sleep(20);
        } while (System.nanoTime() < realEnd);
    }
}
