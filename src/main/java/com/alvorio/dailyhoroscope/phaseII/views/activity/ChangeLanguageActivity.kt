/*
 * Runs the language selection screen: it lists English plus the language of this build, stores the
 * choice and either restarts itself or moves on to login or the launcher. onCreate builds the
 * views by hand into a RecyclerHeaderBinding, reads the stored "lang" preference and fills the
 * injected LanguageAdapter, which reports taps back through onLanguageSelected. A pick writes the
 * preference, locale and StaticMethods language settings before navigating, so the next screen
 * starts in the new language. The next button ends in returnToNextScreen, which uses needsLogin to
 * choose between LoginActivity and LauncherActivity. The Google login starts with an anonymous
 * Firebase sign-in, and the linked account later arrives through onAccountLinked. Analytics calls
 * run on IO coroutines and never block navigation.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.RecyclerHeaderBinding
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.LanguageResponse
import com.alvorio.dailyhoroscope.phaseII.utils.AccountLinkCallback
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginActivity
import com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.service.LocaleManager
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.Timer
import com.alvorio.horoscope.hindi.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects languageAdapter during super.onCreate, so it must not be touched before that call.
 */
@AndroidEntryPoint
class ChangeLanguageActivity : HiltBaseActivity3(), LanguageAdapter.LanguageSelectListener, AccountLinkCallback {

    private val viewModel: UserViewModel by viewModels()
    private val databaseProvider by lazy { DailyHoroscopeDatabase.getInstance(this) }

    private lateinit var firebaseAuth: FirebaseAuth

    lateinit var binding: RecyclerHeaderBinding

    @Inject
    lateinit var languageAdapter: LanguageAdapter
    val tracker = FirebaseTracker()
    val timer = Timer(Handler())

    /**
     * Set only from a non-null "category_id" extra; any non-empty value makes a back press reopen
     * LauncherActivity.
     */
    var categoryId = ""
    /**
     * Holds "Launcher" only when the intent said so; otherwise it stays empty, and the relaunch in
     * onLanguageSelected passes that empty value on.
     */
    var fromScreen = ""

    /**
     * The stored "lang" value, compared in onLanguageSelected so that tapping the current language
     * does nothing.
     */
    private var languageCode = ""

    fun userViewModel(): UserViewModel = viewModel

