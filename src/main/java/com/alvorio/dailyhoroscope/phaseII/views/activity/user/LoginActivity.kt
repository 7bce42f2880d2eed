/*
 * A two-step onboarding screen. The first tap on the action button checks the name and reveals the
 * birth-details form; the second validates the details and hands on to LoginClickListener. The
 * date and time pickers write into one Calendar and keep the formatted strings dobText and
 * tobText. Choosing a place parses its coordinates and asks the view model for a time zone.
 * saveUserProfile posts the user and, on success, stores the returned id and restarts into
 * LauncherActivity with a cleared task.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.LoginBinding
import com.alvorio.dailyhoroscope.databinding.LoginDetailsBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.prediction.viewmodel.PlacesViewModel
import com.alvorio.horoscope.hindi.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.auth.FirebaseAuth
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * First-run onboarding after the language: the user's own birth details. Continue signs in
 * anonymously, registers the user (LoginSignInCompleteListener) and then stores the details as
 * the default profile ([saveUserProfile]).
 */
class LoginActivity : LoginActivityBase() {

    lateinit var mainBinding: LoginBinding
    @JvmField var detailsBinding: LoginDetailsBinding? = null
    /**
     * binding and userDetailsBinding both return mainBinding and are only aliases of it.
     */
    val binding: LoginBinding
        get() = mainBinding
    val userDetailsBinding: LoginBinding
        get() = mainBinding
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getUserViewModel below, which Java callers use.
     */
    @get:JvmName("userViewModelDelegate") private val userViewModel: UserViewModel by viewModels()
    lateinit var predictionViewModel: PlacesViewModel
    lateinit var placeAdapter: LoginPlaceAdapter
    var placeList: ArrayList<PlaceListResponse> = ArrayList()
    val placeNames: ArrayList<String> = ArrayList()
    @JvmField var firebaseAuth: FirebaseAuth? = null
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    val firebaseTracker = FirebaseTracker()
    /** The fields the user touched, in order, for the registration analytics. */
    @JvmField var registrationField = ""
    /** "google_signIn" when the user came from the Google sign-in. */
    var fromScreen = ""
    @JvmField var isLoading = false
    /**
     * Set only by loadPlaceDetails. The save check compares it with the text field, so a place
     * edited by hand after picking counts as not chosen.
     */
    private var placeName = ""
    private var latLng: LatLng? = null
    /**
     * One Calendar holds both the date and the time, and each picker sets only its own part. Until
     * both are picked, the other part keeps the current date or time.
     */
    private val birthDate = Calendar.getInstance()
    private var dobText = ""
    private var tobText = ""

