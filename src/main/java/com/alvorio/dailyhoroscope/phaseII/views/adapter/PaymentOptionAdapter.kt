/*
 * Lists payment options. The option with id "googlePay" shows only its image, while every other
 * option shows its name and description instead. Row taps go to a PaymentOptionClickListener built
 * on each bind from the holder and the item. The PaymentSelectListener interface declared here
 * takes a payment id and name.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.databinding.PaymentOptionBinding
import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse

class PaymentOptionAdapter : RecyclerView.Adapter<PaymentOptionAdapter.PaymentViewHolder>() {
    /**
     * Callers fill or replace this list; nothing here notifies the adapter after a change.
     */
    var items: ArrayList<PaymentOptionResponse> = ArrayList()

    interface PaymentSelectListener {
        fun onPaymentSelected(paymentId: String, paymentName: String)
    }

    override fun getItemCount(): Int = items.size

    inner class PaymentViewHolder(val binding: PaymentOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PaymentOptionBinding.inflate(
            layoutInflater, parent, false
        )
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item: PaymentOptionResponse = items[position]
        val paymentBinding = holder.binding
        var isGooglePay = false
        if (item.id == "googlePay") isGooglePay = true
        // Both branches set all three views, since a recycled holder may still carry visibility
        // from a row of the other kind.
        if (isGooglePay) {
            paymentBinding.imageView.visibility = View.VISIBLE
            paymentBinding.nameView.visibility = View.GONE
            paymentBinding.descriptionView.visibility = View.GONE
        } else {
            paymentBinding.imageView.visibility = View.GONE
            paymentBinding.nameView.visibility = View.VISIBLE
            paymentBinding.descriptionView.visibility = View.VISIBLE
        }
        paymentBinding.paymentOption = item
        holder.itemView.setOnClickListener(
            PaymentOptionClickListener(holder, item)
        )
    }
}
