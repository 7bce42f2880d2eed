/*
 * Receives the result of a name-exists check and decides whether to save at once. If the name is
 * taken, a dialog lets the user change it or keep it, and keeping it saves through
 * NameConflictDialogClickListener. Otherwise the name in the shared reference is saved directly,
 * with no dialog.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import androidx.appcompat.app.AlertDialog
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.horoscope.hindi.R
import kotlin.jvm.internal.Ref

class UserAddNameExistsDialogLambda(private val activity: UserAddActivity, private val nameRef: Ref.ObjectRef<String>) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // The cast throws if data is null or not a Boolean.
        val exists = resource.data as Boolean

        if (exists) {
            val name = String.format(activity.getString(R.string.profile_name_exists), activity.userName)
            val dialogBuilder = AlertDialog.Builder(activity)
            // dialog text
            dialogBuilder.setMessage(name)
            dialogBuilder.setPositiveButton(R.string.change_name, DialogDismissListener())
            dialogBuilder.setNegativeButton(
                R.string.no_thanks, NameConflictDialogClickListener(activity, nameRef)
            )
            val dialog = dialogBuilder.create()
            dialog.show()
        } else {
            // The shared reference is read now, so any name set into it before this callback is
            // the one saved.
            val userName: String = nameRef.element
            activity.saveUser(userName)
        }
    }
}
