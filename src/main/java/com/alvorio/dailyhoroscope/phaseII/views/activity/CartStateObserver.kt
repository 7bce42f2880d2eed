/*
 * Handles the resource that carries the cart's user profiles for CartActivity. On success it
 * stores the profiles on the activity, then starts observing the cart message and passes each
 * update to a new CartMessageObserver. On error it shows a toast and finishes the activity, and
 * other statuses are ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartStateObserver(private val activity: CartActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                activity.userProfiles = resource.data as MutableList<UserVarients>
                activity.cartViewModel().cartMessage().observe(activity) { CartMessageObserver(activity)(it) }
            }
            // This runs on Dispatchers.Main in the activity's lifecycle scope.
            Status.ERROR -> activity.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(activity, activity.getString(R.string.unable_to_fetch_order_error), Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            else -> {}
        }
    }
}
