/*
 * Each click starts a fresh content picker for any image type, and the activity it holds receives
 * the choice.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Intent;
import android.view.View;

/**
 * The attachment line of the support form: opens the image picker; the picked image comes back to
 * GetSupportActivity.onActivityResult under request code 1.
 */
public final class AttachImageClickListener implements View.OnClickListener {
    public final GetSupportActivity activity;

    public AttachImageClickListener(GetSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 is how the activity tells this result apart from others.
        activity.startActivityForResult(intent, 1);
    }
}
