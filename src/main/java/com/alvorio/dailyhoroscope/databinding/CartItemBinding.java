/*
 * Declares the data-binding contract for a cart row. The plus, minus, edit and delete icons and
 * the quantity and price texts are fixed at construction. A ProductCartViewModel and a
 * CartDataModel are attached later through the two abstract setters, which a concrete subclass
 * implements to refresh the row.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;

public abstract class CartItemBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final ImageView imgPlus;
    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final TextView txtQuantity;
    @NonNull
    public final TextView txtPrice;

    public ProductCartViewModel viewModel;

    public CartDataModel cartData;

    static {
        NONE = 0;
    }

    public CartItemBinding(Object _bindingComponent, View _root,
            @NonNull ImageView imgPlus, @NonNull ImageView imgMinus, @NonNull ImageView imgEdit,
            @NonNull ImageView imgDelete, @NonNull TextView txtQuantity,
            @NonNull TextView txtPrice) {
        // Passes 0 as the count of observable local fields, so the base class tracks no observable
        // objects for this row; it refreshes only through the setters.
        super(_bindingComponent, _root, 0);
        this.imgPlus = imgPlus;
        this.imgMinus = imgMinus;
        this.imgEdit = imgEdit;
        this.imgDelete = imgDelete;
        this.txtQuantity = txtQuantity;
        this.txtPrice = txtPrice;
    }

    public abstract void setProductCartViewModel(@Nullable ProductCartViewModel viewModel);

    public abstract void setCartData(@Nullable CartDataModel cartData);

}
