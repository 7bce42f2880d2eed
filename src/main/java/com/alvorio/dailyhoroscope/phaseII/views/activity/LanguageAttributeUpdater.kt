/*
 * Forwards the chosen language, which may be null, to MoEngage as the user's language attribute.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

suspend fun ChangeLanguageActivity.updateLanguageAttribute(language: String?) {
    MoEngageEventTracker.setUserAttributeLanguage(this, language)
}
