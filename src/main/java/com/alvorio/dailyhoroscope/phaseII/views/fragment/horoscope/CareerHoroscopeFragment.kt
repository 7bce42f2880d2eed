/*
 * Shows the career report inside a WebView and keeps its progress, no-internet and web views in
 * step with page loads. Each load builds a URL from baseUrl, languageCode, maskValue and a profile
 * JSON; maskValue, and sometimes the language, come from resolveReportType. Callbacks from
 * CallbackHiltFragment, purchase results, language changes and onResume rebuild and reload that
 * URL. onResume reloads only when one of three preference flags is set, then clears them. A weak
 * reference in the companion lets getInstance return the live fragment, and a product-view event
 * is logged whenever the tab becomes visible.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.CareerContentBinding
import com.alvorio.dailyhoroscope.model.ProductEntry
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener
import com.alvorio.dailyhoroscope.view.helper.Timer
import com.alvorio.horoscope.hindi.R
import com.google.firebase.auth.FirebaseAuth

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

class CareerHoroscopeFragment : CallbackHiltFragment() {

    /**
     * Created by hand in onCreateView and set to null in onDestroyView, so each `!!` use below
     * needs the view to exist.
     */
    @JvmField
    var binding: CareerContentBinding? = null
    @JvmField
    var priceResponse: String? = null

    /**
     * Assigned in onViewCreated; getProfileData and the URL builders read it, so they throw if
     * called before then.
     */
    private lateinit var userVariant: UserVarients
    @JvmField
    var launcherActivity: LauncherActivity? = null
    private var menuVisible = false
    private var context: Context? = null
    private var dialogActivity: AppCompatActivity? = null

    private var useTempUser = false
    private var maskType: String = "Masked"
    private var productTags = arrayListOf<String>()

    /**
     * Starts as "1" and is replaced by the first element of each resolveReportType result before a
     * URL is built.
     */
    private var maskValue = "1"
    @JvmField
    var languageCode = ""
    private var commandType = ""
    private var baseUrl = ""
    private val productCode = "CP"
    private val tabName = "careerTab"
    /**
     * Returned by getReportTypes; productCode itself is the first entry.
     */
    private val productCodes = arrayOf(
        "CP",
        "CCYM",
        "CIJC",
        "CWCN",
        "CMGC"
    )

    /**
     * Started on every onResume.
     */
    private val timer = Timer(Handler())

    override fun getHostActivity(): AppCompatActivity? = dialogActivity

    override fun getHostContext(): Context? = context

    override fun getWebView(): WebView? = binding?.webView

    /**
     * Picks the temp user after a purchase result, otherwise the default user. It then falls back
     * to the stored variant's JSON, and to the no-profile error text when both are null.
     */
    override fun getProfileData(): String {
        val activeUser = if (useTempUser) StaticMethods.getTempUser(getHostContext()) else StaticMethods.getDefaultUser(getHostContext())
        return activeUser.userPlaceJson ?: userVariant.userPlaceJson ?: StaticMethods.getNoProfileError()
    }

    override fun getReportTypes(): Array<String> = productCodes

    override fun getScreenName(): String = tabName

    /**
     * If resolveReportType returns ["0", X], the mask becomes "0" and languageCode becomes X. With
     * ["1"], only the mask changes and the language stays.
     */
    override fun onWebViewReady() {
        val reportData = resolveReportType(languageCode, 0, false)
        if (reportData.isNotEmpty()) {
            maskValue = reportData[0]
        }
        if (maskValue == "0" && reportData.size > 1) {
            languageCode = reportData[1]
        }
        val targetUrl = "$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=${userVariant.userPlaceJson}"
        binding!!.progress.visibility = View.VISIBLE
        binding!!.webView.loadUrl(targetUrl)
    }

    /**
     * The guards skip work once the view or binding is gone, because the page can finish after
     * onDestroyView.
     */
    override fun onPageLoaded() {
        if (view == null) return
        val activeBinding = binding ?: return
        // Hides the spinner and shows the page again 200 ms later. This runs even when the network
        // check below fails.
        Handler(Looper.getMainLooper()).postDelayed({
            activeBinding.webView?.visibility = View.VISIBLE
            activeBinding.noInternet?.visibility = View.GONE
            activeBinding.progress?.visibility = View.GONE
        }, 200)
        if (StaticMethods.isNetworkAvailable(this.requireContext())) {
            activeBinding.webView?.visibility = View.VISIBLE
            activeBinding.noInternet?.visibility = View.GONE
        }
        activeBinding.progress?.visibility = View.GONE
    }

    /**
     * Career counterpart of ProfileResponseRunnable: after a purchase the temp user's report is
     * loaded; the temp user stays chosen unless this throws.
     */
    fun onPurchaseResult(responseStatus: String?, reportLanguage: String?) {
        try {
            useTempUser = true
            if (responseStatus == "success") {
                languageCode = reportLanguage!!
                val reportData = resolveReportType(languageCode, 1, true)
                if (reportData.isNotEmpty()) {
                    maskValue = reportData[0]
                }
                configureCache(binding!!.webView)
                binding!!.webView.visibility = View.VISIBLE
                binding!!.webView.loadUrl("$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=${getProfileData()}")
            }
        } catch (e: Exception) {
            useTempUser = false
        }
    }

    /**
     * Switching language always returns to the default user. The code is upper-cased before it is
     * used for resolveReportType and the URL.
     */
    override fun onLanguageChanged(languageCode: String) {
        useTempUser = false
        this.languageCode = languageCode.uppercase(Locale.getDefault())
        val reportData = resolveReportType(this.languageCode, 1, false)
        if (reportData.isNotEmpty()) {
            maskValue = reportData[0]
        }
        val updatedUrl = "$baseUrl?v=2.0.9.2-Hin&lang=${this.languageCode}&appLang=HIN&mask=$maskValue&profile=${userVariant.userPlaceJson}"
        // The new URL loads on a later pass of the message queue. The reload() call just below
        // runs first, against the page that is currently shown.
        binding!!.webView.post {
            binding?.webView?.loadUrl(updatedUrl)
        }
        binding!!.webView.reload()
    }

    /**
     * When commandType is empty and a network is present, the price request goes out. The user
     * flag is "false" only for an anonymous Firebase user; a signed-in user and no user both give
     * "true".
     */
    override fun onPriceDetailsRequested() {
        if (commandType != "") {
            binding!!.webView.post { openProductDetails(productCode, languageCode) }
        } else if (StaticMethods.isNetworkAvailable(getHostContext())) {
            val userFlag = if (FirebaseAuth.getInstance().currentUser?.isAnonymous() == true) "false" else "true"
            val priceRequest = PriceApiResponseListener(CpPriceListener(this))
            priceRequest.getProductPriceResponse(
                getHostActivity(),
                productCode,
                "Flat0",
                "Flat0",
                userFlag
            )
        } else {
            StaticMethods.retry(getHostContext(), LauncherActivity.holder.getUserTitleView())
        }
    }

    override fun onPageLoadFailed() {
        val activeBinding = binding ?: return
        if(view != null){
            activeBinding.noInternet?.visibility = View.VISIBLE
            activeBinding.webView?.visibility = View.GONE
            activeBinding.progress?.visibility = View.GONE
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onConfigLoaded() {

    }

    /**
     * Registers this fragment so getInstance returns it. The product-view event is sent only if
     * setMenuVisibility already marked the tab visible.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        weakRef = WeakReference(this)
        lifecycleScope.launch(Dispatchers.IO) {
            if (menuVisible) {
                val product = ProductEntry(
                    "Career Horoscope",
                    "Career Tab",
                    "N/A",
                    "N/A",
                    "N/A",
                    productCode,
                    "N/A",
                    "N/A",
                    getHostActivity(),
                    productTags
                )
                MoEngageEventTracker.setProductViewActions(getHostContext(), product, maskType)
            }
        }
    }

    override fun attachContext(attachedContext: Context) {
        this.context = attachedContext
    }

    override fun attachActivity(hostActivity: AppCompatActivity) {
        this.dialogActivity = hostActivity
    }

    /**
     * Builds the binding by hand. missingId moves forward after each view is found, so the
     * exception names the first view that is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the constraint root is returned as the fragment's view.
        val created = inflater.inflate(R.layout.career_content, null, false)
        var missingId = R.id.iv_no_internet
        val ivNoInternet = created.findViewById(R.id.iv_no_internet) as? AppCompatTextView
        if (ivNoInternet != null) {
            missingId = R.id.progress_web
            val progressWeb = created.findViewById(R.id.progress_web) as? ProgressBar
            if (progressWeb != null) {
                missingId = R.id.web_view
                val webView = created.findViewById(R.id.web_view) as? CustomWebViewCareer
                if (webView != null) {
                    val root = created as ConstraintLayout
                    binding = CareerContentBinding(root, ivNoInternet, progressWeb, webView)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${created.resources.getResourceName(missingId)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // baseUrl and languageCode must be set before setupWebView, because every URL built
        // afterwards reads them.
        baseUrl = StaticMethods.getCareerBaseurl()
        languageCode = StaticMethods.getLanguageCode(getHostContext())
        
        // Links the WebView back to this fragment before it is configured.
        binding!!.webView.setFragment(this)
        launcherActivity = activity as LauncherActivity?
        userVariant = StaticMethods.getDefaultUser(getHostActivity())
        try {
            setupWebView(binding!!.webView)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Later callbacks see a null binding and return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * getInstance then creates a new fragment instead of returning this detached one.
     */
    override fun onDetach() {
        super.onDetach()
        weakRef = null
    }

    override fun onResume() {
        super.onResume()
        // Any one of the three flags triggers a full refresh. The cache is cleared, the default
        // user is reloaded and the mask is recomputed with arguments 0 and false.
        if (SharedPreferenceMethods.getBoolean(getHostActivity(), "profileSwitchCareer") ||
            SharedPreferenceMethods.getBoolean(getHostActivity(), "isCareerProfileAltered") ||
            SharedPreferenceMethods.getBoolean(getHostActivity(), "shouldRefreshCareer")) {
            binding!!.webView.clearCache(true)
            configureCache(binding!!.webView)
            userVariant = StaticMethods.getDefaultUser(getHostActivity())
            val reportData = resolveReportType(languageCode, 0, false)
            if (reportData.isNotEmpty()) {
                maskValue = reportData[0]
            }
            val reloadUrl = "$baseUrl?v=2.0.9.2-Hin&lang=$languageCode&appLang=HIN&mask=$maskValue&profile=${userVariant.userPlaceJson}"
            // Without a network the page is not reloaded, yet all three flags are still removed
            // below.
            if (StaticMethods.isNetworkAvailable(getHostContext())) {
                binding!!.webView.loadUrl(reloadUrl)
            }
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "profileSwitchCareer")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "shouldRefreshCareer")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "isCareerProfileAltered")
        }
        timer.startTime()
    }

    /**
     * The field is stored before the coroutine starts, because the IO block reads the field rather
     * than the parameter.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        lifecycleScope.launch(Dispatchers.IO) {
            if (this@CareerHoroscopeFragment.menuVisible) {
                val product = ProductEntry(
                    "Career Horoscope",
                    "Career Tab",
                    "N/A",
                    "N/A",
                    "N/A",
                    productCode,
                    "N/A",
                    "N/A",
                    getHostActivity(),
                    productTags
                )
                MoEngageEventTracker.setProductViewActions(getHostContext(), product, maskType)
            }
        }
    }

    /**
     * Becomes the mask attribute sent with the product-view event.
     */
    override fun trackReportState(reportState: String) {
        this.maskType = reportState
    }

    /**
     * Same routing as onPriceDetailsRequested, except that openProductDetails runs directly
     * instead of being posted to the WebView, and it uses a different price listener.
     */
    override fun onPurchaseStarted() {
        val userFlag = if (FirebaseAuth.getInstance().currentUser?.isAnonymous() == true) "false" else "true"
        if (commandType != "") {
            openProductDetails("CP", languageCode)
        } else if (StaticMethods.isNetworkAvailable(getHostContext())) {
            val priceRequest = PriceApiResponseListener(CpPurchasePriceListener(this))
            priceRequest.getProductPriceResponse(
                    getHostActivity(), productCode, "Flat0", "Flat0",
                    userFlag
            )
        } else {
            StaticMethods.retry(getHostContext(), LauncherActivity.holder.getUserTitleView())
        }
    }

    /**
     * The list replaces productTags and is sent with the next product-view event.
     */
    override fun onUnmaskedSkus(list: ArrayList<String>) {
        productTags = list
    }

    companion object {
        private var weakRef: WeakReference<CareerHoroscopeFragment>? = null

        @JvmStatic
        fun getInstance(): CareerHoroscopeFragment {
            var instance = weakRef?.get()
            if (instance == null) {
                instance = CareerHoroscopeFragment()
                weakRef = WeakReference(instance)
            }
            return instance
        }
    }
}
