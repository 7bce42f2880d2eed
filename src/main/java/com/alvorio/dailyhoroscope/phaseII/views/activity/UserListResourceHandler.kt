package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/**
 * On a successful load, stores the returned user-id list on the launcher activity. It hides the
 * passed-tab indicator when the default user's id is in that list and shows it otherwise.
 */
class UserListResourceHandler(private val activity: LauncherActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resource = p1 as Resource<*>
        // Any status other than SUCCESS does nothing, so the list and indicator keep their
        // previous state.
        when (resource.status) {
            Status.SUCCESS -> {
                // Generic types are erased, so this cast does not check the element type, and
                // mismatched elements fail only when they are used.
                val passedList = resource.data as MutableList<String>
                activity.passedTabUserIds = passedList
                val result = passedList.contains(
                    StaticMethods.getDefaultUser(activity).userId.toString()
                )
                val binding = activity.binding
                if (result) {
                    // binding is force-unwrapped and throws if it is not yet set.
                    binding!!.passedTabIndicator.visibility = View.GONE
                } else {
                    binding!!.passedTabIndicator.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }
}
