/*
 * Produces, when invoked, the log message that an evaluation failure reason was null.
 */
package com.moengage.inapp.internal

internal class ReasonNullLogger(
    val deliveryLogger: DeliveryLogger
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_DeliveryLogger logEvaluationStageFailures() : reason can't be null"
}
