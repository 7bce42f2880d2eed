/*
 * Turns the gender spinner's selected position into a code string kept in ConfirmProfileActivity's
 * static selectedGender, and flags the profile as changed when that code differs from
 * previousGender.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
    public final ConfirmProfileActivity activity;


    public SpinnerSelectionListener(ConfirmProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Position maps straight to code, so position 2 gives "2". Positions must stay within 0 to
        // 3.
        String[] array = {"0", "1", "2", "3"};
        // selectedGender is static, so it is shared across every ConfirmProfileActivity instance.
        ConfirmProfileActivity.selectedGender = array[position];
        if (!activity.previousGender.equals(ConfirmProfileActivity.selectedGender)) {
            activity.profileChanged = true;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
