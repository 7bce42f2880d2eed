package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

/**
 * Hides the progress indicator for any result. The resource's content is not read.
 */
class HideProgressLambda(private val activity: UserAddActivity) {
    /**
     * Hides the progress indicator once a result arrives.
     */
    fun invoke(resource: Resource<Any>) {
        activity.activityBinding.progressUser.visibility = View.GONE
    }
}
