package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.alvorio.horoscope.hindi.R;

/**
 * A string list adapter whose rows use item_place with their text in tv_place; getFilter hands
 * back the supplied PlacesFilter instead of ArrayAdapter's own filtering.
 */
public final class PlaceSuggestionAdapter extends ArrayAdapter<String> {
    public final PlacesFilter filter;

    public PlaceSuggestionAdapter(PlacesFilter filter, Context context) {
        super(context, R.layout.item_place, R.id.tv_place);
        this.filter = filter;
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }
}
