// Stand-in for MoEngage core's database holders (R8 names storage.database.e0 and .c): an instance's SQLite helper, and the query log lambda (d).
package com.moengage.core.internal.storage.database

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper

class c(@JvmField val a_4: SQLiteOpenHelper)

class e0(@JvmField val a_4: c) {
    /** Inserts [contentValues] into [tableName]; the row id, or -1 on failure. */
    fun b(tableName: String, contentValues: ContentValues): Long =
        a_4.a_4.writableDatabase.insert(tableName, null, contentValues)
}

class d(private val databaseManager: c) : () -> String {
    override fun invoke() = "Core_DatabaseManager query() : "
}
