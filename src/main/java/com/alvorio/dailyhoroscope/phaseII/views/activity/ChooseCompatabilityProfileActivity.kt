/*
 * Lets the user pick a male and a female birth profile and request a compatibility report for the
 * pair, which then opens in CompatibilityWebView. onCreate fills one card from the intent's user
 * (or the default user) and loads the saved profiles into `profiles` in the background. Clicks
 * pass through onClick's network check to selectProfile, openAddProfile or checkCompatibility, and
 * a pick in the bottom sheet comes back through onVariantSelected to fillProfileDetails.
 * checkCompatibility copies both profiles into the view model's request model, sends it as JSON,
 * and reacts to the result. Anonymous Firebase users get a sign-in dialog instead, with the
 * blocked step recorded in pendingAction; onAccountLinked then reloads the profiles and dispatches
 * them.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.MyApplication
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.databinding.ActivityCompatibilityBinding
import com.alvorio.dailyhoroscope.databinding.BoyDetailsBinding
import com.alvorio.dailyhoroscope.databinding.GirlDetailsBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.AccountLinkCallback
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CompatibilityRequestCoroutine
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CompatibilityViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.phaseII.views.adapter.UserVariantAdapter
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityWebView
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.Timer
import com.alvorio.horoscope.hindi.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as the click listener for its own buttons, the language spinner's selection listener, the
 * profile adapter's selection callback and the account-link callback.
 */
class ChooseCompatabilityProfileActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener, UserVariantAdapter.UserVariantSelectListener, AccountLinkCallback {
    companion object {}

    /**
     * Built by hand in onCreate from views found in the inflated layout, so it is non-null from
     * then on and the `!!` uses rely on that.
     */
    private var girlBinding: GirlDetailsBinding? = null

    private var boyBinding: BoyDetailsBinding? = null

    var mainBinding: ActivityCompatibilityBinding? = null

    private var profileBottomSheet: BottomSheetDialog? = null


    /**
     * The two chosen profiles; checkCompatibility refuses to run until both are set, checking the
     * boy first.
     */
    private var girlProfile: UserVarients? = null
    private var boyProfile: UserVarients? = null

    private val viewModel by viewModels<CompatibilityViewModel>()

    /**
     * Starts from the app-wide setting and is replaced by the full text of the spinner item once
     * one is selected; only its first three characters, uppercased, are ever sent.
     */
    private var languageCode = CurrentSelectedStaticVariables.languageCode
    /**
     * Empty until the loadUserVariants observer in onCreate receives SUCCESS; while it is empty,
     * selectProfile does nothing at all.
     */
    var profiles = mutableListOf<UserVarients>()


    /**
     * Defaults to "buy_now", may be replaced by the "cart_product_status" intent extra, and is
     * passed on unchanged to the report screen.
     */
    private var cartProductStatus: String? = "buy_now"

    /**
     * Set to "COMPATIBILITY", "CHANGEPROFILE" or "ADDPROFILE" when an anonymous user is stopped at
     * that step, before the sign-in dialog is shown.
     */
    var pendingAction = ""

    var selectedGender = "Male"

    /**
     * Started in onResume and stopped in onPause; the elapsed value is sent with the screen-view
     * event.
     */
    private val timer = Timer(Handler())

    /**
     * Turns a 24-hour "HH:mm:ss" time into 12-hour form, so "14:05:00" becomes "02:05 PM"; when
     * parsing fails or yields null, the input comes back unchanged.
     */
    private fun convertTimeFormat(time: String): String {
        return try {
            val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val date: Date? = inputFormat.parse(time)
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            date?.let { outputFormat.format(it) } ?: time
        } catch (e: Exception) {
            time
        }
    }

    /**
     * Finds the first saved profile whose name, place, time and date of birth all equal the given
     * one and returns its position as text. If the list is empty or nothing matches, the result is
     * "0", the same as a match at the first position.
     */
    private fun getProfileIndex(user: UserVarients): String {
        var profileIndex = 0
        if (profiles.isNotEmpty()) {
            for (i in profiles.indices) {
                if (profiles[i].userName == user.userName && profiles[i].userPob == user.userPob && profiles[i].userTob == user.userTob && profiles[i].userDob == user.userDob) {
                    profileIndex = i
                    break

                }
            }
        }
        return profileIndex.toString()
    }


