/*
 * Chooses which in-app campaigns may be shown and fetches their payloads from the server.
 * getSuitableInApp and getSuitableInApps sort candidates by priority through CampaignEvaluator,
 * evaluate each against the current screen, global state, orientation and notification permission,
 * and record every failure reason through the delivery logger. getPayloadForCampaign and
 * getPayloadForCampaigns build single or batch requests from the repository and turn a disabled
 * module, a server failure or a thrown error into null or an empty list. checkNudgeViewCanBeShown
 * reads shared per-screen state in InAppModuleManager and CampaignCache so a nudge position or
 * campaign is not shown twice on one screen.
 */
package com.moengage.inapp.internal

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentISOTime
import com.moengage.core.internal.utils.getDeviceType
import com.moengage.core.internal.utils.isNotificationEnabled
import com.moengage.inapp.internal.model.CampaignAttributes
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignPayloadList
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.model.network.BatchCampaignRequest
import com.moengage.inapp.internal.model.network.CampaignError
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.repository.CampaignCache
import com.moengage.inapp.internal.repository.CampaignPayloadFetchErrorLogger
import com.moengage.inapp.internal.repository.CampaignPayloadFetchLogger
import com.moengage.inapp.internal.repository.CampaignsPayloadFailureLogger
import com.moengage.inapp.internal.repository.CampaignsPayloadFetchErrorLogger
import com.moengage.inapp.internal.repository.CampaignsPayloadFetchLogger
import com.moengage.inapp.internal.repository.InAppRepository
import kotlin.jvm.internal.Ref

@SuppressWarnings("LongMethod")
internal class ViewBuilder(private val context: Context, private val sdkInstance: SdkInstance) {

    internal val tag = "InApp_8.6.0_ViewBuilder"

    /**
     * Controller and repository are looked up once per ViewBuilder from InAppInstanceProvider for
     * this sdkInstance and reused by every method.
     */
    private val controller: InAppController = InAppInstanceProvider.getController(sdkInstance)

    private val repository: InAppRepository = InAppInstanceProvider.getRepository(context, sdkInstance)

    /**
     * Returns true when neither the nudge position nor the campaign is already visible or being processed
     * on the given screen.
     */
    fun checkNudgeViewCanBeShown(metas: CampaignMeta, campaignCache: CampaignCache, screenName: String): Boolean {
        sdkInstance.logger.log {
            "InApp_8.6.0_ViewBuilder filterNudges() :  ${metas.campaignData.campaignId}: " +
                    "position: ${metas.campaignData.position} "
        }
        val position = metas.campaignData.position
        // A nudge without a position can't be placed, so it is rejected before any visibility or
        // processing check is made.
        if (position == null) {
            sdkInstance.logger.log {
                "InApp_8.6.0_ViewBuilder filterNudges() : ${metas.campaignData.campaignId}, " +
                        "mandatory parameter position is missing"
            }
            return false
        }
        val isNudgePositionVisible = InAppModuleManager.isNudgePositionVisible(position, screenName)
        val campaignData = metas.campaignData
        // Processing positions are keyed by screen name; a screen with no entry counts as not
        // processing through the false default.
        val isNudgePositionProcessing =
            InAppModuleManager.processingNudgePositions[screenName]?.contains(position) ?: false
        Logger.print(message = NudgePositionProcessingMessage(position, isNudgePositionProcessing))

        // Visible campaigns are also keyed by screen, so a campaign shown on another screen does
        // not block it here; a missing screen entry means not visible.
        val isCampaignVisible =
            campaignCache.visibleCampaigns[screenName]?.contains(campaignData.campaignId) ?: false
        // Unlike the other three checks, the processing set is not keyed by screen, so a campaign
        // being processed for any screen blocks it.
        val isCampaignProcessing = campaignCache.processing.contains(campaignData.campaignId)
        // The nudge is eligible only when its position is neither shown nor pending on this screen
        // and the campaign is neither already shown there nor being processed.
        val isEligible = !isNudgePositionVisible && !isNudgePositionProcessing &&
                !isCampaignVisible && !isCampaignProcessing
        sdkInstance.logger.log {
            "InApp_8.6.0_ViewBuilder showNudgeInApp() :  ${metas.campaignData.campaignId} " +
                    "isNudgePositionVisible: $isNudgePositionVisible " +
                    "isNudgePositionProcessing: $isNudgePositionProcessing " +
                    "isCampaignVisible: $isCampaignVisible, " +
                    "isCampaignProcessing: $isCampaignProcessing " +
                    " is eligible? $isEligible"
        }

        return isEligible
    }

