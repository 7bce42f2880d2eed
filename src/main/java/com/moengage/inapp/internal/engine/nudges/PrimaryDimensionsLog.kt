/*
 * Returns a log line, tagged by the nudge builder, saying primary container dimensions for nudges
 * will be set.
 */
package com.moengage.inapp.internal.engine.nudges

class PrimaryDimensionsLog(val nudgeBuilder: NudgeBuilder) : Function0<String> {

    override fun invoke(): String {
        return "${nudgeBuilder.tag} setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
    }
}