    fun getUserViewModel(): UserViewModel = userViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login)
        val root = findViewById<View>(R.id.rootLayout)
        mainBinding = LoginBinding.bind(root)
        detailsBinding = LoginDetailsBinding.bind(root)
        firebaseAuth = FirebaseAuth.getInstance()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A missing extra becomes an empty string, so fromScreen is never null.
        fromScreen = intent.getStringExtra("from") ?: ""
        predictionViewModel = ViewModelProvider(this)[PlacesViewModel::class.java]
        predictionViewModel.placesLiveData.observe(this) { LoginPlacesHandler(this)(it) }

        placeAdapter = LoginPlaceAdapter(this, LoginPlaceFilter(this))
        mainBinding.txtPlace.setAdapter(placeAdapter)
        mainBinding.txtPlace.onItemClickListener = LoginPlaceClickListener(this)
        mainBinding.txtPlace.addTextChangedListener(LoginCursorWatcher(this))
        // Both watchers run on every change to the name, in the order they were added.
        nameInput().addTextChangedListener(LoginNameWatcher(this))
        nameInput().addTextChangedListener(LoginEmptyTextWatcher(this))
        nameInput().setOnEditorActionListener(LoginEditorActionListener())
        findViewById<TextView>(R.id.txtTime).addTextChangedListener(LoginBirthTimeWatcher(this))
        findViewById<TextView>(R.id.txtDob).addTextChangedListener(LoginPlaceWatcher(this))
        findViewById<View>(R.id.layoutDob).setOnClickListener { pickDate() }
        findViewById<View>(R.id.layoutTob).setOnClickListener { pickTime() }
        findViewById<View>(R.id.layoutUserAction).setOnClickListener { onContinueClicked() }
        lifecycleScope.launch(Dispatchers.IO) { LoginNameScreenTracker(this@LoginActivity)(this) }
    }

    private fun nameInput(): EditText = findViewById(R.id.txtName)

    private fun pickDate() {
        // The picker's month is zero-based, as Calendar expects. Example: picking 5 March 1990
        // sets month 2, which formats as 05-03-1990.
        DatePickerDialog(this, { _, year, month, day ->
            birthDate.set(year, month, day)
            // Locale.ENGLISH keeps the digits and format the same whatever the device locale.
            dobText = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(birthDate.time)
            findViewById<TextView>(R.id.txtDob).text = dobText
        }, birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        // The false argument gives a 12-hour picker. Example: 2:30 PM stores tobText as 14:30:00
        // and displays 02:30 PM.
        TimePickerDialog(this, { _, hour, minute ->
            birthDate.set(Calendar.HOUR_OF_DAY, hour)
            birthDate.set(Calendar.MINUTE, minute)
            birthDate.set(Calendar.SECOND, 0)
            tobText = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(birthDate.time)
            findViewById<TextView>(R.id.txtTime).text = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(birthDate.time)
        }, birthDate.get(Calendar.HOUR_OF_DAY), birthDate.get(Calendar.MINUTE), false).show()
    }

    /**
     * A place picked from the suggestions, with its "lat,lng". Its time zone is set at once: India's
     * for a place in India, else the one looked up for the birth moment entered so far (a later
     * date or time change clears the place, see LoginPlaceWatcher).
     */
    fun loadPlaceDetails(placeName: String, latLng: String) {
        this.placeName = placeName
        mainBinding.txtPlace.setText(placeName)
        mainBinding.txtPlace.dismissDropDown()
        val parts = latLng.split(",")
        // Example: "10.5,20.25" gives LatLng(10.5, 20.25). A string without exactly one comma
        // leaves latLng null, and the method stops after setting the name. A part that is not a
        // number throws NumberFormatException.
        this.latLng = if (parts.size == 2) LatLng(parts[0].toDouble(), parts[1].toDouble()) else null
        val place = this.latLng ?: return
        // The progress view is only shown here; this method never hides it.
        mainBinding.layoutProgress.visibility = View.VISIBLE
        // This is a plain substring test, so any place name containing "India" gets the default
        // zone without a lookup.
        if (placeName.contains("India")) {
            userViewModel.applyDefaultTimezone(place).observe(this) { LoginHideLoadingLambda(this)(it) }
        } else {
            // The time comes from birthDate, which still holds the current time if none was
            // picked. dobText is still empty if no date was picked yet.
            userViewModel.fetchTimezone(place, dobText, SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(birthDate.time))
                .observe(this) { LoginHideProgressLambda(this)(it) }
        }
    }

    /** A place picked on the Places autocomplete (the place search's fallback, request 11), taken as a suggestion is. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or missing data is ignored.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // A missing latLng gives an empty string, which splits into one part, so
            // loadPlaceDetails sets only the name.
            loadPlaceDetails(place.address ?: "", place.latLng?.let { "${it.latitude},${it.longitude}" } ?: "")
        }
    }

    /** Next on the name step shows the birth details step; there the details are saved. */
    private fun onContinueClicked() {
        // The name step is recognised by layoutName being visible. Once it is hidden, every tap is
        // the save step.
        if (mainBinding.layoutName.visibility == View.VISIBLE) {
            if (nameInput().text.toString().trim().isEmpty()) {
                Snackbar.make(mainBinding.nestedScroll, getString(R.string.name_error), Snackbar.LENGTH_LONG).show()
                return
            }
            lifecycleScope.launch(Dispatchers.IO) { LoginNextClickTracker(this@LoginActivity)(this) }
            mainBinding.layoutName.visibility = View.GONE
            findViewById<View>(R.id.layoutDetails).visibility = View.VISIBLE
            findViewById<TextView>(R.id.layoutUserAction).setText(R.string.save_and_continue)
            lifecycleScope.launch(Dispatchers.IO) { LoginNameScreenTracker(this@LoginActivity)(this) }
            return
        }
        // The checks run in this order, and only the first failure is shown. Example: with both
        // date and time empty, only the date error appears.
        val message = when {
            nameInput().text.toString().trim().isEmpty() -> getString(R.string.name_error)
            dobText.isEmpty() -> getString(R.string.dob_error)
            tobText.isEmpty() -> getString(R.string.tob_error)
            placeName.isEmpty() || latLng == null || mainBinding.txtPlace.text.toString() != placeName -> getString(R.string.place_error)
            else -> null
        }
        if (message != null) {
            Snackbar.make(mainBinding.nestedScroll, message, Snackbar.LENGTH_LONG).show()
            return
        }
        LoginSaveTrackAction(this).invoke()
        // The save tracking runs before the click listener, which is given nestedScroll as its
        // view.
        LoginClickListener(this, 0).onClick(mainBinding.nestedScroll)
    }

    /**
     * Stores the entered details as the user's default profile (sent with the place's time zone)
     * and opens the home screen.
     */
    fun saveUserProfile(language: String) {
        val user = UserVarients()
        user.userName = nameInput().text.toString().trim()
        user.userDob = dobText
        user.userTob = tobText
        user.userPob = placeName
        // Any choice but the female button, including no selection, is stored as Male.
        user.userGender = if (findViewById<RadioGroup>(R.id.toggleGender).checkedRadioButtonId == R.id.radioFemale) "Female" else "Male"
        user.userLang = language.ifEmpty { StaticMethods.getLanguageCode(this).toString() }
        mainBinding.loadingView.visibility = View.VISIBLE
        // The same JSON is sent and also kept on the user object before the call.
        val input = StaticMethods.setJsonInput(user)
        user.userPlaceJson = input
        userViewModel.addProfile(input, user).observe(this) { added ->
            mainBinding.loadingView.visibility = View.GONE
            if (added.status == Status.SUCCESS) {
                // A success without data gives the id 0.
                user.userId = added.data ?: 0L
                userViewModel.saveProfileLocally(user)
                getSharedPreferences("AppSettings", MODE_PRIVATE).edit().putLong("userId", user.userId).apply()
                lifecycleScope.launch(Dispatchers.IO) { SaveLoginTrackingCoroutine(this@LoginActivity).run() }
                // CLEAR_TASK together with NEW_TASK drops the whole back stack, so pressing back
                // in the launcher cannot return to onboarding.
                startActivity(Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            } else {
                // Any status other than success, not only a network failure, shows the network
                // error.
                LoginFieldViewTrackAction(this).invoke()
                Snackbar.make(mainBinding.nestedScroll, getString(R.string.network_error), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /** Hands each value of a LiveData to a (Resource) -> Unit handler. */
    class FunctionObserver(private val handler: (Resource<*>) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Values that are not a Resource, null included, are dropped without a call to the
            // handler.
            if (value is Resource<*>) handler(value)
        }
    }

    companion object {
        /**
         * JvmField turns it into a static field of LoginActivity for Java callers.
         */
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
