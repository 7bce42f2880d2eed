package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class ComboUserBinder(
    private val details: ComboProductDetails,
    private val varients: UserVarients
) : (Resource) -> Unit {
    override fun invoke(resource: Resource) {
        when (resource.status) {
            // The spinner hides only on success; on error it stays visible and no profile fields
            // change.
            Status.SUCCESS -> {
                details.rootBinding.progressBar.visibility = View.GONE
                details.userProfiles = resource.data as MutableList<UserProfile>
                details.userVarients = varients
                // The header shows the variant's user name, set together with the variants so both
                // stay consistent.
                details.headerBinding.txtProfileName.text = varients.userName
            }
            Status.ERROR -> {}
            else -> {}
        }
    }
}
