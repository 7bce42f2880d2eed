// Stand-in for MoEngage in-app's repository log lambdas around payload fetches, and its campaign cache under the name the view builder uses.
package com.moengage.inapp.internal.repository

import com.moengage.inapp.internal.model.network.CampaignError

typealias CampaignCache = com.moengage.inapp.internal.InAppCache

class CampaignPayloadFetchLogger(private val repository: InAppRepository) : () -> String {
    override fun invoke() = "${repository.tag} fetchCampaignPayload() : Fetching in-app campaign payload."
}

class CampaignPayloadFetchErrorLogger(private val repository: InAppRepository) : () -> String {
    override fun invoke() = "${repository.tag} fetchCampaignPayload() : "
}

class CampaignsPayloadFetchLogger(private val repository: InAppRepository) : () -> String {
    override fun invoke() = "${repository.tag} fetchCampaignsPayload() : Fetching in-app campaigns payload."
}

class CampaignsPayloadFailureLogger(private val repository: InAppRepository, private val error: CampaignError) : () -> String {
    override fun invoke() = "${repository.tag} fetchCampaignsPayload() : failed, error = $error"
}

class CampaignsPayloadFetchErrorLogger(private val repository: InAppRepository) : () -> String {
    override fun invoke() = "${repository.tag} fetchCampaignsPayload() : "
}
