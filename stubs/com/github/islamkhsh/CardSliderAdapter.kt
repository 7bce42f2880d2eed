// Stand-in for the CardSlider library's adapter (com.github.islamkhsh:CardSlider); not served.
package com.github.islamkhsh

import androidx.recyclerview.widget.RecyclerView

abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /** Binds the card at the position. */
    abstract fun bindVH(holder: VH, position: Int)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindVH(holder, position)
    }
}
