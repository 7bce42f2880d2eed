/*
 * Handles a click in one of two ways chosen by mode, casting the untyped target and payload to the
 * types that mode expects. Mode 0 saves "IN" as the currency_config preference, dismisses the
 * dialog and builds the launcher's tabs and pager. Any other mode reports the tapped language to
 * the item view's context, which must be a LanguageSelectListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class ActionClickListener2(private val mode: Int, private val target: Any?, private val payload: Any?) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> {
                // A mismatch between mode and the object types passed in throws ClassCastException
                // here.
                val activity = target as LauncherActivity
                val dialog = payload as android.app.Dialog
                // The preference write runs on the IO dispatcher and is not awaited, so dismiss
                // and setupTabsAndPager run before it may finish.
                activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    SharedPreferenceMethods.setToSharedPreference(activity, "currency_config", "IN")
                }
                dialog.dismiss()
                activity.setupTabsAndPager()
            }
            else -> {
                val holder = target as com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter.LanguageViewHolder
                val data = payload as com.alvorio.dailyhoroscope.phaseII.model.LanguageResponse
                // Clicks on a holder that is no longer bound to a position are ignored.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // BEN and ORI get the fixed names Bengali and Oriya; every other code, unknown
                    // ones included, passes data.language.
                    when (data.languageCode) {
                        "BEN" -> (holder.itemView.context as com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter.LanguageSelectListener).onLanguageSelected(data.languageCode, "Bengali")
                        "ORI" -> (holder.itemView.context as com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter.LanguageSelectListener).onLanguageSelected(data.languageCode, "Oriya")
                        else -> (holder.itemView.context as com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter.LanguageSelectListener).onLanguageSelected(data.languageCode, data.language)
                    }
                }
            }
        }
    }
}
