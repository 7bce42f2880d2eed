/*
 * Completion handler for a Firebase Auth task on the language change screen. Either way it hides
 * the screen's progress bar; on success it passes the activity to LogoutDialogHelper.finishLogout,
 * and on failure it shows a long network error toast.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.databinding.RecyclerHeaderBinding;
import com.alvorio.dailyhoroscope.phaseII.utils.LogoutDialogHelper;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class LanguageChangeListener implements OnCompleteListener<AuthResult> {
    public final ChangeLanguageActivity activity;

    public LanguageChangeListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // On failure the progress bar is hidden and a message is shown.
        if (task.isSuccessful()) {
            ChangeLanguageActivity activity = this.activity;
            RecyclerHeaderBinding binding = activity.binding;
            binding.progressBar.setVisibility(View.GONE);
            // Reached only when the auth task succeeded, so finishLogout never runs after a failed
            // result.
            LogoutDialogHelper.finishLogout(activity);
        } else {
            this.activity.binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }
}
