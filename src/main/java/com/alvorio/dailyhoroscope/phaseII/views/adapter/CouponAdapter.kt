/*
 * Shows coupons, each with a description, an expiry countdown and an apply button. When
 * formatPrices is set, the amount in the description is extracted as digits, converted through
 * StaticMethods.getPaymentAmount and written back, with "$" replacing "Rs". The countdown is
 * recomputed from valid_till on every bind. Apply taps go to the hosting context, which must
 * implement CouponClickListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.databinding.CouponBindingBase
import com.alvorio.dailyhoroscope.phaseII.model.Coupon
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CouponAdapter(private val context: Context, private val formatPrices: Boolean) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    interface CouponClickListener {
        fun onCouponClicked(coupon: Coupon)
    }

    /**
     * Callers fill this list directly; getItemCount and onBindViewHolder read it as it is at that
     * moment.
     */
    val coupons: ArrayList<Coupon> = ArrayList()

    override fun getItemCount(): Int {
        return coupons.size
    }

    inner class CouponViewHolder(val binding: CouponBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CouponBindingBase.inflate(layoutInflater, parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon: Coupon = coupons[position]
        holder.binding.coupon = coupon
        val descText = holder.binding.txtCouponDesc
        if (formatPrices) {
            try {
                val description = extractDigits(coupon.desc)
                if (description.isNotEmpty()) {
                    val formattedAmount: String = DecimalFormat("#.##", AppConstants.decimalFormatSymbols).format(
                        StaticMethods.getPaymentAmount(context, description).toDouble()
                    ).toDouble().toString()
                    // replace swaps every occurrence of the digit string in the description, not
                    // only the first one.
                    descText.text = coupon.desc.replace("Rs", "$").replace(description, formattedAmount)
                } else {
                    descText.text = coupon.desc.replace("Rs", "$")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            descText.text = coupon.desc
        }
        val expiredDuration = coupon.valid_till
        val expiredText = holder.binding.txtExpired
        // A null or empty valid_till both hide the expiry label.
        when {
            expiredDuration == null -> {
                expiredText.visibility = View.GONE
            }
            expiredDuration == "" -> {
                expiredText.visibility = View.GONE
            }
            else -> {
                expiredText.visibility = View.VISIBLE
                var durationStr = ""
                try {
                    // This formatter uses the device's default locale and time zone for both the
                    // expiry time and the current time.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val expiryDate = simpleDateFormat.parse(expiredDuration)
                    // Formatting the current time and parsing it again drops milliseconds, so both
                    // times have second precision.
                    val currentTime = simpleDateFormat.format(Date())
                    val currentTimeInDate = simpleDateFormat.parse(currentTime)
                    val differenceInDate = expiryDate.time - currentTimeInDate.time
                    // numOfDays holds whole hours, with minutes as the remainder. For example,
                    // 90,000,000 ms gives 25 hrs 0 mins. Because of abs, an expiry in the past
                    // shows the same kind of positive value.
                    val numOfDays = Math.abs(differenceInDate) / (60 * 60 * 1000)
                    val minutes = (Math.abs(differenceInDate) / 60000) % 60
                    durationStr = "Expires in:${numOfDays} hrs $minutes mins"
                } catch (e: ParseException) {
                    // An unparsable date leaves the text empty
                }
                expiredText.text = durationStr
            }
        }
        holder.binding.btnApply.setOnClickListener {
            // -1 means the holder no longer maps to an item, so taps during removal are ignored.
            if (holder.bindingAdapterPosition != -1) {
                (holder.itemView.context as CouponClickListener)
                    .onCouponClicked(coupon)
            }
        }
    }

    companion object {
            /**
             * Collects the digits of the amount in a coupon description, cut at "/-".
             */
            private fun extractDigits(value: String): String {
                // The "Rs," prefix is tried only when stripping "Rs." leaves nothing. Digits are
                // collected either way.
                var text = value.removePrefix("Rs.")
                if (text.isEmpty()) {
                    text = value.removePrefix("Rs,")
                }
                // For "Rs.150/- off on 2 reports", cutting at "/-" keeps "Rs.150" (after the
                // prefix is stripped), giving "150" and ignoring the later 2.
                val firstIndex = text.indexOf("/-")
                if (firstIndex != -1) {
                    text = text.substring(0, firstIndex)
                }
                val digitsBuilder = StringBuilder()
                for (c in text.toCharArray()) {
                    if (Character.isDigit(c)) {
                        digitsBuilder.append(c)
                    }
                }
                return digitsBuilder.toString()
            }
    }
}
