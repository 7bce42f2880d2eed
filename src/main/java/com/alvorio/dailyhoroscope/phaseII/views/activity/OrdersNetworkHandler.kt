/*
 * Handles the first purchase-list result for the orders screen. On success it shows the returned
 * list. It then refreshes the list from the network if a connection exists; otherwise it stops the
 * progress bar and shows a snackbar that stays until dismissed. OrdersProgressHandler observes the
 * refresh, replaces the list again and hides the progress bar. A non-success status, or an
 * exception in the success path, only hides the progress bar.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import androidx.lifecycle.Observer
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar

class OrdersNetworkHandler(private val ordersActivity: YourOrdersActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                try {
                    ordersActivity.orders = emptyList()
                    // Null or non-list data throws and is caught below, which leaves orders empty
                    // while the adapter keeps its previous rows.
                    ordersActivity.orders = resource.data as List<PurchaseModel>
                    ordersActivity.ordersAdapter.setData(
                        ordersActivity.viewModel,
                        ordersActivity.orders
                    )
                    if (StaticMethods.isNetworkAvailable(ordersActivity)) {
                        ordersActivity.viewModel.fetchPurchaseHistory()
                            .observe(
                                ordersActivity, Observer(OrdersProgressHandler(ordersActivity))
                            )
                    } else {
                        ordersActivity.binding!!.progressBar.visibility = View.GONE
                        Snackbar.make(
                            ordersActivity.binding!!.container,
                            ordersActivity.resources.getString(R.string.snackbar_text),
                            Snackbar.LENGTH_INDEFINITE
                        ).show()
                    }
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
