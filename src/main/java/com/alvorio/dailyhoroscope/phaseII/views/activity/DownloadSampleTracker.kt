/*
 * Records a download-sample click in MoEngage and in the Firebase tracker. The Firebase parameters
 * are chosen by the details screen's source.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class DownloadSampleTracker(private val details: ProductDetails, private val sourceName: String) {
    fun trackDownload() {
        MoEngageEventTracker.setDownloadSampleActions(details, sourceName, "Clicked")
        // Outside premium_show_details, the params start with the install source and name
        // scr_product_details. Otherwise they name scr_features and leave out the install source.
        if (details.source != "premium_show_details") {
            val params = arrayOf<String?>(details.firebaseTracker.getInstallSource(details), "download_sample", "scr_product_details", sourceName)
            details.firebaseTracker.track(details, FirebaseTracker.MCA_CLICK, params)
        } else {
            val params = arrayOf<String?>("download_sample", "scr_features", sourceName)
            details.firebaseTracker.track(details, FirebaseTracker.MCA_CLICK, params)
        }
    }
}
