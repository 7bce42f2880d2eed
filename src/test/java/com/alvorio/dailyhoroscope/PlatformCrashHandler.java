/*
 * Installs a default uncaught-exception handler when the test run starts, so that an exception
 * thrown on any thread is printed as a plain JVM would print it.
 */
package com.alvorio.dailyhoroscope;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Android's runtime always holds a default uncaught-exception handler, which the app's and Crashlytics' handlers hand
 * on to; a plain JVM has none, and Crashlytics then exits it. This one stands in for the platform's and, like a JVM
 * without a handler, prints the exception. Surefire registers it as a listener (pom.xml).
 */
public class PlatformCrashHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // Only an empty slot is filled: a handler already installed earlier in the run is kept,
        // and this one is never chained after it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> throwable.printStackTrace());
        }
    }
}
