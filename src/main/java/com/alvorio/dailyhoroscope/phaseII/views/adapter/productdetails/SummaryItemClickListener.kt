/*
 * Handles a tap on a summary row: it reads the SKU at the position captured at bind time and, when
 * that SKU is non-empty, passes it to the row's context as an OnSkuClickListener; taps on detached
 * holders are ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SummaryItemClickListener(
    val holder: ProductSummaryAdapter.SummaryViewHolder,
    val adapter: ProductSummaryAdapter,
    val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val sku = adapter.items[position].sku
            if (!sku.isNullOrEmpty())
                (holder.itemView.context as ProductSummaryAdapter.OnSkuClickListener).onSkuClick(sku)
        }
    }

}
