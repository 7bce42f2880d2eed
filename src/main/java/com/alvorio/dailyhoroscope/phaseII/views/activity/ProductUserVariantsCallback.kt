package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

/** Lambda: user profiles resource; hides loading, stores the list and selected user, shows the user name. */
class ProductUserVariantsCallback(
    private val details: ProductDetails,
    private val variants: UserVarients
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Cast to a star projection; the list cast below throws if data is not a MutableList.
        p1 as Resource<*>
        when (p1.status) {
            Status.SUCCESS -> {
                // Only SUCCESS updates; the progress bar stays shown on other statuses.
                details.rootBinding.progressBar.visibility = View.GONE
                details.userProfiles = p1.data as MutableList<UserVarients>
                // The selected user comes from the constructor, not from the loaded list.
                details.userData = variants
                details.infoBinding.txtProfileName.text = variants.userName
            }
            else -> {}
        }
    }
}
