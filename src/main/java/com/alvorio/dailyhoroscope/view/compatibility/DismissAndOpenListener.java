/*
 * Button handler for the love-match popup. It dismisses the popup, then starts
 * ChooseCompatabilityProfileActivity from the given activity with a custom animation.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ChooseCompatabilityProfileActivity;
import com.alvorio.horoscope.hindi.R;

public final class DismissAndOpenListener implements View.OnClickListener {
    public final PopupWindow window;
    public final Activity activity;

    public DismissAndOpenListener(PopupWindow popupWindow, Activity activity) {
        this.window = popupWindow;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.window.dismiss();
        this.activity.startActivity(new Intent(this.activity, ChooseCompatabilityProfileActivity.class));
        // overridePendingTransition has to follow startActivity to apply to that transition, and
        // here the scale and translate animations replace the default one.
        this.activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
