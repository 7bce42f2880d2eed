/*
 * Uses the platform's two-line list item for each purchase. The upper line names the product and
 * the profile it was bought for. The lower line joins date, currency with price, and status. Rows
 * are bound on demand from the list given at construction. A row gets a click handler only when it
 * carries a report path, opened through an ACTION_VIEW intent started from the host activity.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.List;

/**
 * The rows of the purchase history screen: the product and the profile it was bought for, then the
 * date, price and status. A row whose report is ready opens it.
 */
public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHolder> {
    private final Context context;
    private final Activity activity;
    private final List<PurchaseModel> purchases;
    private final RecyclerView recyclerView;

    public PurchaseHistoryAdapter(Context context, Activity activity, List<PurchaseModel> purchases, RecyclerView recyclerView) {
        this.context = context;
        this.activity = activity;
        this.purchases = purchases;
        this.recyclerView = recyclerView;
    }

    @Override
    public PurchaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new PurchaseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PurchaseHolder holder, int position) {
        PurchaseModel purchase = purchases.get(position);
        String productName = purchase.getProductName();
        // An empty or null product name is replaced by the name StaticMethods.getSkuProducts gives
        // for the purchase's product type.
        if (productName == null || productName.equals("")) {
            productName = StaticMethods.getSkuProducts(context, purchase.getProductType());
        }
        // With no profile name the title is the product name alone; product A with profile B shows
        // as "A - B".
        holder.titleText.setText(purchase.getProfileName() == null ? productName : productName + " - " + purchase.getProfileName());
        // Missing fields become empty text: no date, currency "INR", price "99" and status "paid"
        // give "  INR 99  paid".
        holder.detailText.setText(valueOf(purchase.getPurchaseDate()) + "  " + valueOf(purchase.getCurrency()) + " " + valueOf(purchase.getPrice()) + "  " + valueOf(purchase.getStatus()));
        final String reportPath = purchase.getReportPath();
        if (reportPath != null && !reportPath.equals("")) {
            holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reportPath))));
        } else {
            // Cleared because holders are reused: a row without a report must not keep the
            // previous row's link.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Maps null to empty text; string concatenation would otherwise print "null".
     */
    private static String valueOf(String text) {
        return text == null ? "" : text;
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    public static class PurchaseHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView detailText;

        public PurchaseHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(android.R.id.text1);
            detailText = itemView.findViewById(android.R.id.text2);
        }
    }
}
