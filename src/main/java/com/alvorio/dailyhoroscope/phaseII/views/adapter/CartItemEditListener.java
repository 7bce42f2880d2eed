/*
 * Click handler for a cart row that reports a quantity change for its cart item, together with the
 * position captured when the listener was built, to the context's CartActionListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.model.CartDataModel;

public final class CartItemEditListener implements View.OnClickListener {
    public final CartProductAdapter.ProductViewHolder holder;
    public final CartDataModel cart;
    public final int position;

    public CartItemEditListener(CartProductAdapter.ProductViewHolder productViewHolder, CartDataModel cartDataModel, int i) {
        this.holder = productViewHolder;
        this.cart = cartDataModel;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CartProductAdapter.ProductViewHolder productViewHolder = this.holder;
        // Skips clicks while the holder has no adapter position (-1). The position passed on is
        // the one captured at construction, not the current getAdapterPosition().
        if (productViewHolder.getAdapterPosition() != -1) {
            ((CartProductAdapter.CartActionListener) productViewHolder.itemView.getContext()).onQuantityChanged(this.cart, this.position);
        }
    }
}