    /**
     * Called after the Google account step. With a non-empty email and name, it makes sure a
     * progress dialog is showing and stored in StaticMethods.progressDialogGoogleLink, then hands
     * the credentials to GoogleSync. Otherwise it only dismisses that dialog. Both branches log
     * the same analytics event tagged with this class name, but only while
     * MyApplication.initialized is true.
     */
    override fun onAccountLinked(acct: Uri?,email:String,name:String,photoUrl:String) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (email != "" && name != "") {
            if (StaticMethods.progressDialogGoogleLink == null) StaticMethods.showProgressDialogGoogleLink(
                this
            )
            // Replaces the shared dialog with a new cancelable one when it exists but is not
            // showing, so linkWithCredentials always gets a dialog that is on screen.
            if (!StaticMethods.progressDialogGoogleLink.isShowing) {
                val progressDialog =
                    ProgressDialog.show(this, null, resources.getString(R.string.please_wait), false, true)
                progressDialog.setCancelable(true)
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.show()
                StaticMethods.progressDialogGoogleLink = progressDialog

            }
            // Once linked, the profiles are loaded again and the interrupted step resumes.
            val linkListener = GoogleSync.LoginResponseListener {
                viewModel.loadUserVariants().observe(this) { ProfileRequestDispatcher(this)(it) }
            }
            val googleSync = GoogleSync(
                linkListener,
                this
            )
            googleSync.linkWithCredentials(
                email,
                StaticMethods.progressDialogGoogleLink,
                name,
                acct,photoUrl
            )
            // Logged on the IO dispatcher; the `initialized` check skips the event once the screen
            // has been paused or left.
            lifecycleScope.launch(Dispatchers.IO) {
                if (MyApplication.initialized) {
                    val bundle = Bundle()
                    bundle.putString("source", javaClass.simpleName)
                    bundle.putString("details","")
                    mFirebaseAnalytics.logEvent("google_sign_in_failure_crash", bundle)
                }
            }
        } else {
            // Dismisses only a dialog that exists and is showing, and only while the screen is
            // marked initialized.
            if (StaticMethods.progressDialogGoogleLink != null && StaticMethods.progressDialogGoogleLink.isShowing)  {
                if (MyApplication.initialized) StaticMethods.progressDialogGoogleLink.dismiss()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                if (MyApplication.initialized) {
                    val bundle = Bundle()
                    bundle.putString("source", javaClass.simpleName)
                    bundle.putString("details","")
                    mFirebaseAnalytics.logEvent("google_sign_in_failure_crash", bundle)
                }
            }
        }
    }

    /**
     * Closes the picker sheet first; fillProfileDetails then decides by the profile's gender which
     * card to fill.
     */
    override fun onVariantSelected(user: UserVarients) {
        profileBottomSheet?.dismiss()
        fillProfileDetails(user)
    }

    /**
     * Runs only when there is no Firebase user or the user is not anonymous; anonymous users get
     * the sign-in dialog instead. Both profiles must already be chosen, and a missing one makes
     * its card shake, the boy's card being checked first.
     */
    fun checkCompatibility() {
        if (FirebaseAuth.getInstance().currentUser == null || !FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            if (boyProfile == null) {
                val shake = AnimationUtils.loadAnimation(
                    this, R.anim.shake
                )
                boyBinding!!.boysprofileselect.startAnimation(shake)
            } else if (girlProfile == null) {
                val shake =
                    AnimationUtils.loadAnimation(
                        this, R.anim.shake
                    )
                girlBinding!!.girlprofileselect.startAnimation(shake)
            } else {
                showProgress()

                // Picked by substring matches on the package name: the first match gives 1 (the
                // same as the default), a group of three gives 2, another gives 4, and anything
                // else gives 3.
                var poruthamType = 1
                val packageName = this.packageName
                if (packageName.contains("com.alvorio.horoscope.malayalam")) {
                    poruthamType = 1
                } else if (packageName.contains("com.alvorio.horoscope.tamil") || packageName.contains(
                        "com.alvorio.horoscope.kannada"
                    ) || packageName.contains("com.alvorio.horoscope.telugu")
                ) {
                    poruthamType = 2
                } else if (packageName.contains("com.alvorio.horoscope.bengali")) {
                    poruthamType = 4
                } else {
                    poruthamType = 3
                }

                val compat = viewModel.requestModel
                // Expects dates as day-month-year joined by "-" and times as hour:minute, so
                // "05-11-1990" gives day 5, month 11 and year 1990, and "14:30:00" gives hour 14
                // and minute 30. These parses sit outside any try, so a malformed field throws out
                // of this method after the progress bar is shown.
                val boydate = boyProfile!!.userDob.split("-")
                val girldate = girlProfile!!.userDob.split("-")
                val boytime = boyProfile!!.userTob.split(":")
                val girltime = girlProfile!!.userTob.split(":")
                val boyJson = JSONObject(boyProfile!!.userPlaceJson)
                val girlJson = JSONObject(girlProfile!!.userPlaceJson)
                // The time zone text is split on "." into hours and a remainder, whose first two
                // characters are the minutes and whose rest is the direction; "5.30E" gives hour
                // 5, minute 30 and direction "E".
                val boytz = boyJson.getString("time_zone").split(".")
                val girltz = girlJson.getString("time_zone").split(".")

                // Writes straight into the view model's shared request model, so every call
                // overwrites the previous pair's values before they are serialized below.
                compat.apply {
                    bBirthday = boydate[0].toInt()
                    bBirthMonth = boydate[1].toInt()
                    bBirthYear = boydate[2].toInt()
                    bBirthHour = boytime[0].toInt()
                    bBirthMinute = boytime[1].toInt()
                    bBirthPlace = boyJson.getString("place_name")
                    bName = boyProfile!!.userName
                    language = languageCode.substring(0, 3).uppercase(Locale.ENGLISH)
                    this.poruthamType = poruthamType
                    bCorrection = boyJson.getString("timeCorrection").toInt()
                    bLatDegree = boyJson.getString("latitude_deg").toInt()
                    bLatMinute = boyJson.getString("latitude_min").toInt()
                    bLatDir = boyJson.getString("lat_dir")
                    bLongDegree = boyJson.getString("longitude_deg").toInt()
                    bLongMinute = boyJson.getString("longitude_min").toInt()
                    bLongDir = boyJson.getString("long_dir")
                    btzHour = boytz[0].toInt()
                    btzMinute = boytz[1].substring(0, 2).toInt()
                    btzDir = boytz[1].substring(2)
                    gBirthday = girldate[0].toInt()
                    gBirthMonth = girldate[1].toInt()
                    gBirthYear = girldate[2].toInt()
                    gBirthHour = girltime[0].toInt()
                    gBirthMinute = girltime[1].toInt()
                    gBirthPlace = girlJson.getString("place_name")
                    gName = girlProfile!!.userName
                    gCorrection = girlJson.getString("timeCorrection").toInt()
                    gLatDegree = girlJson.getString("latitude_deg").toInt()
                    gLatMinute = girlJson.getString("latitude_min").toInt()
                    gLatDir = girlJson.getString("lat_dir")
                    gLongDegree = girlJson.getString("longitude_deg").toInt()
                    gLongMinute = girlJson.getString("longitude_min").toInt()
                    gLongDir = girlJson.getString("long_dir")
                    gtzHour = girltz[0].toInt()
                    gtzMinute = girltz[1].substring(0, 2).toInt()
                    gtzDir = girltz[1].substring(2)
                }
                val input = Gson().toJson(compat)

                val vp = viewModel

                val boydetails = boyProfile

                // Made fresh on each call and observed just below, so a result from an earlier
                // request cannot reach this observer.
                val mediatorLiveData =
                    MutableLiveData<Resource<String?>?>()

                try {
                    vp.viewModelScope.launch {
                        CompatibilityRequestCoroutine(input, vp, boydetails!!, mediatorLiveData).run()
                    }
                } catch (e: Exception) {
                    mediatorLiveData.postValue(
                        Resource<String?>(
                            Status.ERROR,
                            null, e.toString()
                        )
                    )
                }
                mediatorLiveData.observe(this) { result: Resource<String?>? ->
                    when (result!!.status) {
                        Status.SUCCESS -> {
                            hideProgress()
                            val response_text = result.data as String?
                            try {
                                // The response must be a JSON object with an "html" field. On a
                                // JSONException the trace is printed and the report screen is not
                                // opened.
                                val jsonObject = JSONObject(response_text!!)
                                val intent = Intent(this.applicationContext, CompatibilityWebView::class.java)
                                intent.putExtra("input", input)
                                intent.putExtra("rptLang", languageCode.substring(0, 3).uppercase(Locale.ENGLISH))
                                intent.putExtra("data", "" + jsonObject["html"])
                                // The indices come from getProfileIndex, so an unmatched profile
                                // is sent as "0".
                                intent.putExtra("profileIndex", getProfileIndex(boyProfile!!))
                                intent.putExtra("partnerIndex", getProfileIndex(girlProfile!!))
                                intent.putExtra("PROFILEDATA", boyProfile)
                                intent.putExtra("PARTNERDATA", girlProfile)
                                intent.putExtra("cart_product_status", cartProductStatus)

                                startActivity(intent)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Launched after every SUCCESS, whether or not the report screen was
                            // opened.
                            lifecycleScope.launch(Dispatchers.IO) {
                                CompatibilityActionCoroutine(
                                   this@ChooseCompatabilityProfileActivity,
                                    input
                                )
                            }
                        }

                        else -> {
                            hideProgress()
                            StaticMethods.showCustomToast(
                                this@ChooseCompatabilityProfileActivity,
                                mainBinding!!.checkcompampatibilitybtn,
                                resources.getString(R.string.network_error)
                            )
                        }
                    }
                }
            }
        } else {
            pendingAction = "COMPATIBILITY"
            val dialog = Dialog(this@ChooseCompatabilityProfileActivity)
            val view = PlatformInfoRegistrar.setupDialogView(
                0,
                dialog.window,
                dialog, R.layout.google_link_dialog, R.id.btnsignin
            )
            val rel = view as Button
            rel.transformationMethod = null
            view.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        }
    }

    /**
     * Fills the boy's or the girl's card with the given profile, depending on its gender.
     * @param user
     */
    fun fillProfileDetails(user: UserVarients) {
        // Only the exact string "Male" fills the boy's card; any other gender value, including an
        // empty one, fills the girl's card.
        if (user.userGender == "Male") {
            boyBinding!!.boyddateedittext.text = user.userDob
            boyBinding!!.boynameeditext.text = user.userName
            boyBinding!!.boyplaceedittext.text = user.userPob
            boyBinding!!.boytimeedittext.text = convertTimeFormat(user.userTob)
            boyProfile = user

            // Swaps the "tap to select" placeholder for the details block the first time; later
            // calls only update the text.
            if (boyBinding!!.taptomaleselect.visibility == View.VISIBLE) {
                boyBinding!!.taptomaleselect.visibility = View.GONE
                boyBinding!!.boydetails.visibility = View.VISIBLE
            }
        } else {
            girlBinding!!.girldateexittext.text = user.userDob
            girlBinding!!.girlnameedittext.text = user.userName
            girlBinding!!.girlplaceedittext.text = user.userPob
            girlBinding!!.girltimeedittext.text = convertTimeFormat(user.userTob)
            girlProfile = user

            if (girlBinding!!.taptofemaleselect.visibility == View.VISIBLE) {
                girlBinding!!.taptofemaleselect.visibility = View.GONE
                girlBinding!!.girldetails.visibility = View.VISIBLE
            }
        }
    }

    /**
     * It hides the progress bar
     */
    fun hideProgress() {
        // Queued on the main thread instead of run at once, so it can be called from any thread
        // and takes effect after the current main-thread work.
        lifecycleScope.launch(Dispatchers.Main) {
            mainBinding!!.progressBar.visibility = View.GONE
        }

    }

    /**
     * It shows the progress bar
     */
    private fun showProgress() {
        lifecycleScope.launch(Dispatchers.Main) {
            mainBinding!!.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a bottom sheet listing the saved profiles of the given gender so that one can be selected.
     * @param gender
     */
    fun selectProfile(gender: String) {
        // Uses the same anonymous-user gate as checkCompatibility; the blocked case records
        // "CHANGEPROFILE".
        if (FirebaseAuth.getInstance().currentUser == null || !FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            // With no profiles loaded yet, the call returns silently without showing a sheet or a
            // message.
            if (profiles.size != 0) {
                showProgress()
                profileBottomSheet = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
                val sheetView =
                    layoutInflater.inflate(R.layout.profilelist_layout, null, false) as LinearLayout
                val addButton = sheetView.findViewById<Button>(R.id.addnew)
                val noDataLayout = sheetView.findViewById<FrameLayout>(R.id.nodataLayout)
                val recyclerView = sheetView.findViewById<RecyclerView>(R.id.recycler_profile)
                val adapter = UserVariantAdapter()
                val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
                recyclerView.layoutManager = mLayoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
                // Keeps only profiles whose gender equals the requested one exactly; when none
                // match, the "no data" layout replaces the list while the add button stays usable.
                val filters = ArrayList<UserVarients>()
                for (user in profiles) {
                    if (user.userGender == gender) {
                        filters.add(user)
                    }
                }
                hideProgress()
                addButton.setOnClickListener { openAddProfile(gender) }
                if (filters.size == 0) {
                    noDataLayout.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    noDataLayout.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // Gives the adapter a copy of the filtered list and tells it to redraw.
                    adapter.items = ArrayList(filters)
                    adapter.notifyDataSetChanged()
                }
                profileBottomSheet!!.setContentView(sheetView)
                profileBottomSheet!!.show()
            }
        } else {
            pendingAction = "CHANGEPROFILE"
            val dialog = Dialog(this@ChooseCompatabilityProfileActivity)
            val rel = PlatformInfoRegistrar.setupDialogView(
                0,
                dialog.getWindow(),
                dialog, R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            rel.setTransformationMethod(null)
            rel.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        }
    }

    /**
     * Opens the add profile page for the given gender
     */
    fun openAddProfile(gender: String) {
        // Non-anonymous users go to UserAddActivity with "from" set to "compatibility" and
        // "required" set to the gender; anonymous users get the sign-in dialog with "ADDPROFILE"
        // recorded.
        if (FirebaseAuth.getInstance().currentUser == null || !FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
            val intent = Intent(this, UserAddActivity::class.java)
            intent.putExtra("from", "compatibility")
            intent.putExtra("required", gender)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
        } else {
            pendingAction = "ADDPROFILE"
            val dialog = Dialog(this@ChooseCompatabilityProfileActivity)
            val rel = PlatformInfoRegistrar.setupDialogView(
                0,
                dialog.getWindow(),
                dialog, R.layout.google_link_dialog,
                R.id.btnsignin
            ) as Button
            rel.setTransformationMethod(null)
            rel.setOnClickListener(ActionClickListener(0, this, dialog))
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request codes 12 and 102 are forwarded to AddtoCartListener; all others
        // are ignored here.
        if (requestCode == 12 || requestCode == 102) {
            AddtoCartListener.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the flag stops the analytics logging and dialog dismissal in onAccountLinked
        // from running after the user leaves.
        MyApplication.initialized = false
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }

    override fun onClick(v: View?) {
        // Without a network connection every click goes to StaticMethods.retry, anchored on the
        // compatibility button, and none of the actions run.
        if (StaticMethods.isNetworkAvailable(this)) {
            val id = v?.id
            if (id == R.id.checkcompampatibilitybtn) {
                checkCompatibility()
            } else if (id == R.id.boysprofileselect) {
                // selectedGender records which side the user last acted on, before the picker or
                // the add screen opens.
                selectedGender = "Male"
                selectProfile("Male")
            } else if (id == R.id.iv_add_boy) {
                selectedGender = "Male"
                openAddProfile("Male")
            } else if (id == R.id.iv_add_girl) {
                selectedGender = "Female"
                openAddProfile("Female")
            } else if (id == R.id.girlprofileselect) {
                selectedGender = "Female"
                selectProfile("Female")
            }
        } else {
            StaticMethods.retry(this, mainBinding!!.checkcompampatibilitybtn)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bindings below are assembled by hand from views found in this one inflated layout;
        // the girl's binding searches mainBinding's root, which is this same layout.
        val bindinglayout = layoutInflater.inflate(R.layout.compatability_profile_selection, null, false) as ConstraintLayout


        mainBinding = ActivityCompatibilityBinding(
            bindinglayout,
            bindinglayout.findViewById(R.id.checkcompampatibilitybtn),
            bindinglayout.findViewById(R.id.languagespinner),
            bindinglayout.findViewById(R.id.progress_bar),
            bindinglayout.findViewById(R.id.stylespinner),
            bindinglayout.findViewById(R.id.toolbar)
        )
        boyBinding = BoyDetailsBinding(
            bindinglayout.findViewById(R.id.boyddateedittext),
            bindinglayout.findViewById(R.id.boydetails),
            bindinglayout.findViewById(R.id.boynameeditext),
            bindinglayout.findViewById(R.id.boyplaceedittext),
            bindinglayout.findViewById(R.id.boysprofileselect),
            bindinglayout.findViewById(R.id.boytimeedittext),
            bindinglayout.findViewById(R.id.iv_add_boy),
            bindinglayout.findViewById(R.id.taptomaleselect)
        )

        girlBinding =
            GirlDetailsBinding(
                mainBinding!!.root.findViewById(R.id.girldateexittext),
                mainBinding!!.root.findViewById(R.id.girldetails),
                mainBinding!!.root.findViewById(R.id.girlnameedittext),
                mainBinding!!.root.findViewById(R.id.girlplaceedittext),
                mainBinding!!.root.findViewById(R.id.girlprofileselect),
                mainBinding!!.root.findViewById(R.id.girltimeedittext),
                mainBinding!!.root.findViewById(R.id.iv_add_girl),
                mainBinding!!.root.findViewById(R.id.taptofemaleselect)
            )




        setContentView(mainBinding!!.root)
        // Stores this instance in ChooseProfileHolder.activity.
        ChooseProfileHolder.activity = this
        setSupportActionBar(mainBinding!!.toolbar)
        mainBinding!!.toolbar.setNavigationIcon(R.drawable.backarrow)
        supportActionBar!!.title = getString(R.string.check_compatibility)
        mainBinding!!.toolbar.setNavigationOnClickListener { onBackPressed() }

        var user : UserVarients? = null
        val data = intent.extras
        if (data != null) {
            if (data.containsKey("LANGUAGE")) data.getString("LANGUAGE")
            if (data.containsKey("cart_product_status")) cartProductStatus = data.getString("cart_product_status")
            // A "user_data" extra is read as Gson JSON of a UserVarients; without it, or without
            // any extras, the default user is used. A null user would fail at the `!!` below.
            if (data.containsKey("user_data")) {
                val username = data.getString("user_data")
                user = Gson().fromJson(username, UserVarients::class.java)
            } else {
                user = StaticMethods.getDefaultUser(this)
            }
        } else {
            user = StaticMethods.getDefaultUser(this)
        }
        showProgress()
        MyApplication.initialized = true
        // Loading runs in the background while the rest of onCreate continues, so `profiles` stays
        // empty until SUCCESS arrives; ERROR only shows the "no users added" toast.
        val mRooms = this.viewModel.loadUserVariants()
        mRooms.observe(this) { userVariants ->
            if (userVariants.status === Status.SUCCESS) {
                this.profiles = (userVariants.data as MutableList<UserVarients>?)!!
            } else if (userVariants.status === Status.ERROR) {
                StaticMethods.showCustomToast(
                    this@ChooseCompatabilityProfileActivity,
                    mainBinding!!.checkcompampatibilitybtn, resources.getString(R.string.no_users_added)
                )
            }
        }

        // The starting user fills the card for their own gender and is stored as that side's
        // profile. The other card shows its "tap to select" placeholder.
        if (user!!.userGender == "Male") {
            girlBinding!!.girldetails.visibility = View.GONE
            boyBinding!!.taptomaleselect.visibility = View.GONE
            boyBinding!!.boydetails.visibility = View.VISIBLE
            girlBinding!!.taptofemaleselect.visibility = View.VISIBLE
            boyBinding!!.boynameeditext.text = user!!.userName
            boyBinding!!.boyddateedittext.text = user!!.userDob
            boyBinding!!.boyplaceedittext.text = user!!.userPob
            boyBinding!!.boytimeedittext.text = convertTimeFormat(user!!.userTob)
            boyProfile = user
        } else {
            boyBinding!!.boydetails.visibility = View.GONE
            girlBinding!!.taptofemaleselect.visibility = View.GONE
            girlBinding!!.girldetails.visibility = View.VISIBLE
            boyBinding!!.taptomaleselect.visibility = View.VISIBLE
            girlBinding!!.girldateexittext.text = user!!.userDob
            girlBinding!!.girlnameedittext.text = user!!.userName
            girlBinding!!.girlplaceedittext.text = user!!.userPob
            girlBinding!!.girltimeedittext.text = convertTimeFormat(user!!.userTob)
            girlProfile = user
        }
        // horoscopeStyle must be a base-10 integer; it is used directly as the style spinner's
        // position.
        val spinposition = user!!.horoscopeStyle.toInt(10)
        mainBinding!!.stylespinner.setSelection(spinposition, true)
        val langAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.languagesForMatch,
            android.R.layout.simple_spinner_item
        )
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mainBinding!!.languagespinner.adapter = langAdapter
        mainBinding!!.languagespinner.onItemSelectedListener = this
        val languagesList = resources.getStringArray(R.array.languagesForMatch).toList()

        // Looks for the first entry whose first three characters, uppercased, equal the current
        // language code. Each non-matching entry before it resets the selection to 0, so the
        // spinner ends on the match or on the first entry.
        for (i in languagesList) {
            if (i.substring(0, 3).uppercase(Locale.ENGLISH) == CurrentSelectedStaticVariables.languageCode) {
                mainBinding!!.languagespinner.setSelection(languagesList.indexOf(i))
                break
            } else {
                mainBinding!!.languagespinner.setSelection(0)
            }
        }

        // Click listeners are attached only after the initial card is filled, so onClick never
        // sees a half-built screen.
        boyBinding!!.ivAddBoy.setOnClickListener(this)
        girlBinding!!.ivAddGirl.setOnClickListener(this)
        mainBinding!!.checkcompampatibilitybtn.setOnClickListener(this)
        boyBinding!!.boysprofileselect.setOnClickListener(this)
        girlBinding!!.girlprofileselect.setOnClickListener(this)
        hideProgress()
    }

    /**
     * Stores the full text of the chosen item; checkCompatibility and the report intent use only
     * its uppercased first three characters.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        if (adapterView !=null){
            languageCode = adapterView.getItemAtPosition(i).toString()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen inactive and sends the screen-view event on the IO dispatcher with the
        // time since onResume.
        MyApplication.initialized = false
        lifecycleScope.launch(Dispatchers.IO){
            MoEngageEventTracker.setScreenViewActions(this@ChooseCompatabilityProfileActivity,"scr_compatibility_profile_selection",timer.stopTime(),"","Home Screen")
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the flag again after onPause and restarts the timer whose reading onPause sends.
        MyApplication.initialized = true
        lifecycleScope.launch(Dispatchers.IO){
            timer.startTime()
        }
    }

}
