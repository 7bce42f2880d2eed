/*
 * Fills the edit form from a loaded user record when a Resource succeeds and ignores every other
 * status. The data is cast to UserVarients and kept on the activity, along with savedPlace and
 * horoscopeStyle.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R

class UserEditResourceHandler(
    private val activity: UserEditActivity
) : (Resource<*>) -> Unit {
    public override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val data = resource.data as UserVarients
                activity.userVarients = data
                activity.binding.txtName.setText(data.userName)
                activity.binding.txtDob.setText(data.userDob)
                // The stored birth time is passed through StaticMethods.timeString12HourFormat
                // before it is displayed.
                val str = StaticMethods.timeString12HourFormat(data.userTob)
                activity.binding.txtTime.setText(str)
                activity.binding.txtPlace.setText(data.userPob)
                // savedPlace keeps the place as loaded, apart from whatever the user later types
                // into txtPlace.
                activity.savedPlace = data.userPob
                // Only the exact string "Male" selects btn_male. Any other value, including a
                // different letter case, selects btn_female.
                val genderButtonId = if (data.userGender == "Male") {
                    R.id.btn_male
                } else {
                    R.id.btn_female
                }
                activity.binding.toggleGender.check(genderButtonId)
                activity.horoscopeStyle = data.horoscopeStyle
            }
            else -> {}
        }
    }
}
