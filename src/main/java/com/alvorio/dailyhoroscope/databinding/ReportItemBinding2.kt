/*
 * Fills a report card from a ReportResponse and a ReportChildViewModel: SKU badges and icon, a
 * pages row, HTML description, image, rating row, discount percentage, language list, a
 * struck-through original price, the discounted price and a sold count. The setters raise bit 1
 * for the report and bit 2 for the view model, and the init block and invalidateAll set bit 4.
 * executeBindings clears the flags under the lock, reloads report fields only on bit 1 or 4 (mask
 * 5), and refreshes price and sold-count views on any bit (mask 7), so a new view model alone
 * updates just those.
 */
package com.alvorio.dailyhoroscope.databinding

import android.graphics.Paint
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.bindBadge
import com.alvorio.dailyhoroscope.phaseII.utils.bindImageUrl
import com.alvorio.dailyhoroscope.phaseII.utils.bindPurchasedCount
import com.alvorio.dailyhoroscope.phaseII.utils.bindVisibilityByCount
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The base constructor receives the mapped views by their index in os; index 29 is the action
 * button mapped through sViewsWithIds.
 */
class ReportItemBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : ReportChildBinding(bindingComponent, view, os[29] as Button, os[19] as ImageView, os[11] as ImageView, os[17] as ImageView, os[10] as TextView, os[1] as ImageView, os[7] as LinearLayout, os[5] as TextView, os[14] as TextView, os[6] as TextView, os[9] as TextView, os[16] as TextView, os[13] as TextView, os[4] as TextView, os[12] as TextView, os[3] as TextView, os[8] as TextView, os[20] as TextView, os[2] as TextView, os[18] as TextView) {
    /**
     * The one bound view held here rather than passed to the base constructor; the init block
     * takes it from os[15].
     */
    val pagesContainer: LinearLayout

    // The base class names the bound views by their order; these are the roles that executeBindings gives them.
    private val imageOne: ImageView get() = arrowIcon
    private val imageTwo: ImageView get() = imageReportItem1
    private val imageThree: ImageView get() = imageReportItem2
    private val titleText: TextView get() = date
    private val arrowImage: ImageView get() = imageReportItem3
    private val contentLayout: LinearLayout get() = chaildreportmainlayout
    private val subtitleText: TextView get() = description
    private val priceText: TextView get() = discountPercentage
    private val discountText: TextView get() = footText
    private val ratingText: TextView get() = foreColor
    private val ratingValueText: TextView get() = availability
    private val reportNameText: TextView get() = note
    private val descriptionText: TextView get() = price
    private val dateText: TextView get() = rating
    private val countText: TextView get() = ratingValue
    private val statusText: TextView get() = reportName
    private val footerText: TextView get() = subText
    private val labelText: TextView get() = text
    private val noteText: TextView get() = detailText

