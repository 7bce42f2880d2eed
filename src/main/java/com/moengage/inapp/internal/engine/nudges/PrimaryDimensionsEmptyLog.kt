/*
 * Returns a log line made of the nudge builder's tag and the setPrimaryContainerDimensions method
 * name.
 */
package com.moengage.inapp.internal.engine.nudges

class PrimaryDimensionsEmptyLog(val nudgeBuilder: NudgeBuilder) : Function0<String> {

    override fun invoke(): String {
        return "${nudgeBuilder.tag} setPrimaryContainerDimensions() : "
    }
}
