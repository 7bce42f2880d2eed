/*
 * Shared click handler whose kind picks the behaviour. Kind 0 closes a coupon list screen. Any
 * other kind opens the profile list from the daily prediction fragment. The target must match the
 * kind, because each branch casts it to one specific type and a mismatch throws
 * ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

public final class CouponProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public CouponProfileClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (CouponListActivity) this.target;
                // The static flag is written before finish(), so any code reading
                // AppConstants.couponListClosed after this click sees the list as closed.
                AppConstants.couponListClosed = true;
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            }
            default: {
                DailyPredictionFragment fragment = (DailyPredictionFragment) this.target;
                // Records the tap as a profile-selection button event under the fragment's
                // context; fragmentContext must be set or the tracker receives null.
                MoEngageEventTracker.setButtonClickActions(fragment.fragmentContext, "Select profile", "Your today",
                        "Profile selection", "N/A");
                Intent intent = new Intent(fragment.fragmentContext, UserListAll.class);
                // The preference is written before the activity is started, so it is already
                // stored when UserListAll opens.
                SharedPreferenceMethods.setBoolean(fragment.fragmentContext, "profileSwitchyourToday", true);
                fragment.startActivity(intent);
                // The transition goes through the static hostActivity rather than the fragment, so
                // that field must hold the current activity when this runs.
                DailyPredictionFragment.hostActivity.overridePendingTransition(R.anim.activity_open_translate,
                        R.anim.activity_close_scale);
                return;
            }
        }
    }
}
