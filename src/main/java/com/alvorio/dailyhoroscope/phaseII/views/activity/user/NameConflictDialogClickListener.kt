/*
 * Dialog button handler that saves the user under the name held in the shared reference, read when
 * clicked rather than when built.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class NameConflictDialogClickListener(private val activity: UserAddActivity, private val nameRef: Ref.ObjectRef<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val userName: String = nameRef.element
        activity.saveUser(userName)
    }
}
