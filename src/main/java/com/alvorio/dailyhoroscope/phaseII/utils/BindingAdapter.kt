package com.alvorio.dailyhoroscope.phaseII.utils

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.horoscope.hindi.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

@BindingAdapter("finalPriceTxt", "priceStringTxt")
fun bindPriceDetail(textView: TextView, cartDataModel: CartDataModel?, rupeeSymbol: String) {
    // A cart item without a base price, or no item yet, leaves the label unset.
    if (cartDataModel == null || cartDataModel.basePrice == null) return
    val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    // "0.##" drops trailing zeros, so 300.0 shows as "300" and 324.5 as "324.5".
    val df = DecimalFormat("0.##", formatSymbols)

    val basePrice = cartDataModel.basePrice.toDouble()
    // All four discounts count here, including the subscription discount. The percentage adapters
    // leave the subscription discount out.
    val offerPrice = (cartDataModel.defaultDiscount.toDouble()
            + cartDataModel.appDiscount.toDouble()
            + cartDataModel.subscriptionDiscount.toDouble()
            + cartDataModel.couponDiscount.toDouble())

    val priceAfterDiscount = basePrice - offerPrice

    val decimal = DecimalFormat("#.##", AppConstants.englishSymbols)
    // Rounds to two decimals by formatting and parsing back. For example, base 499 with discounts
    // 100, 50, 0 and 24.5 gives 324.5, shown as the rupee symbol followed by "324.5".
    val finalAmount = decimal.format(priceAfterDiscount).toDouble()

    textView.text = "$rupeeSymbol${df.format(finalAmount)}"
}


@BindingAdapter("productImage")
fun bindDeleteIcon(imageView: ImageView, cartDataModel: CartDataModel) {
    val consultationData = cartDataModel.consultationData
    // The strings "null" and "NULL" count as missing, as well as null and empty, so only a real
    // consultation payload shows the consultancy image.
    if (consultationData == null || consultationData == "NULL" || consultationData == "" || consultationData == "null") {
        if (cartDataModel.productSku == "CU") {
            imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_cu))
        } else if (cartDataModel.productSku == "SM") {
            imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_sm))
        } else {
            // Load image from URL
            val url = cartDataModel.productImage
            val context = imageView.context

            // Coil loads the image asynchronously and sets it on the ImageView when the request
            // finishes.
            val imageLoader = Coil.imageLoader(context)
            val request =
                ImageRequest.Builder(context)
                    .data(url)
                    .target(imageView)
                    .build()
            imageLoader.enqueue(request)
        }
    } else {
        imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_consultancy))
    }
}

@BindingAdapter("imageUrl")
fun bindImageUrl(imageView: ImageView, url: String?) {
    val context = imageView.context

    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(imageView)
        .build()
    imageLoader.enqueue(request)
}

@BindingAdapter("reportLanguage")
fun bindQuantity(textView: TextView, cartDataModel: CartDataModel) {
    try {
        val consultationData = cartDataModel.consultationData
        // Only an exact empty string takes the language-code path. For null or "null", JSONObject
        // throws and the catch leaves the text unchanged.
        if (consultationData == "") {
            val reportLanguageCode = cartDataModel.reportLanguage
            textView.text = AppHelper.languageNameForCode(reportLanguageCode)
        } else {
            // For example, consultation data {"rptLang":"Hindi"} shows "Hindi".
            val jsonObject = JSONObject(consultationData)
            textView.text = jsonObject.getString("rptLang")
        }
    } catch (e: Exception) {
    }
}

@BindingAdapter("discountPer")
fun bindPrice(textView: TextView, cartDataModel: CartDataModel?) {
    // A cart item without a base price, or no item yet, leaves the label unset.
    if (cartDataModel == null || cartDataModel.basePrice == null) return
    // The subscription discount is left out here, unlike the final price in bindPriceDetail.
    val localDiscount = (cartDataModel.defaultDiscount.toDouble()
            + cartDataModel.appDiscount.toDouble()
            + cartDataModel.couponDiscount.toDouble())

    // For example, base 500 with discounts 100, 25 and 0 gives round(25.0) = 25, so "25% OFF" goes
    // into the applied_off_txt template. A share below 0.5% rounds to 0 and clears the label.
    var discountPercent =
        java.lang.Math.round(localDiscount * 100 / cartDataModel.basePrice.toDouble())

    if (discountPercent == 0L) {
        textView.text = ""
    } else {
        textView.text = String.format(
            textView.context.resources.getString(R.string.applied_off_txt),
            "$discountPercent% OFF"
        )
    }
}

@BindingAdapter("badgeInfo")

fun bindBadge(view: View, badgeCode: String?) {
    // A null code leaves the view untouched. A view that is neither an ImageView nor a TextView is
    // ignored as well.
    badgeCode?.let {
        val badgeInfo = AppHelper.getBadgeInfo(it)
        if (view is ImageView) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    badgeInfo.badgeDrawable
                )
            )
        } else if (view is TextView) {
            view.text = view.context.getString(badgeInfo.badgeText)
        }
    }
}

