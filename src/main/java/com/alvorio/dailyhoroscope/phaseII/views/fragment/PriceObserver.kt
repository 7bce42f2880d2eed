/*
 * Watches a price lookup result. On success it fills the fragment's banner with a final price, a
 * struck-through base price and a discount percentage, then asks the fragment to load its reports.
 * An error skips the banner and loads the reports directly; any other status does nothing. Prices
 * are read from the result map, converted through StaticMethods.getPaymentAmount, rounded to two
 * decimals and shown after the view model's currency symbol.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.graphics.Paint
import androidx.lifecycle.Observer
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceObserver constructor(val fragment: AbstractReportFragment) : Observer<Any> {
    override fun onChanged(`object`: Any) {
        // The observed value must be a Resource, or this cast throws; the map type inside it is
        // not checked at runtime.
        val resource = `object` as Resource<HashMap<String, String>>
        when (resource.status) {
            Status.SUCCESS -> {
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                val decimalFormat = DecimalFormat("0.##", decimalFormatSymbols)
                val map = resource.data ?: mapOf()
                // A missing key and unparsable text both fall back to 0.0, so a value of "abc"
                // gives 0.0.
                val finalPriceText =
                    (map["FINAL_PRICE"] ?: "0.00").toDoubleOrNull() ?: 0.0
                val basePriceText =
                    (map["BASE_PRICE"] ?: "0.00").toDoubleOrNull() ?: 0.0

                // Formatting with "#.##" and parsing back rounds the converted amount to at most
                // two decimals, so 199.456 becomes 199.46.
                val finalPrice = DecimalFormat("#.##", AppConstants.englishSymbols)
                    .format(
                        StaticMethods.getPaymentAmount(
                            fragment.context,
                            finalPriceText.toString().trim()
                        ).toDouble()
                    ).toDouble()

                val basePrice = DecimalFormat("#.##", AppConstants.englishSymbols)
                    .format(
                        StaticMethods.getPaymentAmount(
                            fragment.context,
                            basePriceText.toString().trim()
                        ).toDouble()
                    ).toDouble()

                // With no banner binding the whole method returns here, so loadReports is not
                // called on this success path.
                val binding = fragment.bannerBinding ?: return

                binding.finalPriceText.text =
                    "${fragment.reportViewModel.currencySymbol}${decimalFormat.format(finalPrice)}"
                binding.basePriceText.text =
                    "${fragment.reportViewModel.currencySymbol}${decimalFormat.format(basePrice)}"
                binding.basePriceText.paintFlags =
                    binding.basePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Gives the percent change from base to final, using the unrounded converted
                // amounts, as a whole number: a base of 500 and a final of 400 give -20, which
                // Math.abs below shows as 20%. With a base of zero, Math.round turns the NaN or
                // infinity into 0 or Long.MAX_VALUE.
                val discount = Math.round(
                    (StaticMethods.getPaymentAmount(
                        fragment.context,
                        finalPriceText.toString()
                    ).toDouble() - StaticMethods.getPaymentAmount(
                        fragment.context,
                        basePriceText.toString()
                    ).toDouble()) * 100
                            / StaticMethods.getPaymentAmount(
                        fragment.context,
                        basePriceText.toString()
                    ).toDouble()
                )
                // bannerText can be null in the binding, and then this step is skipped; the format
                // is filled with the base price and the discount percentage.
                binding.bannerText?.text = String.format(
                    fragment.requireContext().getString(R.string.txt_banner_head),
                    "${fragment.reportViewModel.currencySymbol}${decimalFormat.format(basePrice)}",
                    "${Math.abs(discount)}%"
                )

                // Reports load only after the banner texts are set.
                fragment.loadReports()
            }
            Status.ERROR -> {
                fragment.loadReports()
            }
            else -> {
            }
        }
    }
}
