package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PurchaseHistoryAdapter;

import java.util.List;

/**
 * Answer to the first purchase-history request, when nothing is stored yet: the loaded purchases
 * are shown, otherwise the empty state.
 */
public final class PurchaseInitialCallback implements PurchaseHistoryApiListener.PurchaseHistoryCallback {
    public final PurchaseHistory activity;

    public PurchaseInitialCallback(PurchaseHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(final List<PurchaseModel> historyModel) {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            if (historyModel.isEmpty()) {
                activity.showEmptyState();
                return;
            }
            activity.purchaseList = historyModel;
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter = new PurchaseHistoryAdapter(activity, activity, activity.purchaseList, activity.recyclerView);
            activity.recyclerView.setAdapter(activity.adapter);
        });
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            activity.showEmptyState();
        });
    }

    @Override
    public void onEmptyHistory() {
        onError();
    }
}
