// Stand-in for the MoEngage trigger evaluator's local repository (R8 name local.f): campaign rows kept in memory per instance.
package com.moengage.trigger.evaluator.internal.repository.local

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.trigger.evaluator.internal.models.d
import com.moengage.trigger.evaluator.internal.models.entity.a as CampaignEntity

typealias LocalDataSource = f

interface LocalRepository {
    fun getCampaignEntities(module: d): List<CampaignEntity>
    fun isCampaignSaved(campaignId: String): Boolean
    fun insertCampaign(entity: CampaignEntity)
    fun updateCampaign(entity: CampaignEntity)
}

class f(
    @JvmField val context: Context,
    @JvmField val dataAccessor: com.moengage.core.internal.model.database.a,
    @JvmField val sdkInstance: z
) : LocalRepository {
    /**
     * Rows live only in this map, so they are lost with the process, and dataAccessor is never
     * read, whereas the SDK keeps these rows in its database.
     */
    private val campaigns = LinkedHashMap<String, CampaignEntity>()

    override fun getCampaignEntities(module: d): List<CampaignEntity> =
        synchronized(campaigns) { campaigns.values.filter { it.module == module } }

    override fun isCampaignSaved(campaignId: String): Boolean = synchronized(campaigns) { campaigns.containsKey(campaignId) }

    override fun insertCampaign(entity: CampaignEntity) {
        synchronized(campaigns) { campaigns[entity.campaignId] = entity }
    }

    override fun updateCampaign(entity: CampaignEntity) = insertCampaign(entity)
}
