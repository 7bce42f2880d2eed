/*
 * Handles a tap on a service row's checkbox and keeps ServiceAdapter to a single selection. The
 * new checked state decides the outcome. Unchecked clears selectedPosition to -1 and blanks the
 * four CurrentSelectedStaticVariables service fields; checked makes this row the selection and
 * copies its id, name, price and SKU there. Either way notifyDataSetChanged rebinds the rows, so
 * any previously ticked row is unticked.
 */
package com.alvorio.dailyhoroscope.view.consultancy.adapters;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.horoscope.hindi.R;

public final class ServiceCheckBoxClickListener implements View.OnClickListener {
    public final ServiceAdapter adapter;
    public final ServiceAdapter.ServiceViewHolder holder;
    public final int position;

    public ServiceCheckBoxClickListener(ServiceAdapter serviceAdapter, ServiceAdapter.ServiceViewHolder serviceViewHolder, int i) {
        this.adapter = serviceAdapter;
        this.holder = serviceViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // The checkbox has already toggled itself when this runs
        if (!serviceViewHolder.checkBox.isChecked()) {
            serviceViewHolder.checkBox.setChecked(false);
            serviceViewHolder.nameView.setTextColor(this.adapter.context.getResources().getColor(R.color.black));
            serviceViewHolder.priceView.setTextColor(this.adapter.context.getResources().getColor(R.color.black));
            // Clearing before notifyDataSetChanged matters: the rebind reads selectedPosition to
            // set every row's tick and colours.
            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();
            // Both branches return; the fields are blanked only when a service id is set, so all
            // of them end up empty either way.
            if (!CurrentSelectedStaticVariables.serviceId.equals("")) {
                CurrentSelectedStaticVariables.serviceId = "";
                CurrentSelectedStaticVariables.serviceName = "";
                CurrentSelectedStaticVariables.servicePrice = "";
                CurrentSelectedStaticVariables.serviceSku = "";
                return;
            }
            return;
        }
        // The rebind shows the tick and highlight colour for this row through onBindViewHolder.
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        // Read from the four parallel lists at the same index, so the lists must be aligned.
        CurrentSelectedStaticVariables.serviceId = this.adapter.ids.get(this.position);
        CurrentSelectedStaticVariables.serviceName = this.adapter.names.get(this.position);
        CurrentSelectedStaticVariables.servicePrice = this.adapter.prices.get(this.position);
        CurrentSelectedStaticVariables.serviceSku = this.adapter.skus.get(this.position);
    }
}