    /**
     * Two routes: the forward image or text goes to the next screen, and the login text starts the
     * Google link flow.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        when {
            id == R.id.img_forward || id == R.id.txt_forward -> {
                returnToNextScreen()

                lifecycleScope.launch(Dispatchers.IO) {
                    MoEngageEventTracker.setButtonClickActions(
                        this@ChangeLanguageActivity,
                        "Next",
                        "Language Selection",
                        "",
                        ""
                    )
                }
            }

            id == R.id.txtLogin -> {
                // Without a connection the spinner is hidden and StaticMethods.retry is handed the
                // recycler view; nothing is signed in.
                if (StaticMethods.isNetworkAvailable(this)) {
                    binding.progressBar.visibility = View.VISIBLE

                    // The completion listener is registered with this activity, so Play Services
                    // removes it when the activity stops.
                    firebaseAuth.signInAnonymously().addOnCompleteListener(
                        this,
                        LanguageChangeListener(this)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        MoEngageEventTracker.setButtonClickActions(
                            this@ChangeLanguageActivity,
                            this@ChangeLanguageActivity.getString(R.string.txt_login_google),
                            "Language Selection",
                            "",
                            ""
                        )
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    StaticMethods.retry(this, binding.recyclerView)
                }

            }


        }
    }

    /**
     * Builds the list shown in the adapter. English always comes first, then at most one entry
     * whose code equals appLanguageCode; with "HIN" the result is [ENG, HIN]. Each entry takes an
     * English name, a localized label and a three-letter code. `selected` marks the highlighted
     * code, and notifyDataSetChanged redraws every row.
     */
    private fun populateLanguages(selected:String) {
        val languages = ArrayList<LanguageResponse>()

        languages.add(
            LanguageResponse(
                getString(R.string.str_english),
                getString(R.string.str_english),
                "ENG"
            )
        )

        // language of this app build
        val appLanguageCode = "HIN"

        // Each block below adds its entry only when its code matches appLanguageCode, so exactly
        // one of them can fire.
        if (appLanguageCode == "MAL")
            languages.add(
                LanguageResponse(
                    "Malayalam",
                    getString(R.string.str_malayalam),
                    "MAL"
                )
            )

        if (appLanguageCode == "MAR")
            languages.add(
                LanguageResponse(
                    "Marathi",
                    getString(R.string.str_marathi),
                    "MAR"
                )
            )

        if (appLanguageCode == "HIN")
            languages.add(
                LanguageResponse(
                    "Hindi",
                    getString(R.string.str_hindi),
                    "HIN"
                )
            )

        if (appLanguageCode == "KAN")
            languages.add(
                LanguageResponse(
                    "Kannada",
                    getString(R.string.str_kannada),
                    "KAN"
                )
            )

        if (appLanguageCode == "ORI")
            languages.add(
                LanguageResponse(
                    "Odia",
                    getString(R.string.str_oriya),
                    "ORI"
                )
            )

        if (appLanguageCode == "TAM")
            languages.add(
                LanguageResponse(
                    "Tamil",
                    getString(R.string.str_tamil),
                    "TAM"
                )
            )

        if (appLanguageCode == "TEL")
            languages.add(
                LanguageResponse(
                    "Telugu",
                    getString(R.string.str_telugu),
                    "TEL"
                )
            )

        if (appLanguageCode == "BEN")
            languages.add(
                LanguageResponse(
                    "Bangala",
                    getString(R.string.str_bengali),
                    "BEN"
                )
            )

        // The adapter receives a fresh list rather than the local one.
        languageAdapter.items = ArrayList<LanguageResponse>().apply {
            addAll(languages)
        }

        languageAdapter.selectedLanguageCode = selected
        languageAdapter.notifyDataSetChanged()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stores this instance in ChangeLanguageActivityHolder before anything else runs.
        ChangeLanguageActivityHolder.activity = this

        // Inflated without a parent; the cast to ConstraintLayout at binding creation throws if
        // the layout root is any other view type.
        val root = layoutInflater.inflate(
            R.layout.activity_choose_language,
            null,
            false
        )

        // Every view of the layout must be present, else the screen cannot be built
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val imageView = requireChild<ImageView>(R.id.img_forward)
        val recyclerView = requireChild<RecyclerView>(R.id.language_recycler_view)
        // The result is discarded; these lookups exist only so that onCreate fails when a view is
        // absent.
        requireChild<ConstraintLayout>(R.id.layout_existing_user)
        val headerLayout = requireChild<ConstraintLayout>(R.id.layout_language)
        val footerLayout = requireChild<ConstraintLayout>(R.id.layout_login)
        val buttonLayout = requireChild<ConstraintLayout>(R.id.layout_next)
        val progressBar = requireChild<ProgressBar>(R.id.progress_change)
        requireChild<TextView>(R.id.txt_change_language)
        requireChild<TextView>(R.id.txt_description)
        val subtitleView = requireChild<TextView>(R.id.txt_forward)
        val titleView = requireChild<TextView>(R.id.txtLogin)
        val descriptionView = requireChild<TextView>(R.id.txt_title)
        requireChild<TextView>(R.id.txt_user_des)

        // The next button's layout is the binding's content layout.
        binding = RecyclerHeaderBinding(
            root as ConstraintLayout, imageView, recyclerView, buttonLayout, headerLayout,
            footerLayout, progressBar, titleView, subtitleView, descriptionView,
        )
        // The root must be attached before the text helpers run, because they use
        // activity.findViewById.
        setContentView(root)

        // Dispatchers.Main posts the block rather than running it inline, so the texts are set
        // after onCreate returns.
        lifecycleScope.launch(Dispatchers.Main) {
            setViewDefaultTexts(activity = this@ChangeLanguageActivity)
        }

        firebaseAuth = FirebaseAuth.getInstance()
        // The "lang" preference must already exist; a null read throws here.
        languageCode = SharedPreferenceMethods.getFromSharedPreference(this, "lang")!!
        // This code, not the stored "lang" value, chooses the highlighted item and the MoEngage
        // language attribute.
        val languageCodeLocale =
            StaticMethods.getLanguageCode(this)

        // An entry from the launcher hides the login footer and the next-button layout and makes
        // descriptionView invisible, which keeps its space. Only the language list stays usable.
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("from") && bundle.getString("from") == "Launcher"
            ) {

                binding.footerLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.descriptionView.visibility = View.INVISIBLE

                fromScreen = bundle.getString("from")!!
            }

