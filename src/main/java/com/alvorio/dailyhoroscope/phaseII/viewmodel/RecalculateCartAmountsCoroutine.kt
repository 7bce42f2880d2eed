/*
 * Rewrites the amount of every cart row as its base price minus the sum of four discount columns.
 * Rows are read through a cursor over cartDataTable, and each one is updated by its id inside a
 * single database transaction.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.ContentValues

class RecalculateCartAmountsCoroutine(private val cartViewModel: ProductCartViewModel) {

    operator fun invoke() {
        val db = cartViewModel.helper.writableDatabase

        try {
            val cursor = db.rawQuery("SELECT * FROM cartDataTable ORDER BY timeStamp DESC", null)
            // An empty table skips the transaction entirely.
            if (cursor != null && cursor.count > 0) {
                try {
                    db.beginTransaction()
                    if (cursor.moveToFirst()) {
                        do {
                            val args = arrayOf(cursor.getString(cursor.getColumnIndex("id")))
                            // Columns hold strings that are parsed to Double; for example, base
                            // 500 with discounts 50, 0, 25 and 0 gives an amount of 425.0.
                            val discountPrice = cursor.getString(cursor.getColumnIndex("basePrice")).toDouble() - (cursor.getString(cursor.getColumnIndex("defaultDiscount"))
                                .toDouble() + cursor.getString(cursor.getColumnIndex("appDiscount")).toDouble() + cursor.getString(cursor.getColumnIndex("subscriptionDiscount")).toDouble() + cursor.getString(cursor.getColumnIndex("couponDiscount")).toDouble())
                            val values = ContentValues().apply {
                                put("amount", discountPrice.toString())
                            }
                            db.update("cartDataTable", values, "id = ?", args)
                        } while (cursor.moveToNext())
                    }

                    // Success is marked only after the loop, so an exception in any row rolls back
                    // every row's update when endTransaction runs.
                    db.setTransactionSuccessful()
                } catch (e: Exception) {

                } finally {
                    db.endTransaction()
                }
            }
            cursor.close()
        } catch (e: Exception) {

        }
    }

}
