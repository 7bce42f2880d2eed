/*
 * Shows the user's purchases as rows and, for each row, decides which of the pending label,
 * download icon and action text are visible and what the text says. setData must be called first,
 * because it stores the view model used for the product-type lookups and replaces the list.
 * Binding sorts a purchase by checking its product type against three view-model collections. For
 * report purchases it also checks the delivery status and the result of
 * viewModel.areReportsAvailable. Click handling is given to each PurchaseViewHolder through the
 * callback passed to the constructor.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alvorio.dailyhoroscope.databinding.PurchaseItemBinding
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel
import com.alvorio.horoscope.hindi.R

class YourOrdersAdapter(val onItemClick: (PurchaseModel, String, Int) -> Unit) :
    RecyclerView.Adapter<PurchaseViewHolder>() {

    /**
     * Set only through setData. Binding a row before the first call throws, because the
     * lookups below read it.
     */
    lateinit var viewModel: YourOrdersViewModel

    /**
     * The adapter owns this list; setData copies the caller's items into it, so later changes to
     * the caller's list do not reach the rows.
     */
    val purchases = arrayListOf<PurchaseModel>()

    fun setData(viewModel: YourOrdersViewModel, list: List<PurchaseModel>) {
        this.viewModel = viewModel
        purchases.clear()
        this.purchases.addAll(list)
        // The whole list is replaced without a diff, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = purchases.size

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {

        val purchaseModel = purchases[position]

        holder.binding.purchaseModel = purchaseModel
        // The holder keeps the model and the bound position alongside its binding.
        holder.purchase = purchaseModel
        holder.position = position

        // The three checks run independently, so a type found in more than one collection takes
        // the first matching branch below: recharge or subscription comes before report.
        val isRechargePack = viewModel.inappProducts.contains(purchaseModel.productType)
        val isSubscription = viewModel.subscriptionProducts.contains(purchaseModel.productType)
        val isPdf = viewModel.products.contains(purchaseModel.productType)

        val txtPending = holder.binding.txtPending
        val imgDownload = holder.binding.imgDownload
        val txtDownload = holder.binding.txtDownload

        // Every branch sets the visibility of all three views, because a recycled holder keeps
        // whatever state its previous row left behind.
        when {
            isRechargePack || isSubscription -> {
                imgDownload.visibility = View.GONE
                txtPending.visibility = View.GONE
                txtDownload.visibility = View.VISIBLE
                txtDownload.text = txtDownload.context.getString(R.string.txt_view_inapp)
                txtDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            isPdf -> {
                // The status must equal "Delivered" exactly, case included; any other value shows
                // only the pending label.
                if (purchaseModel.status == "Delivered") {
                    txtPending.visibility = View.GONE
                    if (viewModel.areReportsAvailable(purchaseModel)) {
                        imgDownload.visibility = View.GONE
                        txtDownload.visibility = View.VISIBLE
                        txtDownload.text = txtDownload.context.getString(R.string.txt_share)
                        // compoundDrawablePadding is given in pixels.
                        txtDownload.compoundDrawablePadding = 8
                        txtDownload.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_file_share,
                            0,
                            0,
                            0
                        )
                    } else {
                        imgDownload.visibility = View.VISIBLE
                        txtDownload.visibility = View.VISIBLE
                        txtDownload.text =
                            txtDownload.context.getString(R.string.txt_download_view)
                        txtDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    imgDownload.visibility = View.GONE
                    txtDownload.visibility = View.GONE
                    txtPending.visibility = View.VISIBLE
                }
            }
            else -> {
                // A type found in none of the three collections is shown as submitted, with no
                // drawable.
                txtPending.visibility = View.GONE
                imgDownload.visibility = View.GONE
                txtDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                txtDownload.visibility = View.VISIBLE
                txtDownload.text = txtDownload.context.getString(R.string.submitted)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val purchaseItemBinding: PurchaseItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.adapter_your_orders,
            parent, false
        )
        // The same onItemClick is given to every holder created, so the click callback is fixed
        // when the adapter is built.
        return PurchaseViewHolder(purchaseItemBinding, onItemClick)
    }
}