    // Bits: 1 = report response, 2 = view model, 4 = rebind everything
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated layout into a 30-slot array, filling slots 21 to 29 from the
     * ids in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewsWithIds))

    public override fun executeBindings() {
        var descriptionDr: String? = null
        var imageUrl: String? = null
        var nameDr: String? = null
        var langDr: List<String>? = null
        var pagesDr: String? = null
        var pageCount = 0
        var avgDr = 0.0
        var authenticDr: String? = null
        var skuDr: String? = null
        var vedicDr: String? = null
        var reportType: String? = null
        var priceDr = 0
        var soldCount: String? = null
        var currencySymbol: String? = null
        var soldCountLimit = 0
        // Taking and zeroing the flags together under the lock lets a setter called during this
        // pass raise its bit again for a later pass instead of being lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0
            pending
        }
        val reportResponse = this.reportResponse
        val reportChildViewModel = vm
        if (flags and 7L != 0L) {
            // Only a report change or a full rebind reloads these fields; with bit 2 alone they
            // keep their defaults, which the mask-5 block below never writes.
            if (flags and 5L != 0L) {
                if (reportResponse != null) {
                    authenticDr = reportResponse.authentic
                    pageCount = reportResponse.pages
                    descriptionDr = reportResponse.description
                    nameDr = reportResponse.name
                    langDr = reportResponse.availableLanguages
                    imageUrl = reportResponse.imagePath?.wide
                    pagesDr = reportResponse.pagesintext
                    avgDr = reportResponse.avg
                    skuDr = reportResponse.sku
                    vedicDr = reportResponse.vedic
                    reportType = reportResponse.report_type
                } else {
                    skuDr = null
                    vedicDr = null
                    reportType = null
                }
            }
            // The price is read on every pass, including view-model-only ones, because the price
            // block below runs on any bit.
            priceDr = reportResponse?.price ?: 0
            if (reportChildViewModel != null) {
                // A "single" report takes its stored count from the premium preference key, any
                // other type from the transit key; the !! means the report must already be set
                // whenever a view model is.
                val isSingle = reportResponse!!.type == "single"
                val purchased = if (isSingle) {
                    SharedPreferenceMethods.getFromSharedPreference(reportChildViewModel.context, "premium_report_sold_count")
                } else {
                    SharedPreferenceMethods.getFromSharedPreference(reportChildViewModel.context, "transit_report_sold_count")
                }
                // An empty stored value falls back to the report's own soldcount; otherwise
                // ReportChildViewModel.parseSoldCount combines the report with the stored value.
                soldCount = if (purchased == "") {
                    reportResponse.soldcount
                } else {
                    ReportChildViewModel.parseSoldCount(reportResponse, purchased)
                }
                // Without a view model the currency symbol stays null and the limit stays 0.
                currencySymbol = reportChildViewModel.currencySymbol
                soldCountLimit = reportChildViewModel.soldCountLimit
            }
        }
        if (flags and 5L != 0L) {
            bindBadge(imageOne, skuDr)
            // SKU "DT" gets the numerology icon and any other non-null SKU the Vedic astrology
            // icon; a null SKU leaves the icon unchanged.
            if (skuDr != null) {
                if (skuDr == "DT") {
                    imageThree.setImageDrawable(ContextCompat.getDrawable(imageThree.context, R.drawable.ic_icon_numerology))
                } else {
                    imageThree.setImageDrawable(ContextCompat.getDrawable(imageThree.context, R.drawable.ic_svg_vedicastro))
                }
            }
            // The pages row needs at least 50 pages: 49 hides it, 50 shows it.
            if (pageCount >= 50) {
                pagesContainer.visibility = View.VISIBLE
            } else {
                pagesContainer.visibility = View.GONE
            }
            titleText.setText(Html.fromHtml(descriptionDr, Html.FROM_HTML_MODE_COMPACT))
            bindImageUrl(arrowImage, imageUrl)
            // The rating row, like the count view further down, is shown only when the average is
            // above 0; statusText still receives the average as text, e.g. "0.0".
            if (avgDr > 0.0) {
                contentLayout.visibility = View.VISIBLE
            } else {
                contentLayout.visibility = View.GONE
            }
            TextViewBindingAdapter.setText(priceText, authenticDr)
            // The percentage is round((discount + appDiscount + couponDiscount) * 100 / price),
            // each amount first passed through StaticMethods.getPaymentAmount and parsed;
            // converted amounts 100, 50 and 0 against a converted price of 600 give 25 and the
            // text "(25% OFF)".
            val appDisc = Math.round((java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(discountText.context, reportResponse!!.discount.toString())) + java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(discountText.context, reportResponse.appDiscount.toString())) + java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(discountText.context, reportResponse.couponDiscount.toString()))) * 100 / java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(discountText.context, reportResponse.price.toString()))
            )
            discountText.text = StringBuilder().append("(").append(appDisc.toString()).append("% OFF)").toString()
            // A null language list leaves the previous text in place; ["Hindi", "English"] becomes
            // "Hindi, English".
            if (langDr != null) {
                ratingText.text = langDr.joinToString(", ")
            }
            TextViewBindingAdapter.setText(ratingValueText, pagesDr)
            TextViewBindingAdapter.setText(reportNameText, reportType)
            if (avgDr > 0.0) {
                countText.visibility = View.VISIBLE
            } else {
                countText.visibility = View.GONE
            }
            statusText.text = avgDr.toString()
            bindBadge(footerText, skuDr)
            TextViewBindingAdapter.setText(labelText, nameDr)
            TextViewBindingAdapter.setText(noteText, vedicDr)
        }
        if (flags and 7L != 0L) {
            bindVisibilityByCount(imageTwo, soldCount, soldCountLimit)
            // The original price goes through getPaymentAmount, is cut to at most two decimals by
            // the "#.##" format, parsed back and formatted again with "0.##" under Locale.ENGLISH
            // symbols, so 499.456 shows as 499.46 and 500.0 as 500, after the currency symbol.
            val symbol = DecimalFormatSymbols(Locale.ENGLISH)
            val decimalFormat = DecimalFormat("0.##", symbol)
            val originalPrice = java.lang.Double.parseDouble(DecimalFormat("#.##", AppConstants.englishSymbols).format(java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(subtitleText.context, priceDr.toString().trim()
            ))))
            subtitleText.text = StringBuilder().append(currencySymbol).append(decimalFormat.format(originalPrice)).toString()
            // The strike-through flag is OR-ed into the existing paint flags and is never removed
            // here, so the original price always shows crossed out.
            subtitleText.paintFlags = subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            // The final price subtracts all three discounts before conversion: a price of 600 with
            // discounts 100, 50 and 0 sends 450 to getPaymentAmount, then gets the same two-step
            // formatting as the original price.
            val pricee = DecimalFormat("0.##", decimalFormatSymbols).format(java.lang.Double.parseDouble(DecimalFormat("#.##", AppConstants.englishSymbols).format(java.lang.Double.parseDouble(StaticMethods.getPaymentAmount(descriptionText.context, (priceDr - (reportResponse!!.appDiscount + reportResponse.discount + reportResponse.couponDiscount)).toString().trim()
            )))))
            descriptionText.text = StringBuilder().append(currencySymbol).append(pricee).toString()
            bindPurchasedCount(soldCountLimit, dateText, soldCount)
        }
    }

    /**
     * Marks every binding dirty again, the same flags the init block sets, and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The variables are set through their typed setters; no variable id is handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * No observable field is registered, so no field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Raises only bit 1; notifyChange and requestRebind then schedule the pass that reads the new
     * report.
     */
    override fun setReportResponse(reportResponse: ReportResponse?) {
        this.reportResponse = reportResponse
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Raises only bit 2, so the next pass refreshes the sold count and prices but not the report
     * fields guarded by mask 5.
     */
    override fun setVm(viewModel: ReportChildViewModel?) {
        this.vm = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyChange()
        requestRebind()
    }

    /**
     * sViewsWithIds maps layout ids of views that carry no binding expression to slots 21 to 29 of
     * the mapped array.
     */
    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            this.put(R.id.layout, 21)
            this.put(R.id.nameLayout, 22)
            this.put(R.id.pricelayout, 23)
            this.put(R.id.txtavailable, 24)
            this.put(R.id.authenticLayout, 25)
            this.put(R.id.imgpdf, 26)
            this.put(R.id.imgauthentic, 27)
            this.put(R.id.imgpages, 28)
            this.put(R.id.action_button, 29)
        }
    }

    /**
     * pagesContainer is assigned first because the tag clearing below uses it; the card at os[0]
     * has no alias and is cleared directly. The binding then registers itself as the root's
     * dataBinding tag and sets bit 4 so the first pass writes every view.
     */
    init {
        pagesContainer = os[15] as LinearLayout

        imageOne.setTag(null)
        imageTwo.setTag(null)
        imageThree.setTag(null)
        (os[0] as CardView).setTag(null)
        pagesContainer.setTag(null)
        titleText.setTag(null)
        arrowImage.setTag(null)
        contentLayout.setTag(null)
        subtitleText.setTag(null)
        priceText.setTag(null)
        discountText.setTag(null)
        ratingText.setTag(null)
        ratingValueText.setTag(null)
        reportNameText.setTag(null)
        descriptionText.setTag(null)
        dateText.setTag(null)
        countText.setTag(null)
        statusText.setTag(null)
        footerText.setTag(null)
        labelText.setTag(null)
        noteText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }
}
