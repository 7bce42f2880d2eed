/*
 * When an item is tapped, closes a language-picker dialog and shows the chosen language name in
 * the product screen's header.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alvorio.dailyhoroscope.databinding.DashboardBinding;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final ComboProductDetails details;

    public ItemSelectListener(AlertDialog alertDialog, ComboProductDetails comboProductDetails) {
        this.dialog = alertDialog;
        this.details = comboProductDetails;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AlertDialog alertDialog = this.dialog;
        ComboProductDetails details = this.details;
        ComboProductDetails.Companion companion = ComboProductDetails.Companion;
        alertDialog.dismiss();
        DashboardBinding dashboardBinding = details.headerBinding;
        // The tapped position indexes details.languages directly, so the list must be in the same
        // order as the adapter's rows. Tapping the third row, for example, shows languages.get(2).
        dashboardBinding.txtLanguageName.setText(details.languages.get(i));
    }
}
