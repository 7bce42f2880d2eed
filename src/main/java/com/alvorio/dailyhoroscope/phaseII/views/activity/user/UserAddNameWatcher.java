/*
 * Logs edits to the add-user name field by appending "User Name_" to the activity's regSource on
 * every text change. The other two callbacks are empty.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class UserAddNameWatcher implements TextWatcher {
    public final UserAddActivity userAddActivity;

    public UserAddNameWatcher(UserAddActivity userAddActivity) {
        this.userAddActivity = userAddActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Records that the name field was edited.
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        UserAddActivity userAddActivity = this.userAddActivity;
        StringBuilder sb = new StringBuilder();
        // One marker is added per change, whatever its size, so typing "Ram" adds three.
        sb.append(userAddActivity.regSource);
        sb.append("User Name_");
        userAddActivity.regSource = sb.toString();
    }
}
