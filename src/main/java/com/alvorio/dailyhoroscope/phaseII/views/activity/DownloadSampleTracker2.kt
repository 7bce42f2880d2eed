/*
 * Records a download-sample click: a MoEngage action with the parent SKU every time, then exactly
 * one Firebase MCA_CLICK event whose fields depend on the source screen.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class DownloadSampleTracker2(private val details: ComboProductDetails) {

    fun trackDownloadSample() {
        MoEngageEventTracker.setDownloadSampleActions(
            details, details.parentSku,
            "Clicked"
        )

        // For premium_show_details the install source is left out and the screen is scr_features,
        // giving three fields instead of four; any other source, null included, takes this branch.
        if (details.source != "premium_show_details") {
            val array = arrayOf<String?>(
                details.firebaseTracker.getInstallSource(details),
                "download_sample",
                "scr_product_details", details.parentSku
            )
            details.firebaseTracker.track(details, FirebaseTracker.MCA_CLICK, array)
        } else {
            val array = arrayOf<String?>(
                "download_sample",
                "scr_features", details.parentSku
            )
            details.firebaseTracker.track(details, FirebaseTracker.MCA_CLICK, array)
        }
    }
}
