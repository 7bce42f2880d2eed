// Stand-in for MoEngage pushbase's PushTracker: the screen a MoEngage notification's tap opens; it hands the push to the app's listener and, where the listener leaves the navigation, opens the app.
package com.moengage.pushbase.activities

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.moengage.pushbase.MoEPushHelper

class PushTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payload = intent.extras
        // Unlike MoEngage's tracker, which also records the click, this stub only offers the
        // payload to the listener, and on false starts the launch activity.
        if (payload != null && !MoEPushHelper.getInstance().onNotificationClicked(this, payload)) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.putExtras(payload)) }
        }
        finish()
    }

    companion object {
        /** Opens the tracker with the push's payload and [extras] (a template's action). */
        fun clickIntent(context: Context, payload: Bundle, requestCode: Int, extras: Bundle = Bundle()): PendingIntent {
            val intent = Intent(context, PushTracker::class.java).putExtras(payload).putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return PendingIntent.getActivity(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
