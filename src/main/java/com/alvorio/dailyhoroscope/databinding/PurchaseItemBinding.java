/*
 * Declares the data-binding contract for a purchase history row. Nine views, including the
 * ConstraintLayout root, are fixed at construction. A PurchaseModel is attached through
 * setPurchaseModel, which a subclass implements to copy the model's values into the texts.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;

public abstract class PurchaseItemBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final ImageView imgDownload;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout layoutDownload;
    @NonNull
    public final TextView txtDownload;
    @NonNull
    public final TextView txtProfile;
    @NonNull
    public final TextView txtOrderId;
    @NonNull
    public final TextView txtPending;
    @NonNull
    public final TextView txtProductName;
    @NonNull
    public final TextView txtPurchaseDate;
    /**
     * Assigned by the subclass's setPurchaseModel and may be null, in which case the subclass
     * binds null values into the texts.
     */
    public PurchaseModel purchaseModel;

    static {
        NONE = 0;
    }

    public PurchaseItemBinding(Object _bindingComponent, View _root,
            @NonNull ImageView imgDownload, @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout layoutDownload, @NonNull TextView txtDownload,
            @NonNull TextView txtProfile, @NonNull TextView txtOrderId,
            @NonNull TextView txtPending, @NonNull TextView txtProductName,
            @NonNull TextView txtPurchaseDate) {
        // Zero observable local fields: changes made inside the PurchaseModel are not observed, so
        // the row updates only when setPurchaseModel is called again or everything is invalidated.
        super(_bindingComponent, _root, 0);
        this.imgDownload = imgDownload;
        this.rootLayout = rootLayout;
        this.layoutDownload = layoutDownload;
        this.txtDownload = txtDownload;
        this.txtProfile = txtProfile;
        this.txtOrderId = txtOrderId;
        this.txtPending = txtPending;
        this.txtProductName = txtProductName;
        this.txtPurchaseDate = txtPurchaseDate;
    }

    public abstract void setPurchaseModel(@Nullable PurchaseModel purchaseModel);
}
