/*
 * Click handler that puts one product into the cart as a buy-now purchase. It hands the cart
 * activity, that activity's scroll view and the product code to a new AddtoCartListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.databinding.RecyclerScrollBinding;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;

public final class AddToCartClickListener implements View.OnClickListener {
    public final CartActivity cartActivity;
    public final String productCode;
    public AddToCartClickListener(CartActivity cartActivity, String str) {
        this.cartActivity = cartActivity;
        this.productCode = str;
    }
    @Override
    public final void onClick(View view) {
        // The product code was fixed at construction, so each product button needs its own
        // listener instance.
        String productCode = this.productCode;
        AddtoCartListener addtoCartListener = new AddtoCartListener();
        CartActivity cartActivity = this.cartActivity;
        // getRootBinding must already return the inflated binding when the click arrives; a null
        // binding would throw on the scrollView access.
        RecyclerScrollBinding recyclerScrollBinding = cartActivity.getRootBinding();
        addtoCartListener.AddtoCartListener(cartActivity, cartActivity, recyclerScrollBinding.scrollView, productCode, "", true, "buy_now");
    }
}
