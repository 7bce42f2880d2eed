/*
 * Applies a refreshed purchase-list result to the orders screen. Every outcome hides the progress
 * bar, but only success replaces the orders and passes them to the adapter along with the view
 * model.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class OrdersProgressHandler(private val ordersActivity: YourOrdersActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                try {
                    ordersActivity.binding!!.progressBar.visibility = View.GONE
                    ordersActivity.orders = emptyList()
                    // Null or non-list data throws and is caught, which leaves orders empty while
                    // the adapter keeps its previous rows.
                    ordersActivity.orders = resource.data as List<PurchaseModel>
                    ordersActivity.ordersAdapter.setData(
                        ordersActivity.viewModel,
                        ordersActivity.orders
                    )
                } catch (e: java.lang.Exception) {
                    ordersActivity.binding!!.progressBar.visibility = View.GONE
                }
            }

            else -> {
                ordersActivity.binding!!.progressBar.visibility = View.GONE
            }
        }
    }
}