@BindingAdapter("purchasedCount", "minimumCount")
fun bindPurchasedCount(minimumCount: Int, purchasedCountText: TextView, purchasedCount: String?) {
    try {
        // A missing value hides the label. A non-numeric value throws in toInt and is hidden by
        // the catch.
        if (purchasedCount == "null" || purchasedCount == "NULL" || purchasedCount == null || purchasedCount == "") {
            purchasedCountText.visibility = View.GONE
        } else {
            if (purchasedCount.toInt() >= minimumCount) {
                val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                // DecimalFormat uses only the last grouping interval in a pattern, so 150000
                // renders as "150,000+" followed by the reports_purchased text.
                val df = DecimalFormat("##,##,###", formatSymbols)
                purchasedCountText.text = "${df.format(purchasedCount.toInt())}+ ${
                    purchasedCountText.context.getString(R.string.reports_purchased)
                }"
                purchasedCountText.visibility = View.VISIBLE
            } else {
                purchasedCountText.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        purchasedCountText.visibility = View.GONE
    }
}


@BindingAdapter("minimumCount", "purchasedValue")
fun bindVisibilityByCount(
    view: ImageView,
    purchasedCountByPerson: String?,
    minimumCount: Int
) {
    try {
        if (purchasedCountByPerson == "null" || purchasedCountByPerson == "NULL" || purchasedCountByPerson == null || purchasedCountByPerson == "") {
            view.visibility = View.GONE
        } else {
            // The icon shows only when the count parses and reaches the minimum. For example, with
            // a minimum of 10, "10" shows it and "9" hides it.
            if (purchasedCountByPerson.toInt() >= minimumCount) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        view.visibility = View.GONE
    }
}


@BindingAdapter("basePrice", "rupeeSymbol")
fun bindItemPrice(textView: TextView, cartDataModel: CartDataModel?, rupeeSymbol: String) {
    // A cart item without a base price, or no item yet, leaves the label unset.
    if (cartDataModel == null || cartDataModel.basePrice == null) return
    val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    val df = DecimalFormat("0.##", formatSymbols)

    val decimal = DecimalFormat("#.##", AppConstants.englishSymbols)
    // HALF_EVEN rounding to two decimals turns 499.999 into 500.0, which "0.##" then shows as
    // "500".
    val basePrice = decimal.format(cartDataModel.basePrice.toDouble()).toDouble()

    val localDiscount = (cartDataModel.defaultDiscount.toDouble()
            + cartDataModel.appDiscount.toDouble()
            + cartDataModel.couponDiscount.toDouble())

    // This uses the same percentage formula as bindPrice, so the struck-through base price appears
    // exactly when a non-zero percentage label does.
    val discountPercent = java.lang.Math.round(localDiscount * 100 / cartDataModel.basePrice.toDouble())

    if (discountPercent == 0L) {
        textView.text = ""
    } else {
        textView.text = "$rupeeSymbol${df.format(basePrice)}"
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter("addedDate")
fun bindTimestamp(textView: TextView, addedDate: String?) {
    if (addedDate != null && addedDate != "") {
        try {
            // The view becomes visible before parsing. If parsing fails, the catch leaves it
            // visible with its earlier text.
            textView.visibility = View.VISIBLE
            // hh is the 12-hour field. Only the date part matters, because the result is
            // reformatted to day, month and year.
            val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH)
            val date: Date? = formatter.parse(addedDate)
            // The same formatter is reused for output, so formattedDate is a string such as "05
            // Mar 2024". It is compared as text with today and yesterday in the device's default
            // time zone.
            formatter.applyPattern("dd MMM yyyy")
            val formattedDate = date?.let { formatter.format(it) }

            val today = Calendar.getInstance().time
            val todayFormatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            val todayString = todayFormatter.format(today)

            // Yesterday is the current time minus one calendar day, so the comparison matches by
            // calendar date and not by a 24-hour window.
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DATE, -1)
            }.time
            val yesterdayString = todayFormatter.format(yesterday)

            when (formattedDate) {
                todayString -> textView.text = textView.context.resources.getString(R.string.added_today_txt)
                yesterdayString -> textView.text = textView.context.resources.getString(R.string.added_yesterday_txt)
                else -> textView.text = String.format(textView.context.resources.getString(R.string.added_on_txt), formattedDate)
            }
        } catch (e: Exception) {
        }
    } else {
        textView.visibility = View.GONE
    }
}


@BindingAdapter("profile")
fun bindProductName(textView: TextView, cartDataModel: CartDataModel) {
    try {
        // The SM and CU products show the change_profile prompt. Every other product reads "name"
        // from its userProfile JSON, and a parse failure leaves the text unchanged.
        if (cartDataModel.productSku == "SM" || cartDataModel.productSku == "CU") {
            textView.text = textView.context.resources.getString(R.string.change_profile)
        } else {
            val jsonObject = JSONObject(cartDataModel.userProfile)
            textView.text = jsonObject.getString("name")
        }
    } catch (e: Exception) {
    }
}
