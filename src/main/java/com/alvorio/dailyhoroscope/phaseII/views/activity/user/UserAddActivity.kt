/*
 * Collects a new birth profile on one form and saves it. onCreate wires the place field to a
 * suggestion adapter fed by PlacesViewModel, and the date and time rows to pickers that fill the
 * shared birthDate calendar and the dobText and tobText strings. Picking a place, from the list or
 * from the autocomplete result, parses its coordinates and asks UserViewModel for the time zone.
 * Save checks every field and asks whether the name already exists. saveUser registers a user the
 * server doesn't know yet, then sends the profile, stores it and leaves through navigateBack.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.RegisterUserCoroutine
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SaveEmailCoroutine
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.viewmodel.PlacesViewModel
import com.alvorio.horoscope.hindi.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adds a birth profile: name, gender, date, time and place of birth. The place is searched as it
 * is typed; the profile is sent to the server with the place's time zone and kept locally.
 */
class UserAddActivity : UserAddActivityBase() {

    /**
     * Set in onCreate before any listener is attached; binding is only another name for it, so
     * neither may be read before onCreate.
     */
    lateinit var activityBinding: UserAddEditBinding
    val binding: UserAddEditBinding
        get() = activityBinding
    /**
     * The JVM name keeps this property's getter from clashing with getUserViewModel below, through
     * which the helper classes reach the view model.
     */
    @get:JvmName("userViewModelDelegate") private val userViewModel: UserViewModel by viewModels()
    /**
     * Assigned in onCreate and then used with !!, so it is nullable only in its type.
     */
    var predictionViewModel: PlacesViewModel? = null
    lateinit var placeAdapter: UserAddPlaceAdapter
    /**
     * Public so that the place helpers built with this activity can reach the result list and the
     * suggestion texts.
     */
    var places: ArrayList<PlaceListResponse> = ArrayList()
    val suggestions: ArrayList<String> = ArrayList()
    /** The fields the user touched, in order, for the registration analytics. */
    @JvmField var regSource = ""
    /**
     * Set only after validation passes in onSaveClicked, so helpers that read it see the trimmed,
     * non-empty name.
     */
    var userName = ""
    var analytics: FirebaseAnalytics? = null
    val firebaseTracker = FirebaseTracker()
    /**
     * The last picked place's name; onSaveClicked compares it with the field's text, so typing in
     * the field after a pick makes the place count as unpicked.
     */
    private var placeName = ""
    /**
     * Stays null until a pick brings a parsable "lat,lng", and saving is refused while it is null.
     */
    private var latLng: LatLng? = null
    /**
     * One calendar carries both the date and the time: pickDate sets its day and pickTime its hour
     * and minute, and both pickers open on its current values, which are the present moment at
     * first.
     */
    private val birthDate = Calendar.getInstance()
    /**
     * Stays empty until a date is picked, and an empty value blocks saving; it is dd-MM-yyyy text,
     * e.g. 05-03-1990.
     */
    private var dobText = ""
    /**
     * The 24-hour HH:mm:ss form that is sent with the profile, while the field shows 12-hour text;
     * e.g. 7:05 PM is kept as 19:05:00.
     */
    private var tobText = ""

    fun getUserViewModel(): UserViewModel = userViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every line below, since all of them use the binding.
        activityBinding = UserAddEditBinding.inflate(layoutInflater)
        setContentView(activityBinding.rootView)
        analytics = FirebaseAnalytics.getInstance(this)
        predictionViewModel = ViewModelProvider(this)[PlacesViewModel::class.java]
        // Each new place list is handed to a fresh UserAddPlacesHandler.
        predictionViewModel!!.placesLiveData.observe(this) { UserAddPlacesHandler(this)(it) }

