/*
 * Every branch is posted to the UI thread and hides the progress bar first. Because cached rows
 * may already be on screen, this callback never swaps them for the empty state. An empty answer or
 * an error leaves the rows as they are. The empty state appears only when purchaseList itself
 * holds nothing.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PurchaseHistoryAdapter;
import com.alvorio.horoscope.hindi.R;

import java.util.List;

/**
 * Answer to an incremental purchase-history fetch of PurchaseHistory (cached rows may already be
 * shown): shows the merged purchase list; with nothing new, the list on screen stays.
 */
public final class PurchaseRefreshCallback implements PurchaseHistoryApiListener.PurchaseHistoryCallback {
    private final PurchaseHistory activity;

    public PurchaseRefreshCallback(PurchaseHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<PurchaseModel> historyModel) {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            // An empty or null answer returns without touching the rows, so cached purchases stay
            // visible.
            if (historyModel == null || historyModel.isEmpty()) {
                return;
            }
            activity.purchaseList = historyModel;
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter = new PurchaseHistoryAdapter(activity, activity, activity.purchaseList, activity.recyclerView);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            // An error shows only the toast; rows already on screen stay.
            Toast.makeText(activity, activity.getResources().getString(R.string.snackbar_text), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onEmptyHistory() {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            // The empty state is shown only when nothing was cached either; for example, an empty
            // cache followed by an empty-history answer.
            if (activity.purchaseList.isEmpty()) {
                activity.showEmptyState();
            }
        });
    }
}
