package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.databinding.RecyclerHeaderBinding;
import com.alvorio.dailyhoroscope.phaseII.utils.LogoutDialogHelper;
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
        // On failure the progress bar stays visible and nothing else happens.
        if (task.isSuccessful()) {
            ChangeLanguageActivity activity = this.activity;
            RecyclerHeaderBinding binding = activity.binding;
            binding.progressBar.setVisibility(View.GONE);
            LogoutDialogHelper.finishLogout(activity);
        }
    }
}
