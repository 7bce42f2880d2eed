/*
 * Suggestion list for the add-user place field: items are drawn into tv_place of item_place, and
 * filtering is delegated to the PlaceSearchFilter passed in.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alvorio.horoscope.hindi.R;

public final class UserAddPlaceAdapter extends ArrayAdapter<String> {
    public final PlaceSearchFilter filter;

    public UserAddPlaceAdapter(UserAddActivity userAddActivity, PlaceSearchFilter placeSearchFilter) {
        super(userAddActivity, R.layout.item_place, R.id.tv_place);
        this.filter = placeSearchFilter;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
