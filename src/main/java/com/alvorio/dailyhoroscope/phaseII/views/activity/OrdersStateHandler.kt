/*
 * Turns a purchase-list result into screen state. Success stores the orders, passes them to the
 * adapter and shows the content, and any other status shows the empty state.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class OrdersStateHandler(private val ordersActivity: YourOrdersActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                ordersActivity.orders = emptyList()
                // There is no catch here, so null or non-list data throws out of this handler.
                ordersActivity.orders = resource.data as List<PurchaseModel>
                ordersActivity.ordersAdapter.setData(
                    ordersActivity.viewModel,
                    ordersActivity.orders
                )
                ordersActivity.showContent()
            }

            else -> {
                ordersActivity.showEmptyState()
            }
        }
    }
}
