/*
 * Handles a tap on a cart row. It acts only while the holder still has an adapter position, and it
 * passes the product to the hosting context, which must implement CartActionListener. A product
 * with SKU "CMLT" is removed; any other product is reported as clicked, with the position captured
 * when the listener was built.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.model.CartDataModel

class CartItemClickListener(
    private val viewHolder: CartProductAdapter.ProductViewHolder, private val cartItem: CartDataModel,
    private val position: Int

) : View.OnClickListener {
    override fun onClick(view: View) {
        with(viewHolder) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                cartItem.let { product ->
                    if (product.productSku == "CMLT") {
                        (itemView.context as CartProductAdapter.CartActionListener).onItemRemoved(product)
                    } else {
                        (itemView.context as CartProductAdapter.CartActionListener).onItemClicked(product, position)
                    }
                }
            }
        }
    }
}
