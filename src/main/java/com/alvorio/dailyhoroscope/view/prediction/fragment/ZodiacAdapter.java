/*
 * ArrayAdapter over sign names; each row is inflated from R.layout.spinner_item and shows the
 * sign's string.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alvorio.horoscope.hindi.R;

import java.util.List;

/**
 * The zodiac sign list of the love match spinners, one sign a row.
 */
public final class ZodiacAdapter extends ArrayAdapter<String> {
    public ZodiacAdapter(Context context, List<String> zodiacSigns) {
        super(context, R.layout.spinner_item, zodiacSigns);
    }
}
