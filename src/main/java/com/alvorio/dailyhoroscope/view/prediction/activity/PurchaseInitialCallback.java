/*
 * Each outcome of the first request is posted to the UI thread, since it touches views, and first
 * hides the progress bar. A non-empty list becomes the screen's purchaseList and is shown through
 * a new PurchaseHistoryAdapter. An empty or null list, an empty-history answer and an error all
 * fall back to showEmptyState, and an error also shows a short toast.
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
 * Answer to the first purchase-history request of PurchaseHistory (nothing cached yet): shows the
 * stored purchases, or the empty state when the server has none.
 */
public final class PurchaseInitialCallback implements PurchaseHistoryApiListener.PurchaseHistoryCallback {
    private final PurchaseHistory activity;

    public PurchaseInitialCallback(PurchaseHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<PurchaseModel> historyModel) {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            // A null list is handled like an empty one, so no adapter is ever built over null.
            if (historyModel == null || historyModel.isEmpty()) {
                activity.showEmptyState();
                return;
            }
            activity.purchaseList = historyModel;
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built rather than the old one updated, because the adapter keeps
            // the list it was given when it was constructed.
            activity.adapter = new PurchaseHistoryAdapter(activity, activity, activity.purchaseList, activity.recyclerView);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            activity.showEmptyState();
            Toast.makeText(activity, activity.getResources().getString(R.string.snackbar_text), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onEmptyHistory() {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            activity.showEmptyState();
        });
    }
}
