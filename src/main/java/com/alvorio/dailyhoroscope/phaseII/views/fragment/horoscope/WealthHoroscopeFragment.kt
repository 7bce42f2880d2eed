/*
 * Shows a wealth report inside a web view whose URL is built from a base URL, an upper-cased
 * language code, a mask value taken from resolveReportType and the user's place JSON.
 * onViewCreated fills baseUrl, languageCode and userProfile before setupWebView runs. After that,
 * onWebViewReady, onLanguageChanged and onResume each rebuild the same query string and load it.
 * Price lookups either reuse priceData or call PriceApiResponseListener with a listener object
 * that holds this fragment. A static weak reference, set in onAttach and cleared in onDetach, lets
 * getInstance hand back the live fragment.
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
import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding
import com.alvorio.dailyhoroscope.model.ProductEntry
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.views.activity.DeferredActionRunnable
import com.alvorio.dailyhoroscope.phaseII.views.activity.DelayedTaskRunnable
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.WealthPriceListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.CustomWebViewWealth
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

class WealthHoroscopeFragment : LoadHiltFragment() {
    private var context: Context? = null
    private var activity: AppCompatActivity? = null
    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment;
     * the timer is started again on every onResume.
     */
    private val timer = Timer(Handler())

    var useTempUser: Boolean = false
    var userProfile: UserVarients? =null
    @JvmField
    var launcherActivity: LauncherActivity? = null
    @JvmField
    var binding: WealthWebViewBinding? = null
    /**
     * menuVisible and selected are both read by the event logging: onAttach checks menuVisible,
     * and setMenuVisibility checks selected.
     */
    var menuVisible: Boolean = false
    var selected = false
    @JvmField
    var screenName: String? = "Masked"
    var productTags = ArrayList<String>()
    /**
     * Starts as "1" and is replaced by the first entry of resolveReportType's result whenever that
     * result is non-empty.
     */
    var maskValue = "1"
    @JvmField
    var languageCode: String = ""
    /**
     * An empty string means no price is held yet, so onPriceDetailsRequested and onPurchaseStarted
     * go to the network instead of using it.
     */
    @JvmField
    var priceData: String = ""
    var baseUrl: String = ""
    private val productCode = "WL"
    private val tabName = "wealthTab"
    private val productCodes = arrayOf("WL", "CMWD", "CWCN")

    /**
     * Inflates with a null parent, so container layout params are not applied. Each required view
     * is looked up in turn, and id is advanced just before each lookup, so the exception names the
     * first view that is missing. binding is only created when all three views exist, and the root
     * must be a ConstraintLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.wealth_content, null, false)
        var `id` = R.id.iv_no_internet
        val tvNoInt = view.findViewById<AppCompatTextView>(R.id.iv_no_internet)
        if (tvNoInt != null) {
            `id` = R.id.progress_web
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_web)
            if (progressBar != null) {
                `id` = R.id.web_view
                val webView = view.findViewById<CustomWebViewWealth>(R.id.web_view)
                if (webView != null) {
                   binding = WealthWebViewBinding(view as ConstraintLayout, tvNoInt, progressBar, webView)
                    return view
                }
            }
        }
        val missingId: String = view.resources.getResourceName(`id`)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Clears useTempUser so getProfileData falls back to the default user. For example, "en"
     * becomes languageCode "EN", and a first report-type entry of "1" gives
     * "...&lang=EN&appLang=HIN&mask=1&profile=...". The URL is posted to the web view's queue, so
     * the reload on the next line runs before the posted DelayedTaskRunnable. userProfile must
     * already be set by onViewCreated, or the !! throws.
     */
    override fun onLanguageChanged(language: String) {
        this@WealthHoroscopeFragment.useTempUser = false
        this@WealthHoroscopeFragment.languageCode = language.uppercase(Locale.getDefault())
        val arrayOfString3: Array<String>? = resolveReportType(this@WealthHoroscopeFragment.languageCode, 1, false)
        if (!arrayOfString3.isNullOrEmpty())
            this@WealthHoroscopeFragment.maskValue = arrayOfString3[0].toString()
        val str = this@WealthHoroscopeFragment.baseUrl.toString() + "?v=2.0.9.2-Hin&lang=" + this@WealthHoroscopeFragment.languageCode + "&appLang=HIN&mask=" + this@WealthHoroscopeFragment.maskValue + "&profile=" + this@WealthHoroscopeFragment.userProfile!!.getUserPlaceJson()
        this@WealthHoroscopeFragment.binding!!.webView.post(
            DelayedTaskRunnable(1, this@WealthHoroscopeFragment, str)
        )
        this@WealthHoroscopeFragment.binding!!.webView.reload()
    }

    /**
     * Uses the languageCode stored in onViewCreated or onLanguageChanged, and passes 0 where
     * onLanguageChanged passes 1.
     */
    override fun onWebViewReady() {
        val reportTypes: Array<String>? = resolveReportType(this@WealthHoroscopeFragment.languageCode, 0, false)
        if (!reportTypes.isNullOrEmpty())
            this@WealthHoroscopeFragment.maskValue = reportTypes[0].toString()
        // A mask of "0" takes the language from the second entry
        if (this@WealthHoroscopeFragment.maskValue == "0" && reportTypes!!.size > 1)
            this@WealthHoroscopeFragment.languageCode = reportTypes!![1]
        // For example, a report-type result of ["0", "HI"] gives mask "0" and lang=HI. The
        // progress bar stays visible until onPageLoaded or onPageLoadFailed hides it.
        val str = this@WealthHoroscopeFragment.baseUrl.toString() + "?v=2.0.9.2-Hin&lang=" + this@WealthHoroscopeFragment.languageCode + "&appLang=HIN&mask=" + this@WealthHoroscopeFragment.maskValue + "&profile=" + this@WealthHoroscopeFragment.userProfile!!.getUserPlaceJson()
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.webView.loadUrl(str)
    }

    /**
     * Registers this fragment as the shared instance. The product-view event is only sent if
     * setMenuVisibility already marked the fragment visible before it was attached.
     */
    override fun onAttach(paramContext: Context) {
        super.onAttach(paramContext)
        this.context = paramContext
        instanceRef = WeakReference(this@WealthHoroscopeFragment)
        if (this@WealthHoroscopeFragment.menuVisible) {
            lifecycleScope.launch(Dispatchers.IO) {
                val productEntry = ProductEntry("Wealth Horoscope", "Wealth Tab", "N/A", "N/A", "N/A", "WL", "N/A", "N/A", getHostActivity(), this@WealthHoroscopeFragment.productTags)
                MoEngageEventTracker.setProductViewActions(getHostContext(), productEntry, this@WealthHoroscopeFragment.screenName)
            }
        }
    }

    /**
     * Lets the host supply the activity returned by getHostActivity.
     */
    override fun attachActivity(paramF: AppCompatActivity) {
        this.activity = paramF
    }

    override fun attachContext(paramContext: Context) {
        this.context = paramContext
    }

    /**
     * Prefers the temporary or default user's JSON, depending on useTempUser. If that is null it
     * falls back to userProfile, which must be non-null here. If that is also null it returns the
     * no-profile error string.
     */
    override fun getProfileData(): String {
        var str = if (this.useTempUser) StaticMethods.getTempUser(getHostContext()).userPlaceJson else StaticMethods.getDefaultUser(getHostContext()).userPlaceJson
        if (str == null)
            str = userProfile!!.userPlaceJson
        if (str == null)
            return StaticMethods.getNoProfileError()
        return str
    }

    override fun getHostActivity(): AppCompatActivity? = if (this.activity != null) this.activity else null

    override fun getHostContext(): Context? = if (this.context != null) this.context else null

    override fun getReportTypes(): Array<String> = this@WealthHoroscopeFragment.productCodes

    override fun getScreenName(): String = this@WealthHoroscopeFragment.tabName

    /**
     * Reuses the fragment held by instanceRef while it is still reachable; otherwise it creates a
     * new fragment and stores a new weak reference to it.
     */
    class InstanceHolder {
        companion object {
            @JvmStatic
            fun getInstance(): WealthHoroscopeFragment {
                var fragment = WealthHoroscopeFragment.instanceRef?.get()
                if (fragment == null) {
                    fragment = WealthHoroscopeFragment()
                    WealthHoroscopeFragment.instanceRef = WeakReference(fragment)
                }
                return fragment
            }
        }
    }

    override fun getWebView(): WebView? = binding?.webView

    override fun onConfigLoaded() {

    }

    /**
     * Does nothing once the view is gone or binding has been cleared. Otherwise it shows the
     * no-internet text in place of the web view and spinner.
     */
    override fun onPageLoadFailed() {
        if (getView() != null && binding != null) {
            if (binding!!.textView != null)
                binding!!.textView.visibility = View.VISIBLE
            if (binding!!.webView != null)
                binding!!.webView.visibility = View.GONE
            if (binding!!.progressBar != null)
                binding!!.progressBar.visibility = View.GONE
        }
    }

    override fun trackReportState(paramString: String) {
        this.screenName = paramString
    }

    /**
     * Dropping binding lets the view hierarchy be released. The page callbacks check binding for
     * null before touching views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * After this, getInstance creates a fresh fragment instead of returning the detached one.
     */
    override fun onDetach() {
        super.onDetach()
        instanceRef = null
    }

    /**
     * The scroll reset runs 200 ms later, with the binding captured now. The web view is only made
     * visible when a network is available, while the spinner is hidden in every case.
     */
    override fun onPageLoaded() {
        if (getView() != null && binding != null) {
            Handler(Looper.getMainLooper()).postDelayed(ScrollResetRunnable(binding!!), 200L)
            if (StaticMethods.isNetworkAvailable(requireContext())) {
                binding!!.webView?.visibility = View.VISIBLE
                binding!!.textView?.visibility = View.GONE

            }
            binding!!.progressBar?.visibility = View.GONE
        }
    }

    /**
     * A stored price is handled by posting DeferredActionRunnable with 1. Without one, it fetches
     * the "WL" price through WealthPriceListener when online, and otherwise shows the retry
     * prompt.
     */
    override fun onPriceDetailsRequested() {
        if (priceData != "") {
            binding!!.webView.post(
                DeferredActionRunnable(
                    this@WealthHoroscopeFragment,
                    1
                )
            )
        } else if (StaticMethods.isNetworkAvailable(getHostContext())) {
            // "false" only when a signed-in user is anonymous; "true" when there is no user or the
            // user is not anonymous.
            var str =
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().isAnonymous())  "true" else "false"
            PriceApiResponseListener(WealthPriceListener(this@WealthHoroscopeFragment)).getProductPriceResponse(getHostActivity(), productCode, "Flat0", "Flat0", str)
        } else {
            StaticMethods.retry(getHostContext(), LauncherActivity.holder.getInstance().getUserTitleView())
        }
    }

    /**
     * Same three branches as onPriceDetailsRequested. Here a stored price opens the product
     * details directly, and a fetch goes through WealthPurchasePriceListener.
     */
    override fun onPurchaseStarted() {
        var str: String = if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().isAnonymous())  "true" else "false"
        if (priceData != "") {
            openProductDetails("WL",languageCode)
        } else if (StaticMethods.isNetworkAvailable(getHostContext()))
            PriceApiResponseListener(
                WealthPurchasePriceListener(
                    this@WealthHoroscopeFragment
                )
            ).getProductPriceResponse(getHostActivity(), productCode, "Flat0", "Flat0", str)
        else
            StaticMethods.retry(getHostContext(), LauncherActivity.holder.getInstance().getUserTitleView())
    }

    override fun onResume() {
        super.onResume()

        // Any one of the three flags forces a cache clear, a fresh default user and a reload with
        // a rebuilt mask.
        if (SharedPreferenceMethods.getBoolean(getHostActivity(), "profileSwitchWealth") || SharedPreferenceMethods.getBoolean(
                getHostActivity(),
                "isWealthProfileAltered"
            ) || SharedPreferenceMethods.getBoolean(
                getHostActivity(),
                "shouldRefreshWealth"
            )
        ) {
            binding!!.webView.clearCache(true)
            configureCache(binding!!.webView)
            this@WealthHoroscopeFragment.userProfile = StaticMethods.getDefaultUser(getHostActivity())
            val arrayOfString1: Array<String>? = resolveReportType(languageCode, 0, false)
            if (!arrayOfString1.isNullOrEmpty())
                this@WealthHoroscopeFragment.maskValue = arrayOfString1[0].toString()
            var str = this@WealthHoroscopeFragment.baseUrl.toString() + "?v=2.0.9.2-Hin&lang=" + this@WealthHoroscopeFragment.languageCode + "&appLang=HIN&mask=" + this@WealthHoroscopeFragment.maskValue + "&profile=" + userProfile!!.getUserPlaceJson()
            if (StaticMethods.isNetworkAvailable(getHostContext())) binding!!.webView.loadUrl(str)
            // The flags are removed even when the network check skipped loading, so these flags
            // will not trigger a reload on a later resume.
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "profileSwitchWealth")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "shouldRefreshWealth")
            SharedPreferenceMethods.removeBoolean(getHostActivity(), "isWealthProfileAltered")
        }

        timer.startTime()
    }

    /**
     * Order matters: baseUrl, languageCode and userProfile are stored before setupWebView, because
     * every URL builder reads them. The cast throws if the host activity is not a
     * LauncherActivity.
     */
    override fun onViewCreated(paramView: View, paramBundle: Bundle?) {
        super.onViewCreated(paramView, paramBundle)
        this@WealthHoroscopeFragment.baseUrl = StaticMethods.getWealthBaseurl()!!
        this@WealthHoroscopeFragment.languageCode = StaticMethods.getLanguageCode(getHostContext())
        binding!!.webView.setFragment(this@WealthHoroscopeFragment)
        this@WealthHoroscopeFragment.launcherActivity = getActivity() as LauncherActivity?
        this@WealthHoroscopeFragment.userProfile = StaticMethods.getDefaultUser(getHostActivity())
        try {
            setupWebView(binding!!.webView)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * These tags are passed into every ProductEntry built for the view events.
     */
    override fun onUnmaskedSkus(skuProductTags: ArrayList<String>) {
        this@WealthHoroscopeFragment.productTags = skuProductTags
    }

    override fun onVisibilityChanged(selected: Boolean) {
        this@WealthHoroscopeFragment.selected = selected
    }

    /**
     * The event is sent on an IO coroutine only when the fragment becomes visible and
     * onVisibilityChanged has already set selected.
     */
    override fun setMenuVisibility(paramBoolean: Boolean) {
        super.setMenuVisibility(paramBoolean)
        this@WealthHoroscopeFragment.menuVisible = paramBoolean
        if (paramBoolean) {
            lifecycleScope.launch(Dispatchers.IO) {
                if (this@WealthHoroscopeFragment.selected) {
                    val productEntry = ProductEntry("Wealth Horoscope", "Wealth Tab", "N/A", "N/A", "N/A", "WL", "N/A", "N/A", getHostActivity(), this@WealthHoroscopeFragment.productTags)
                    MoEngageEventTracker.setProductViewActions(getHostContext(), productEntry, this@WealthHoroscopeFragment.screenName)
                }
            }
        }
    }

    /**
     * instanceRef holds the fragment weakly, so keeping the shared reference does not stop the
     * fragment from being garbage collected.
     */
    companion object {
        @JvmField
        var instanceRef: WeakReference<WealthHoroscopeFragment>? = null

        @JvmStatic
        fun getInstance(): WealthHoroscopeFragment = InstanceHolder.getInstance()
    }
}
