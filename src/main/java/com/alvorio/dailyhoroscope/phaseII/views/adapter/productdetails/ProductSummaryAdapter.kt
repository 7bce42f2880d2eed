/*
 * Lists product summary rows, each with a heading, an HTML description and an image that shows
 * only when the row has a SKU. onCreateViewHolder inflates a layout and collects its four required
 * children by id into an AssetPackQueryProvider. onBindViewHolder casts the provider fields back
 * to concrete view types. A row tap goes through SummaryItemClickListener, which reads items and
 * reports the SKU to the hosting context as an OnSkuClickListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvorio.dailyhoroscope.databinding.AssetPackQueryProvider
import com.alvorio.dailyhoroscope.phaseII.model.Summary
import com.alvorio.horoscope.hindi.R

class ProductSummaryAdapter(
    val context: Context,
    val summaries: List<Summary>,
    val darkText: Boolean
) :
    RecyclerView.Adapter<ProductSummaryAdapter.SummaryViewHolder>() {

    /**
     * items starts as the constructor list; both binding and the click listener read it, so
     * assigning a new list changes which SKU a tap resolves to.
     */
    var items = summaries

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val summary = items[position]
        val binding = holder.binding

        // An empty title hides the heading, and a non-empty title makes it visible again.
        if (summary.Title == "")
            (binding.fifthProvider as TextView).visibility = View.GONE
        else {
            (binding.fifthProvider as TextView).visibility = View.VISIBLE
            (binding.fifthProvider as TextView).text = summary.Title
        }

        // The image is hidden for a null or empty SKU, the same test the click listener makes, so
        // a tap is only reported for rows that show the image.
        if (summary.sku == "" || summary.sku == null)
            (binding.secondProvider as AppCompatImageView).visibility = View.GONE
        else
            (binding.secondProvider as AppCompatImageView).visibility = View.VISIBLE


        // The color is set only when darkText is true; otherwise the layout's own color stays.
        // darkText is fixed per adapter, so recycled rows never need it reset.
        if (darkText)
            (binding.fourthProvider as TextView).setTextColor(ContextCompat.getColor(context, R.color.black_45))
        (binding.fourthProvider as TextView).text = Html.fromHtml(summary.desc)

        // A new listener is attached on every bind and replaces the one from the holder's previous
        // row; it captures this bind's position.
        holder.itemView.setOnClickListener(
            SummaryItemClickListener(
                holder,
                this,
                position
            )
        )
    }

    /**
     * Looks up the four required children in a fixed order and builds the binding only when all of
     * them exist. missingId always holds the id being checked, so the exception names the first
     * one that was not found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_product_details_childrow, parent, false)
        // id of the first required child that is missing
        var missingId = R.id.img_forward
        val imgForward = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_forward) as AppCompatImageView?
        if (imgForward != null) {
            missingId = R.id.layout_text_views
            val layoutTextViews =
                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_text_views) as LinearLayout?
            if (layoutTextViews != null) {
                missingId = R.id.txtquesdescription
                val txtDescription =
                    androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtquesdescription) as TextView?
                if (txtDescription != null) {
                    missingId = R.id.txtquesheading
                    val txtHeading =
                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtquesheading) as TextView?
                    if (txtHeading != null) {
                        val binding = AssetPackQueryProvider(
                            view as ConstraintLayout,
                            imgForward,
                            layoutTextViews,
                            txtDescription,
                            txtHeading
                        )
                        return SummaryViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Must be implemented by the row's context, because SummaryItemClickListener casts that
     * context to it; a context without it makes a tap on a row with a SKU throw.
     */
    interface OnSkuClickListener {
        fun onSkuClick(sku: String)
    }

    /**
     * The item view is the inflated ConstraintLayout root held in the binding.
     */
    class SummaryViewHolder(val binding: AssetPackQueryProvider) :
        RecyclerView.ViewHolder(binding.firstProvider as ConstraintLayout)
}
