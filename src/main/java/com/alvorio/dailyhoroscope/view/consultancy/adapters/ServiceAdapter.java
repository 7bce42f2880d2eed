/*
 * Lists an astrologer's services as rows with a name, a price and a checkbox, allowing at most one
 * selected row. Four parallel lists hold each service's name, price, id and SKU at the same index,
 * and selectedPosition marks the chosen row or -1 for none. ServiceRowClickListener and
 * ServiceCheckBoxClickListener update selectedPosition and the shared
 * CurrentSelectedStaticVariables fields, then call notifyDataSetChanged so every row is rebound
 * with the matching checked state and colours.
 */
package com.alvorio.dailyhoroscope.view.consultancy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Picked once in the constructor from StaticMethods.isForeignUser and prefixed to every price.
     */
    public String currencySymbol = "";
    /**
     * ids, names, prices and skus are parallel: index i in each describes the same service, and
     * names sets the row count, so the other lists need at least as many entries.
     */
    public final ArrayList<String> ids;
    public final ArrayList<String> names;
    public final ArrayList<String> prices;
    public final ArrayList<String> skus;
    /**
     * Index of the selected row, or -1 when none is selected; the listeners write it and
     * onBindViewHolder reads it.
     */
    public int selectedPosition = -1;

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final LinearLayout layout;
        public final TextView nameView;
        public final TextView priceView;

        public ServiceViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.serviceName);
            this.priceView = (TextView) view.findViewById(R.id.servicePrice);
            this.checkBox = (CheckBox) view.findViewById(R.id.serviceCheck);
            this.layout = (LinearLayout) view.findViewById(R.id.serviceLayout);
        }
    }

    public ServiceAdapter(Context context, ArrayList<String> names, ArrayList<String> prices, ArrayList<String> ids, ArrayList<String> skus) {
        this.context = context;
        this.names = names;
        this.prices = prices;
        this.ids = ids;
        this.skus = skus;
        if (StaticMethods.isForeignUser(context)) {
            this.currencySymbol = "$";
        } else {
            this.currencySymbol = "\u20b9";
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ServiceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.consultancy_astrologer_services, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
        if (this.names.equals("") || this.ids.equals("") || this.prices.equals("") || this.skus.equals("")) {
            Toast.makeText(this.context, "Unable to fetch data now, pls refresh and try again", Toast.LENGTH_SHORT).show();
        } else {
            serviceViewHolder.nameView.setText(this.names.get(i));
            // The price goes through StaticMethods.getPaymentAmount, is rounded to at most two
            // decimals with English digit symbols, then parsed back to a double; if that amount is
            // 199.999 the row shows "200.0" after the symbol, and 49.5 shows as "49.5". A
            // non-numeric amount throws NumberFormatException.
            serviceViewHolder.priceView.setText(this.currencySymbol + Double.parseDouble(new DecimalFormat("#.##", AppConstants.englishSymbols).format(Double.parseDouble(StaticMethods.getPaymentAmount(this.context, this.prices.get(i))))));
        }
        // Listeners are replaced on every bind so each holds the holder and index of its current
        // row.
        serviceViewHolder.layout.setOnClickListener(new ServiceRowClickListener(this, serviceViewHolder, i));
        // Checked state and colours come only from selectedPosition here, which is how a
        // notifyDataSetChanged clears the tick on every other row.
        if (this.selectedPosition == i) {
            serviceViewHolder.checkBox.setChecked(true);
            serviceViewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryLight));
            serviceViewHolder.priceView.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryLight));
        } else {
            serviceViewHolder.checkBox.setChecked(false);
            serviceViewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.black));
            serviceViewHolder.priceView.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        serviceViewHolder.checkBox.setOnClickListener(new ServiceCheckBoxClickListener(this, serviceViewHolder, i));
    }

    @Override
    public final int getItemCount() {
        // Row count comes from names alone.
        return this.names.size();
    }
}
