/*
 * Shows the launch screen and decides which activity the app opens next, then finishes itself.
 * onStart fills the shared routing fields (categoryId, listPosition, deepLinkAction, deepLinkData)
 * from intent extras or from deep-link query parameters. proceedToNextScreen then maps those
 * fields, plus first-launch and profile checks, to a target activity and forwards the same fields
 * as extras. On Android 12 and later the system splash is kept up and a 200 ms coroutine started
 * in onCreate triggers routing. Older versions inflate their own layout, animate it and route from
 * onStart once timerFinished is set. Both paths also start view-model work for rewards, report
 * counts, billing and purchase history.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivitySplashBinding
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.service.LocaleManager
import com.alvorio.dailyhoroscope.view.WebViewActivity
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList
import com.alvorio.horoscope.hindi.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class SplashActivity : BaseActivity() {

    /**
     * Only inflated on the pre-Android-12 path, so it stays null when the system splash screen is
     * used.
     */
    @JvmField var binding: ActivitySplashBinding? = null
    /**
     * Created in attachBaseContext, which runs before any other callback here, so
     * onConfigurationChanged can dereference it with !!.
     */
    private var localeManager: LocaleManager? = null
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Forwarded as the "list_position" extra only on the fallback LauncherActivity route; stays
     * "0" unless the launching intent carries a "position" extra.
     */
    var listPosition: String? = "0"
    /**
     * Both deep-link fields are forwarded unchanged as extras on most routes; they stay at their
     * defaults unless categoryExtraFromInitIntent finds non-empty values.
     */
    var deepLinkData: String? = ""
    var deepLinkAction: String? = ""

    /**
     * Routing key that selects the target screen in proceedToNextScreen; several branches rewrite
     * it before it is forwarded as "category_id".
     */
    private var categoryId: String = DEFAULT_CATEGORY
    /** Set once the splash animation has run (DeferredActionRunnable); only then does onStart route on. */
    @JvmField var timerFinished = false

    /**
     * Rebuilds the override from the base context's current configuration and keeps only the
     * incoming uiMode. For example, an override that sets night mode ends up as the base locale
     * and sizes plus that night flag.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        localeManager = LocaleManager(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the app locale after every configuration change, so a rotation or theme switch
        // does not revert text to the system language.
        localeManager!!.setLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 12+ path: the keep-on-screen condition never turns false, so the system splash
        // covers this activity until it finishes. The delayed coroutine is what moves on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen().also { splashScreen ->
                super.onCreate(savedInstanceState)
                splashScreen.setKeepOnScreenCondition { true }
            }

            fetchInitialData()

            // lifecycleScope resumes on the main thread, so by the time the 200 ms delay ends,
            // onStart has already parsed the intent into categoryId and the deep-link fields.
            lifecycleScope.launch {
                delay(SPLASH_FLOW_DELAY_MS)
                proceedToNextScreen()
            }
        } else {
            // Pre-Android-12 path: this branch never calls proceedToNextScreen itself; routing
            // waits for timerFinished, which onStart checks.
            super.onCreate(savedInstanceState)
            binding = ActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            fetchInitialData()
            binding?.let {
                it.tvVersion.text = "V 2.0.9.2-Hin"
                it.tvHoro.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                val myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein)
                it.tvHoro.startAnimation(myFadeInAnimation)
                // Runs SplashAnimationStarter with the fade animation 500 ms after the fade-in
                // begins.
                Handler(Looper.getMainLooper()).postDelayed({
                    SplashAnimationStarter(this@SplashActivity, myFadeInAnimation).run()
                }, 500)
            }
        }

        // Locks portrait on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Applied on both paths, after the content or splash screen is set up.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Reward details are always requested; the report sold count is requested only for users who
     * are not signed in.
     */
    private fun fetchInitialData() {
        viewModel.fetchRewardDetails()
        if (!viewModel.isSignedIn()) {
            viewModel.fetchReportSoldCount()
        }
    }

    /**
     * Chooses and starts the next activity, then finishes this one. Categories "30" and "33" with
     * a data URI leave early; every other case first checks for first launch, then whether a
     * complete default profile exists.
     */
    fun proceedToNextScreen() {
        val uri = intent.data
        // Every incoming data URI is reported to MoEngage before routing, whichever branch is
        // taken.
        uri?.let {
            MoEngageEventTracker.setDeeplinkActions(this, it.toString())
        }
        // Category "30" opens the URI in the in-app WebViewActivity; "33" hands it to any external
        // app that handles ACTION_VIEW. Neither forwards the routing extras or sets the custom
        // transition.
        if (categoryId == "30" && uri != null) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("URL", uri.toString())
            startActivity(intent)
            finish()
        } else if (categoryId == "33" && uri != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
            finish()

        } else {
            // Category "30" without a URI cannot open a page, so it falls back to "01", the same
            // value as DEFAULT_CATEGORY.
            if (categoryId == "30" && uri == null) {
                categoryId = "01"
            }
            val defaultEntityModel = StaticMethods.getDefaultUser(this)
            // On first launch, language selection comes before everything else, and the category
            // is reset to "0" while the deep-link fields are still passed along.
            if (SharedPreferenceMethods.isFirstTimeLaunch(this, "isFirstAppLaunch")) {
                categoryId = "0"
                val resetLaunch = Intent(this, ChangeLanguageActivity::class.java)
                resetLaunch.putExtra("from", "start")
                resetLaunch.putExtra("category_id", categoryId)
                resetLaunch.putExtra("deepLinkAction", deepLinkAction)
                resetLaunch.putExtra("deepLinkData", deepLinkData)
                startActivity(resetLaunch)
                finish()
            } else {
                // All four conditions must hold for a "complete" user: a non-empty server user id,
                // a default user, a non-zero local id and a profile that passes isProfileValid.
                // Otherwise the user is sent to the add-user flow below.
                if (StaticMethods.GetServerUserId(this) != "" && defaultEntityModel != null && defaultEntityModel.getUserId() != 0L && StaticMethods.isProfileValid(
                        defaultEntityModel
                    )
                ) {
                    // Purchase history is reloaded only for signed-in users who have no stored
                    // "purchase_updated_date".
                    if (viewModel.isSignedIn()) {
                        val updatedDate =
                            SharedPreferenceMethods.getFromSharedPreference(this, "purchase_updated_date")
                        if (updatedDate == "") {
                            viewModel.loadPurchaseHistory()
                        }
                    }
                    var intent: Intent
                    // Maps the category to a target screen. Categories not listed, including "01",
                    // fall to the else branch, which may rewrite categoryId from the URI.
                    when (categoryId) {
                        "2" -> {
                            intent = Intent(this, YourOrdersActivity::class.java)
                        }


                        "8" -> {
                            intent = Intent(this, ChangeLanguageActivity::class.java)
                        }


                        "15" -> {
                            intent = Intent(this, DownloadSampleActivity::class.java)
                        }

                        "14" -> {
                            // deepLinkData is read as JSON. A non-empty "coupon" is saved for
                            // later, and "isCombo" picks ComboProductDetails or ProductDetails
                            // with "sku" as both the sku and screen name. For example,
                            // {"sku":"x","isCombo":true} opens ComboProductDetails with sku "x".
                            // Any parse failure, and null data, keep LauncherActivity.
                            intent = Intent(this, LauncherActivity::class.java)
                            if (deepLinkData != null) {
                                try {
                                    val json = JSONObject(deepLinkData)
                                    val coupon = json.optString("coupon")
                                    val couponValue = coupon.takeIf {
                                        it.isNotEmpty()
                                    }
                                    if (couponValue != null) SharedPreferenceMethods.setToSharedPreference(
                                        this, "deepLinkCoupon", couponValue
                                    )
                                    val isCombo = json.optBoolean("isCombo", false)
                                    val sku = json.optString("sku", "")
                                    intent = if (isCombo) Intent(this, ComboProductDetails::class.java) else Intent(this, ProductDetails::class.java)
                                    intent.putExtra("source", "free_report_buy")
                                    intent.putExtra("sku", sku)
                                    intent.putExtra("screen_name", sku)
                                } catch (e: Exception) {
                                    intent = Intent(this, LauncherActivity::class.java)
                                }
                            }
                        }

                        "32" -> {
                            intent = Intent(this, RewardPointActivity::class.java)
                        }

                        "31" -> {
                            // deepLinkAction selects the subscription plan: "12" gives the yearly
                            // sku, "6" the six-month sku, and anything else keeps this default.
                            var sku = "dailypredictions_1month"
                            when (deepLinkAction) {
                                "12" -> sku = "dailypredictions_1year"
                                "6" -> sku = "dailypredictions_6month"
                            }
                            intent = Intent(this, SubscriptionList::class.java)
                            intent.putExtra("sku", sku)
                        }

                        "11" -> {
                            intent = Intent(this, StartConsultation::class.java)
                        }

                        "10" -> {
                            intent = Intent(this, AstrologerDetails::class.java)
                        }


                        "9" -> {
                            intent = Intent(this, UserListAll::class.java)
                        }


                        else -> {
                            // Fallback route, always LauncherActivity unless a plain URI is sent
                            // to the web view. URIs with utm_source=whatsapp are matched by
                            // substring in the order horoscopes, redeem_reward, show_reward,
                            // astrology-consultancy. Each match sets categoryId, for example
                            // show_reward becomes "32".
                            intent = Intent(this, LauncherActivity::class.java)
                            var text = ""
                            if (uri != null && uri.queryParameterNames.contains("utm_source") && uri.getQueryParameter(
                                    "utm_source"
                                ) == "whatsapp"
                            ) {
                                if (uri.toString().contains("horoscopes")) {
                                    text = "REPORTS"
                                    categoryId = "0"
                                } else if (uri.toString().contains("redeem_reward")) {
                                    text = "Redeem reward points"
                                    categoryId = "0"
                                } else if (uri.toString().contains("show_reward")) {
                                    text = "Show reward points"
                                    categoryId = "32"
                                } else if (uri.toString().contains("astrology-consultancy")) {
                                    text = "CONSULTANCY"
                                    categoryId = "7"
                                }
                                // The campaign is recorded and the event tracked for every
                                // WhatsApp URI, even when no substring matched and text is still
                                // empty. Inside run the receiver is the intent, hence the explicit
                                // this@SplashActivity.
                                intent.run {
                                    SharedPreferenceMethods.setToSharedPreference(
                                        this@SplashActivity, "campaign_name", "Whatsapp"
                                    )
                                    MoEngageEventTracker.trackDeeplinkEvent(
                                        this@SplashActivity, "Whatsapp", text
                                    )
                                }
                            } else {
                                // Non-WhatsApp URIs go through a separate chain in the order
                                // horoscopes, astrology-consultancy, redeem_reward, then a
                                // category_id=32 query parameter. A show_reward substring is not
                                // checked here, and every match is still recorded under the
                                // "Whatsapp" campaign.
                                if (uri != null && uri.toString()
                                        .contains("horoscopes")
                                ) {
                                    categoryId = "0"
                                    intent.run {
                                        SharedPreferenceMethods.setToSharedPreference(
                                            this@SplashActivity, "campaign_name", "Whatsapp"
                                        )
                                        MoEngageEventTracker.trackDeeplinkEvent(
                                            this@SplashActivity, "Whatsapp", "REPORTS"
                                        )
                                    }
                                } else {
                                    if (uri != null && uri.toString()
                                            .contains("astrology-consultancy")
                                    ) {
                                        categoryId = "7"
                                        intent.run {
                                            SharedPreferenceMethods.setToSharedPreference(
                                                this@SplashActivity, "campaign_name", "Whatsapp"
                                            )
                                            MoEngageEventTracker.trackDeeplinkEvent(
                                                this@SplashActivity, "Whatsapp", "CONSULTANCY"
                                            )
                                        }
                                    } else {
                                        if (uri != null && uri.toString()
                                                .contains("redeem_reward")
                                        ) {
                                            categoryId = "0"
                                            intent.run {
                                                SharedPreferenceMethods.setToSharedPreference(
                                                    this@SplashActivity, "campaign_name", "Whatsapp"
                                                )
                                                MoEngageEventTracker.trackDeeplinkEvent(
                                                    this@SplashActivity,
                                                    "Whatsapp",
                                                    "Redeem reward points"
                                                )
                                            }
                                        } else {
                                            if (uri != null && uri.queryParameterNames.contains("category_id") && uri.getQueryParameter(
                                                    "category_id"
                                                ) == "32"
                                            ) {
                                                categoryId = "32"
                                                intent.run {
                                                    SharedPreferenceMethods.setToSharedPreference(
                                                        this@SplashActivity,
                                                        "campaign_name",
                                                        "Whatsapp"
                                                    )
                                                    MoEngageEventTracker.trackDeeplinkEvent(
                                                        this@SplashActivity,
                                                        "Whatsapp",
                                                        "Show reward points"
                                                    )
                                                }
                                            } else {
                                                // A URI without a category_id parameter is opened as
                                                // a web page. With no URI, or a URI that has
                                                // category_id, LauncherActivity gets the list
                                                // position and the "Home" origin instead.
                                                if (uri != null && !uri.queryParameterNames.contains(
                                                        "category_id"
                                                    )
                                                ) {
                                                    intent = Intent(
                                                        this, WebViewActivity::class.java
                                                    )
                                                    intent.putExtra("URL", uri.toString())
                                                } else {
                                                    intent.putExtra(
                                                        "list_position", listPosition
                                                    )
                                                    intent.putExtra(
                                                        "navigateFrom", "Home"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The common extras go on whichever intent was chosen, carrying any categoryId
                    // rewritten above. For example, a WhatsApp show_reward link reaches
                    // LauncherActivity with category_id "32".
                    intent.putExtra("category_id", categoryId)
                    intent.putExtra("deepLinkAction", deepLinkAction)
                    intent.putExtra("deepLinkData", deepLinkData)
                    startActivity(intent)
                    finish()
                } else {
                    val intent: Intent
                    // An incomplete profile still opens plain URIs in the web view. Otherwise it
                    // goes to UserAddActivity with the routing fields so they are not lost.
                    if (uri != null && !uri.queryParameterNames.contains("category_id")) {
                        intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("URL", uri.toString())
                    } else {
                        intent = Intent(this, UserAddActivity::class.java)
                        intent.putExtra("from", "start")
                        intent.putExtra("category_id", categoryId)
                        intent.putExtra("deepLinkAction", deepLinkAction)
                        intent.putExtra("deepLinkData", deepLinkData)
                    }
                    startActivity(intent)
                    finish()
                }
            }
            // Applies only to the first-launch and profile-based routes; the "30" and "33"
            // branches return without it.
            overridePendingTransition(
                R.anim.activity_open_translate, R.anim.activity_close_scale
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Runs on every start. requestReport and the intent parsing execute before the routing check,
     * so proceedToNextScreen always sees the current intent's category. Exceptions from parsing or
     * routing are only printed.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            requestReport()
            try {
                categoryExtraFromInitIntent()
                // On the pre-Android-12 path this becomes true after the splash animation. A start
                // after that point routes immediately; on Android 12+ routing is left to the
                // coroutine started in onCreate.
                if (timerFinished) {
                    proceedToNextScreen()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun requestReport() {

        // Billing is configured on every start. Product details are queried only until the
        // "isSubscriptionDetailsStored" flag has been saved as true.
        viewModel.configureBilling()

        if (!SharedPreferenceMethods.getBoolean(this, "isSubscriptionDetailsStored")) {
            viewModel.queryProductDetails(this)
        }
    }

    /**
     * Extras take priority over the data URI. If the extras contain a "category_id" key, the URI
     * is never read, even when that value is null and the method returns early.
     */
    private fun categoryExtraFromInitIntent() {
        if (intent.extras != null && intent.extras!!.containsKey("category_id")) {

            if (intent.extras!!.getString("category_id") == null) {
                return
            }
            try {
                categoryId = intent.extras!!.getString("category_id")!!

                // These fields are overwritten whenever their key is present, so a key mapped to
                // null sets the field to null. Absent keys leave the defaults.
                if (intent.extras!!.containsKey("position")) {
                    listPosition = intent.extras!!.getString("position")
                }

                if (intent.extras!!.containsKey("deepLinkAction")) {
                    deepLinkAction = intent.extras!!.getString("deepLinkAction")
                }

                if (intent.extras!!.containsKey("deepLinkData")) {
                    deepLinkData = intent.extras!!.getString("deepLinkData")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (intent.data != null) {
            val intentData = intent.data
            // The URI is used only when it has a "deepLinkAction" parameter and a non-null
            // "category_id". SplashDeeplinkCoroutine then runs with it on the IO dispatcher, in
            // parallel with the parsing below.
            if (intentData!!.queryParameterNames.contains("deepLinkAction") && intentData.getQueryParameter(
                    "category_id"
                ) != null
            ) {
                lifecycleScope.launch(Dispatchers.IO) {
                    SplashDeeplinkCoroutine(this@SplashActivity, intentData).run()
                }

                val categoryIdExtra = intentData.getQueryParameter(
                    "category_id"
                )

                if (categoryIdExtra != null) {
                    try {
                        categoryId = categoryIdExtra

                        // Empty query values are ignored, so the defaults survive. For example,
                        // ?category_id=31&deepLinkAction=6&deepLinkData= sets categoryId "31" and
                        // deepLinkAction "6", and leaves deepLinkData unchanged.
                        if (intentData.queryParameterNames.contains("deepLinkAction") && intentData.getQueryParameter(
                                "deepLinkAction"
                            ) != null && intentData.getQueryParameter("deepLinkAction") != ""
                        ) {
                            deepLinkAction = intentData.getQueryParameter("deepLinkAction")
                        }

                        if (intentData.queryParameterNames.contains("deepLinkData") && intentData.getQueryParameter(
                                "deepLinkData"
                            ) != null && intentData.getQueryParameter("deepLinkData") != ""
                        ) {
                            deepLinkData = intentData.getQueryParameter("deepLinkData")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later calls to categoryExtraFromInitIntent and
        // proceedToNextScreen read the newest intent's extras and data.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (localeManager != null) {
            localeManager = null
        }
    }
    companion object {
        /**
         * Initial value of categoryId, so a launch with no extras and no usable URI takes the
         * fallback LauncherActivity route.
         */
        private const val DEFAULT_CATEGORY = "01"
        /**
         * Delay before routing on Android 12+. Because of it, routing runs after onStart has
         * parsed the launching intent.
         */
        private const val SPLASH_FLOW_DELAY_MS = 200L
    }
}
