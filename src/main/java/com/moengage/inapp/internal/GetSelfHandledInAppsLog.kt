/*
 * Returns a log line made of the view builder's tag and the getSelfHandledInApps method name.
 */
package com.moengage.inapp.internal

internal class GetSelfHandledInAppsLog(
    val viewBuilder: ViewBuilder,
) : Function0<String> {

    override fun invoke(): String {
        return "${viewBuilder.tag} getSelfHandledInApps() : "
    }
}
