/*
 * Sets couponCode to an empty string on all rows of cartDataTable inside one transaction opened on
 * the view model's writable database; the transaction is marked successful only when the update
 * returns without throwing.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** Wipes the coupon code from every cart row. */
class ClearCouponCodeTask(
    private val viewModel: ProductCartViewModel,
) {
    fun run() {
        val db: SQLiteDatabase = viewModel.getDbHelper().writableDatabase

        try {
            db.beginTransaction()
            val cv = ContentValues()
            cv.put("couponCode", "")
            // The null where clause and null arguments make the update apply to every row, not
            // just one cart entry.
            db.update("cartDataTable", cv, null, null)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // Failures are ignored.
        } finally {
            db.endTransaction()
        }
    }
}
