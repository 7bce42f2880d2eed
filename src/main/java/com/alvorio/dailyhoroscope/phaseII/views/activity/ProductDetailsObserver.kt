/*
 * Fills the combo product details screen when a product-details load finishes. On success it casts
 * the payload to ProductDetailsResponse and stores it on the activity. It then writes the language
 * label, video or image, prices, discount, rating, sold count, reviews, brand and featured logos,
 * testimonials, header facts and expandable sections into the activity's bindings and adapters,
 * and logs an analytics event. On error it hides the progress bar and shows a network-error
 * snackbar; any other status does nothing. The observer keeps no state of its own: the response,
 * isVideoReady and languages live on the activity, whose bindings and adapters must already exist
 * when data arrives.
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
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.utils.toDisplayLanguage
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Observes untyped values, so onChanged casts each one to Resource<*>; a null or any other type
 * makes that cast throw before any view is touched.
 */
class ProductDetailsObserver(private val activity: ComboProductDetails) : Observer<Any?>{
     override fun onChanged(response: Any?) {
         when ((response as Resource<*>).status) {
             Status.SUCCESS -> {
                 // Dispatchers.Main is not the immediate dispatcher, so when this runs on the main
                 // thread the coroutine is queued and showViews runs after this handler has filled
                 // the views.
                 activity.lifecycleScope.launch(Dispatchers.Main) {
                     ShowComboViewsCoroutine(activity).showViews()
                 }
                 // Every later step reads the response back from the activity field set here; data
                 // of another type makes this cast throw.
                 activity.productDetailsResponse = response.data as ProductDetailsResponse
                 // l is the stored language, used as the second choice for the header label.
                 val l = StaticMethods.getLanguage(activity)
                 // Label precedence is the activity's language if non-empty and offered, then l if
                 // offered, then English. For example, language "Hindi" with availableLanguages
                 // ["English"] and l "English" falls to the second branch.
                 if (activity.language != "" && activity.productDetailsResponse.product_details.availableLanguages.contains(activity.language)) {
                     activity.headerBinding.txtLanguageName.text =
                         activity.language!!.toDisplayLanguage()
                 } else if (activity.productDetailsResponse.product_details.availableLanguages.contains(l)) {
                     // This branch shows the stored language as returned, without passing it
                     // through toDisplayLanguage as the first branch does.
                     activity.headerBinding.txtLanguageName.text =
                         StaticMethods.getLanguage(activity)
                 } else {
                     activity.headerBinding.txtLanguageName.text = "English"
                 }

                 // the video is shown only when a video id exists and remote config enables it for this product
                 activity.isVideoReady = activity.productDetailsResponse.videoid != null && activity.productDetailsResponse.videoid != "" && try {
                     // The flag is looked up per parentSku; any exception from remote config
                     // counts as disabled, so the still image is shown instead.
                     FirebaseRemoteConfig.getInstance().getBoolean("HIN_is_video_view_enabled_${activity.parentSku}")
                 } catch (e: Exception) {
                     false
                 }

                 // All three visibilities come from the same flag, so either the player with its
                 // play button shows or the still image does, never both.
                 activity.videoBinding.playButton.visibility = if (activity.isVideoReady) View.VISIBLE else View.GONE
                 activity.videoBinding.youTubePlayerView.visibility = if (activity.isVideoReady) View.VISIBLE else View.GONE
                 activity.videoBinding.imageView.visibility = if (activity.isVideoReady) View.GONE else View.VISIBLE
                 if(activity.isVideoReady) {
                     activity.loadVideo()
                 } else
                     activity.videoBinding.imageView.load(activity.productDetailsResponse.product_details.imagePath.wide) {
                         memoryCachePolicy(CachePolicy.DISABLED)
                         diskCachePolicy(CachePolicy.WRITE_ONLY)
                     }
                 activity.footerBinding.txtReportname.text =
                     activity.productDetailsResponse.product_details.Comboname
                 activity.supportActionBar!!.title = activity.productDetailsResponse.product_details.Comboname
                 // Formatting with "#.##" and parsing back rounds the selling price (from total)
                 // to at most two decimals. For example, 499.456 becomes 499.46.
                 val actualPrice = DecimalFormat(
                     "#.##",
                     AppConstants.decimalFormatSymbols
                 ).format(
                     StaticMethods.getPaymentAmount(
                         activity, activity.productDetailsResponse.product_details.total.toString().trim()).toDouble()
                 ).toDouble()
                 // Same rounding, applied to price; this is the struck-through original price
                 // shown next to the selling price.
                 val disActualPrice = DecimalFormat(
                     "#.##",
                     AppConstants.decimalFormatSymbols
                 ).format(
                     StaticMethods.getPaymentAmount(
                         activity, activity.productDetailsResponse.product_details.price.toString().trim()).toDouble()
                 ).toDouble()
                 // Locale.ENGLISH symbols fix the decimal point as '.', and "0.##" drops trailing
                 // zeros. For example, 499.0 prints "499" and 499.5 prints "499.5".
                 val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                 val df = DecimalFormat("0.##", symbols)
                 activity.footerBinding.txtPrice.text =
                     activity.getViewModel().currencySymbol.plus(df.format(actualPrice))
                 // The same formatted selling price shown on screen is stored under parentSku.
                 StaticMethods.setProductPrice(activity.parentSku, df.format(actualPrice).toString())
                 activity.footerBinding.txtActualPrice.text =
                     activity.getViewModel().currencySymbol.plus(df.format(disActualPrice))

                 // OR-ing the strike flag into the existing paint flags keeps any flags already
                 // set.
                 activity.footerBinding.txtActualPrice.paintFlags = activity.footerBinding.txtActualPrice.paintFlags
                     .or(Paint.STRIKE_THRU_TEXT_FLAG)

                 // The three discounts are summed before the percentage is taken.
                 val discount = StaticMethods.getPaymentAmount(
                      activity, activity.productDetailsResponse.product_details.discount.toString()).toDouble()
                     .plus(StaticMethods.getPaymentAmount(activity, activity.productDetailsResponse.product_details.appDiscount.toString()).toDouble())
                     .plus(StaticMethods.getPaymentAmount(activity, activity.productDetailsResponse.product_details.couponDiscount.toString()).toDouble())
                 // The percentage is taken against price. For example, price 1000 with discounts
                 // 200, 50 and 0 gives 250 * 100 / 1000 = 25, shown as "(25% OFF)". A zero price
                 // makes the division non-finite, and Math.round turns NaN into 0 and infinity
                 // into Long.MAX_VALUE.
                 val percentage = Math.round(((discount * 100) / StaticMethods.getPaymentAmount(activity, activity.productDetailsResponse.product_details.price.toString()).toDouble()))

                 activity.footerBinding.txtDiscountPercentage.text = "($percentage% OFF)"
                 // A rating of zero or below hides both the value row and its label.
                 if (activity.productDetailsResponse.avg_rating > 0) {
                     activity.footerBinding.txtRatingValue.text = activity.productDetailsResponse.avg_rating.toString()
                 } else {
                     activity.footerBinding.ratingLayout.visibility = View.GONE
                     activity.footerBinding.txtRating.visibility = View.GONE
                 }

                 // The sold-count threshold comes from remote config. Blank gives 5000, and
                 // non-numeric text throws inside the try and also gives 5000.
                 val count = try {
                     FirebaseRemoteConfig.getInstance().getString("ca_soldreport_count").ifBlank {"5000"}.toInt()
                 } catch (e : Exception) {
                     5000
                 }

                 // Java's DecimalFormat uses only the last grouping interval, so "##,##,###"
                 // groups by threes. For example, 123456 prints "123,456".
                 val formatter = DecimalFormat("##,##,###", symbols)
                 // soldcount is parsed with toInt, so it must be numeric text here or this throws.
                 // For example, "12000" against a threshold of 5000 shows "12,000" followed by the
                 // purchased string; below the threshold, both the count and its tag icon are
                 // hidden.
                 if (activity.productDetailsResponse.soldcount != null && activity.productDetailsResponse.soldcount != "" && activity.productDetailsResponse.soldcount.toString().toInt() >= count) {
                     activity.footerBinding.txtPurchaseCount.text = formatter.format(activity.productDetailsResponse.soldcount!!.toInt())
                         .toString() + " " +
                             activity.getString(R.string.reports_purchased)
                 } else {
                     activity.footerBinding.txtPurchaseCount.visibility = View.GONE
                     activity.footerBinding.imgTag.visibility = View.GONE
                 }

                 // Only Hindi and English are ever listed: Hindi availability gives "Hindi,
                 // English", and anything else gives "English". Entries are appended to the
                 // activity's list without clearing it first.
                 if (activity.productDetailsResponse.product_details.availableLanguages.contains("Hindi")) {
                     activity.languages.add("Hindi")
                     activity.languages.add("English")
                 } else
                     activity.languages.add("English")
                 activity.footerBinding.txtLanguages.text = activity.languages.joinToString(", ")

                 // FROM_HTML_MODE_COMPACT is the two-argument fromHtml overload, which needs API
                 // level 24 or later.
                 activity.footerBinding.txtDescription.text = Html.fromHtml(activity.productDetailsResponse.product_details.productDetails, Html.FROM_HTML_MODE_COMPACT)
                 // An empty combo set hides both the "included" heading and its list instead of
                 // showing an empty list.
                 if (activity.productDetailsResponse.product_details.comboProductSet.isNotEmpty())
                     activity.productAdapter.setProductSets(activity.productDetailsResponse.product_details.comboProductSet)
                 else{
                     activity.footerBinding.txtIncluded.visibility = View.GONE
                     activity.footerBinding.recyclerViewComboProduct.visibility = View.GONE
                 }

                 // The review threshold follows the same fallback scheme as the sold count, with a
                 // default of 5.
                 val reviewCount = try {
                     FirebaseRemoteConfig.getInstance().getString("ca_review_count").ifBlank {"5"}.toInt()
                 }catch (e : Exception){
                     5
                 }

                 // The empty check runs before the !!, so a null reviews list hides the section. The section
                 // stays hidden unless there are at least reviewCount reviews.
                 if (!activity.productDetailsResponse.reviews.isNullOrEmpty()
                     && activity.productDetailsResponse.reviews!!.size >= reviewCount) {
                     // The adapter gets a new ArrayList rather than the response's list, and
                     // notifyDataSetChanged redraws every row.
                     activity.reviewAdapter.reviews = ArrayList(activity.productDetailsResponse.reviews!!)
                     activity.reviewAdapter.notifyDataSetChanged()
                 } else {
                     activity.recyclerBinding.txtReviewheading.visibility = View.GONE
                     activity.recyclerBinding.txtAddreview.visibility = View.GONE
                     activity.recyclerBinding.reviewRecyclerView.visibility = View.GONE
                 }

                 // When trustby is present, only its first entry's desc is shown, so a present but
                 // empty list would throw here. The brand branch below can hide this text again.
                 if (activity.productDetailsResponse.trustby != null) {
                     activity.recyclerBinding.txtBranddescription.text = activity.productDetailsResponse.trustby!![0].desc
                 } else {
                     activity.recyclerBinding.txtBranddescription.visibility = View.GONE
                 }

                 if (!activity.productDetailsResponse.brands.url.isNullOrEmpty()) {
                     // Each logo is 25dp tall with its width set to wrap content.
                     val height = activity.resources.getDimensionPixelSize(R.dimen.dimen_25dp)
                     val margin = activity.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                     // brand logos are split alternately over two rows
                     (0..activity.productDetailsResponse.brands.url!!.size step 2).forEach { it ->
                         if(it < activity.productDetailsResponse.brands.url!!.size){
                             // The index steps over 0..size inclusive, so for 5 urls it takes 0, 2
                             // and 4. Row 1 gets indices 0, 2 and 4, row 2 gets 1 and 3, and the
                             // bounds checks skip any index equal to size.
                             val imageView = ImageView(activity)
                             imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                             imageView.scaleType = ImageView.ScaleType.FIT_XY
                             imageView.adjustViewBounds = true
                             imageView.load(activity.productDetailsResponse.brands.url!![it])
                             // The copy keeps the width and height from the LinearLayout params
                             // and adds only a 12dp right margin.
                             val layoutParams = RelativeLayout.LayoutParams(imageView.layoutParams)
                             layoutParams.setMargins(0,0,margin,0)
                             imageView.layoutParams = layoutParams
                             activity.recyclerBinding.imgBrandRow1.addView(imageView)
                         }
                         // The odd index next to the current even one goes to the second row when
                         // it exists.
                         if(it+1 < activity.productDetailsResponse.brands.url!!.size){
                             val imageView = ImageView(activity)
                             imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                             imageView.scaleType = ImageView.ScaleType.FIT_XY
                             imageView.adjustViewBounds = true
                             imageView.load(activity.productDetailsResponse.brands.url!![it+1])
                             val layoutParams = RelativeLayout.LayoutParams(imageView.layoutParams)
                             layoutParams.setMargins(0,0,margin,0)
                             imageView.layoutParams = layoutParams
                             activity.recyclerBinding.imgBrandRow2.addView(imageView)
                         }
                     }
                 } else {
                     // With no brand urls, the brand description is hidden as well, even if
                     // trustby filled it above.
                     activity.recyclerBinding.brandRecyclerView.visibility = View.GONE
                     activity.recyclerBinding.txtBranddescription.visibility = View.GONE
                     activity.recyclerBinding.txtBrandheading.visibility = View.GONE
                 }

                 if (!activity.productDetailsResponse.featured.url.isNullOrEmpty()) {
                     val height = activity.resources.getDimensionPixelSize(R.dimen.dimen_25dp)
                     val margin = activity.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                     // Featured logos all go into a single row, in url order.
                     for (i in 0 until activity.productDetailsResponse.featured.url!!.size) {
                         // Each logo is built inside its own try, so one failure is printed and
                         // skipped without stopping the rest.
                         try {
                             val imageView = ImageView(activity)
                             imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                             imageView.scaleType = ImageView.ScaleType.FIT_XY
                             imageView.adjustViewBounds = true
                             imageView.load(activity.productDetailsResponse.featured.url!![i])
                             val layoutParams = RelativeLayout.LayoutParams(imageView.layoutParams)
                             layoutParams.setMargins(0,0,margin,0)
                             imageView.layoutParams = layoutParams
                             activity.recyclerBinding.imgFeaturedUrl.addView(imageView)
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                     }
                 } else {
                     activity.recyclerBinding.txtAlsofeatureheading.visibility = View.GONE
                     activity.recyclerBinding.featuredListView.visibility = View.GONE
                 }
                 if (activity.productDetailsResponse.playlisturl != null) {
                     // This count shadows the sold-count threshold above. Here a blank value
                     // becomes null and falls back to 5.
                     val count = try {
                         FirebaseRemoteConfig.getInstance().getString("ca_testimonial_count").ifBlank { null }?.toInt() ?: 5
                     } catch (e : Exception) {
                         5
                     }
                     // The emptiness check runs before the !! on data, so null data hides them.
                     // Testimonials need at least count videos.
                     if (!activity.productDetailsResponse.playlisturl!!.youtube.data.isNullOrEmpty()
                         && activity.productDetailsResponse.playlisturl!!.youtube.data!!.size >= count) {
                         // As with reviews, the adapter gets its own copy of the video list before
                         // the full redraw.
                         activity.bannerAdapter.videos = ArrayList(activity.productDetailsResponse.playlisturl!!.youtube.data!!)
                         activity.bannerAdapter.notifyDataSetChanged()
                     } else {
                         activity.recyclerBinding.txtTestmonialheading.visibility = View.GONE
                         activity.recyclerBinding.testmonialRecyclerView.visibility = View.GONE
                     }
                 } else {
                     activity.recyclerBinding.txtTestmonialheading.visibility = View.GONE
                     activity.recyclerBinding.testmonialRecyclerView.visibility = View.GONE
                 }

                 activity.headerBinding.txtPdf.text = activity.productDetailsResponse.product_details.report_type
                 activity.headerBinding.txtAuthentic.text = activity.productDetailsResponse.product_details.authentic
                 val pages = activity.productDetailsResponse.product_details.pages
                 if (!pages.isNullOrBlank()){
                     // Only the part before the first "+" is compared. For example, "60+" shows
                     // "60+", "30" hides the row, and non-numeric text counts as 0 and also hides
                     // it.
                     val sp = pages.split("+")
                     if (sp[0].toIntOrNull() ?: 0 >= 50) activity.headerBinding.txtPages.text = pages
                     else activity.headerBinding.layoutPages.visibility = View.GONE
                 }else activity.headerBinding.layoutPages.visibility = View.GONE
                 activity.headerBinding.txtVedic.text = activity.productDetailsResponse.product_details.vedic
                 activity.headerBinding.txtRemedies.text = activity.productDetailsResponse.product_details.remedies
                 // The Vedic icon is fixed and does not depend on the response.
                 activity.headerBinding.imgVedic.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_svg_vedicastro))

                 // Sections are added in a fixed order (what's in, what's not, why, FAQ), and null
                 // sections are skipped.
                 val list: ArrayList<ContentResponse> = ArrayList()
                 if (activity.productDetailsResponse.product_details.whatsin != null)
                     list.add(ContentResponse(activity.getString(R.string.whats_combo), activity.productDetailsResponse.product_details.whatsin))
                 if (activity.productDetailsResponse.whatsnot != null)
                     list.add(ContentResponse(activity.getString(R.string.whats_not_report), activity.productDetailsResponse.whatsnot))
                 if (activity.productDetailsResponse.why != null) {
                     // This blanks the Title of the first why entry in the stored response itself
                     // before it is shown; a present but empty list would throw here.
                     activity.productDetailsResponse.why!![0].Title = ""
                     list.add(ContentResponse(activity.getString(R.string.why_alvorio), activity.productDetailsResponse.why))
                 }
                 if (activity.productDetailsResponse.faq != null)
                     list.add(ContentResponse(activity.getString(R.string.customer_questions), activity.productDetailsResponse.faq))
                 // The adapter gets its own copy of the section list, then every row is redrawn.
                 activity.comboAdapter.contents = ArrayList(list)
                 activity.comboAdapter.notifyDataSetChanged()

                 // The event name is the tracker prefix joined with parentSku, and content_type
                 // records whether the video or the still image was shown.
                 val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                 val bundle = Bundle().apply {
                     putString("content_type", if (activity.isVideoReady) "video_view" else "image_view")
                     putString("item_name", "product_details_${activity.parentSku}")
                 }
                 firebaseAnalytics.logEvent(FirebaseTracker.MCA_PRODUCT_DETAILS_VIEW+activity.parentSku, bundle)
             }
             Status.ERROR -> {
                 // On error, only the progress bar is hidden; the rest of the layout is left as it
                 // was, and a long snackbar reports the network error.
                 activity.rootBinding.progressBar.visibility = View.GONE
                 Snackbar.make(activity.rootBinding.rootLayout, activity.getString(R.string.network_error), Snackbar.LENGTH_LONG).show()
             }
             else -> {}
         }
    }
}
