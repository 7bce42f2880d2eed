// Stand-in for the MoEngage in-app module's controller, handlers and caches that the in-tree com.moengage.inapp.internal files call: the campaigns a test gives the repository are picked, fetched and shown through the in-tree ViewBuilder.
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.moengage.core.internal.model.CampaignData
import com.moengage.core.internal.model.m
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.CampaignAttributes
import com.moengage.inapp.internal.model.DelayCampaign
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.EvaluatorRegistry
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationListener
import com.moengage.trigger.evaluator.internal.models.FailureReason
import com.moengage.trigger.evaluator.internal.models.Module
import com.moengage.trigger.evaluator.internal.models.a as ModuleConfig
import java.lang.ref.WeakReference

internal const val TAG = "InApp_8.6.0_InAppModuleManager"

/** Whether showInApp was called for the current instance since the cache was last cleared. */
internal var isShowInAppCalledForCurrentInstance: Boolean = false

/** The in-app module as core finds it by class name: hands core's calls to the instance's controller. */
class InAppHandlerImpl : com.moengage.core.internal.inapp.a {
    override fun clearData(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).clearData(context)

    override fun h(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).onSdkInitialised(context)

    override fun showInApp(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).showInApp(context)

    override fun showNudge(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).showNudge(context)

    override fun setInAppContext(sdkInstance: z, contexts: Set<String>) {
        InAppModuleManager.inAppContext = contexts
    }

    override fun onActivityStarted(activity: Activity) = InAppModuleManager.registerActivity(activity)

    override fun onEventTracked(context: Context, sdkInstance: z, event: m) =
        InAppInstanceProvider.getController(sdkInstance).onEventTracked(context, event)
}

/**
 * Per-instance in-app work: picks the campaign for the current screen with the in-tree ViewBuilder,
 * fetches its payload and has the ViewHandler show it; hands tracked events to the trigger
 * evaluator, whose due campaigns come back through [TriggeredInAppHandler].
 */
class InAppController(val sdkInstance: z) {
    val tag = "InApp_8.6.0_InAppController"
    @Volatile var isInitialised = false
    @Volatile private var triggerModuleAdded = false

    fun onSdkInitialised(context: Context) {
        isInitialised = true
        sdkInstance.logger.log { "$tag onSdkInitialised() : " }
    }

    fun showInApp(context: Context) {
        isShowInAppCalledForCurrentInstance = true
        val viewBuilder = ViewBuilder(context, sdkInstance)
        sdkInstance.logger.log { ShowGeneralInAppAttemptMessage(viewBuilder)() }
        val campaign = viewBuilder.getSuitableInApp(InAppInstanceProvider.getRepository(context, sdkInstance).getGeneralCampaigns())
        show(context, viewBuilder, campaign)
    }

    fun showNudge(context: Context) {
        val viewBuilder = ViewBuilder(context, sdkInstance)
        val screenName = InAppModuleManager.getCurrentScreen() ?: ""
        val cache = InAppInstanceProvider.getCampaignCache(sdkInstance)
        val nudges = InAppInstanceProvider.getRepository(context, sdkInstance).getNudgeCampaigns()
            .filter { viewBuilder.checkNudgeViewCanBeShown(it, cache, screenName) }
        show(context, viewBuilder, viewBuilder.getSuitableInApp(nudges))
    }

    /** Shows a campaign the trigger evaluator found due, on the screen in front. */
    fun showTriggeredInApp(context: Context, campaignId: String) {
        val campaign = InAppInstanceProvider.getRepository(context, sdkInstance).getCampaign(campaignId) ?: return
        show(context, ViewBuilder(context, sdkInstance), campaign)
    }

    private fun show(context: Context, viewBuilder: ViewBuilder, campaign: CampaignMeta?) {
        val payload = campaign?.let { viewBuilder.getPayloadForCampaign(it, CampaignAttributes()) }
        val activity = InAppModuleManager.getActivity()
        InAppInstanceProvider.getDeliveryLogger(sdkInstance).writeStatsToStorage(context)
        if (payload == null || activity == null) {
            sdkInstance.logger.log { "$tag show() : no campaign to show" }
            return
        }
        sdkInstance.logger.log { SuitableInAppMessage(viewBuilder, campaign)() }
        activity.runOnUiThread { ViewHandler(sdkInstance).addInAppToViewHierarchy(activity, campaign, payload) }
    }

    /** Gives an event-triggered campaign's trigger condition to the trigger evaluator. */
    fun addTriggerCampaign(context: Context, campaign: CampaignMeta) {
        val trigger = campaign.campaignData.trigger ?: return
        val waitTime = (trigger.optJSONObject("trigger_wait_time")?.optLong("wait_period") ?: 0) * 1000
        triggerEvaluator(context).updateCampaignsForEvaluation(Module.IN_APP, campaign.campaignData.campaignId, trigger, waitTime)
    }

