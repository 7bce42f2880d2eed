/*
 * Loads one stored profile into the form shared with the add screen and sends the changes back.
 * onCreate wires the same place suggestion flow as the add screen. It then asks UserViewModel for
 * the profile named by the "userId" extra and hands the result to UserEditResourceHandler,
 * attaching the date and time watchers only afterwards. A place pick writes into userVarients and
 * looks up the time zone. save builds the place JSON either fresh, when a place was picked here,
 * or by patching the stored one, then calls editProfile.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.prediction.viewmodel.PlacesViewModel
import com.alvorio.horoscope.hindi.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Edits a stored birth profile (extra "userId"); a changed date, time or foreign place asks for
 * the place again, since its time zone depends on them.
 */
class UserEditActivity : UserEditActivityBase() {

    /**
     * Set in onCreate; every listener and the companion check read the form through it.
     */
    lateinit var binding: UserAddEditBinding
    @get:JvmName("userViewModelDelegate") private val userViewModel: UserViewModel by viewModels()
    lateinit var predictionViewModel: PlacesViewModel
    lateinit var placesAdapter: UserEditPlaceAdapter
    var placeList: ArrayList<PlaceListResponse> = ArrayList()
    val suggestions: ArrayList<String> = ArrayList()
    /**
     * The profile being edited; loadPlaceDetails and save write into it, and save sends it.
     */
    var userVarients: UserVarients = UserVarients()
    var firebaseTracker: FirebaseTracker? = FirebaseTracker()
    /** The fields the user changed, in order, for the analytics. */
    @JvmField var pendingText = ""
    var dateOfBirth = ""
    var timeOfBirth = ""
    /**
     * Empty means the gender was not changed, and save then keeps the stored one.
     */
    @JvmField var gender = ""
    var savedPlace: String? = ""
    var horoscopeStyle: String? = null
    /**
     * Stays null unless a place with coordinates was picked on this screen, and that decides how
     * save builds the place JSON.
     */
    private var latLng: LatLng? = null
    /**
     * Private and used only by pickDate, so the first date pick opens on the current date.
     */
    private val birthDate = Calendar.getInstance()

    fun getUserViewModel(): UserViewModel = userViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserAddEditBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // The form is the add screen's layout, so only its heading changes.
        binding.txtHeading.setText(R.string.edit_profile)
        predictionViewModel = ViewModelProvider(this)[PlacesViewModel::class.java]
        predictionViewModel.placesLiveData.observe(this) { UserEditPlacesHandler(this)(it) }

        placesAdapter = UserEditPlaceAdapter(this, UserEditPlaceFilter(this))
        binding.txtPlace.setAdapter(placesAdapter)
        binding.txtPlace.onItemClickListener = UserEditPlaceClickListener(this)
        binding.txtPlace.addTextChangedListener(UserEditCursorWatcher(this))
        binding.txtName.addTextChangedListener(UserEditNameWatcher(this))
        binding.txtName.addTextChangedListener(UserEditEmptyTextWatcher(this))
        binding.txtName.setOnEditorActionListener(UserEditEditorActionListener())
        binding.toggleGender.setOnCheckedChangeListener(UserEditRadioListener(this))
        binding.layoutDob.setOnClickListener { pickDate() }
        // The time picker is shown from a coroutine on the activity's lifecycle scope, which is
        // cancelled when the screen is destroyed.
        binding.layoutTob.setOnClickListener { lifecycleScope.launch { ShowTimePickerCoroutine(this@UserEditActivity).run() } }
        binding.layoutUserAction.setOnClickListener { save() }
        // Back goes to the profile list.
        onBackPressedDispatcher.addCallback(this) { UserListOrCompatClickListener(this@UserEditActivity, 0).onClick(binding.rootView) }

