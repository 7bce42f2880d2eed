package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.database.sqlite.SQLiteDatabase
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import kotlin.coroutines.Continuation

/**
 * Deletes a single cart item from SQLite. If the entry type is "CMLT",
 * also clears the cached SKU language JSON.
 */
class DeleteCartItemTask(
    private val viewModel: ProductCartViewModel,
    private val cartItemId: String,
    private val cartEntryType: String,
) : CoroutineBody() {

    /** The form Java launches as a coroutine block. */
    constructor(viewModel: ProductCartViewModel, cartItemId: String, cartEntryType: String, continuation: Continuation<*>?) :
        this(viewModel, cartItemId, cartEntryType)

    override fun runBody() = run()

    fun run() {
        val db: SQLiteDatabase = viewModel.getDbHelper().writableDatabase
        db.beginTransaction()
        db.delete(
            "cartDataTable",
            "id = ?",
            arrayOf(cartItemId),
        )
        db.setTransactionSuccessful()
        db.endTransaction()

        // Only "CMLT" entries drop the stored SKU language JSON; other entry types leave it in
        // place.
        if (cartEntryType == "CMLT") {
            SharedPreferenceMethods.removeSharedPreference(
                viewModel.context,
                "skuLanguageJson",
            )
        }
    }
}
