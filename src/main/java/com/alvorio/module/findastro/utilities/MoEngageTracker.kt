/*
 * Sends analytics events and user attributes through the MoEngage SDK, using static calls that can
 * be made from anywhere. The four track methods follow one path: they build a property set from
 * fixed and caller values, then read t0.c. Only when t0.c is non-null do they pass it a
 * "TRACK_EVENT" job built from the context, properties and event name, so calls made while it is
 * null send nothing. The screen and language events also read the first-launch flag from
 * "FindAstroSharedPref" and stamp the local time. The profile method derives a birthday, age and
 * chart style name from a UserProfile.
 */
package com.alvorio.module.findastro.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.alvorio.module.findastro.R
import com.moengage.core.internal.t0
import com.moengage.core.model.h
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic

@SuppressLint("SimpleDateFormat")
object MoEngageTracker {

    /**
     * Records a screen view under the caller's event name with the given URL.
     */
    @JvmStatic
    fun trackScreenEvent(context: Context, eventName: String, url: String) {
        val sharedPreferences = context.getSharedPreferences("FindAstroSharedPref", Context.MODE_PRIVATE)
        // A missing key reads as true, so a fresh install reports "true" in both flag properties
        // below.
        val is_first_launch = sharedPreferences.getBoolean("isfirstlaunch", true)
        val properties = com.moengage.core.f()
        val c = Calendar.getInstance().time
        // Uses a 12-hour clock with AM/PM and no date, so 14:05 gives "02:05 PM". Locale.ENGLISH
        // keeps the marker in English whatever the device locale.
        val df = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val formattedDate = df.format(c)
        properties.a(formattedDate, "Event Time")
        properties.a(Build.VERSION.SDK_INT.toString(), "SDK Version")
        properties.a("", "App Version")
        properties.a(url, "URL")
        properties.a(is_first_launch.toString(), "moe_logged_in_status")
        properties.a(is_first_launch.toString(), "moe_first_visit")
        // The event is queued only when the default SDK instance exists
        val sdkInstance = t0.c
        if (sdkInstance != null) {
            val job = com.moengage.core.internal.executor.d(
                "TRACK_EVENT", false,
                com.moengage.core.analytics.a(context, properties, sdkInstance, eventName)
            )
            sdkInstance.e.d(job)
        }
    }

    /**
     * Same payload as trackScreenEvent, but with a fixed URL, the event name
     * "LANGUAGE_PAGE_SUBMIT", and the caller's language ids passed through unchanged.
     */
    @JvmStatic
    fun trackLanguagePageSubmit(context: Context, languageIds: String) {
        val sharedPreferences = context.getSharedPreferences("FindAstroSharedPref", Context.MODE_PRIVATE)
        val is_first_launch = sharedPreferences.getBoolean("isfirstlaunch", true)
        val properties = com.moengage.core.f()
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val formattedDate = df.format(c)
        properties.a(formattedDate, "Event Time")
        properties.a(Build.VERSION.SDK_INT.toString(), "SDK Version")
        properties.a("", "App Version")
        properties.a("https://api.astroapp.example/api/v1/profile/user/language", "URL")
        properties.a(is_first_launch.toString(), "moe_logged_in_status")
        properties.a(is_first_launch.toString(), "moe_first_visit")
        properties.a(languageIds, "languages")
        val sdkInstance = t0.c
        if (sdkInstance != null) {
            val job = com.moengage.core.internal.executor.d(
                "TRACK_EVENT", false,
                com.moengage.core.analytics.a(context, properties, sdkInstance, "LANGUAGE_PAGE_SUBMIT")
            )
            sdkInstance.e.d(job)
        }
    }

    /**
     * No preferences or timestamp are read here. "Product Name" is always "NA", and the nullable
     * user and application names are passed as given.
     */
    @JvmStatic
    fun trackButtonAction(
        context: Context,
        buttonName: String,
        screenName: String,
        targetScreenName: String,
        userName: String?,
        applicationName: String?
    ) {
        val properties = com.moengage.core.f()
        properties.a(buttonName, "Button Name")
        properties.a(screenName, "Screen Name")
        properties.a(targetScreenName, "Target Screen Name")
        properties.a("NA", "Product Name")
        properties.a(userName, "User Name")
        properties.a(applicationName, "Application Name")
        val sdkInstance = t0.c
        if (sdkInstance != null) {
            val job = com.moengage.core.internal.executor.d(
                "TRACK_EVENT", false,
                com.moengage.core.analytics.a(context, properties, sdkInstance, "Button Action")
            )
            sdkInstance.e.d(job)
        }
    }

    /**
     * Uses the same "Button Action" event name as trackButtonAction, with fixed
     * registration-to-OTP values and the app name from resources, so the two differ only in their
     * properties.
     */
    @JvmStatic
    fun trackRequestOtpClick(context: Context) {
        val properties = com.moengage.core.f()
        properties.a("Request OTP Registration", "Button Name")
        properties.a("Registration Screen", "Screen Name")
        properties.a("OTP Screen", "Target Screen Name")
        properties.a(context.resources.getString(R.string.app_name), "Application Name")
        val sdkInstance = t0.c
        if (sdkInstance != null) {
            val job = com.moengage.core.internal.executor.d(
                "TRACK_EVENT", false,
                com.moengage.core.analytics.a(context, properties, sdkInstance, "Button Action")
            )
            sdkInstance.e.d(job)
        }
    }

