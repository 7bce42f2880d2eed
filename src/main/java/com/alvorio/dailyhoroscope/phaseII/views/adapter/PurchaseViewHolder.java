/*
 * RecyclerView holder for a purchase row. It listens for clicks on the root and download layouts
 * and calls a three-argument callback with the row's purchase, an action string and its position.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.PurchaseItemBinding;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.horoscope.hindi.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PurchaseItemBinding binding;

    /**
     * Receives (purchase, action, position); the unchecked cast in the constructor drops the
     * wildcard bounds so that invoke takes concrete arguments.
     */
    public final Function3<PurchaseModel, String, Integer, Unit> listener;
    /**
     * Both position and purchase are set from outside and read at click time, so clicks use
     * whatever was last assigned; purchase may still be null.
     */
    public int position;
    public PurchaseModel purchase;

    public PurchaseViewHolder(PurchaseItemBinding purchaseItemBinding, Function3<? super PurchaseModel, ? super String, ? super Integer, Unit> function3) {
        super(purchaseItemBinding.getRoot());
        this.binding = purchaseItemBinding;
        this.listener = (Function3<PurchaseModel, String, Integer, Unit>) function3;
        // One listener serves both views, and onClick tells them apart by view id.
        purchaseItemBinding.rootLayout.setOnClickListener(this);
        purchaseItemBinding.layoutDownload.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            // A view with id layout sends "VIEW".
            if (id == R.id.layout) {
                Function3<PurchaseModel, String, Integer, Unit> function3 = this.listener;
                PurchaseModel purchaseModel = this.purchase;
                function3.invoke(purchaseModel, "VIEW", Integer.valueOf(this.position));
                return;
            }
            // Any id other than layout and layout_download is ignored; layout_download sends
            // "SHARE".
            if (id != R.id.layout_download) {
                return;
            }
            Function3<PurchaseModel, String, Integer, Unit> function32 = this.listener;
            PurchaseModel purchaseModel2 = this.purchase;
            function32.invoke(purchaseModel2, "SHARE", Integer.valueOf(this.position));
        }
    }
}
