/*
 * On click, refills the gender spinner and then binds the picker view to that spinner, both
 * through static helpers on ConfirmProfileActivity.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener{
    public final ConfirmProfileActivity activity;

    public ConfirmClickListener(ConfirmProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ConfirmProfileActivity.populateSpinner(activity, activity.genderSpinner);
        ConfirmProfileActivity.bindPicker(activity, activity.pickerView, activity.genderSpinner);
    }
}
