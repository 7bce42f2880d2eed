// Stand-in for the MoEngage in-app module's controller, handlers and caches that the in-tree com.moengage.inapp.internal files call; no campaign is fetched or drawn.
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.DelayCampaign
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.model.enums.InAppPosition

internal const val TAG = "InApp_8.6.0_InAppModuleManager"

/** Whether showInApp was called for the current instance since the cache was last cleared. */
internal var isShowInAppCalledForCurrentInstance: Boolean = false

/** The in-app module as core finds it by class name: hands core's calls to the instance's controller. */
class InAppHandlerImpl : com.moengage.core.internal.inapp.a {
    override fun clearData(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).clearData()

    override fun h(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).onSdkInitialised(context)

    override fun showInApp(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).showInApp(context)

    override fun showNudge(context: Context, sdkInstance: z) = InAppInstanceProvider.getController(sdkInstance).showNudge(context)

    override fun setInAppContext(sdkInstance: z, contexts: Set<String>) {
        InAppModuleManager.inAppContext = contexts
    }

    override fun onActivityResumed(activity: Activity, sdkInstance: z) {
        InAppModuleManager.onScreenChanged(activity.javaClass.name)
    }
}

/** Per-instance state of the in-app module: what was asked of it. */
class InAppController(val sdkInstance: z) {
    val tag = "InApp_8.6.0_InAppController"
    @Volatile var isInitialised = false
    /** Screens showInApp / showNudge were asked for, in order. */
    val showRequests: MutableList<String> = ArrayList()

    fun onSdkInitialised(context: Context) {
        isInitialised = true
        sdkInstance.logger.log { "$tag onSdkInitialised() : " }
    }

    fun showInApp(context: Context) {
        isShowInAppCalledForCurrentInstance = true
        synchronized(showRequests) { showRequests.add("inapp:" + (InAppModuleManager.getCurrentScreen() ?: "")) }
        sdkInstance.logger.log { "$tag showInApp() : no campaign to show" }
    }

    fun showNudge(context: Context) {
        synchronized(showRequests) { showRequests.add("nudge:" + (InAppModuleManager.getCurrentScreen() ?: "")) }
        sdkInstance.logger.log { "$tag showNudge() : no campaign to show" }
    }

    fun clearData() {
        synchronized(showRequests) { showRequests.clear() }
        InAppInstanceProvider.getCampaignCache(sdkInstance).clear()
    }
}

/** Shows a campaign's view; the stand-in has no renderer. */
class ViewHandler(val sdkInstance: z) {
    val tag = "InApp_8.6.0_ViewHandler"
}

/** Runs a campaign's widget actions. */
class ActionHandler(val sdkInstance: z) {
    val tag = "InApp_8.6.0_ActionHandler"
}

/** Shows campaigns that the trigger evaluator found. */
class TriggeredInAppHandler(val sdkInstance: z) {
    val tag = "InApp_8.6.0_TriggeredInAppHandler"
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
     * The stand-in's campaigns carry no display rules, so only what the caller hands in is checked:
     * an excluded campaign has served its purpose, and none is shown within the global delay.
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

/** Process-wide in-app state: current screen, in-app context and nudge positions in use. */
object InAppModuleManager {
    @Volatile private var currentScreen: String? = null
    @Volatile var inAppContext: Set<String> = emptySet()
    val visibleNudgePositions: MutableMap<String, MutableSet<InAppPosition>> = HashMap()
    val processingNudgePositions: MutableMap<String, MutableSet<InAppPosition>> = HashMap()

    fun getCurrentScreen(): String? = currentScreen

    fun onScreenChanged(screenName: String) {
        currentScreen = screenName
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
