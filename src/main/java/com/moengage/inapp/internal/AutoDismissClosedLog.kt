/*
 * Returns a log line, tagged by the view handler, reporting that an in-app closed before its
 * auto-dismiss fired.
 */
package com.moengage.inapp.internal

class AutoDismissClosedLog(val viewHandler: ViewHandler) : Function0<String> {

    override fun invoke(): String {
        return "${viewHandler.tag} getAutoDismissRunnableForCampaign() : InApp was closed  " +
            "before being dismissed."
    }
}
