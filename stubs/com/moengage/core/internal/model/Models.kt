// Stand-in for MoEngage core's plain models: Event (R8 name model.m), CampaignData, Dimension, and repository results.
package com.moengage.core.internal.model

import org.json.JSONObject

/** A tracked event: name and attributes. */
class m(@JvmField val a_4: String, @JvmField val b: JSONObject) {
    val name: String get() = a_4
    val attributes: JSONObject get() = b
    override fun toString(): String = "Event(name=$a_4, attributes=$b)"
}

/** A campaign's id and the context it was triggered in. */
class CampaignData(val campaignId: String, val campaignContext: JSONObject) {
    override fun toString(): String = "CampaignData(campaignId=$campaignId, campaignContext=$campaignContext)"
}

/** Width and height in pixels. */
class Dimension(@JvmField var width: Int = 0, @JvmField var height: Int = 0) {
    override fun toString(): String = "Dimension(width=$width, height=$height)"
}

/** Result of a repository call. */
sealed class RepositoryResult

class ResultSuccess(val data: Any?) : RepositoryResult()

class ResultFailure(val data: Any? = null) : RepositoryResult()

/** A failed network call. */
class NetworkFailure(val errorCode: Int = -1, val errorMessage: String = "")