    fun onEventTracked(context: Context, event: m) = triggerEvaluator(context).onEventPerformed(Module.IN_APP, event)

    /** The instance's trigger evaluator, the in-app module added to it on first use. */
    private fun triggerEvaluator(context: Context): com.moengage.trigger.evaluator.internal.a {
        val evaluator = EvaluatorRegistry.getEvaluator(context, sdkInstance, Module.IN_APP)
        synchronized(this) {
            if (!triggerModuleAdded) {
                evaluator.addModuleForCampaignEvaluation(ModuleConfig(Module.IN_APP, TriggeredInAppHandler(context.applicationContext, sdkInstance)))
                triggerModuleAdded = true
            }
        }
        return evaluator
    }

    fun clearData(context: Context) {
        InAppInstanceProvider.getCampaignCache(sdkInstance).clear()
        InAppInstanceProvider.getRepository(context, sdkInstance).clearCampaigns()
    }
}

/** Runs a campaign's widget actions. */
class ActionHandler(val sdkInstance: z) {
    val tag = "InApp_8.6.0_ActionHandler"
}

/** Shows campaigns that the trigger evaluator found due. */
class TriggeredInAppHandler(private val context: Context, val sdkInstance: z) : CampaignEvaluationListener {
    val tag = "InApp_8.6.0_TriggeredInAppHandler"

    override fun onEvaluationSuccess(campaigns: Map<String, CampaignData>) {
        for ((campaignId, data) in campaigns) {
            sdkInstance.logger.log { ShowTriggeredInAppMessage(this, data)() }
            InAppInstanceProvider.getController(sdkInstance).showTriggeredInApp(context, campaignId)
        }
    }

    override fun onEvaluationFailed(failureReason: FailureReason, campaignIds: Set<String>) {
        sdkInstance.logger.log { "$tag onEvaluationFailed() : $failureReason $campaignIds" }
    }
}

/** Reacts to activity and configuration changes. */
class InAppOrchestrator(val sdkInstance: z) {
    val tag = "InApp_8.6.0_InAppOrchestrator"
}

/** Checks campaigns against the current state. */
class CampaignEvaluator(val sdkInstance: z) {
    val tag = "InApp_8.6.0_Evaluator"

    /** Highest priority first; equal priorities keep their order. */
    fun sortByPriority(campaigns: List<CampaignMeta>): List<CampaignMeta> =
        campaigns.sortedByDescending { it.campaignData.priority }

    /**
     * An excluded campaign has served its purpose, none is shown within the global delay, and a
     * campaign for another screen is not shown on this one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun evaluateCampaign(
        campaign: CampaignMeta,
        excludedCampaignIds: Set<String>,
        screenName: String,
        globalState: InAppGlobalState,
        orientation: Int,
        isNotificationEnabled: Boolean
    ): EvaluationStatusCode = when {
        campaign.campaignData.campaignId in excludedCampaignIds -> EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED
        globalState.lastShowTime + globalState.globalDelay > globalState.currentDeviceTime -> EvaluationStatusCode.GLOBAL_DELAY
        campaign.campaignData.screenName.let { it != null && it != screenName } -> EvaluationStatusCode.INVALID_SCREEN
        else -> EvaluationStatusCode.SUCCESS
    }
}

/** Campaigns scheduled with a delay, by campaign id. */
class DelayCampaignCache private constructor() {
    val cache: MutableMap<String, DelayCampaign> = LinkedHashMap()

    companion object {
        private val instances = HashMap<String, DelayCampaignCache>()

        fun getInstance(sdkInstance: z): DelayCampaignCache =
            synchronized(instances) { instances.getOrPut(sdkInstance.a.a) { DelayCampaignCache() } }
    }
}

/** Campaign ids shown or excluded for an instance. */
class InAppCache {
    val excludedCampaignIds: MutableSet<String> = LinkedHashSet()
    val visibleCampaigns: MutableMap<String, MutableSet<String>> = HashMap()
    val processing: MutableSet<String> = LinkedHashSet()

    fun clear() {
        excludedCampaignIds.clear(); visibleCampaigns.clear(); processing.clear()
    }
}

/** State of a test-in-app session. */
class TestInAppSessionState {
    @Volatile var isTerminationInProgress = false
}

/** One controller, repository and cache per instance id. */
object InAppInstanceProvider {
    private val controllers = HashMap<String, InAppController>()
    private val repositories = HashMap<String, InAppRepository>()
    private val caches = HashMap<String, InAppCache>()
    private val sessionStates = HashMap<String, TestInAppSessionState>()

