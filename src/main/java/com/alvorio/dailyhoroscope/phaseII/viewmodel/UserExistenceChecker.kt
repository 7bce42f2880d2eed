/*
 * Checks whether User_table holds a row with the given name and posts the answer as a SUCCESS
 * resource. Only the row count is used, and the selected columns are never read.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class UserExistenceChecker(
    private val viewModel: UserViewModel,
    private val userName: String,
    private val result: MutableLiveData<Resource<Boolean>>
) {
    fun check() {
        var existingUser = false
        // The name is bound through the ? placeholder rather than pasted into the selection
        // string.
        val cursor: Cursor = viewModel.database.getReadableDatabase().query(
            "User_table",
            arrayOf(
                "userName", "userDob", "userTob", "userGender",
                "userLang", "userPlace", "userPlaceJson", "userDailyHoro",
                "userHoroscope", "userHoroscopeStyle"
            ),
            "userName=?",
            arrayOf(userName), null, null, null, null
        )
        if (cursor.count > 0) existingUser = true
        // The cursor is closed before the result is posted.
        cursor.close()
        val resource = Resource(Status.SUCCESS, existingUser, null)
        result.postValue(resource)
    }
}