            // Absent or null extras leave categoryId empty.
            if (bundle.containsKey("category_id")) {
                if (bundle["category_id"] != null) {
                    categoryId = bundle.getString("category_id")!!
                }
            }
        }

        // Every entry other than the launcher shows the login footer.
        if (fromScreen != "Launcher") {
            binding.footerLayout.visibility = View.VISIBLE
        }

        // titleView is txtLogin and subtitleView is txt_forward, matching the two branches in
        // onClick.
        binding.titleView.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.subtitleView.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = languageAdapter
        populateLanguages(languageCodeLocale)

        lifecycleScope.launch(Dispatchers.IO){
            MoEngageEventTracker.setUserAttributeLanguage(this@ChangeLanguageActivity, languageCodeLocale)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            setViewActionTexts(activity = this@ChangeLanguageActivity)
        }

    }

    /**
     * A user who still needs login goes to LoginActivity. Otherwise the saved dates and the cached
     * report, combo and transit JSON are cleared before LauncherActivity opens. Both paths finish
     * this screen and play the same transition.
     */
    private fun returnToNextScreen() {
        if (needsLogin()) {
            startActivity(Intent(this@ChangeLanguageActivity, LoginActivity::class.java))
        } else {
            run {
                StaticMethods.removeDatesSaved(this@ChangeLanguageActivity, false)
                SharedPreferenceMethods.removeSharedPreference(this@ChangeLanguageActivity, "reportsJsonData")
                SharedPreferenceMethods.removeSharedPreference(this@ChangeLanguageActivity, "comboJsonData")
                SharedPreferenceMethods.removeSharedPreference(this@ChangeLanguageActivity, "transitJsonData")

                startActivity(
                    Intent(
                        this@ChangeLanguageActivity,
                        LauncherActivity::class.java
                    )
                )
            }
        }
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
    }

    /** The Google account picked after "Login with Google", its ID token verified. */
    override fun onAccountLinked(photoUrl: Uri?, email: String, idToken: String, displayName: String) =
        linkGoogleAccount(photoUrl, email, idToken, displayName)

    /**
     * Reuses the shared StaticMethods.progressDialogGoogleLink. If it is null, StaticMethods
     * creates it first; if it is not showing, it is replaced by a new one that the back key can
     * cancel but an outside touch cannot. GoogleSync then receives that dialog together with the
     * account data, and its results go to LanguageLoginListener.
     */
    fun linkGoogleAccount(
        uri: Uri?,
        email: String,
        idToken: String,
        name: String
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (StaticMethods.progressDialogGoogleLink == null) {
            StaticMethods.showProgressDialogGoogleLink(this)
        }
        if (!StaticMethods.progressDialogGoogleLink.isShowing) {
            StaticMethods.progressDialogGoogleLink =
                ProgressDialog.show(
                    this,
                    null, resources
                        .getString(R.string.please_wait), false, true
                )
            StaticMethods.progressDialogGoogleLink.setCancelable(true)
            StaticMethods.progressDialogGoogleLink.setCanceledOnTouchOutside(false)
            StaticMethods.progressDialogGoogleLink.show()
        }

        val googleSync =
            GoogleSync(
                LanguageLoginListener(this),
                this
            )
        googleSync.googleSignIn(
            email,
            StaticMethods.progressDialogGoogleLink, idToken, uri, name
        )

        // AnonymousConversionTracker is constructed off the main thread with the analytics
        // instance.
        lifecycleScope.launch(Dispatchers.IO) {
            AnonymousConversionTracker(firebaseAnalytics)
        }
    }

    /**
     * True when any check fails: an empty server user id, no default user, a userId of 0, or a
     * profile that StaticMethods.isProfileValid rejects. For example, a stored user with userId 0L
     * needs login even when a server id exists.
     */
    private fun needsLogin(): Boolean {
        val currentUser: UserVarients? = StaticMethods.getDefaultUser(this@ChangeLanguageActivity)
        return StaticMethods.GetServerUserId(
            this@ChangeLanguageActivity
        ) == "" || currentUser == null || currentUser.userId == 0L || !StaticMethods.isProfileValid(
            currentUser
        )
    }

    /**
     * timer.stopTime() is read inside the IO coroutine and sent as the screen-view duration; it
     * pairs with the startTime call in onResume.
     */
    override fun onPause() {
        super.onPause()
        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setScreenViewActions(
                this@ChangeLanguageActivity,
                "scr_language_selection",
                timer.stopTime(),
                "",
                "Home Screen"
            )
            }
    }

    /**
     * Starts the screen timer and logs a visit to "scr_language" on each resume.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            timer.startTime()
            tracker.track(
                this@ChangeLanguageActivity,
                FirebaseTracker.MCA_VISIT, "none", "scr_language"
            )
        }
    }


    /**
     * Clearing the adapter unregisters the RecyclerView from the injected adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.adapter = null
    }

    /**
     * A user who still needs login is sent to the home screen. Otherwise LauncherActivity opens
     * only when a category was passed or nothing lies behind this screen in the task. For example,
     * with categoryId "" and an activity below it, the screen just finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (needsLogin()){
            Process.killProcess(Process.getGidForName("com.alvorio.horoscope.hindi"))
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.addCategory(Intent.CATEGORY_DEFAULT)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeIntent)
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        }else{
            if (categoryId != "" || isTaskRoot){
                val intent = Intent(this, LauncherActivity::class.java)
                startActivity(intent)
            }
        }

        finish()
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
    }

    /**
     * Only a different code triggers work. The list highlight is redrawn first, then the
     * preference, the field, the app locale and the StaticMethods code and name are set, all
     * before navigating.
     */
    override fun onLanguageSelected(languageCode: String, languageName: String) {

        if (this.languageCode != languageCode) {

            binding.progressBar.visibility = View.VISIBLE

            populateLanguages(languageCode)

            SharedPreferenceMethods.setToSharedPreference(this, "lang", languageCode)
            this.languageCode = languageCode

            LocaleManager(this@ChangeLanguageActivity).setNewLocale(
                this@ChangeLanguageActivity,
                StaticMethods.getLanguageLocaleCode(languageCode)
            )

            StaticMethods.setLanguageCode(languageCode, this@ChangeLanguageActivity)
            StaticMethods.setLanguage(languageName, this)

            lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setUserAttributeLanguage(this@ChangeLanguageActivity, languageCode)
                MoEngageEventTracker.setLanguageChangeAction(this@ChangeLanguageActivity, languageName.uppercase(
                    Locale.ENGLISH))
            }

            // From the launcher the flow moves on. Otherwise this screen restarts with the same
            // "from" extra, so its resources reload in the new locale.
            if (fromScreen == "Launcher") {
                returnToNextScreen()
            } else {
                val intent = Intent(this, ChangeLanguageActivity::class.java)
                intent.putExtra("from", fromScreen)
                finish()
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
            }

            // HideProgressRunnable is posted to the main looper with a 100 ms delay and receives
            // this activity.
            Handler(Looper.getMainLooper()).postDelayed(HideProgressRunnable(this), 100)

        }

    }

    companion object


}

/** Puts the headings of the language screen in the app's current language. */
fun setViewDefaultTexts(activity: ChangeLanguageActivity) {
    // Needs the content view already set; the strings resolve in the activity's current locale.
    activity.findViewById<TextView>(R.id.txt_change_language).text = activity.getString(R.string.select_app_language)
    activity.findViewById<TextView>(R.id.txt_title).text = activity.getString(R.string.select_language)
    activity.findViewById<TextView>(R.id.txt_description).text = activity.getString(R.string.login_text_desc)
    activity.findViewById<TextView>(R.id.txt_user_des).text = activity.getString(R.string.login_here)
}

/** Labels the screen's two ways on: the next button and the Google login. */
fun setViewActionTexts(activity: ChangeLanguageActivity) {
    // Sets the labels that onClick reacts to: txt_forward for next and txtLogin for the Google
    // login.
    activity.findViewById<TextView>(R.id.txt_forward).text = activity.getString(R.string.continue_txt)
    activity.findViewById<TextView>(R.id.txtLogin).text = activity.getString(R.string.txt_login_google)
}
