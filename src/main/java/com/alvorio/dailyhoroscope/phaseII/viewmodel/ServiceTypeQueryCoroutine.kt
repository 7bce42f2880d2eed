/*
 * Looks up a service's consultation type in tbl_astrologer and hands it back through resultRef,
 * which the caller reads after run returns.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import kotlin.jvm.internal.Ref

internal class ServiceTypeQueryCoroutine(
    var resultRef: Ref.ObjectRef<String>,
    private val viewModel: YourOrdersViewModel,
    private val serviceName: String
) {
    fun run() {
        val selectedColumns =
            arrayOf(
                "service",
                "consultation_type"
            )
        // With % on both sides, LIKE matches any service containing serviceName, so "tarot" also
        // matches "tarot reading".
        val whereCondition = "service LIKE ?"
        val whereArgs =
            arrayOf<String>("%$serviceName%")
        val db = viewModel.appDatabase.getReadableDatabase()
        val cursor = db!!.query(
            "tbl_astrologer",
            selectedColumns,
            whereCondition,
            whereArgs,
            null,
            null,
            null
        )
        // Keeps the consultation type of the last matching row
        var serviceType = ""
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Index 1 is consultation_type, the second of selectedColumns; when no row
                    // matches, serviceType stays empty.
                    serviceType = cursor.getString(1)
                } while (cursor.moveToNext())
            }
        }
        cursor?.close()
        resultRef.element = serviceType
    }
}
