/*
 * Click handler for a cart row: it tells the hosting context, which must implement
 * CartActionListener, that this row's cart item is removed. The int constructor argument is not
 * kept.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.model.CartDataModel;

public final class CartItemDeleteListener implements View.OnClickListener {
    public final CartProductAdapter.ProductViewHolder holder;
    public final CartDataModel cart;

    public CartItemDeleteListener(CartProductAdapter.ProductViewHolder productViewHolder, CartDataModel cartDataModel, int i) {
        this.holder = productViewHolder;
        this.cart = cartDataModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CartProductAdapter.ProductViewHolder productViewHolder = this.holder;
        // -1 is RecyclerView's NO_POSITION for a detached or pending holder, so such clicks are
        // ignored. Otherwise the cast fails with ClassCastException if the context lacks
        // CartActionListener.
        if (productViewHolder.getAdapterPosition() != -1) {
            ((CartProductAdapter.CartActionListener) productViewHolder.itemView.getContext()).onItemRemoved(this.cart);
        }
    }
}