        // Without the extra, the default profile's id is used, and 0 when there is no default
        // profile.
        userViewModel.getUser(intent.getLongExtra("userId", StaticMethods.getDefaultUser(this)?.userId ?: 0L))
            .observe(this) { resource ->
                UserEditResourceHandler(this)(resource)
                // Watch the date and time only once the stored values are shown.
                binding.txtDob.addTextChangedListener(UserEditDobWatcher(this))
                binding.txtTime.addTextChangedListener(UserEditTobWatcher(this))
            }
    }

    private fun pickDate() {
        DatePickerDialog(this, { _, year, month, day ->
            birthDate.set(year, month, day)
            // The picked date is written only to the field; userVarients is not touched here.
            binding.txtDob.text = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(birthDate.time)
        }, birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * A place picked from the suggestions, with its "lat,lng". Its time zone is set at once: India's
     * for a place in India, else the one looked up for the profile's birth moment.
     */
    fun loadPlaceDetails(placeName: String, latLng: String) {
        userVarients.userPob = placeName
        binding.txtPlace.setText(placeName)
        binding.txtPlace.dismissDropDown()
        val parts = latLng.split(",")
        // The same two-part parse as on the add screen: any other shape leaves latLng null, and
        // then save patches the stored place JSON.
        this.latLng = if (parts.size == 2) LatLng(parts[0].toDouble(), parts[1].toDouble()) else null
        val place = this.latLng ?: return
        binding.progressUser.visibility = View.VISIBLE
        if (placeName.contains("India")) {
            userViewModel.applyDefaultTimezone(place).observe(this) { UserEditHideProgress(this)(it) }
        } else {
            // The lookup uses the profile's stored date and time, converted by
            // timeString12HourFormat, not the values now shown in the form.
            userViewModel.fetchTimezone(place, userVarients.userDob, StaticMethods.timeString12HourFormat(userVarients.userTob))
                .observe(this) { EditProgressHider(this)(it) }
        }
    }

    /** A place picked on the Places autocomplete (the place search's fallback, request 11), taken as a suggestion is. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful answer to request 11 that carries data is used; a cancelled search
        // changes nothing.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            loadPlaceDetails(place.address ?: "", place.latLng?.let { "${it.latitude},${it.longitude}" } ?: "")
        }
    }

    private fun save() {
        // The trimmed name is taken as it is; the place is the only field that save checks.
        userVarients.userName = binding.txtName.text.toString().trim()
        if (gender != "") userVarients.userGender = gender
        // An empty place stops the save with an error shown on the field itself.
        if (binding.txtPlace.text.isNullOrEmpty()) {
            binding.txtPlace.error = getString(R.string.place_error)
            return
        }
        binding.progressUser.visibility = View.VISIBLE
        // A kept place keeps its stored time zone (with the edited values); a picked one had its time zone set when picked.
        val input = if (latLng != null) StaticMethods.setJsonInput(userVarients) else userVarients.userPlaceJsonObject
            .put("name", userVarients.userName).put("gender", userVarients.userGender)
            .put("dob", userVarients.userDob).put("tob", userVarients.userTob).toString()
        // The JSON that is sent is also kept on the profile as its place JSON.
        userVarients.userPlaceJson = input
        // The id is narrowed to Int for the call, so a value above Int.MAX_VALUE would wrap, e.g.
        // 2147483648 becomes -2147483648.
        userViewModel.editProfile(input, userVarients.userId.toInt(), userVarients)
            .observe(this) { EditResourceHandler(this)(it as com.alvorio.dailyhoroscope.phaseII.utils.Resource<Long>) }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * Whether the place must be picked again after a date or time change: a place outside
         * India has its time zone looked up for the birth moment.
         */
        @JvmStatic
        fun clearForeignPlace(activity: UserEditActivity): Boolean {
            val place = activity.binding.txtPlace.text.toString()
            // The match ignores case: "london, uk" gives true, "Delhi, india" gives false, and an
            // empty field gives false because there is nothing to clear.
            return place.isNotEmpty() && !place.contains("India", ignoreCase = true)
        }
    }
}
