/*
 * Shows an in-depth horoscope report in a web view, whose URL is built from the base URL, the
 * language code, a mask value taken from resolveReportType and the default user's place JSON.
 * onCreateView binds the views by hand, onViewCreated sets the fields and calls setupWebView, and
 * the page callbacks switch between the web view, the no-internet text and the progress bar. Price
 * data comes from ApiDataProcess or PriceApiResponseListener; when priceResponse is non-empty,
 * purchase and price requests go ahead without a new call. A weak reference in the companion lets
 * getInstance reuse the attached fragment, and preference flags checked in onResume force a cache
 * clear and reload.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.IndepthContentBinding
import com.alvorio.dailyhoroscope.model.ProductEntry
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.CustomWebView
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener
import com.alvorio.dailyhoroscope.view.helper.Timer
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess
import com.alvorio.horoscope.hindi.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

class IndepthHoroscopeFragment : FetchHiltFragment() {
    private val productCode: String = "LI"
    private val screenName: String = "IndepthTab"
    /**
     * The first entry equals productCode, and getReportTypes hands the whole array to the base
     * fragment.
     */
    private val reportTypes: Array<String> = arrayOf("LI","CCMB","CIJC","CMIJ")

    var baseUrl: String = ""
    @JvmField
    var binding: IndepthContentBinding? = null
    @JvmField
    var languageCode: String = ""
    private lateinit var acitvity: AppCompatActivity
    private lateinit var context: Context
    /**
     * Replaced by the first element of each resolveReportType result; in onWebViewReady a value of
     * "0" also triggers the language fallback.
     */
    var maskValue: String = "1"
    var maskLabel: String = "Masked"
    var productIds:ArrayList<String> = ArrayList()
    @JvmField
    var priceResponse = ""
    /**
     * Chooses the temp user over the default user in getProfileData; onLanguageChanged sets it
     * back to false.
     */
    var useTempUser = false
    @JvmField
    var launcherActivity: LauncherActivity? = null
    lateinit var userProfile: UserVarients
    private var menuVisible = false
    /**
     * Started on every onResume.
     */
    private val refreshTimer = Timer(Handler())

    override fun getWebView() = binding?.webView
    override fun getScreenName() = screenName
    override fun getHostContext() = context
    override fun getHostActivity() = acitvity
    override fun getReportTypes() = reportTypes

    override fun onConfigLoaded() {}

    /**
     * Passes 1 as the second argument to resolveReportType, where onWebViewReady and onResume pass
     * 0, and skips the mask "0" language fallback; the load is posted to the web view through
     * ShowPageRunnable.
     */
    override fun onLanguageChanged(language: String) {
        this.useTempUser=false
        languageCode = language.uppercase(Locale.getDefault())
        val reportInfo: Array<String> = resolveReportType(languageCode,1,false)
        if (reportInfo.isNotEmpty()) {
            maskValue = reportInfo[0]
        }
        val url = "$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=" + userProfile.getUserPlaceJson()
        binding!!.webView.post(ShowPageRunnable(this, url))
    }

    @Throws(JSONException::class)
    override fun getProfileData(): String {
        // Tries the temp or default user first, then userProfile, and returns the no-profile error
        // string only when both give null.
        var userPlaceJson = (if (useTempUser) StaticMethods.getTempUser(getHostContext()) else StaticMethods.getDefaultUser(getHostContext()))
            .getUserPlaceJson()
        if (userPlaceJson == null) {
            userPlaceJson = userProfile.getUserPlaceJson()
        }
        return userPlaceJson ?: StaticMethods.getNoProfileError()
    }

    override fun onWebViewReady() {
        val reportInfo: Array<String> = resolveReportType(languageCode,0,false)
        if (reportInfo.isNotEmpty()) {
            maskValue = reportInfo[0]
        }
        // Mask "0" means the report is not available in this language; fall back to the suggested one
        if (maskValue == "0" && reportInfo.size > 1) {
            // An empty result can leave an earlier "0" in maskValue; the language is then kept.
            languageCode = reportInfo[1]
        }
        val url = "$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=" + userProfile.getUserPlaceJson()
        binding!!.webView.setVisibility(View.VISIBLE)
        binding!!.webView.loadUrl(url)
        // "false" only for a signed-in anonymous user; with no user or a non-anonymous one it is
        // "true".
        val priceFlag = if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) "false" else "true"
        // Its result goes to ProductPriceDetailsHandler, which keeps this fragment.
        ApiDataProcess(ProductPriceDetailsHandler(this)).getProductPriceDetails(getActivity(), productCode, "Flat0", "Flat0", priceFlag)
    }

    /**
     * productIds is sent with each product-view event from setMenuVisibility and onAttach.
     */
    override fun onUnmaskedSkus(skus: ArrayList<String>) {
        if (skus != null) {
            productIds = skus
        }
    }

    override fun trackReportState(state: String) {
        maskLabel = state
    }

    /**
     * Does nothing once the view or binding is gone; otherwise the reload runs 200 ms later on the
     * main looper.
     */
    private fun scheduleWebRefresh() {
        view?.let { v ->
            binding?.let { b ->
                Handler(Looper.getMainLooper()).postDelayed({ b.webView!!.reload() }, 200L)
            }
        }
    }

    /**
     * baseUrl and languageCode must be set before setupWebView, since the URL built in
     * onWebViewReady reads both; binding must already exist from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseUrl = StaticMethods.getIndepthBaseurl()
        languageCode = StaticMethods.getLanguageCode(getHostContext())
        binding!!.webView.setFragment(this)
        launcherActivity = getActivity() as LauncherActivity?
        userProfile = StaticMethods.getDefaultUser(getHostActivity())
        // Saved state is restored before setup, so setupWebView works on the restored web view.
        savedInstanceState?.let { bundle -> binding!!.webView.restoreState(bundle) }
        try {
            setupWebView(binding!!.webView)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onPageLoaded() {
        // A refresh requested through getInstance is used once and then cleared.
        if (pendingRefresh) {
            scheduleWebRefresh()
            pendingRefresh = false
        }
        view?.let { v ->
            binding?.let { b ->
                if (StaticMethods.isNetworkAvailable(requireContext())) {
                    b.webView?.setVisibility(View.VISIBLE)
                    b.ivNoInternet?.setVisibility(View.GONE)
                }
                b.progressWeb?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Hides both the page and the spinner so that only the no-internet text stays visible.
     */
    override fun onPageLoadFailed() {
        view?.let { v ->
            binding?.let { b ->
                b.ivNoInternet?.setVisibility( View.VISIBLE)
                b.webView?.setVisibility(View.GONE)
                b.progressWeb?.setVisibility( View.GONE)
            }
        }
    }

    /**
     * Binds the layout by hand; missingId follows each lookup, so if progress_web is absent the
     * exception names progress_web and not web_view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.indepth_content, null, false)
        var missingId = R.id.iv_no_internet
        val ivNoInternet = view.findViewById<AppCompatTextView?>(R.id.iv_no_internet)
        if (ivNoInternet != null) {
            missingId = R.id.progress_web
            val progressWeb = view.findViewById<ProgressBar?>(R.id.progress_web)
            if (progressWeb != null) {
                missingId = R.id.web_view
                val webView = view.findViewById<CustomWebView?>(R.id.web_view)
                if (webView != null) {
                    binding =
                        IndepthContentBinding((view as ConstraintLayout), ivNoInternet, progressWeb, webView)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that run after this reach the views only through binding?. and find null.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, getInstance creates a new fragment.
        instanceRef = null
    }

    override fun onPause() {
        super.onPause()
        com.moengage.inapp.a.a_2.a()
        com.moengage.inapp.a.a()
    }

    /**
     * An event is sent only while the tab is visible and a host activity is set; it carries the
     * current productIds and maskLabel.
     */
    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        super.setMenuVisibility(isVisibleToUser)
        menuVisible = isVisibleToUser
        lifecycleScope.launch(Dispatchers.Main) {
            if (menuVisible && getHostActivity() != null) {
                val productEntry: ProductEntry = ProductEntry("Indepth Horoscope",
                    "Indepth Tab", "N/A", "N/A", "N/A",
                    "LI", "N/A", "N/A",
                    getHostActivity(), productIds)
                       MoEngageEventTracker.setProductViewActions(getHostContext(),productEntry,maskLabel)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        com.moengage.inapp.a.a_2.a()
        com.moengage.inapp.a.b(Collections.singleton("InDepthFragment"))
        com.moengage.inapp.a.a_2.a().c(getHostActivity())
        com.moengage.inapp.a.d(com.moengage.inapp.a.a_2.a(), getHostActivity())
        // Any one of the three flags triggers the reload with the default user; all three are
        // removed even when no network is available and the page is not loaded.
        if ((SharedPreferenceMethods.getBoolean(getHostActivity(), "profileSwitchHoroscope")) || (SharedPreferenceMethods.getBoolean(getHostActivity(), "shouldRefreshHoroscope")) || (SharedPreferenceMethods.getBoolean(getHostActivity(), "isHoroscopeProfileAltered"))) {
            binding!!.webView.clearCache(true)
            configureCache(binding!!.webView)
            userProfile = StaticMethods.getDefaultUser(getHostActivity())
            var reportInfo: Array<String> = resolveReportType(languageCode,0,false)
            if (reportInfo.isNotEmpty()) {
                maskValue = reportInfo[0]
            }
            var url = "$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=" + userProfile.getUserPlaceJson()
            if (StaticMethods.isNetworkAvailable(getHostContext())) {
                binding!!.webView.loadUrl(url)
            }
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "profileSwitchHoroscope")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "shouldRefreshHoroscope")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "isHoroscopeProfileAltered")
        }
        // Runs on every resume, whether or not a flag was set.
        scheduleWebRefresh()
        refreshTimer.startTime()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // A fragment that the system attaches also becomes the one getInstance returns.
        instanceRef = WeakReference(this)
        // Left unset here for other context types; attachActivity can supply it.
        if (context is AppCompatActivity) {
            acitvity = context
        }
        // Sends the same product-view event as setMenuVisibility when the tab was already visible
        // before attach.
        lifecycleScope.launch(Dispatchers.Main) {
            if (menuVisible) {
                val productEntry: ProductEntry = ProductEntry("Indepth Horoscope",
                    "Indepth Tab", "N/A", "N/A", "N/A",
                    "LI", "N/A", "N/A",
                    getHostActivity(), productIds)
                MoEngageEventTracker.setProductViewActions(getHostContext(),productEntry,maskLabel)
            }
        }
    }

    override fun attachActivity(activity: AppCompatActivity) {
        acitvity = activity
    }

    override fun attachContext(context: Context) {
        this.context = context
    }

    companion object {
        @JvmField
        var instanceRef: WeakReference<IndepthHoroscopeFragment>? = null
        var pendingSign: String = ""
        // Set when an instance is requested for a sign; the page is reloaded once it has loaded
        var pendingRefresh: Boolean = false

        @JvmStatic
        fun getInstance(sign: String?): IndepthHoroscopeFragment {
            // getInstance("Aries") stores "Aries" and sets pendingRefresh to true;
            // getInstance(null) stores "" and sets it to false.
            pendingSign   = sign ?: ""
            pendingRefresh= pendingSign != ""
            return (instanceRef?.get() ?: IndepthHoroscopeFragment().also {
                instanceRef = WeakReference(it)
            })

        }

        /** A deep link names the horoscope to open; it is shown once the page has loaded. */
        @JvmStatic
        fun setSpecificHorosope(sign: String?) {
            getInstance(sign)
        }
    }

    /**
     * Opens product details at once when a price response is held; otherwise fetches prices for
     * PageResultHandler when online, and offers a retry on the launcher title view when offline.
     */
    override fun onPurchaseStarted() {
        var priceFlag = if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) "false" else "true"
        if(priceResponse!=""){
            openProductDetails("LI",languageCode)
        }else{
        if (StaticMethods.isNetworkAvailable(getHostContext())) {
            PriceApiResponseListener(PageResultHandler(this)).getProductPriceResponse(
                getHostActivity(),
                productCode,
                "Flat0",
                "Flat0",
                priceFlag
            )
        } else {
            StaticMethods.retry(
                getHostContext(),
                LauncherActivity.getInstance().getUserTitleView()
            )
        }
    }

    }
    /**
     * Works like onPurchaseStarted, but a held response is handed to PriceUrlLoader on the web
     * view's queue, and a new one goes to PriceResultPoster.
     */
    override fun onPriceDetailsRequested() {
        if(priceResponse!=""){
            binding!!.webView.post(PriceUrlLoader(this))
        }else if (StaticMethods.isNetworkAvailable(getHostContext())) {
            var priceFlag =
                if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser!!.isAnonymous) "false" else "true"
            PriceApiResponseListener(PriceResultPoster(this)).getProductPriceResponse(
                getHostActivity(),
                productCode,
                "Flat0",
                "Flat0",
                priceFlag
            )
        } else {
            StaticMethods.retry(
                getHostContext(),
                LauncherActivity.getInstance().getUserTitleView()
            )
        }
    }

    override fun onVisibilityChanged(state: Boolean) {

    }
}
