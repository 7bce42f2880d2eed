/*
 * Shows a long toast on AboutActivity when the task it listens to completes successfully; failed
 * tasks produce no message at all.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SuccessToastListener implements OnCompleteListener<Void> {
    public final AboutActivity activity;

    public SuccessToastListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "The bird reached its nest", Toast.LENGTH_LONG).show();
        }
    }
}
