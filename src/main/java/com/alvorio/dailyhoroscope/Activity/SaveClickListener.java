/*
 * Checks the static UserAddNew form fields in order: the name first, then the birth details, then
 * the network. It stops at the first failure. Only when all pass does it show the progress dialog
 * and call UserAddNew.saveUser.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.horoscope.hindi.R;

/**
 * Saves the new profile once its name, birth date, time, gender and a place with coordinates are
 * given, and the network is there to send it.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final UserAddNew activity;

    public SaveClickListener(UserAddNew activity) {
        this.activity = activity;
    }

    /**
     * Null and "" both count as empty. Text made only of spaces never arrives here as spaces,
     * because PlaceTextWatcher trims it.
     */
    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    @Override
    public void onClick(View view) {
        if (empty(UserAddNew.userName)) {
            // The field's hint becomes the error text. A field with no hint shows "*".
            activity.nameInput.setError(activity.nameInput.getHint() == null ? "*" : activity.nameInput.getHint());
            return;
        }
        // placeLatLng is set only through a place lookup, so a typed place without a pick still
        // fails this check.
        if (empty(UserAddNew.birthDate) || empty(UserAddNew.birthTime) || empty(UserAddNew.birthPlace)
                || empty(UserAddNew.gender) || UserAddNew.placeLatLng == null) {
            Toast.makeText(activity, R.string.birth_details, Toast.LENGTH_LONG).show();
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        // The static progressDialog is set by showProgressDialog just before being passed to
        // saveUser.
        UserAddNew.showProgressDialog(activity);
        UserAddNew.saveUser(activity, UserAddNew.progressDialog);
    }
}