    fun getController(sdkInstance: z): InAppController =
        synchronized(controllers) { controllers.getOrPut(sdkInstance.a.a) { InAppController(sdkInstance) } }

    fun getRepository(context: Context, sdkInstance: z): InAppRepository =
        synchronized(repositories) { repositories.getOrPut(sdkInstance.a.a) { InAppRepository(context.applicationContext, sdkInstance) } }

    fun getInAppRepository(context: Context, sdkInstance: z): InAppRepository = getRepository(context, sdkInstance)

    fun getCampaignCache(sdkInstance: z): InAppCache =
        synchronized(caches) { caches.getOrPut(sdkInstance.a.a) { InAppCache() } }

    fun getSessionState(sdkInstance: z): TestInAppSessionState =
        synchronized(sessionStates) { sessionStates.getOrPut(sdkInstance.a.a) { TestInAppSessionState() } }

    private val deliveryLoggers = HashMap<String, DeliveryLogger>()

    internal fun getDeliveryLogger(sdkInstance: z): DeliveryLogger =
        synchronized(deliveryLoggers) { deliveryLoggers.getOrPut(sdkInstance.a.a) { DeliveryLogger(sdkInstance) } }

    private val testInAppCaches = HashMap<String, TestInAppCache>()

    internal fun getTestInAppCache(sdkInstance: z): TestInAppCache =
        synchronized(testInAppCaches) { testInAppCaches.getOrPut(sdkInstance.a.a) { TestInAppCache() } }
}

/** Process-wide in-app state: current screen and its activity, in-app context and nudge positions in use. */
object InAppModuleManager {
    @Volatile private var currentScreen: String? = null
    @Volatile private var activity: WeakReference<Activity>? = null
    @Volatile var inAppContext: Set<String> = emptySet()
    val visibleNudgePositions: MutableMap<String, MutableSet<InAppPosition>> = HashMap()
    val processingNudgePositions: MutableMap<String, MutableSet<InAppPosition>> = HashMap()

    fun getCurrentScreen(): String? = currentScreen

    fun getActivity(): Activity? = activity?.get()

    /** The started activity is the screen in-apps are shown on. */
    fun registerActivity(activity: Activity) {
        this.activity = WeakReference(activity)
        currentScreen = activity.javaClass.name
    }

    fun isNudgePositionVisible(position: InAppPosition, screenName: String): Boolean =
        visibleNudgePositions[screenName]?.contains(position) ?: false
}

/** Stat keys logged for each dismiss reason at the evaluation, priority and impression stages. */
object StatusMappings {
    val evaluationStatusMap: Map<DismissReason, String> = mapOf(
        DismissReason.CAMPAIGN_EXPIRED to "PRT_EXP",
        DismissReason.GLOBAL_DELAY to "PRT_GBL_DEL",
        DismissReason.MAX_COUNT to "PRT_MAX_TIM_SWN",
        DismissReason.MIN_DELAY to "PRT_MIN_DEL",
        DismissReason.ORIENTATION_NOT_SUPPORTED to "PRT_ORT_NSUP",
        DismissReason.INVALID_SCREEN to "PRT_SCR_MISMATCH",
        DismissReason.INVALID_CONTEXT to "PRT_CTX_MISMATCH",
        DismissReason.PERSISTENT_CONTEXT_MISMATCH to "PRT_PERS_CTX_MISMATCH"
    )
    val priorityStatusMap: Map<DismissReason, String> = mapOf(DismissReason.BLOCKED_ON_SCREEN to "PRT_SCR_BLOCKED")
    val impressionStatusMap: Map<DismissReason, String> = mapOf(
        DismissReason.ANOTHER_CAMPAIGN_VISIBLE to "IMP_ANTR_CMP_VISB",
        DismissReason.ORIENTATION_NOT_SUPPORTED to "IMP_ORT_NSUP",
        DismissReason.TIMEOUT to "IMP_TIMEOUT"
    )
}

object InAppDataHelper {
    fun repository(context: Context, sdkInstance: z): InAppRepository = InAppInstanceProvider.getRepository(context, sdkInstance)
}

object InAppUtils {
    fun isSdkEnabled(context: Context, sdkInstance: z): Boolean = InAppInstanceProvider.getRepository(context, sdkInstance).isModuleEnabled()
}

/** Current orientation of the device. */
fun getCurrentOrientation(context: Context): Int = context.resources.configuration.orientation.let {
    if (it == Configuration.ORIENTATION_UNDEFINED) Configuration.ORIENTATION_PORTRAIT else it
}
