/*
 * Handles the confirm button of AboutActivity's debug password prompt: when the MD5 of the typed
 * text matches the hash held in remote config, it toasts and starts the activity's DebugDumpTask.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;

public final class DebugDumpClickListener implements DialogInterface.OnClickListener {
    public final AboutActivity activity;
    public final EditText text;

    public DebugDumpClickListener(AboutActivity aboutActivity, EditText editText) {
        this.activity = aboutActivity;
        this.text = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String inputPass = text.getText().toString();
        int resetCount = AboutActivity.resetCount;
        // When remote config has no "debugPass" key, optString returns the given default string,
        // so the comparison still runs. A mismatch does nothing at all.
        String debugPassHash = StaticMethods
                .getAppRemoteConfig()
                .optString("debugPass", "DEBUG_PASS_MD5_PLACEHOLDER");
        if (StaticMethods.md5(inputPass).equals(debugPassHash)) {
            Toast.makeText(activity, "Dumping Debug info...", Toast.LENGTH_LONG).show();
            activity.new DebugDumpTask().execute();
        }
    }
}
