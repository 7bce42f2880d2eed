// Stand-in for the MoEngage trigger evaluator's database migration helper (R8 name local.d), its row marshaller (e) and its log lambdas (a, b, c).
package com.moengage.trigger.evaluator.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.z
import com.moengage.core.internal.storage.database.e0
import com.moengage.trigger.evaluator.internal.models.d as Module
import com.moengage.trigger.evaluator.internal.models.entity.a as CampaignEntity
import org.json.JSONObject

/** Copies the trigger evaluator's rows of one instance's database to another's: [a] the target, [b] and [c] the row marshallers. */
class d(
    @JvmField val context: Context,
    @JvmField val sourceInstance: z,
    @JvmField val targetInstance: z,
    @JvmField val sourceDb: e0,
    @JvmField val targetDb: e0
) {
    val tag = "TriggerEvaluator_1.3.0_DatabaseMigrationHelper"
    @JvmField val a: e0 = targetDb
    @JvmField val b: e = e()
    @JvmField val c: e = e()
}

/** Turns a campaign row, read with the columns of the triggered campaign paths table, into an entity and back. */
class e {
    /** Reads the row under [cursor]; the columns are in the order of the table's projection. */
    fun b(cursor: Cursor): CampaignEntity {
        val stored = JSONObject(cursor.getString(3))
        return CampaignEntity(
            campaignId = cursor.getString(1),
            module = Module.valueOf(cursor.getString(2)),
            pathJson = stored.getJSONObject(PATH),
            startTime = stored.getLong(START_TIME),
            endTime = cursor.getLong(5),
            lastSyncTime = stored.getLong(LAST_SYNC_TIME),
            version = stored.getInt(VERSION),
            data = stored.getJSONObject(DATA)
        )
    }

    fun a(entity: CampaignEntity): ContentValues = ContentValues().apply {
        put("campaign_id", entity.campaignId)
        put("module", entity.module.name)
        put(
            "trigger_campaign_path",
            JSONObject().put(PATH, entity.pathJson).put(START_TIME, entity.startTime)
                .put(LAST_SYNC_TIME, entity.lastSyncTime).put(VERSION, entity.version)
                .put(DATA, entity.data).toString()
        )
        put("campaign_expiry_time", entity.endTime)
    }

    private companion object {
        const val PATH = "path"
        const val START_TIME = "start_time"
        const val LAST_SYNC_TIME = "last_sync_time"
        const val VERSION = "version"
        const val DATA = "data"
    }
}

class a(private val migration: d) : () -> String {
    override fun invoke() = "${migration.tag} migrate() : migrating triggered campaign paths"
}

class b(private val migration: d) : () -> String {
    override fun invoke() = "${migration.tag} migrate() : migration completed"
}

class c(private val migration: d) : () -> String {
    override fun invoke() = "${migration.tag} migrate() : "
}
