/*
 * Action-button click handler for a combo row that forwards the row's ComboResponse to
 * ComboAdapter.openProductDetails.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;

public final class ComboClickListener implements View.OnClickListener {
    public final ComboAdapter adapter;
    public final ComboResponse response;

    public ComboClickListener(ComboAdapter comboAdapter, ComboResponse comboResponse) {
        this.adapter = comboAdapter;
        this.response = comboResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The response was captured at bind time, so it stays the item this holder showed when
        // bound.
        this.adapter.openProductDetails(this.response);
    }
}
