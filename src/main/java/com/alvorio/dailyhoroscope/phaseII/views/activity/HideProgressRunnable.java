/*
 * Hides the progress bar in the ChangeLanguageActivity's header binding when run. GONE also
 * removes the bar's space from the layout, unlike INVISIBLE.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import com.alvorio.dailyhoroscope.databinding.RecyclerHeaderBinding;

public final class HideProgressRunnable implements Runnable {
    public final ChangeLanguageActivity activity;

    public HideProgressRunnable(ChangeLanguageActivity changeLanguageActivity) {
        this.activity = changeLanguageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChangeLanguageActivity changeLanguageActivity = this.activity;
        RecyclerHeaderBinding recyclerHeaderBinding = changeLanguageActivity.binding;
        recyclerHeaderBinding.progressBar.setVisibility(View.GONE);
    }
}
