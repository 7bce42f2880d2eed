/*
 * Shows one LanguageResponse on a card of three views: the language name is hidden when it equals
 * "English" and shown otherwise, and the native-language name goes into the description view.
 * setLanguage stores the value and raises bit 1, while the init block and invalidateAll set bit 2.
 * executeBindings takes and clears those bits under the lock and writes the views only when one of
 * them was set.
 */
package com.alvorio.dailyhoroscope.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.alvorio.dailyhoroscope.phaseII.model.LanguageResponse

class LanguageItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : LanguageBindingBase(view, os[2] as TextView, os[1] as TextView, os[0] as CardView, bindingComponent) {
    // Bits: 1 = language, 2 = rebind everything
    var dirtyFlags: Long = -1

    /**
     * mapBindings gathers the layout's three tagged views into the array whose entries the private
     * constructor casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

    public override fun executeBindings() {
        var textName: String?
        var textDesc: String? = null
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass raises its bit afresh and gets a later pass.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0
            pending
        }
        val languageResponse = language
        // 3L covers both the language bit and the rebind-everything bit; a null language leaves
        // both texts null.
        if (flags and 3L != 0L && languageResponse != null) {
            textName = languageResponse.language
            textDesc = languageResponse.nativeLanguage
        } else {
            textName = null
        }
        if (flags and 3L != 0L) {
            try {
                // For example "English" hides the name view, while "Hindi" makes it visible with
                // that text.
                if (textName != "" && textName == "English") {
                    nameText.visibility = View.GONE
                } else {
                    nameText.visibility = View.VISIBLE
                    nameText.text = textName
                }
            } catch (e: Exception) {
            }
            TextViewBindingAdapter.setText(descText, textDesc)
        }
    }

    /**
     * Marks every binding dirty again, the same flags the init block sets, and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The variables are set through their typed setters; no variable id is handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * No observable field is registered, so no field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    override fun setLanguage(language: LanguageResponse?) {
        mLanguage = language
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    init {
        cardView.tag = null
        nameText.tag = null
        descText.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
}
