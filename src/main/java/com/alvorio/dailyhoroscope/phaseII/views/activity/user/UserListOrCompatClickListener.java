/*
 * One click listener serves two targets by action code. Action 0 leaves a UserEditActivity for the
 * full user list. Any other code logs the click and opens the compatibility profile chooser from a
 * DailyPredictionFragment. The target is cast per case, so the action must match its type or the
 * click throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ChooseCompatabilityProfileActivity;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

public final class UserListOrCompatClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public UserListOrCompatClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                UserEditActivity userEditActivity = (UserEditActivity) obj;
                int defaultIndex = UserEditActivity.DEFAULT_INDEX;
                // The list screen is started before this one finishes, and
                // overridePendingTransition right after sets the enter and exit animations used
                // for that switch.
                userEditActivity.startActivity(new Intent(userEditActivity, UserListAll.class));
                userEditActivity.finish();
                userEditActivity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            // Every action other than 0 falls here, so the target must then be a
            // DailyPredictionFragment.
            default:
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) obj;
                // The click is logged before the chooser is started, so it is recorded even if
                // starting the activity fails.
                MoEngageEventTracker.setButtonClickActions(dailyPredictionFragment.context, "Check horoscope compatibility", "Your today", "Horoscope compatibility", "N/A");
                Intent intent = new Intent(dailyPredictionFragment.getContext(), ChooseCompatabilityProfileActivity.class);
                dailyPredictionFragment.startActivity(intent);
                return;
        }
    }
}
