/*
 * Suggestion list for the edit-user place field, drawing strings into tv_place of item_place and
 * using the UserEditPlaceFilter passed in for filtering.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alvorio.horoscope.hindi.R;

public final class UserEditPlaceAdapter extends ArrayAdapter<String> {
    public final UserEditPlaceFilter filter;

    public UserEditPlaceAdapter(UserEditActivity userEditActivity, UserEditPlaceFilter userEditPlaceFilter) {
        super(userEditActivity, R.layout.item_place, R.id.tv_place);
        this.filter = userEditPlaceFilter;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
