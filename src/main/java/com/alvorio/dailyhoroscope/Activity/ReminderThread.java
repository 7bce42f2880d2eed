/*
 * Runs DailyHoroscopeTab.scheduleNotifications with the given time on its own thread, not on the
 * caller's.
 */
package com.alvorio.dailyhoroscope.Activity;

/**
 * Schedules the "prediction ready" reminders for the start of the next prediction
 * ("yyyy-MM-dd HH:mm:ss"), once for each notification day the server gave, off the main thread.
 */
public class ReminderThread extends Thread {
    final DailyHoroscopeTab activity;
    final String time;

    public ReminderThread(DailyHoroscopeTab activity, String time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void run() {
        // If notificationDays is not set yet when the thread runs, no reminder is scheduled at
        // all.
        if (activity.notificationDays != null) {
            activity.scheduleNotifications(time);
        }
    }
}
