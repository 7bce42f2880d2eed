/*
 * Turns LiveData emissions into screen updates for one of two owners, selected by the action code
 * passed at construction. With action 0 the owner is the ProductDetails activity: on success this
 * observer fills the page, in this order, with the language label, the video or image header,
 * prices and discount, rating, purchase count, description, reviews, brand and featured logos,
 * testimonials, report facts and the feature sections, and then logs an analytics view event. On
 * error it hides the progress bar and shows a snackbar. With any other action the owner is a
 * TransitReportFragment, whose report list is reloaded on success or replaced by its error view on
 * error. No state is kept between calls; everything is written into the owner's bindings, adapters
 * and fields.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.CachePolicy
import com.alvorio.dailyhoroscope.phaseII.model.ContentResponse
import com.alvorio.dailyhoroscope.phaseII.model.ProductDetailsResponse
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.AppHelper
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.views.fragment.TransitReportFragment
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Both constructor values are fixed per instance, so one instance always drives the same owner
 * type. owner is cast unchecked according to action; pairing action 0 with anything other than
 * ProductDetails, or a nonzero action with anything other than TransitReportFragment, throws
 * ClassCastException on the first emission.
 */
class ResourceObserver(val owner: Any, val action: Int) : Observer<Any?> {
    /**
     * Handles only SUCCESS and ERROR. Every other status falls into an empty else branch in both
     * owners, so the views keep whatever state they had before.
     */
    override fun onChanged(t: Any?) {
        when(action) {
            0 -> {
                val productDetails = owner as ProductDetails
                // The generic argument is erased at runtime, so this cast checks only that t is a
                // Resource. A payload of the wrong type would fail later, when data is read as
                // ProductDetailsResponse.
                val resource = t as Resource<ProductDetailsResponse>
                when(resource.status){
                    Status.SUCCESS -> {
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        productDetails.lifecycleScope.launch {
                            ShowProductContent(productDetails).run()
                        }
                        // Stores the payload on the activity. All later steps in this branch read
                        // it back through productDetails.productDetailsResponse rather than
                        // through resource.data.
                        productDetails.productDetailsResponse = resource.data
                        // Language label priority: the activity's languageCode when it is
                        // non-empty and offered by the product, then the stored app language when
                        // offered, else "English". For example, with languageCode "hi" not offered
                        // but the app language "Hindi" offered, the label shows the app language.
                        var language = StaticMethods.getLanguage(productDetails)
                        val availableLanguages =
                            productDetails.productDetailsResponse?.product_details?.availableLanguages
                        if (productDetails.languageCode != "" && availableLanguages?.contains(productDetails.languageCode) == true) {
                            productDetails.infoBinding?.txtLanguageName?.text =
                                AppHelper.languageNameForCode(productDetails.languageCode!!)
                        } else if (availableLanguages?.contains(language) == true) {
                            productDetails.infoBinding?.txtLanguageName?.text =
                                StaticMethods.getLanguage(productDetails)
                        } else {
                            productDetails.infoBinding?.txtLanguageName?.text = "English"
                        }
                        // Video mode needs both a non-empty videoid and a remote-config boolean
                        // whose key is built from the sku. Any exception while reading that flag
                        // counts as false, and the page falls back to the static image.
                        productDetails.isVideoPlaying =
                            if (!productDetails.productDetailsResponse?.videoid.isNullOrEmpty()) {
                                val remoteConfig = FirebaseRemoteConfig.getInstance()
                                try {
                                    remoteConfig.getBoolean("HIN_is_video_view_enabled_" + productDetails.sku)
                                } catch (e: Exception) {
                                    false
                                }
                            } else {
                                false
                            }
                        // These visibilities are kept consistent with isVideoPlaying: the play
                        // button and the player follow it and the image is its opposite. The
                        // non-video branch below loads the image into the image view.
                        productDetails.videoBinding?.playButton?.visibility =
                            if (productDetails.isVideoPlaying) View.VISIBLE else View.GONE
                        productDetails.videoBinding?.youTubePlayerView?.visibility =
                            if (productDetails.isVideoPlaying) View.VISIBLE else View.GONE
                        productDetails.videoBinding?.imageView?.visibility =
                            if (productDetails.isVideoPlaying) View.GONE else View.VISIBLE
                        if (productDetails.isVideoPlaying) {
                            productDetails.loadVideo()
                        } else {
                            // With the memory cache disabled and the disk cache set to write-only,
                            // Coil fetches the wide image again on every load and never reads an
                            // earlier copy, though it still stores the result on disk.
                            productDetails.videoBinding!!.imageView.load(productDetails.productDetailsResponse?.product_details?.imagePath?.wide) {
                                memoryCachePolicy(CachePolicy.DISABLED)
                                diskCachePolicy(CachePolicy.WRITE_ONLY)
                            }
                        }
                        // The report name view and the action bar title both show the product
                        // title. The action bar is dereferenced with !!, so this activity needs
                        // one.
                        productDetails.buttonsBinding?.txtReportname?.text =
                            productDetails.productDetailsResponse?.let { it.product_details?.title }
                        productDetails.supportActionBar!!.title =
                            productDetails.productDetailsResponse?.let { it.product_details?.title }
                        val df = DecimalFormatSymbols(Locale.ENGLISH)
                        // The two prices pass through two formats. getPaymentAmount's string is
                        // parsed, rounded to at most two decimals by "#.##", parsed again, then
                        // printed with "0.##" and English symbols. For example 1299.999 becomes
                        // "1300" and 499.5 stays "499.5".
                        val decef = DecimalFormat("#.##", AppConstants.decimalFormatSymbols)
                        // The payable amount comes from product_details.total. The struck-through
                        // reference amount below comes from product_details.price.
                        val paymentCurrency =
                            decef.format(
                                StaticMethods.getPaymentAmount(
                                    productDetails,
                                    productDetails.productDetailsResponse?.let { it.product_details?.total }
                                        .toString().trim()
                                ).toDouble()
                            ).toDouble()
                        val total = decef.format(
                            StaticMethods.getPaymentAmount(
                                productDetails,
                                productDetails.productDetailsResponse!!.product_details?.price.toString().trim()
                            ).toDouble()
                        ).toDouble()
                        // "0.##" always prints at least one integer digit and drops trailing
                        // zeros, so 0.5 prints as "0.5" and 250.0 prints as "250".
                        val decimalFormat = DecimalFormat("0.##", df)
                        productDetails.buttonsBinding?.txtPrice?.text =
                            productDetails.viewModel.currencySymbol + decimalFormat.format(paymentCurrency)
                        // Saves the same formatted payable price, without the currency symbol,
                        // under the product's sku through StaticMethods.
                        StaticMethods.setProductPrice(
                            productDetails.sku,
                            decimalFormat.format(paymentCurrency).toString()
                        )
                        productDetails.buttonsBinding?.txtActualPrice?.text =
                            productDetails.viewModel.currencySymbol + decimalFormat.format(total)
                        // ORs the strike-through flag into the existing paint flags, which keeps
                        // the others intact. The !! needs buttonsBinding and txtActualPrice to be
                        // present.
                        productDetails.buttonsBinding?.txtActualPrice?.paintFlags =
                            productDetails.buttonsBinding?.txtActualPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
                        // The total discount is the sum of the regular, app and coupon discounts,
                        // each converted by getPaymentAmount the same way as the prices.
                        val discount = StaticMethods.getPaymentAmount(
                            productDetails,
                            productDetails.productDetailsResponse!!.product_details?.discount.toString()
                        ).toDouble() +
                                StaticMethods.getPaymentAmount(
                                    productDetails,
                                    productDetails.productDetailsResponse!!.product_details?.appDiscount.toString()
                                ).toDouble() +
                                StaticMethods.getPaymentAmount(
                                    productDetails,
                                    productDetails.productDetailsResponse!!.product_details?.couponDiscount.toString()
                                ).toDouble()
                        // The percentage is measured against the price, not the total, and rounded
                        // to the nearest whole number. For example discounts of 200, 50 and 0 on a
                        // price of 1000 give 250 * 100 / 1000 = 25, shown as "(25% OFF)".
                        val disPercentage =
                            Math.round(
                                (discount * 100) / StaticMethods.getPaymentAmount(
                                    productDetails,
                                    productDetails.productDetailsResponse?.let { it.product_details?.price }
                                        .toString()
                                ).toDouble()
                            )
                        productDetails.buttonsBinding?.txtDiscountPercentage?.text = "($disPercentage% OFF)"
                        // A rating is shown only when it is present and above zero. Otherwise both
                        // the rating layout and its label are hidden.
                        if (productDetails.productDetailsResponse?.avg_rating != null && productDetails.productDetailsResponse!!.avg_rating > 0) {
                            productDetails.buttonsBinding?.txtRatingValue?.text =
                                productDetails.productDetailsResponse!!.avg_rating.toString()
                        } else {
                            productDetails.buttonsBinding?.ratingLayout?.visibility = View.GONE
                            productDetails.buttonsBinding?.txtRating?.visibility = View.GONE
                        }
                        // The minimum sold count comes from remote config. A blank value, or one
                        // that Integer.valueOf cannot parse, falls back to 5000.
                        var customerList: Int
                        try {
                            val customers = FirebaseRemoteConfig.getInstance().getString("ca_soldreport_count")
                            customerList = if (customers.isBlank()) {
                                5000
                            } else {
                                Integer.valueOf(customers)
                            }
                        } catch (e: java.lang.Exception) {
                            customerList = 5000
                        }
                        // With several grouping separators, DecimalFormat uses the interval after
                        // the last one, so this pattern groups by threes. For example 12345 prints
                        // as "12,345".
                        val formatter: Format = DecimalFormat("##,##,###", df)
                        // The purchase count and its tag are hidden when soldcount is missing or
                        // below the remote minimum. For example, with the default 5000 a soldcount
                        // of "4999" hides them and "5000" shows "5,000" plus the purchased label.
                        if (productDetails.productDetailsResponse?.soldcount.isNullOrEmpty() || productDetails.productDetailsResponse!!.soldcount!!.toInt() < customerList) {
                            productDetails.buttonsBinding?.txtPurchaseCount?.visibility = View.GONE
                            productDetails.buttonsBinding?.imgTag?.visibility = View.GONE
                        } else {
                            productDetails.buttonsBinding?.txtPurchaseCount?.text = formatter.format(
                                productDetails.productDetailsResponse?.let { it.soldcount }!!.toInt()
                            )
                                .toString() + " " + productDetails.getString(R.string.reports_purchased)
                        }
                        // Appends to the activity's languageList without clearing it first. A
                        // product offering Hindi adds "Hindi" then "English"; any other product
                        // adds only "English". The joined list is shown comma-separated.
                        val availableLanguagesList =
                            productDetails.productDetailsResponse?.let { it.product_details?.availableLanguages }
                        if (availableLanguagesList?.contains("Hindi") == true) {
                            productDetails.languageList.add("Hindi")
                            productDetails.languageList.add("English")
                        } else {
                            productDetails.languageList.add("English")
                        }
                        productDetails.buttonsBinding?.txtLanguages?.text =
                            productDetails.languageList.joinToString(", ")
                        // The description is HTML from the response, rendered in compact mode,
                        // which puts single line breaks between block elements.
                        productDetails.buttonsBinding?.txtDescription?.text = Html.fromHtml(
                            productDetails.productDetailsResponse?.product_details?.productDetails,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                        // The included heading and the combo product list are hidden for every
                        // product on this path.
                        productDetails.buttonsBinding?.txtIncluded?.visibility = View.GONE
                        productDetails.buttonsBinding?.recyclerViewComboProduct?.visibility = View.GONE
                        // The review minimum is read from remote config the same way as the
                        // sold-count minimum, but its fallback is 5.
                        val customersReview = try {
                            val customerReview =
                                FirebaseRemoteConfig.getInstance().getString("ca_review_count")
                            if (customerReview.isBlank()) {
                                5
                            } else {
                                Integer.valueOf(customerReview)
                            }
                        } catch (e: java.lang.Exception) {
                            5
                        }
                        // Reviews appear only when their count reaches the remote minimum, which
                        // defaults to 5 when the value is blank or invalid. The isNotEmpty check
                        // matters only when that minimum is zero or negative. A null review list
                        // hides the section.
                        if (!productDetails.productDetailsResponse?.reviews.isNullOrEmpty() && productDetails.productDetailsResponse?.reviews!!.size >= customersReview) {
                            // The adapter gets a fresh ArrayList copy of the reviews, followed by
                            // a full refresh.
                            productDetails.relatedProductsAdapter.run {
                                reviews = ArrayList(productDetails.productDetailsResponse?.reviews)
                                notifyDataSetChanged()
                            }
                        } else {
                            productDetails.contentBinding?.txtReviewheading?.visibility = View.GONE
                            productDetails.contentBinding?.reviewRecyclerView?.visibility = View.GONE
                            productDetails.contentBinding?.txtAddreview?.visibility = View.GONE
                        }
                        // Only the first trustby entry's desc is shown.
                        if (productDetails.productDetailsResponse?.trustby != null) {
                            productDetails.contentBinding?.txtBranddescription?.text =
                                productDetails.productDetailsResponse?.let { it.trustby!![0].desc }
                        } else {
                            productDetails.contentBinding?.txtBranddescription?.visibility = View.GONE
                        }
                        // Logos are added to the rows, not put in place of existing ones. The row
                        // views are filled only on this path; with no brand urls the heading,
                        // description and brand list are hidden instead.
                        if (productDetails.productDetailsResponse?.brands?.url.isNullOrEmpty().not()) {
                            val h = productDetails.resources.getDimensionPixelSize(R.dimen.dimen_25dp)
                            val w = productDetails.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                            // Brand logos are split alternately across two rows
                            var i2 = 0
                            while (i2 <= ((productDetails.productDetailsResponse?.brands?.url?.size
                                    ?: 0) - 1)
                            ) {
                                // Each logo is as tall as the dimen_25dp dimension, as wide as its
                                // content, and has a dimen_12dp right margin.
                                val img = ImageView(productDetails)
                                img.layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        h
                                    )
                                img.scaleType = ImageView.ScaleType.FIT_XY
                                img.adjustViewBounds = true
                                val logo = productDetails.productDetailsResponse!!.brands.url[i2]
                                img.load(logo)
                                // Copies the LinearLayout params into RelativeLayout params and
                                // then sets the right margin on the copy. The copy keeps the width
                                // and height.
                                val params =
                                    RelativeLayout.LayoutParams(img.layoutParams) as RelativeLayout.LayoutParams
                                params.setMargins(0, 0, w, 0)
                                img.layoutParams = params
                                productDetails.contentBinding?.imgBrandRow1?.addView(img)
                                // Index i2 goes to row 1 and i2 + 1 to row 2 when it exists. For
                                // example five urls put indexes 0, 2 and 4 in row 1 and indexes 1
                                // and 3 in row 2.
                                if (i2 + 1 <= ((productDetails.productDetailsResponse?.brands?.url?.size
                                        ?: 0) - 1)
                                ) {
                                    val img2 = ImageView(productDetails)
                                    img2.layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            h
                                        )
                                    img2.scaleType = ImageView.ScaleType.FIT_XY
                                    img2.adjustViewBounds = true
                                    val logo2 =
                                        productDetails.productDetailsResponse!!.brands.url[i2 + 1]
                                    img2.load(logo2)
                                    val params2 =
                                        RelativeLayout.LayoutParams(img2.layoutParams) as RelativeLayout.LayoutParams
                                    params2.setMargins(0, 0, w, 0)
                                    img2.layoutParams = params2
                                    productDetails.contentBinding?.imgBrandRow2?.addView(img2)
                                }
                                // Steps two at a time, because each pass handles one pair of
                                // logos.
                                i2 += 2
                            }
                        } else {
                            productDetails.contentBinding?.txtBrandheading?.visibility = View.GONE
                            productDetails.contentBinding?.txtBranddescription?.visibility = View.GONE
                            productDetails.contentBinding?.brandRecyclerView?.visibility = View.GONE
                        }
                        if (productDetails.productDetailsResponse?.featured?.url.isNullOrEmpty().not()) {
                            val h = productDetails.resources.getDimensionPixelSize(R.dimen.dimen_25dp)
                            val w = productDetails.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                            // Featured logos all go into a single container with the same size and
                            // margin as the brand logos.
                            for (i2 in 0 until (productDetails.productDetailsResponse?.featured?.url?.size
                                ?: 0)) {
                                // Each logo is wrapped in its own try, so one failing entry is
                                // logged and skipped while the rest are still added.
                                try {
                                    val img = ImageView(productDetails)
                                    img.layoutParams =
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            h
                                        )
                                    img.scaleType = ImageView.ScaleType.FIT_XY
                                    img.adjustViewBounds = true
                                    val logo = productDetails.productDetailsResponse!!.featured.url[i2]
                                    img.load(logo)
                                    val params =
                                        RelativeLayout.LayoutParams(img.layoutParams) as RelativeLayout.LayoutParams
                                    params.setMargins(0, 0, w, 0)
                                    img.layoutParams = params
                                    productDetails.contentBinding?.imgFeaturedUrl?.addView(img)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            productDetails.contentBinding?.txtAlsofeatureheading?.visibility = View.GONE
                            productDetails.contentBinding?.featuredListView?.visibility = View.GONE
                        }
                        // The testimonial minimum is read like the review one, with its own remote
                        // key and the same fallback of 5.
                        if (productDetails.productDetailsResponse?.playlisturl != null) {
                            val customersTestimonial = try {
                                val ca_TestimonialCount =
                                    FirebaseRemoteConfig.getInstance().getString("ca_testimonial_count")
                                if (ca_TestimonialCount.isBlank()) {
                                    5
                                } else {
                                    Integer.valueOf(ca_TestimonialCount)
                                }
                            } catch (e: java.lang.Exception) {
                                5
                            }
                            // Uses the same gating as reviews, with its own remote minimum that
                            // also defaults to 5. The page reaches here only when playlisturl is
                            // present; a null youtube or data hides the testimonials.
                            if (!productDetails.productDetailsResponse?.playlisturl?.youtube?.data.isNullOrEmpty() && productDetails.productDetailsResponse?.playlisturl?.youtube?.data!!.size >= customersTestimonial) {
                                // The adapter gets a copy of the playlist's YouTube entries,
                                // followed by a full refresh.
                                productDetails.productImagesAdapter.run {
                                    videos = ArrayList(productDetails.productDetailsResponse?.playlisturl?.youtube?.data)
                                    notifyDataSetChanged()
                                }
                            } else {
                                productDetails.contentBinding?.txtTestmonialheading?.visibility = View.GONE
                                productDetails.contentBinding?.testmonialRecyclerView?.visibility = View.GONE
                            }
                        } else {
                            productDetails.contentBinding?.txtTestmonialheading?.visibility = View.GONE
                            productDetails.contentBinding?.testmonialRecyclerView?.visibility = View.GONE
                        }
                        // The report type, authenticity, vedic and remedies texts come straight
                        // from product_details. A null value leaves the view blank.
                        productDetails.infoBinding?.txtPdf?.text =
                            productDetails.productDetailsResponse?.let { it.product_details?.report_type }
                        productDetails.infoBinding?.txtAuthentic?.text =
                            productDetails.productDetailsResponse?.let { it.product_details?.authentic }
                        if (productDetails.productDetailsResponse?.product_details?.pages.isNullOrEmpty()
                                .not()
                        ) {
                            // Only the part before the first "+" counts. For example "120+" gives
                            // 120 and "abc" gives 0.
                            val pages =
                                productDetails.productDetailsResponse?.let { it.product_details?.pages }
                            val pagesArray = pages?.split("+")
                            val pagesNumber = pagesArray?.get(0)?.toIntOrNull() ?: 0
                            // Page counts below 50, missing ones and unparseable ones all hide the
                            // pages row.
                            if (pagesNumber >= 50) {
                                // For sku "LI", the shown text replaces the response value. A
                                // stored language that is non-empty and not "English" gives
                                // "60+pages"; "English" gives "100+pages". For an empty language,
                                // the result depends on a fresh getLanguage call.
                                if (productDetails.sku == "LI") {
                                    var language1 = StaticMethods.getLanguage(productDetails)
                                    productDetails.infoBinding?.txtPages?.text =
                                        if (language != "English" && (language.isNotEmpty() || language1 != "English")) {
                                            "60+pages"
                                        } else {
                                            "100+pages"
                                        }
                                } else {
                                    // Any other sku shows the raw pages string, suffix included,
                                    // such as "120+".
                                    productDetails.infoBinding?.txtPages?.text = pages
                                }
                            } else {
                                productDetails.infoBinding?.layoutPages?.visibility = View.GONE
                            }
                        } else {
                            productDetails.infoBinding?.layoutPages?.visibility = View.GONE
                        }
                        productDetails.infoBinding?.txtVedic?.text =
                            productDetails.productDetailsResponse?.let { it.product_details?.vedic }
                        productDetails.infoBinding?.txtRemedies?.text =
                            productDetails.productDetailsResponse?.let { it.product_details?.remedies }
                        // Sku "DT" gets the numerology icon. Every other sku, including a null
                        // one, gets the vedic astrology icon.
                        if (productDetails.sku == "DT") {
                            productDetails.infoBinding?.imgVedic?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    productDetails,
                                    R.drawable.ic_icon_numerology
                                )
                            )
                        } else {
                            productDetails.infoBinding?.imgVedic?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    productDetails,
                                    R.drawable.ic_svg_vedicastro
                                )
                            )
                        }
                        // A null sku is passed as an empty string. The badge's text replaces the
                        // remedies text set from the response a few steps earlier.
                        val badgeInfoResponse =
                            AppHelper.getBadgeInfo(productDetails.sku ?: "")
                        productDetails.infoBinding?.imgRemedies?.setImageDrawable(
                            ContextCompat.getDrawable(
                                productDetails,
                                badgeInfoResponse.badgeDrawable
                            )
                        )
                        productDetails.infoBinding?.txtRemedies?.text =
                            productDetails.getString(badgeInfoResponse.badgeText)
                        // Sections are added in a fixed order: what's in, what's not, why, and
                        // FAQ. Each is added only when its list is non-null.
                        val featureList = ArrayList<ContentResponse>()
                        featureList.apply {
                            if (productDetails.productDetailsResponse?.let { it.product_details?.whatsin } != null)
                                add(
                                    ContentResponse(
                                        productDetails.getString(R.string.whats_report),
                                        productDetails.productDetailsResponse!!.product_details.whatsin)
                                )
                            if (productDetails.productDetailsResponse?.let { it.whatsnot } != null)
                                add(
                                    ContentResponse(
                                        productDetails.getString(R.string.whats_not_report),
                                        productDetails.productDetailsResponse!!.whatsnot)
                                )
                            // Clears the Title of the first why entry in the stored response
                            // before passing the list on. A non-null but empty list throws here.
                            if (productDetails.productDetailsResponse?.let { it.why } != null) {
                                productDetails.productDetailsResponse!!.why!![0].Title = ""
                                add(
                                    ContentResponse(
                                        productDetails.getString(R.string.why_alvorio),
                                        productDetails.productDetailsResponse!!.why
                                    )
                                )
                            }
                            if (productDetails.productDetailsResponse?.let { it.faq } != null)
                                add(
                                    ContentResponse(
                                        productDetails.getString(R.string.customer_questions),
                                        productDetails.productDetailsResponse!!.faq)
                                )
                        }
                        // The adapter receives a copy of the built list, followed by a full
                        // refresh.
                        productDetails.featuresAdapter.run {
                            contents =
                                ArrayList(featureList)
                            notifyDataSetChanged()
                        }
                        // The content type records whether the video or image header was used, and
                        // the item name holds the sku. The event name itself is a FirebaseTracker
                        // constant with the sku appended.
                        val bundle = Bundle()
                        bundle.putString(
                            FirebaseAnalytics.Param.CONTENT_TYPE,
                            if (productDetails.isVideoPlaying) "video_view" else "image_view"
                        )
                        bundle.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            "product_details_${productDetails.sku}"
                        )
                        FirebaseAnalytics.getInstance(productDetails)
                            .logEvent(FirebaseTracker.MCA_PRODUCT_DETAILS_VIEW + productDetails.sku, bundle)
                    }

                    // An error leaves all other page state untouched. The snackbar needs
                    // rootBinding and rootLayout to be present.
                    Status.ERROR -> {
                        productDetails.rootBinding?.progressBar?.visibility = View.GONE
                        Snackbar.make(
                            productDetails.rootBinding?.rootLayout!!, productDetails.getString(
                                R.string.network_error
                            ), Snackbar.LENGTH_LONG
                        ).show()
                    }

                    else ->{}
                }
            }
            else -> {
                // Reached for every action other than 0. Any data in the resource is ignored; only
                // its status is read.
                val fragment = owner as TransitReportFragment
                val resource = t as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Hides the error view before the reports are loaded again, then stops the refresh
                        // spinner.
                        fragment.reportListBinding!!.errorLayout.visibility = View.GONE
                        // The report list is reloaded through the fragment's own method before the
                        // refresh spinner is stopped.
                        fragment.loadReports()
                        fragment.reportListBinding!!.swipeRefreshLayout.isRefreshing = false
                    }

                    // Stops the refresh spinner and shows the error layout. The retry is then
                    // handed to StaticMethods with the fragment's context and the launcher
                    // activity's userTitleView.
                    Status.ERROR -> {
                        fragment.reportListBinding!!.swipeRefreshLayout.isRefreshing = false
                        fragment.reportListBinding!!.errorLayout.visibility = View.VISIBLE
                        StaticMethods.retry(fragment.requireContext(), LauncherActivity.getInstance().userTitleView)
                    }

                    else -> {}
                }
            }
        }
    }
}
