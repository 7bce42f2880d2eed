// Stand-in for MoEngage in-app's ViewHandler and view engines: puts a campaign's payload on the screen ({"html"} in a web view; a nudge's {"video": {"url", "width", "height"}, "style": {"width", "height"}} through the in-tree VideoNudgeBuilder) tagged with the campaign's id, and notes it as shown.
package com.moengage.inapp.internal

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.Dimension
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.engine.NudgeUtils
import com.moengage.inapp.internal.engine.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.ContainerStyle
import com.moengage.inapp.internal.model.NudgeCampaignMeta
import com.moengage.inapp.internal.model.NudgeConfig
import com.moengage.inapp.internal.model.NudgeContainer
import com.moengage.inapp.internal.model.VideoModel
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.model.enums.InAppPosition

class ViewHandler(val sdkInstance: z) {
    val tag = "InApp_8.6.0_ViewHandler"

    fun addInAppToViewHierarchy(activity: Activity, campaign: CampaignMeta, payload: CampaignPayload) {
        val data = campaign.campaignData
        val position = data.position
        val view = if (position == null) {
            WebView(activity).apply { loadDataWithBaseURL(null, payload.payload.optString("html"), "text/html", "utf-8", null) }
        } else {
            buildVideoNudge(activity, payload)
        }
        val gravity = when (position) {
            null -> Gravity.CENTER
            InAppPosition.TOP -> Gravity.TOP
            InAppPosition.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
            InAppPosition.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
            else -> Gravity.BOTTOM
        }
        view.tag = data.campaignId
        val size = if (position == null) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        activity.findViewById<FrameLayout>(android.R.id.content).addView(view, FrameLayout.LayoutParams(size, size, gravity))
        sdkInstance.logger.log { "$tag addInAppToViewHierarchy() : Attaching campaign: ${data.campaignId}" }
        val screenName = activity.javaClass.name
        InAppInstanceProvider.getCampaignCache(sdkInstance).visibleCampaigns.getOrPut(screenName) { LinkedHashSet() }.add(data.campaignId)
        if (position != null) InAppModuleManager.visibleNudgePositions.getOrPut(screenName) { LinkedHashSet() }.add(position)
        InAppInstanceProvider.getRepository(activity, sdkInstance).lastShownTime = System.currentTimeMillis()
    }

    /** A minimised video nudge with its fullscreen and minimise controls. */
    private fun buildVideoNudge(activity: Activity, payload: CampaignPayload): View {
        val video = payload.payload.getJSONObject("video")
        val style = payload.payload.optJSONObject("style")
        val videoDimension = Dimension(video.getInt("width"), video.getInt("height"))
        val container = NudgeContainer(0, ContainerStyle(style?.optDouble("width", 0.0) ?: 0.0, style?.optDouble("height", 0.0) ?: 0.0))
        val videoModel = VideoModel(video.getString("url"), videoDimension)
        val builder = VideoNudgeBuilder(
            activity, sdkInstance, NudgeCampaignMeta(payload.campaignId, videoModel), NudgeConfig(container, videoDimension),
            InAppInstanceProvider.getRepository(activity, sdkInstance), activity.resources.displayMetrics.density, container
        )
        builder.displaySize = DisplaySize.MINIMISED
        val size = NudgeUtils.minimizedDimension(videoModel, container.style)
        val root = RelativeLayout(activity)
        val wrapper = FrameLayout(activity)
        val controller = FrameLayout(activity)
        builder.videoWidget.setVideoURI(Uri.parse(videoModel.url))
        builder.videoWidget.setOnPreparedListener {
            builder.mediaPlayer = it
            builder.setMuted(true)
            builder.videoWidget.start()
        }
        wrapper.addView(builder.videoWidget, FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER))
        wrapper.addView(controller, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        builder.addScreenControllers(root, wrapper, videoDimension, builder.displaySize, controller, builder.videoWidget)
        root.addView(wrapper, RelativeLayout.LayoutParams(size.width, size.height))
        return root
    }
}
