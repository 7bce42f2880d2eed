/*
 * Looks up the tbl_astrologer row for astroId, takes its language column as a JSON array of
 * objects, and posts the "name" of each object to the LiveData. postValue lets run execute off the
 * main thread. At least one name gives SUCCESS with the list. An empty array, a missing row or
 * malformed JSON each post ERROR with null data and an empty message.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import org.json.JSONArray
import org.json.JSONException

/** Reads the local SQLite row for an astrologer and emits its language names. */
class LoadAstrologerLanguagesTask(
    private val resultLiveData: MutableLiveData<Resource<List<String>>>,
    private val viewModel: ProductCartViewModel,
    private val astroId: String,
) {
    fun run() {
        val dbHelper = viewModel.getDbHelper()
        val db = dbHelper.readableDatabase
        val csr: Cursor?
        var languages = ""

        csr =
            db.rawQuery(
                "SELECT * FROM tbl_astrologer where astroId = ?",
                arrayOf(astroId),
            )
        // With no matching row languages stays "", and JSONArray("") throws a JSONException
        // that the try below turns into an error.
        if (csr != null && csr.count > 0 && csr.moveToFirst()) {
            languages = csr.getString(csr.getColumnIndex("language"))
        }
        if (csr != null) csr.close()

        val listData = ArrayList<String>()
        try {
            val jsonArray = JSONArray(languages)
            for (counter in 0 until jsonArray.length()) {
                // Each element must be an object with a "name" key. Otherwise getJSONObject or
                // getString throws JSONException, and any names gathered so far are dropped in
                // favour of ERROR.
                val obj = jsonArray.getJSONObject(counter)
                val name = obj.getString("name")
                listData.add(name)
            }
            if (listData.isNotEmpty()) {
                resultLiveData.postValue(Resource(Status.SUCCESS, listData, null))
            } else {
                resultLiveData.postValue(Resource(Status.ERROR, null, ""))
            }
        } catch (e: JSONException) {
            resultLiveData.postValue(Resource(Status.ERROR, null, ""))
        }
    }
}
