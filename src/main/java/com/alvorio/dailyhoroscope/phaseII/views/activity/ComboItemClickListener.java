/*
 * Handles a tap in the combo product list dialog: it closes the dialog, looks up the tapped row's
 * SKU in the loaded product details, and opens the sample download screen with that SKU, the
 * parent SKU, a new-UI flag and the user variants as JSON. It then launches a
 * SampleReportLaunchTask on the IO dispatcher in the combo screen's lifecycle scope, so that task
 * is cancelled if the screen is destroyed.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.model.ProductDetailsResponse;
import com.alvorio.dailyhoroscope.phaseII.model.ProductSet;
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity;
import com.alvorio.horoscope.hindi.R;
import com.google.gson.Gson;

public final class ComboItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertDialog dialog;
    public final ComboProductDetails comboDetails;

    public ComboItemClickListener(AlertDialog dialog, ComboProductDetails comboDetails) {
        this.dialog = dialog;
        this.comboDetails = comboDetails;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        ComboProductDetails details = comboDetails;
        ProductDetailsResponse response = details.productDetailsResponse;
        // The list position is used directly as an index into the combo product set, so the dialog
        // rows must be in the same order as that set; a position past its end throws.
        String sku = ((ProductSet) response.getProduct_details().getComboProductSet().get(position)).getSku();
        Intent intent = new Intent(details, DownloadSampleActivity.class);
        intent.putExtra("sku", sku);
        intent.putExtra("isFromNewUi", true);
        intent.putExtra("parent_sku", details.getParentSku());
        UserVarients userVarients = details.userVarients;
        // User variants travel as a Gson JSON string, so the receiving screen must parse them back
        // into the same model type.
        intent.putExtra("user_data", new Gson().toJson(userVarients));
        details.startActivity(intent);
        details.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Starts the follow-up task in the activity's lifecycle scope
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(details), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, new SampleReportLaunchTask(details, null));
    }
}
