/*
 * Returns a log line, tagged by the nudge builder, with the full-screen Dimension rendered through
 * its string form when invoke runs.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.Dimension

class FullScreenDimensionLog(
    val nudgeBuilder: NudgeBuilder,
    val fullScreenDimension: Dimension,
) : Function0<String> {

    override fun invoke(): String {
        return "${nudgeBuilder.tag} setPrimaryContainerDimensions() : fullScreen dimension: $fullScreenDimension"
    }
}
