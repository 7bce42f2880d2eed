/*
 * Records a report's details click in three trackers: a FirebaseTracker MCA_CLICK event with the
 * event and screen names, a MoEngage product-view action, and a Firebase Analytics event built
 * from the report. run has no suspension points; ReportAdapter calls it inside a coroutine on the
 * IO dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.os.Bundle
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.google.firebase.analytics.FirebaseAnalytics

class TrackReportDetailsCoroutine(
    private val adapter: ReportAdapter, private val eventName: String,
    private val screenName: String, private val response: ReportResponse

) {

    fun run() {
        FirebaseTracker().track(adapter.context, FirebaseTracker.MCA_CLICK, arrayOf(eventName, screenName))
        val context = adapter.context
        MoEngageEventTracker.setProductViewActions(context,response, "Show Details")
        val bundle1 = Bundle()
        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, response.name)
        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, response.sku)
        bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Knowmore Report")
        // The event name varies by SKU; for example, SKU "LI" gives "Knowmore_report_LI".
        FirebaseAnalytics.getInstance(adapter.context).logEvent("Knowmore_report_" + response.sku, bundle1)
    }
}
