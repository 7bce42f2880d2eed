/*
 * Drives the OTP step of sign-up and login: it shows the OTP screen, checks the stored profile's
 * age, sends the typed code for verification, and then sends language ids and profile details to
 * the server. Views, tokens and profile values live in the shared OtpScreenState, which
 * onViewCreated fills and which the methods here and the callback classes read later, so
 * onViewCreated must run before sendOtp, openLanguageScreen or addUserProfile. Each network call
 * builds its own Retrofit instance and hands the reply to a callback: OtpVerifyCallback,
 * LanguageUpdateCallback or ProfileCallback. OtpVerifyCallback calls openLanguageScreen after a
 * successful verification.
 */
package com.alvorio.module.findastro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardNavigationClickListener
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardOtpClickListener
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.module.findastro.model.LanguageIdsRequest
import com.alvorio.module.findastro.model.UserDetailsRequest
import com.alvorio.module.findastro.utilities.MoEngageTracker
import com.alvorio.module.findastro.utilities.PreferenceHelper
import com.alvorio.module.findastro.utilities.ProfileApi
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OtpFragment : Fragment() {
    /**
     * Set in onViewCreated and passed to MoEngage tracking by both callbacks; as a lateinit,
     * reading it or parentApp before then throws UninitializedPropertyAccessException.
     */
    lateinit var utmSource: String
    lateinit var parentApp: String


    /**
     * Shows the loading bar and sends the user's language ids to updateLanguage with the given
     * authorization header and token; LanguageUpdateCallback is given phone, authorization, token
     * and id along with the reply.
     */
    fun openLanguageScreen(authorization: String, token: String?, phone: String?, id: String?) {
        OtpScreenState.loadingBar!!.visibility = View.VISIBLE
        val profile = OtpScreenState.userProfile!!
        // This is the shared list in OtpScreenState: the matching id is appended to it, not
        // swapped in, and the whole list is sent.
        val defaultItems = OtpScreenState.defaultItems

        // The profile's lastName is compared with three-letter codes; for example "TAM" appends
        // "6". A value matching none of the eight codes appends nothing and the list is sent
        // unchanged.
        val language = profile.lastName
        if (language == "HIN") {
            defaultItems.add("2")
        } else if (language == "TAM") {
            defaultItems.add("6")
        } else if (language == "MAL") {
            defaultItems.add("10")
        } else if (language == "TEL") {
            defaultItems.add("5")
        } else if (language == "MAR") {
            defaultItems.add("4")
        } else if (language == "KAN") {
            defaultItems.add("8")
        } else if (language == "ORI") {
            defaultItems.add("9")
        } else if (language == "GUJ") {
            defaultItems.add("7")
        }
        val requestDetails = LanguageIdsRequest().apply {
            setLanguageIds(defaultItems)
        }
        // Scalars is registered before Gson, so Retrofit uses it for String and primitive bodies
        // and falls back to Gson for other types.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.starchart.example/api/v1/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ProfileApi::class.java).updateLanguage(authorization, token, requestDetails)
            .enqueue(LanguageUpdateCallback(this, phone, authorization, token, id))
    }

    /**
     * Builds a UserDetailsRequest from the stored profile and the given phone and posts it through
     * updateProfile; ProfileCallback handles the reply.
     */
    fun addUserProfile(phone: String?, authorization: String?, token: String?) {
        OtpScreenState.loadingBar!!.visibility = View.VISIBLE
        val request = UserDetailsRequest()
        request.setName(OtpScreenState.userProfile.firstName)
        // The stored date uses dashes, the dd-MM-yyyy form calculateAge parses, and is sent with
        // slashes instead.
        request.setDateOfBirth(OtpScreenState.userProfile.dateOfBirth?.replace("-", "/"))
        val context: Context? = context
        // An anonymous Firebase user gets an empty email; with a non-anonymous user or no user at
        // all, the emailId preference is used.
        request.setEmail(
            if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous()) ""
            else PreferenceHelper.getStringPreference(context, "parentAppPref", "emailId")
        )
        request.setGender(OtpScreenState.userProfile.gender)
        // Styles "0" and "3" become South Indian and "1" and "2" North Indian; any other value
        // leaves the style unset.
        if (OtpScreenState.userProfile.getChartStyle() == "0") {
            request.setHoroscopeStyle("South Indian")
        } else if (OtpScreenState.userProfile.getChartStyle() == "1") {
            request.setHoroscopeStyle("North Indian")
        } else if (OtpScreenState.userProfile.getChartStyle() == "2") {
            request.setHoroscopeStyle("North Indian")
        } else if (OtpScreenState.userProfile.getChartStyle() == "3") {
            request.setHoroscopeStyle("South Indian")
        }
        request.setPhone(phone)
        request.setPlaceOfBirth(OtpScreenState.userProfile.placeOfBirth)
        val locale = Locale.ENGLISH
        // The time is read as 12-hour hh:mm:ss and rewritten with an AM/PM marker, e.g. "09:30:00"
        // becomes "09:30 AM". If parsing fails the time stays unset and the request is still sent.
        val format: DateFormat = SimpleDateFormat("hh:mm:ss", locale)
        try {
            val date = format.parse(OtpScreenState.userProfile.timeOfBirth.toString())
            val outputFormat: DateFormat = SimpleDateFormat("hh:mm a", locale)
            request.setTimeOfBirth(outputFormat.format(date).toString())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        request.clearProfileUrl()
        try {
            val profile = OtpScreenState.userProfile
            // A null location becomes an empty object. The first getString then throws, so no
            // country or coordinates are set.
            val location = if (profile.location != null) JSONObject(profile.location) else JSONObject()
            // Each coordinate is degrees plus minutes/60, negated unless the direction is N (or E
            // for longitude). Example: latitude_deg "12", latitude_min "30", lat_dir "S" gives 12
            // + 0.5 = 12.5, stored as "-12.5".
            val latitudeDegrees = location.getString("latitude_deg")
            val latitudeMinutes = location.getString("latitude_min")
            val latitudeDirection = location.getString("lat_dir")
            val latitudeFraction = latitudeMinutes.toFloat() / 60.0f
            val latitude = latitudeDegrees.toFloat() + latitudeFraction
            OtpScreenState.latitude = (if (latitudeDirection != "N") -latitude else latitude).toString()
            val longitudeDegrees = location.getString("longitude_deg")
            val longitudeMinutes = location.getString("longitude_min")
            val longitudeDirection = location.getString("long_dir")
            val longitudeFraction = longitudeMinutes.toFloat() / 60.0f
            val longitude = longitudeDegrees.toFloat() + longitudeFraction
            OtpScreenState.longitude = (if (longitudeDirection != "E") -longitude else longitude).toString()
            request.setLat(OtpScreenState.latitude)
            request.setLng(OtpScreenState.longitude)
            // The country is taken as the third comma-separated part of place_name. With fewer
            // parts this throws after latitude and longitude are already stored in OtpScreenState
            // and on the request, so only the country is left unset.
            val country = location.getString("place_name").split(",")[2]
            // The part is not trimmed, so "Chennai, Tamil Nadu, India" yields " India" with its
            // leading space.
            request.setCountry(country)
        } catch (e: Exception) {
            // Missing or malformed location data is sent without coordinates
        }
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.starchart.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ProfileApi::class.java).updateProfile(authorization, token, request)
            .enqueue(ProfileCallback(request, this, token))
    }

    /**
     * Verifies the typed OTP only when the stored birth date gives an age above 13; otherwise a
     * toast is shown and no request is made. The given progressBar is shown before the call and
     * hidden by OtpVerifyCallback.
     */
    @SuppressLint("SetTextI18n")
    fun sendOtp(progressBar: ProgressBar) {
        val profile = OtpScreenState.userProfile!!
        val dob = profile.dateOfBirth
        // calculateAge returns 0 for an unparseable date, and a future date is treated as 0 here,
        // so such a profile never passes the age check.
        val userAge = try { calculateAge(dob) } catch (e: IllegalArgumentException) { 0 }
        if (userAge > 13) {
            progressBar.visibility = View.VISIBLE
            // The bodies carry the OTP and auth tokens, so they are not written to the log
            val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.starchart.example/api/v1/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // The values are passed as they are stored in OtpScreenState: the id (email), the
            // phone (authToken), the typed OTP and the WhatsApp consent flag.
            retrofit.create(ProfileApi::class.java).verifyRegisterOtp(OtpScreenState.email, OtpScreenState.authToken, "${OtpScreenState.otpCode}", "1", OtpScreenState.consentFlag, "")
                .enqueue(OtpVerifyCallback(progressBar, this))
        } else {
            Toast.makeText(requireContext(), "User should be 13 years or older", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps the host in OtpScreenState.dialog; onResume reads it with !!, so a host that is not an
     * AppCompatActivity makes onResume throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            OtpScreenState.dialog = context
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.otp_screen_findstro_layout, container, false)
    }
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onResume() {
        super.onResume()
        // The screen view carries the install source, the screen name and the literal text "null"
        // as its third value.
        val screenViewParameters = arrayOf<String?>(OtpScreenState.lock.getInstallSource(OtpScreenState.dialog!!),
            "scr_findastro_otp", "null")
        OtpScreenState.lock.track(OtpScreenState.dialog!!, FirebaseTracker.MCA_SCREEN_VIEW, screenViewParameters)
    }

    @SuppressLint("SetTextI18n", "CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The widgets are stored in OtpScreenState so the callback classes can reach them without
        // a reference to this view.
        OtpScreenState.timerText = view.findViewById(R.id.textviewotpphonennumber)
        OtpScreenState.submitButton = view.findViewById(R.id.btn_verify)
        OtpScreenState.resendButton = view.findViewById(R.id.btnresendotp)
        val resendOtpButton: Button = view.findViewById(R.id.btnresendotp)
        OtpScreenState.statusText = view.findViewById(R.id.phonenumotp)
        OtpScreenState.iconImage = view.findViewById(R.id.back_btn_otp)
        OtpScreenState.termsCheckBox = view.findViewById(R.id.dndtermscheckbox)
        OtpScreenState.consentCheckBox = view.findViewById(R.id.whatsappcheckbox)
        OtpScreenState.formLayout = view.findViewById(R.id.termslinlayout)
        OtpScreenState.otpInput = view.findViewById(R.id.otpedittextfindastro)
        OtpScreenState.loadingBar = view.findViewById<ProgressBar>(R.id.progressotpscreen)
        Bundle()
        val args = arguments
        // A missing or empty deepLinkUrl leaves mobileNumber as it was; the callbacks forward it
        // to FindAstroFragment2 only when it is non-empty.
        if (args != null && args.containsKey("deepLinkUrl") && args.getString("deepLinkUrl") != "") {
            OtpScreenState.mobileNumber = args.getString("deepLinkUrl", "")
        }

        // The countdown starts as soon as the view exists; the resend handler below restarts this
        // same timer.
        OtpScreenState.resendTimer = OtpCountDownTimer().start()
        parentApp = PreferenceHelper.getStringPreference(
            activity,
            "FindAstroModule",
            "parentAppPref"
        )
        utmSource = PreferenceHelper.getStringPreference(
            activity,
            "FindAstroModule",
            "utm_source"
        )
        // sendOtp, openLanguageScreen and addUserProfile all read this profile.
        OtpScreenState.userProfile = PreferenceHelper.getUserProfile(activity)

        // Calling toString on a missing argument gives the text "null". The "phone" value goes
        // into authToken and "id" into email, and these are what the OTP endpoints receive.
        OtpScreenState.authToken = arguments?.getString("phone").toString()
        OtpScreenState.email = arguments?.getString("id").toString()
        OtpScreenState.screenType = arguments?.getString("activity").toString()
        OtpScreenState.resendButton?.visibility = View.GONE
        OtpScreenState.statusText?.visibility = View.VISIBLE
        OtpScreenState.statusText?.text = "Enter 6 digit OTP sent to ${OtpScreenState.authToken}"
        MoEngageTracker.trackScreenEvent(requireContext(), "LOGIN_PAGE_VIEWED", "https://api.starchart.example/api/v1/user/otp")
        // The terms and consent layout is shown only when the activity argument is exactly
        // "register".
        if (OtpScreenState.screenType == "register") {
            OtpScreenState.formLayout?.visibility = View.VISIBLE
        } else {
            OtpScreenState.formLayout?.visibility = View.GONE
        }
        // Tracks the tap, asks resendOtp for a new code with the same email and authToken, hides
        // the button and restarts the countdown; OtpRequestCallback handles the reply.
        OtpScreenState.resendButton?.setOnClickListener {
            val screenClickEventParameters = arrayOf("Resend OTP Button", "Resend OTP User Event",
                "Register Screen Clicked", "Resend OTP", "Android Module", "Android Module")
            trackScreenClickEvent(OtpScreenState.dialog, *screenClickEventParameters)
            val builder = Retrofit.Builder().baseUrl("https://api.starchart.example/api/v1/")
            builder.addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.build()
            val userService = retrofit.create(ProfileApi::class.java)
            val sendOtpCall = userService.resendOtp(OtpScreenState.email, OtpScreenState.authToken)
            sendOtpCall.enqueue(OtpRequestCallback(this))
            OtpScreenState.resendButton?.visibility = View.GONE
            OtpScreenState.resendTimer?.start()
        }

        OtpScreenState.submitButton?.setOnClickListener(RewardOtpClickListener(this, 1))

        OtpScreenState.iconImage?.setOnClickListener {
            val screenClickEventParameters = arrayOf("Back Button", "Register Screen Back Button", "Register Screen Clicked",
                "Register Screen Back Button", "Android Module", "Android Module")
            trackScreenClickEvent(OtpScreenState.dialog, *screenClickEventParameters)
            // The activity's progressotp view, if present, is hidden before navigation is handed
            // to RewardNavigationClickListener.
            requireActivity().findViewById<View?>(R.id.progressotp)?.visibility = View.GONE
            RewardNavigationClickListener(this, 1).onClick(it)
        }
    }

    /**
     * Logs a tap on this screen as an mca_click event. The values are, in order: button, event,
     * screen, action, source and medium.
     */
    private fun trackScreenClickEvent(context: Context?, vararg values: String) {
        // Nothing is logged without a context; values past the sixth are dropped, and with fewer
        // values the later keys are absent from the bundle.
        if (context == null) return
        val keys = arrayOf("button", "event", "screen", "action", "source", "medium")
        val bundle = Bundle()
        for (i in values.indices) {
            if (i < keys.size) bundle.putString(keys[i], values[i])
        }
        OtpScreenState.lock.trackEvents(context, FirebaseTracker.MCA_CLICK, bundle)
    }

    companion object {

        const val defaultCode = 0

        @JvmStatic
        fun calculateAge(date: String?): Int {
            try {
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val birthday = sdf.parse(date)
                val today = Calendar.getInstance()
                val dob = Calendar.getInstance()
                dob.time = birthday
                if (dob.after(today)) {
                    throw IllegalArgumentException("Can't be born in the future")
                }
                // The year difference drops by one if this year's birthday has not come yet;
                // todayYear and dobYear hold month fields. Example: a difference of 20 with a
                // birth month after the current month gives 19, as does the same month with a
                // later day.
                var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                val todayYear = today.get(Calendar.MONTH)
                val dobYear = dob.get(Calendar.MONTH)
                if (dobYear > todayYear) {
                    age--
                } else if (dobYear == todayYear) {
                    val todayDay = today.get(Calendar.DAY_OF_MONTH)
                    val dobDay = dob.get(Calendar.DAY_OF_MONTH)
                    if (dobDay > todayDay) {
                        age--
                    }
                }
                return age
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