        placeAdapter = UserAddPlaceAdapter(this, PlaceSearchFilter(this))
        activityBinding.txtPlace.setAdapter(placeAdapter)
        activityBinding.txtPlace.onItemClickListener = UserAddPlaceClickListener(this)
        activityBinding.txtPlace.addTextChangedListener(UserAddCursorWatcher(this))
        activityBinding.txtName.addTextChangedListener(UserAddNameWatcher(this))
        activityBinding.txtName.addTextChangedListener(UserAddEmptyTextWatcher(this))
        activityBinding.txtName.setOnEditorActionListener(UserAddEditorActionListener())
        activityBinding.txtTime.addTextChangedListener(UserAddBirthTimeWatcher(this))
        activityBinding.txtDob.addTextChangedListener(UserAddPlaceWatcher(this))
        activityBinding.layoutDob.setOnClickListener { pickDate() }
        activityBinding.layoutTob.setOnClickListener { pickTime() }
        activityBinding.layoutUserAction.setOnClickListener { onSaveClicked() }
        // The screen-view tracking runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { AddScreenViewTracker(this@UserAddActivity)(this) }
    }

    private fun pickDate() {
        // The month comes 0-based, as Calendar.set expects, so it is passed on unchanged; e.g.
        // March arrives as 2.
        DatePickerDialog(this, { _, year, month, day ->
            birthDate.set(year, month, day)
            // Locale.ENGLISH keeps the digits and the format the same whatever the device language
            // is.
            dobText = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(birthDate.time)
            activityBinding.txtDob.text = dobText
        }, birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        // The last argument, false, opens a 12-hour picker.
        TimePickerDialog(this, { _, hour, minute ->
            birthDate.set(Calendar.HOUR_OF_DAY, hour)
            birthDate.set(Calendar.MINUTE, minute)
            // Seconds are zeroed so that tobText always ends in :00.
            birthDate.set(Calendar.SECOND, 0)
            tobText = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(birthDate.time)
            activityBinding.txtTime.text = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(birthDate.time)
        }, birthDate.get(Calendar.HOUR_OF_DAY), birthDate.get(Calendar.MINUTE), false).show()
    }

    /**
     * A place picked from the suggestions, with its "lat,lng". Its time zone is set at once: India's
     * for a place in India, else the one looked up for the birth moment entered so far (a later
     * date or time change clears the place, see UserAddPlaceWatcher).
     */
    fun onPlaceSelected(placeName: String, latLng: String) {
        this.placeName = placeName
        activityBinding.txtPlace.setText(placeName)
        activityBinding.txtPlace.dismissDropDown()
        val parts = latLng.split(",")
        // Anything other than exactly two comma-separated parts leaves latLng null; e.g. the empty
        // string from an autocomplete place without coordinates splits into one part. A part that
        // is not a number throws NumberFormatException.
        this.latLng = if (parts.size == 2) LatLng(parts[0].toDouble(), parts[1].toDouble()) else null
        // Without coordinates the name stays in the field, but no time zone is asked for and
        // saving refuses the place.
        val place = this.latLng ?: return
        activityBinding.progressUser.visibility = View.VISIBLE
        // A case-sensitive match for "India" anywhere in the name, e.g. "Pune, Maharashtra,
        // India".
        if (placeName.contains("India")) {
            userViewModel.applyDefaultTimezone(place).observe(this) { HideProgressLambda(this).invoke(it) }
        } else {
            // The lookup uses the date and the 12-hour time entered so far; dobText is still empty
            // if no date was picked.
            userViewModel.fetchTimezone(place, dobText, SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(birthDate.time))
                .observe(this) { AddProgressHider(this)(it) }
        }
    }

    /** A place picked on the Places autocomplete (the place search's fallback, request 11), taken as a suggestion is. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful answer to request 11 that carries data is used; a cancelled search
        // changes nothing.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // A missing address becomes an empty name, and missing coordinates become an empty
            // string, which onPlaceSelected turns into no coordinates.
            onPlaceSelected(place.address ?: "", place.latLng?.let { "${it.latitude},${it.longitude}" } ?: "")
        }
    }

    private fun onSaveClicked() {
        val name = activityBinding.txtName.text.toString().trim()
        // The checks run in form order and only the first failure is shown; e.g. with no name and
        // no date, only the name error appears.
        val message = when {
            name.isEmpty() -> getString(R.string.name_error)
            dobText.isEmpty() -> getString(R.string.dob_error)
            tobText.isEmpty() -> getString(R.string.tob_error)
            // The field must still read exactly the picked name, so an edited or retyped place
            // fails this check.
            placeName.isEmpty() || latLng == null || activityBinding.txtPlace.text.toString() != placeName -> getString(R.string.place_error)
            else -> null
        }
        if (message != null) {
            Snackbar.make(activityBinding.nestedScroll, message, Snackbar.LENGTH_LONG).show()
            return
        }
        userName = name
        UserAddSaveTrackAction(this).invoke()
        // The name is put in a holder object that is passed to the handler of the exists check.
        val nameRef = kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = name }
        // The exists check runs before any save, and its answer goes to
        // UserAddNameExistsDialogLambda.
        userViewModel.checkUserExists(name).observe(this) { UserAddNameExistsDialogLambda(this, nameRef)(it) }
    }

    /**
     * Sends the profile with its place's time zone, keeps it, makes it the default and goes home. A user the server
     * doesn't know yet (no server user id, whom the splash sends here) is first registered, as the login does.
     */
    fun saveUser(name: String) {
        // An empty server user id stops this call; after an anonymous sign-in, registerUser calls
        // saveUser again. The complete listener runs whether the sign-in succeeded or failed.
        if (StaticMethods.GetServerUserId(this) == "") {
            activityBinding.progressUser.visibility = View.VISIBLE
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this) { registerUser(name) }
            return
        }
        val user = UserVarients()
        user.userName = name
        user.userDob = dobText
        user.userTob = tobText
        user.userPob = placeName
        // Any checked button other than btn_female gives "Male", and so does no checked button.
        user.userGender = if (activityBinding.toggleGender.checkedRadioButtonId == R.id.btn_female) "Female" else "Male"
        user.userLang = StaticMethods.getLanguageCode(this).toString()
        activityBinding.progressUser.visibility = View.VISIBLE
        // The same JSON that is sent is kept on the profile as its place JSON.
        val input = StaticMethods.setJsonInput(user)
        user.userPlaceJson = input
        userViewModel.addProfile(input, user).observe(this) { added ->
            activityBinding.progressUser.visibility = View.GONE
            if (added.status == Status.SUCCESS) {
                // A success without an id stores 0 as the profile's id.
                user.userId = added.data ?: 0L
                userViewModel.saveProfileLocally(user)
                // The new id is written to AppSettings under "userId".
                getSharedPreferences("AppSettings", MODE_PRIVATE).edit().putLong("userId", user.userId).apply()
                lifecycleScope.launch(Dispatchers.IO) { UserAddButtonTracking(this@UserAddActivity).run() }
                navigateBack()
            } else {
                // On failure the progress is already hidden and the form stays as filled, so the
                // user can try again.
                UserAddFieldViewTrackAction(this).invoke()
                Snackbar.make(activityBinding.nestedScroll, getString(R.string.network_error), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /** As LoginSignInCompleteListener: the signed-in user's email kept and sent with REG-USER; registered, the profile is sent. */
    private fun registerUser(name: String) {
        // The email is empty when there is no current user or the user has no email.
        val email = FirebaseAuth.getInstance().currentUser?.email ?: ""
        SaveEmailCoroutine(this, email).invoke()
        // Filled by RegisterUserCoroutine and observed here; on success saveUser runs again and
        // checks the server user id afresh.
        val registered = MutableLiveData<Resource<String>>()
        RegisterUserCoroutine(email, userViewModel, registered).invoke()
        registered.observe(this) {
            if (it.status == Status.SUCCESS) {
                MoEngageEventTracker.setUniqueId(this, it.data)
                saveUser(name)
            } else {
                activityBinding.progressUser.visibility = View.GONE
                Snackbar.make(activityBinding.nestedScroll, getString(R.string.network_error), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /** Back to the screen that asked for the profile, or home. */
    fun navigateBack() {
        // callingActivity is set only when this screen was started for a result, and that caller
        // gets RESULT_OK.
        if (callingActivity != null) {
            setResult(RESULT_OK)
        } else {
            // CLEAR_TOP brings an existing launcher back to the top instead of stacking a new one
            // over this screen.
            startActivity(Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        finish()
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 1005

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
