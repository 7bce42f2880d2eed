/*
 * Row holder for an order entry that turns clicks on its two tappable areas into calls of one
 * shared callback. The adapter writes orderId and position during each bind, and the click handler
 * reads them, so a click reports the order last bound to this holder.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.OrderComboBinding;
import com.alvorio.horoscope.hindi.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderComboViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OrderComboBinding binding;
    public final Function3<String, String, Integer, Unit> onComboAction;
    /**
     * Null until the first bind; the adapter sets it before the row is shown.
     */
    public String orderId;
    public int position;

    public OrderComboViewHolder(OrderComboBinding binding, Function3<? super String, ? super String, ? super Integer, Unit> onComboAction) {
        super(binding.rootView);
        this.binding = binding;
        this.onComboAction = (Function3<String, String, Integer, Unit>) onComboAction;
        binding.itemLayout.setOnClickListener(this);
        binding.layoutDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        // item_layout reports "VIEW" and layout_download reports "SHARE"; a click from any other
        // view does nothing.
        switch (view.getId()) {
            case R.id.item_layout:
                onComboAction.invoke(this.orderId, "VIEW", position);
                return;
            case R.id.layout_download:
                onComboAction.invoke(this.orderId, "SHARE", position);
        }
    }

}