    @JvmStatic
    fun setUserMobileAttribute(context: Context, phone: String, isLoggedIn: Boolean) {
        // An empty or whitespace-only phone skips the mobile attribute, while the login flag under
        // the key "FindAstro" is set on every call.
        if (!phone.isBlank()) {
            com.moengage.core.analytics.e.c(context, phone, "USER_ATTRIBUTE_USER_MOBILE")
        }
        com.moengage.core.analytics.e.c(context, isLoggedIn, "FindAstro")
    }

    /**
     * Apart from the first name, every attribute is sent only when dateOfBirth is not the empty
     * string.
     */
    @JvmStatic
    fun setUserProfileAttributes(
        context: Context,
        profile: UserProfile,
        email: String,
        applicationName: String
    ) {
        // Sent before the date check, so the first name goes out even when dateOfBirth is empty; a
        // null name becomes the empty string.
        com.moengage.core.analytics.e.c(context, profile.firstName ?: "", "USER_ATTRIBUTE_USER_FIRST_NAME")
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        var name: String? = profile.firstName
        if (name == null) {
            name = ""
        }
        // Only an empty string skips the block; a null dateOfBirth still enters it.
        if (profile.dateOfBirth != "") {
            com.moengage.core.analytics.e.c(context, name, "USER_ATTRIBUTE_USER_FIRST_NAME")
            com.moengage.core.analytics.e.c(context, email, "USER_ATTRIBUTE_USER_EMAIL")
            // Keeps the birth day and month and replaces the year with the current one. It then
            // formats and parses again with a date-only pattern, so the result has no time of day.
            // Any failure in this chain skips only the birthday attribute.
            val date_f = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            try {
                val please = date_f.parse(profile.dateOfBirth)
                val cals = Calendar.getInstance()
                cals.time = please
                // Calendar is lenient by default, so a 29 February birth date moved into a
                // non-leap year rolls over to 1 March.
                cals[Calendar.YEAR] = year
                val current_date = cals.time.toString()
                val this_year_DOB =
                    SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH).parse(
                        current_date
                    )
                val cal = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
                com.moengage.core.analytics.e.c(
                    context, cal.parse(cal.format(this_year_DOB)),
                    "USER_ATTRIBUTE_USER_BDAY"
                )
            } catch (e: Exception) {
            }
            // Only the exact, case-sensitive string "Male" takes the first branch; any other
            // value, including the empty default, takes the second.
            if (profile.gender!! == "Male") {
                com.moengage.core.analytics.e.a(context, h.MALE)
            } else {
                com.moengage.core.analytics.e.a(context, h.FEMALE)
            }
            if (profile.gender!! == "Male") {
                com.moengage.core.analytics.e.a(context, h.MALE)
            } else {
                com.moengage.core.analytics.e.a(context, h.FEMALE)
            }

            val attr = hashMapOf<String?, Any?>()
            attr["Currency"] = "INR"

            attr["Location"] = profile.location ?: ""
            attr["Date of Birth"] = profile.dateOfBirth ?: ""
            val cal = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
            try {
                // Expects "dd-MM-yyyy" followed by "HH:mm:ss". If parsing fails, cal keeps the
                // current time, which is then sent as "Time of Birth".
                cal.time = dateFormat.parse(profile.dateOfBirth + " " + profile.timeOfBirth)
            } catch (e1: ParseException) {
                e1.printStackTrace()
            }
            attr["Time of Birth"] = cal.time
            attr["Place of Birth"] = profile.placeOfBirth ?: ""
            // getChartStyle turns an empty style into "0", and the number selects a chartstyles
            // entry by position, so "2" picks the third.
            val i: Int = profile.getChartStyle()!!.toInt()
            attr["Chart Style"] =
                context.resources.getStringArray(R.array.chartstyles)[i]
            val dob = profile.dateOfBirth
            var age = 0
            try {
                val dateFormat1: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val birthDate = dateFormat1.parse(dob)
                val today = Calendar.getInstance()
                val dobCalendar = Calendar.getInstance()
                dobCalendar.time = birthDate
                // A birth date after today throws here and is caught below, leaving age at 0, as
                // an unparsable date also does.
                require(!dobCalendar.after(today)) { "Can't be born in the future".toString() }
                age = today[Calendar.YEAR] - dobCalendar[Calendar.YEAR]
                // Lowers the year difference by one in three cases: a later birth month, the same
                // month with a later day, or a day of year more than 3 past today's. For example,
                // a year difference of 30 with a birth month after the current one gives 29.
                if (dobCalendar[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR] > 3 ||
                    dobCalendar[Calendar.MONTH] > today[Calendar.MONTH] ||
                    dobCalendar[Calendar.MONTH] == today[Calendar.MONTH] && dobCalendar[Calendar.DATE] > today[Calendar.DATE]
                ) {
                    age--
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            attr["Age"] = age
            attr["Application Name"] = applicationName

            com.moengage.core.analytics.e.e(context, attr)
        }
    }
}
