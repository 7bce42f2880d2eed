/*
 * Returns a log line, tagged by the video nudge builder, naming the campaign dismissed from the
 * error listener; the id comes from that builder's nudgeCampaignMeta.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoErrorDismissLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): onErrorListener(): dismiss ${videoNudgeBuilder.nudgeCampaignMeta.campaignId}"
    }
}
