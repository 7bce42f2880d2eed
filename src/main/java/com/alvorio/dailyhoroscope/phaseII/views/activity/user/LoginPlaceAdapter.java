/*
 * Suggestion list for the login place field: each string is drawn into tv_place of the item_place
 * layout, and all filtering goes through the LoginPlaceFilter passed in.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alvorio.horoscope.hindi.R;

public final class LoginPlaceAdapter extends ArrayAdapter<String> {
    public final LoginPlaceFilter filter;

    public LoginPlaceAdapter(LoginActivity loginActivity, LoginPlaceFilter loginPlaceFilter) {
        super(loginActivity, R.layout.item_place, R.id.tv_place);
        this.filter = loginPlaceFilter;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
