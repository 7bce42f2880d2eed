/*
 * One click listener is shared by three targets, selected by the action code given at
 * construction. Action 0 starts sign-in on a LoginActivity. Action 1 switches a
 * DailyPredictionFragment off the tomorrow tab, showing muhurtha times with index 0. Any other
 * code goes to a Bank. Each case casts the target, so a mismatched action and target type throws
 * ClassCastException on click.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alvorio.dailyhoroscope.databinding.LoginBinding;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;
import com.payu.custombrowser.Bank;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public LoginClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) obj;
                LoginBinding loginBinding = loginActivity.mainBinding;
                // The loading view is shown before the sign-in work begins.
                // LoginSignInCompleteListener hides it again when sign-in fails.
                loginBinding.loadingView.setVisibility(View.VISIBLE);
                // The sign-in runs on the IO dispatcher within the activity's lifecycle scope, so
                // it is cancelled if the activity is destroyed. The true flag is passed to
                // LoginAuthLambda.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity), kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginAuthLambda(loginActivity, true, null));
                return;
            case 1:
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) obj;
                try {
                    // Errors while formatting dateParts[5] or showing the times are printed and
                    // swallowed, so the tabs are still restyled.
                    dailyPredictionFragment.showMuhurthaTimes(0, dailyPredictionFragment.formatDatePart(dailyPredictionFragment.dateParts[5]));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dailyPredictionFragment.scrollToView(dailyPredictionFragment.dividerE);
                // luckyDetailText gets applegreen, white text and the selected state, and
                // tomorrowTab becomes unselected. This is the mirror of case 1 in
                // MultiActionClickListener2.
                StaticMethods.viewWeightAnimationHelper(dailyPredictionFragment.tomorrowTab, dailyPredictionFragment.luckyDetailText);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.applegreen, dailyPredictionFragment.luckyDetailText);
                dailyPredictionFragment.luckyDetailText.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.white));
                dailyPredictionFragment.luckyDetailText.setSelected(true);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.btnprediction, dailyPredictionFragment.tomorrowTab);
                dailyPredictionFragment.tomorrowTab.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.applegreen));
                dailyPredictionFragment.tomorrowTab.setSelected(false);
                return;
            default:
                // Any action other than 0 or 1 reaches here, and the target must then be a Bank.
                Bank.p((Bank) obj);
                return;
        }
    }
}
