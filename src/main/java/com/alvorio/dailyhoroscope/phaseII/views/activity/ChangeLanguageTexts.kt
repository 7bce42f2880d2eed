package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.TextView
import com.alvorio.horoscope.hindi.R

/** Puts the headings of the language screen in the app's current language. */
fun setViewDefaultTexts(activity: ChangeLanguageActivity) {
    activity.findViewById<TextView>(R.id.txt_change_language).text = activity.getString(R.string.select_app_language)
    activity.findViewById<TextView>(R.id.txt_title).text = activity.getString(R.string.select_language)
    activity.findViewById<TextView>(R.id.txt_description).text = activity.getString(R.string.login_text_desc)
    activity.findViewById<TextView>(R.id.txt_user_des).text = activity.getString(R.string.login_here)
}

/** Labels the screen's two ways on: the next button and the Google login. */
fun setViewActionTexts(activity: ChangeLanguageActivity) {
    activity.findViewById<TextView>(R.id.txt_forward).text = activity.getString(R.string.continue_txt)
    activity.findViewById<TextView>(R.id.txtLogin).text = activity.getString(R.string.txt_login_google)
}
