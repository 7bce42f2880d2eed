/*
 * Row click listener that routes a click to an adapter action, chosen by kind.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ComboAdapter;

/**
 * Row click of a list item; kind 1 is a combo row of ComboAdapter, which opens the combo's
 * details like its action button.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemClickHandler(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 does anything, and other kinds leave the click without effect. For kind 1,
        // adapter must be a ComboAdapter and item a ComboResponse, or the casts throw a
        // ClassCastException.
        if (kind == 1) {
            ((ComboAdapter) adapter).openProductDetails((ComboResponse) item);
        }
    }
}
