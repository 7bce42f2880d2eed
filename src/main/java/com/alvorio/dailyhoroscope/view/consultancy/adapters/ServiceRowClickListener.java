/*
 * Handles a tap on a service row outside its checkbox and toggles that row's selection in
 * ServiceAdapter. Unlike the checkbox handler, it sees the checkbox before any change, so a
 * checked row is deselected and an unchecked row is selected. It writes the same selectedPosition
 * and CurrentSelectedStaticVariables service fields, then calls notifyDataSetChanged. On selection
 * it also ticks and colours the holder directly.
 */
package com.alvorio.dailyhoroscope.view.consultancy.adapters;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.horoscope.hindi.R;

public final class ServiceRowClickListener implements View.OnClickListener {
    public final ServiceAdapter adapter;
    public final ServiceAdapter.ServiceViewHolder holder;
    public final int position;

    public ServiceRowClickListener(ServiceAdapter serviceAdapter, ServiceAdapter.ServiceViewHolder serviceViewHolder, int i) {
        this.adapter = serviceAdapter;
        this.holder = serviceViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // A row click does not toggle the checkbox, so this is the state before the tap.
        if (serviceViewHolder.checkBox.isChecked()) {
            serviceViewHolder.checkBox.setChecked(false);
            serviceViewHolder.nameView.setTextColor(this.adapter.context.getResources().getColor(R.color.black));
            serviceViewHolder.priceView.setTextColor(this.adapter.context.getResources().getColor(R.color.black));
            // -1 means no row is selected; the rebind then unticks every row and sets its text
            // back to black.
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
            if (!CurrentSelectedStaticVariables.serviceId.equals("")) {
                CurrentSelectedStaticVariables.serviceId = "";
                CurrentSelectedStaticVariables.serviceName = "";
                CurrentSelectedStaticVariables.servicePrice = "";
                CurrentSelectedStaticVariables.serviceSku = "";
                return;
            }
            return;
        }
        // Setting the index before notifyDataSetChanged lets the rebind untick whichever row was
        // selected before.
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        CurrentSelectedStaticVariables.serviceId = this.adapter.ids.get(this.position);
        CurrentSelectedStaticVariables.serviceName = this.adapter.names.get(this.position);
        CurrentSelectedStaticVariables.servicePrice = this.adapter.prices.get(this.position);
        CurrentSelectedStaticVariables.serviceSku = this.adapter.skus.get(this.position);
        // Ticked and coloured directly as well, matching what the rebind sets for the row at
        // selectedPosition.
        serviceViewHolder.checkBox.setChecked(true);
        serviceViewHolder.nameView.setTextColor(this.adapter.context.getResources().getColor(R.color.colorPrimaryLight));
        serviceViewHolder.priceView.setTextColor(this.adapter.context.getResources().getColor(R.color.colorPrimaryLight));
    }
}
