/*
 * Stores a successful ReviewInfo result in the shared reference, then reads it back to start the
 * review flow. A failed request does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.jvm.internal.Ref

// Launches the in-app review flow once the review info request has completed.
class ReviewFlowListener(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val reviewManager: ReviewManager,
    private val activity: LauncherActivity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            resultHolder.element = task.result
            val info = resultHolder.element
            // A null result skips the launch.
            if (info != null) {
                // The completion and failure listeners are empty, so the flow's outcome is
                // ignored.
                reviewManager
                    .launchReviewFlow(activity, info as ReviewInfo)
                    .addOnCompleteListener { }
                    .addOnFailureListener { }
            }
        }
    }
}
