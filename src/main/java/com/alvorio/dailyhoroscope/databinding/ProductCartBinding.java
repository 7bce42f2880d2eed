/*
 * Declares the shared fields of a data-bound price layout: a root LinearLayout, three text views,
 * and two bindable variables (a cart item and a view model). A subclass implements the two
 * setters, which store the variable and schedule a rebind.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;

public abstract class ProductCartBinding extends ViewDataBinding {

    public ProductCartViewModel productCartViewModel;

    public CartDataModel cartDataModel;

    public static final int layoutVersion = 0;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView nameText;

    public ProductCartBinding(Object dataBindingComponent, View root, LinearLayout rootLayout,
            TextView titleText, TextView priceText, TextView nameText) {
        // The 0 passed up is the count of observable local fields. None are tracked, so only the
        // setters trigger rebinding.
        super(dataBindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.nameText = nameText;
    }

    public abstract void setProductCartViewModel(ProductCartViewModel ProductCartViewModel);

    public abstract void setCartDataModel(CartDataModel CartDataModel);
}
