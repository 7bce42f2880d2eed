/*
 * Handles a tap on an upselling card. It stores the card's position and SKU in the adapter's
 * static selection fields and writes the card's final amount into the pay button. It then rebinds
 * every row so each checkbox follows the new selection.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.model.UpsellingModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

public final class UpsellingClickListener implements View.OnClickListener {
    public final int position;
    public final UpsellingModel upsellingModel;
    public final UpsellingAdapter adapter;
    /**
     * The rounded final price calculated when the row was bound; it is not recomputed on click.
     */
    public final double amount;

    public UpsellingClickListener(UpsellingAdapter upsellingAdapter, int position, UpsellingModel upsellingModel, double amount) {
        this.position = position;
        this.upsellingModel = upsellingModel;
        this.adapter = upsellingAdapter;
        this.amount = amount;
    }
    @Override
    public void onClick(View v) {
        UpsellingAdapter.selectedIndex = position;

        UpsellingAdapter.selectedSku = upsellingModel.getSku();

        StaticMethods.getPaymentAmount(adapter.context, upsellingModel.getTopay());
        adapter.payButton.setText(adapter.currencySymbol + amount);
        // Rebinds every row, not just the old and new selections, so the checkbox states are
        // refreshed from selectedIndex.
        adapter.notifyDataSetChanged();
    }
}
