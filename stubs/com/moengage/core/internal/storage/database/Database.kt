// Stand-in for MoEngage core's database holders (R8 names storage.database.e0 and .c): an instance's SQLite helper.
package com.moengage.core.internal.storage.database

import android.database.sqlite.SQLiteOpenHelper

class c(@JvmField val a_4: SQLiteOpenHelper)

class e0(@JvmField val a_4: c)
