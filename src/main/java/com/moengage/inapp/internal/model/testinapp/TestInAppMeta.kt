package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

/**
 * Metadata of the active test-in-app session.
 *
 * @property campaignId Campaign identifier.
 * @property campaignAttributes Campaign attributes.
 * @property sessionStartTime Session start time.
 * @property testInAppVersion Version of the test-in-app payload structure.
 */
internal data class TestInAppMeta(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val sessionStartTime: Long,
    val testInAppVersion: String
)
