/*
 * Turns the checked radio button into a stored alarm-time key and an hour value for tracking. The
 * key is saved first, then the topic subscriptions are run again, and a tracking event is sent
 * with the hour as its last field.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.widget.RadioGroup;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;

/**
 * The daily notification time: the choice is saved, the topics follow it and the new hour is
 * recorded.
 */
public final class TimingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public TimingCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String time;
        String hours;
        if (checkedId == R.id.time5am) {
            time = "time5am";
            hours = "5";
        } else if (checkedId == R.id.time6am) {
            time = "time6am";
            hours = "6";
        } else if (checkedId == R.id.time7am) {
            time = "time7am";
            hours = "7";
        } else if (checkedId == R.id.time8am) {
            time = "time8am";
            hours = "8";
        } else if (checkedId == R.id.time5min) {
            time = "time5min";
            // Five minutes in hours.
            hours = "0.08";
        } else {
            // Any other id ends here with nothing saved or tracked; this includes the -1 a radio
            // group reports when its selection is cleared.
            return;
        }
        StaticMethods.saveNotificationAlarmTime(group.getContext(), time);
        SettingsActivity.subscribeNotificationTopics(activity, false);
        activity.tracker.track(group.getContext(), FirebaseTracker.MCA_SET,
                new String[]{"notification_time", "scr_settings", "none", "set", hours});
    }
}
