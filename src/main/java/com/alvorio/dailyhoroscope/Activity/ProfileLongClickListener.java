/*
 * Opens UserEdit for the currently selected profile, which AppUtils.getSelectedUser returns.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.helper.AppUtils;

/**
 * A long press on the first profile's slot opens that profile for editing.
 */
public final class ProfileLongClickListener implements View.OnLongClickListener {
    public final MatchMakingProfile activity;

    public ProfileLongClickListener(MatchMakingProfile activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        long id = AppUtils.getSelectedUser(activity).getId();
        // For id 0 it returns false: the press counts as unhandled and no editor opens.
        if (id == 0) {
            return false;
        }
        // The id goes in as a string extra, for example "12" for id 12. Returning true consumes
        // the long press.
        activity.startActivity(new Intent(activity, UserEdit.class).putExtra("userId", String.valueOf(id)));
        return true;
    }
}
