package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PurchaseHistoryAdapter;

import java.util.List;

/**
 * Answer to the purchase-history update request: the stored purchases replace the shown list; a
 * failure or an empty answer keeps what the screen already shows.
 */
public final class PurchaseRefreshCallback implements PurchaseHistoryApiListener.PurchaseHistoryCallback {
    public final PurchaseHistory activity;

    public PurchaseRefreshCallback(PurchaseHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(final List<PurchaseModel> historyModel) {
        activity.runOnUiThread(() -> {
            activity.purchaseList = historyModel;
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter = new PurchaseHistoryAdapter(activity, activity, activity.purchaseList, activity.recyclerView);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onError() {
        activity.runOnUiThread(this::showStoredList);
    }

    @Override
    public void onEmptyHistory() {
        activity.runOnUiThread(this::showStoredList);
    }

    private void showStoredList() {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        if (activity.purchaseList.isEmpty()) {
            activity.showEmptyState();
        }
    }
}