    /**
     * Fetches the payload for the given campaign from the server.
     */
    fun getPayloadForCampaign(
        campaignMeta: CampaignMeta,
        attributes: CampaignAttributes,
    ): CampaignPayload? {
        // With no current screen an empty name is sent, so the request still goes out instead of
        // being skipped.
        val screenName = InAppModuleManager.getCurrentScreen() ?: ""

        // Campaign ids the cache currently marks as excluded are sent with the request.
        val excludedCampaignIds = InAppInstanceProvider.getCampaignCache(sdkInstance).excludedCampaignIds
        val deviceType = getDeviceType(context)
        val repositorySdkInstance = repository.sdkInstance
        repositorySdkInstance.logger.log(message = CampaignPayloadFetchLogger(repository))
        // Every failure path, whether disabled module, server failure or thrown error, ends in
        // null, so callers only need a null check.
        val result: CampaignPayload? = try {
            if (repository.isModuleEnabled()) {
                val request = CampaignRequest(
                    repository.getBaseRequest(),
                    campaignMeta.campaignData.campaignId,
                    screenName,
                    excludedCampaignIds,
                    attributes,
                    campaignMeta.campaignData.campaignContext,
                    deviceType
                )
                when (val response = repository.fetchCampaignPayload(request)) {
                    is ResultFailure -> {
                        // Failure data is cast to CampaignError and handed with the request to the
                        // repository before null is returned; a failed cast lands in the catch
                        // below.
                        repository.handleCampaignFailure(response.data as CampaignError, request)
                        null
                    }

                    is ResultSuccess -> response.data as CampaignPayload
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            repositorySdkInstance.logger.log(1, t, message = CampaignPayloadFetchErrorLogger(repository))
            null
        }
        sdkInstance.logger.log {
            "InApp_8.6.0_ViewBuilder getPayloadForCampaign() : Campaign Payload: $result"
        }
        return result
    }

    /**
     * Fetches payloads realted to given [CampaignMetas][CampaignMeta] from server and returns it to the caller.
     */
    fun getPayloadForCampaigns(
        campaigns: List<CampaignMeta>,
    ): CampaignPayloadList {
        // As in the single fetch, a missing screen becomes an empty name and the excluded ids come
        // from the campaign cache.
        val screenName = InAppModuleManager.getCurrentScreen() ?: ""
        val excludedCampaignIds = InAppInstanceProvider.getCampaignCache(sdkInstance).excludedCampaignIds
        val deviceType = getDeviceType(context)
        val repositorySdkInstance = repository.sdkInstance
        repositorySdkInstance.logger.log(message = CampaignsPayloadFetchLogger(repository))

        val result: CampaignPayloadList = try {
            if (!repository.isModuleEnabled()) {
                // A disabled module yields an empty CampaignPayloadList rather than null, matching
                // the failure and error paths below, so callers get a list in every case.
                CampaignPayloadList(0, emptyList(), emptyList())
            } else {
                val request = BatchCampaignRequest(
                    repository.getBaseRequest(),
                    campaigns,
                    screenName,
                    excludedCampaignIds,
                    deviceType
                )
                when (val response = repository.fetchCampaignsPayload(request)) {
                    is ResultFailure -> {
                        val error = response.data as CampaignError
                        // The repository handles the failure before it is logged, and an empty
                        // list is returned rather than any partial data.
                        repository.handleCampaignsFailure(error, request)
                        repositorySdkInstance.logger.log(message = CampaignsPayloadFailureLogger(repository, error))
                        CampaignPayloadList(0, emptyList(), emptyList())
                    }

                    is ResultSuccess -> {
                        val payloadList = response.data as CampaignPayloadList
                        // The repository gets the successful list together with the request before
                        // the same list is returned to the caller.
                        repository.handleCampaignsSuccess(payloadList, request)
                        payloadList
                    }
                }
            }
        } catch (t: Throwable) {
            // Any thrown error, including a failed cast of the response data, is logged and
            // replaced by an empty list.
            repositorySdkInstance.logger.log(1, t, message = CampaignsPayloadFetchErrorLogger(repository))
            CampaignPayloadList(0, emptyList(), emptyList())
        }
        sdkInstance.logger.log {
            "InApp_8.6.0_ViewBuilder getPayloadForCampaigns() : Campaign Payload: $result"
        }
        return result
    }

    /**
     * Returns the highest priority campaign which is eligible to be shown on the current screen.
     */
    fun getSuitableInApp(campaigns: List<CampaignMeta>): CampaignMeta? {
        // An empty input returns null at once, before an evaluator is made or any stat is
        // recorded.
        if (campaigns.isEmpty()) {
            sdkInstance.logger.log {
                "InApp_8.6.0_ViewBuilder getSuitableInApp() : Not active campaigns passed, no suitable campaign."
            }
            return null
        }
        val campaignEvaluator = CampaignEvaluator(sdkInstance)
        // Global state and excluded ids are read once, so every campaign in this pass is evaluated
        // against the same snapshot.
        val globalState = repository.getGlobalState()
        val excludedCampaignIds = InAppInstanceProvider.getCampaignCache(sdkInstance).excludedCampaignIds
        sdkInstance.logger.log(message = ExcludedDelayCampaignIdsMessage(campaignEvaluator))
        val sortedCampaigns = campaignEvaluator.sortByPriority(campaigns)
        val deliveryLogger = InAppInstanceProvider.getDeliveryLogger(sdkInstance)
        // An ATM stat is recorded for every sorted campaign before any evaluation, so each gets it
        // whether or not it is later chosen.
        deliveryLogger.logStatForCampaigns("ATM", sortedCampaigns)
        // Holds the chosen campaign; it stays null when no campaign succeeds.
        val suitableCampaign = Ref.ObjectRef<CampaignMeta?>()
        val screenName = InAppModuleManager.getCurrentScreen()
        // With no current screen no campaign is evaluated; all sorted campaigns are reported
        // through logScreenNameMissing and null is returned.
        if (screenName != null) {
            var index = 0
            // Campaigns are tried in priority order and the first SUCCESS wins; because break
            // skips index++, index then points at the winner.
            while (index < sortedCampaigns.size) {
                val campaign = sortedCampaigns[index]
                val status = campaignEvaluator.evaluateCampaign(
                    campaign,
                    excludedCampaignIds,
                    screenName,
                    globalState,
                    getCurrentOrientation(context),
                    isNotificationEnabled(context)
                )
                when (status) {
                    EvaluationStatusCode.SUCCESS -> {
                        sdkInstance.logger.log(message = SuitableCampaignFoundMessage(campaignEvaluator, campaign))
                        suitableCampaign.element = campaign
                        break
                    }

                    // A served purpose is logged at level 3 and recorded as an evaluation failure
                    // like any other non-success status; the loop goes on to the next campaign.
                    EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED -> {
                        sdkInstance.logger.log(
                            3,
                            message = SuitableInAppPurposeServedLogger(campaignEvaluator, campaign, status)
                        )
                        deliveryLogger.logEvaluationStageFailures(
                            campaign,
                            EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED
                        )
                    }

                    else -> deliveryLogger.logEvaluationStageFailures(campaign, status)
                }
                index++
            }
            // When nothing succeeded the loop ran to the end and no further stat is written; each
            // campaign already has its failure reason.
            if (suitableCampaign.element != null) {
                // campaigns after the chosen one lost to a higher priority campaign
                val timestamp = currentISOTime()
                // Example: sorted [A, B, C, D] with B succeeding leaves index 1; A already has its
                // failure logged, and C and D get PRT_HIGH_PRT_CMP_AVL.
                for (remainingIndex in index + 1 until sortedCampaigns.size) {
                    deliveryLogger.updateStatForMetaCampaign(
                        sortedCampaigns[remainingIndex],
                        "PRT_HIGH_PRT_CMP_AVL",
                        timestamp
                    )
                }
            }
            // Logged for both outcomes, with the holder passed whether or not a campaign was
            // chosen.
            sdkInstance.logger.log(message = EligibleCampaignMessage(campaignEvaluator, suitableCampaign))
            return suitableCampaign.element
        }
        sdkInstance.logger.log(1, message = NullActivityEligibilityMessage(campaignEvaluator))
        logScreenNameMissing(sortedCampaigns, sdkInstance)
        return null
    }

    /**
     * Returns all campaigns which are eligible to be shown on the current screen, in priority order.
     */
    fun getSuitableInApps(campaigns: List<CampaignMeta>): List<CampaignMeta> {
        // An empty input returns an empty list at once, before an evaluator is made or any stat is
        // recorded.
        if (campaigns.isEmpty()) {
            sdkInstance.logger.log {
                "InApp_8.6.0_ViewBuilder getSuitableInApps() : Not active campaigns passed, no suitable campaign."
            }
            return emptyList()
        }
        val campaignEvaluator = CampaignEvaluator(sdkInstance)
        // Same single snapshot of global state and excluded ids as in getSuitableInApp, shared by
        // every evaluation in this pass.
        val globalState = repository.getGlobalState()
        val excludedCampaignIds = InAppInstanceProvider.getCampaignCache(sdkInstance).excludedCampaignIds
        sdkInstance.logger.log(message = ExcludedDelayCampaignIdsMessage(campaignEvaluator))
        val sortedCampaigns = campaignEvaluator.sortByPriority(campaigns)
        val deliveryLogger = InAppInstanceProvider.getDeliveryLogger(sdkInstance)
        deliveryLogger.logStatForCampaigns("ATM", sortedCampaigns)
        val screenName = InAppModuleManager.getCurrentScreen()
        val suitableCampaigns: List<CampaignMeta>
        // With no current screen nothing is evaluated; all sorted campaigns are reported as
        // missing a screen and an empty list is returned.
        if (screenName == null) {
            sdkInstance.logger.log(1, message = NullActivityEligibilityMessage(campaignEvaluator))
            logScreenNameMissing(sortedCampaigns, sdkInstance)
            suitableCampaigns = emptyList()
        } else {
            val eligibleCampaigns = ArrayList<CampaignMeta>()
            val size = sortedCampaigns.size
            // Unlike getSuitableInApp, every campaign is evaluated and none is marked as losing to
            // a higher priority one; e.g. sorted [A, B, C] with A and C succeeding gives [A, C].
            for (index in 0 until size) {
                val campaign = sortedCampaigns[index]
                val status = campaignEvaluator.evaluateCampaign(
                    campaign,
                    excludedCampaignIds,
                    screenName,
                    globalState,
                    getCurrentOrientation(context),
                    isNotificationEnabled(context)
                )
                when (status) {
                    EvaluationStatusCode.SUCCESS -> {
                        sdkInstance.logger.log(message = SuitableCampaignFoundMessage(campaignEvaluator, campaign))
                        // Successful campaigns are appended, so the result keeps the priority
                        // order from sortByPriority.
                        eligibleCampaigns.add(campaign)
                    }

                    // A served purpose is logged at level 3 and recorded as an evaluation failure,
                    // so the campaign is left out of the result.
                    EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED -> {
                        sdkInstance.logger.log(
                            3,
                            message = SuitableInAppsPurposeServedLogger(campaignEvaluator, campaign, status)
                        )
                        deliveryLogger.logEvaluationStageFailures(
                            campaign,
                            EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED
                        )
                    }

                    else -> deliveryLogger.logEvaluationStageFailures(campaign, status)
                }
            }
            sdkInstance.logger.log(message = EligibleCampaignsLog(campaignEvaluator, eligibleCampaigns))
            suitableCampaigns = eligibleCampaigns
        }
        return suitableCampaigns
    }
}
