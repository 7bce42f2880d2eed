package com.moengage.inapp.internal.model.testinapp

/**
 * Test-in-app campaign data.
 *
 * @property campaignId Campaign identifier for this test-in-app session.
 * @property isTestCampaign Whether this campaign is marked as a test campaign.
 * @property timeDelay Delay before starting test-in-app mode.
 * @property testInAppVersion Version of the test-in-app payload structure.
 */
internal data class TestInAppCampaignData(
    val campaignId: String,
    val isTestCampaign: Boolean,
    val timeDelay: Long,
    val testInAppVersion: String
) {
    /**
     * Takes the same four values in another order and forwards them to the primary constructor;
     * the type orders differ, so the signatures don't clash.
     */
    constructor(
        campaignId: String,
        testInAppVersion: String,
        timeDelay: Long,
        isTestCampaign: Boolean
    ) : this(campaignId, isTestCampaign, timeDelay, testInAppVersion)
}
