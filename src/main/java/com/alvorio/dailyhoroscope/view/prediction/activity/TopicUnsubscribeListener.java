/*
 * Completion callback for one topic unsubscription request. Only a successful task passes the
 * topic to UserVarients.forceTrackAsDisabledNotifications, so a failed request leaves the topic
 * recorded as before.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import androidx.annotation.NonNull;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The unsubscription from a topic succeeded: the topic is no longer recorded.
 */
public final class TopicUnsubscribeListener implements OnCompleteListener<Void> {
    public final SettingsActivity activity;
    public final String topic;

    public TopicUnsubscribeListener(SettingsActivity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            UserVarients.forceTrackAsDisabledNotifications(activity, topic);
        }
    }
}
