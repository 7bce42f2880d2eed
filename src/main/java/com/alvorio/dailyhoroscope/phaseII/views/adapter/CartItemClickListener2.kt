/*
 * Forwards a tap on one cart row to the hosting context, cast to
 * CartProductAdapter.CartActionListener, and ignores taps once the holder has no adapter position.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alvorio.dailyhoroscope.model.CartDataModel

class CartItemClickListener2(
    val holder: CartProductAdapter.ProductViewHolder,
    val cartItem: CartDataModel,
    val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // Only the SKU "CMLT" leads to removal; any other item reports a click with the
            // position captured at bind time, not the holder's current one.
            if (cartItem.productSku == "CMLT")
                (holder.itemView.context as CartProductAdapter.CartActionListener).onItemRemoved(cartItem)
            else
                (holder.itemView.context as CartProductAdapter.CartActionListener).onItemClicked(cartItem, position)
        }
    }

}
