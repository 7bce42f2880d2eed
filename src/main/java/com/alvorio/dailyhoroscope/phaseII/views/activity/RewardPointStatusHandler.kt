/*
 * Turns a reward point response into the balance text and payment button visibility;
 * showLoadingState is called for every status, and only SUCCESS goes on to update the screen.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import java.text.DecimalFormat

internal class RewardPointStatusHandler(private val activity: RewardPointActivity) : (Resource<String?>) -> Unit {
    override fun invoke(it: Resource<String?>) {
        when (it.status) {
            Status.ERROR -> activity.showLoadingState()
            Status.SUCCESS -> {
                activity.showLoadingState()
                val value = it.data ?: ""
                // Empty, "null" or "NULL" data counts as no balance: the text shows 0 and the
                // payment button is hidden.
                if (value == "" || value == "null" || value == "NULL") {
                    activity.rootBinding.txtRewardPoint.text = "0"
                    activity.rootBinding.llBtnPayment.visibility = View.GONE
                } else {
                    val amount = DecimalFormat("#.##", AppConstants.englishSymbols)
                        .format(StaticMethods.getPaymentAmount(activity, value).toDouble())
                        .toDouble()
                    // Zero or negative amounts hide the payment button.
                    if (amount > 0) {
                        activity.rootBinding.llBtnPayment.visibility = View.VISIBLE
                    } else {
                        activity.rootBinding.llBtnPayment.visibility = View.GONE
                    }
                    activity.rootBinding.txtRewardPoint.text = "$amount"
                }
            }
            else -> activity.showLoadingState()
        }
    }
}
