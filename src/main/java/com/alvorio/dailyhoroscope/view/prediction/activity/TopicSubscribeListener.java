/*
 * Completion callback for one topic subscription request. Only a successful task passes the topic
 * to UserVarients.forceTrackAsEnabledNotifications, so a failed request leaves the record as it
 * was.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import androidx.annotation.NonNull;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The subscription to a topic succeeded: the topic is recorded as subscribed.
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final SettingsActivity activity;
    public final String topic;

    public TopicSubscribeListener(SettingsActivity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            UserVarients.forceTrackAsEnabledNotifications(activity, topic);
        }
    }
}
