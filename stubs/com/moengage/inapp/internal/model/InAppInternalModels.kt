// Stand-in for MoEngage in-app's internal models (campaign payloads, delayed campaigns, nudge config, stats).
package com.moengage.inapp.internal.model

import com.moengage.core.internal.model.Dimension
import com.moengage.inapp.model.InAppCampaign
import org.json.JSONObject

enum class CampaignType { GENERAL, SELF_HANDLED, NUDGE }

/** A campaign waiting for its display delay. */
class DelayCampaign(val campaignId: String, val campaignType: CampaignType, val campaign: InAppCampaign) {
    override fun toString(): String = "DelayCampaign(campaignId=$campaignId, campaignType=$campaignType)"
}

/** Stat key to the times it was recorded. */
class CampaignStat(val statsMap: MutableMap<String, MutableList<String>> = HashMap())

/** Stats ready to store: id, time, UTC offset and the stats json. */
class StatsPayload(val id: Long, val time: Long, val utcOffset: String, val stats: JSONObject)

/** A campaign's payload as fetched. */
open class CampaignPayload(val campaignId: String, val campaignName: String = "", val payload: JSONObject = JSONObject()) {
    override fun toString(): String = "CampaignPayload(campaignId=$campaignId, campaignName=$campaignName)"
}

class CampaignPayloadList(val count: Int, val payloads: List<CampaignPayload>, val failures: List<String>) {
    override fun toString(): String = "CampaignPayloadList(count=$count, payloads=$payloads, failures=$failures)"
}

/** Attributes sent along a payload request. */
class CampaignAttributes(val attributes: JSONObject = JSONObject())

/** A video widget's media and its size. */
class VideoModel(val url: String, val dimension: Dimension)

/** Style of a nudge container: width and height in percent of the screen, 0 for unset. */
class ContainerStyle(val width: Double, val height: Double)

/** A nudge's container. */
class NudgeContainer(val id: Int, val style: ContainerStyle)

/** A nudge's layout: its primary container and the container's dimension. */
class NudgeConfig(val primaryContainer: NudgeContainer?, val containerDimensions: Dimension)

/** A nudge campaign and its video. */
class NudgeCampaignMeta(val campaignId: String, val videoModel: VideoModel?)

/** Global display state: the delay between in-apps, when the last one was shown and the device time, in milliseconds. */
class InAppGlobalState(val globalDelay: Long, val lastShowTime: Long, val currentDeviceTime: Long)
