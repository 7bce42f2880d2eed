package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.database.sqlite.SQLiteDatabase
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

/**
 * Deletes a single cart item from SQLite. If the entry type is "CMLT",
 * also clears the cached SKU language JSON.
 */
class DeleteCartItemTask(
    private val viewModel: ProductCartViewModel,
    private val cartItemId: String,
    private val cartEntryType: String,
) {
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
