/*
 * Hosts horoscope pages in a WebView and connects them to the app's native screens, preferences
 * and event tracking. A subclass calls setupWebView with its WebView. That call applies the
 * settings and cache mode, registers JsBridge under the name "Android" and installs
 * HoroscopeWebViewClient, then hands control back through onWebViewReady. From then on, page
 * script calls bridge methods, and page events reach the client. Both forward to the abstract
 * callbacks, so each screen decides what loading, purchases, language changes and masking mean.
 * The bridge and resolveReportType share the fragment's tracker, view model and careerApiVersion.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.viewmodel.DefaultUserResetter
import com.alvorio.dailyhoroscope.phaseII.viewmodel.HoroscopeViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.activity.MatchingActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Base fragment for horoscope screens shown in a WebView.
 *
 * Sets up the WebView, its clients and the "Android" JavaScript bridge;
 * subclasses supply the views, context and screen-specific callbacks.
 */
abstract class BaseHoroscopeFragment : BaseHiltFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    // ── Abstract — host MUST implement ───────────────────────────────────────

    /** Screen name passed along with product and tracking events */
    abstract fun getScreenName(): String

    /** The WebView that hosts the horoscope page */
    abstract fun getWebView(): WebView?

    /** Report keys checked in order by resolveReportType */
    abstract fun getReportTypes(): Array<String>

    /** Called at the end of setupWebView */
    abstract fun onWebViewReady()

    /** Called when WebView page finishes loading successfully */
    abstract fun onPageLoaded()

    /** Called when the WebView reports an unknown load error */
    abstract fun onPageLoadFailed()

    /** Called when the fragment's menu visibility changes */
    abstract fun onVisibilityChanged(visible: Boolean)

    /**
     * Called when a report is found unmasked.
     * @param skus the sku whose report is unmasked
     */
    abstract fun onUnmaskedSkus(skus: ArrayList<String>)

    /**
     * Called from the page's bootstrap call when the network is available.
     */
    abstract fun onConfigLoaded()

    /** Called when a product purchase is initiated from the web */
    abstract fun onPurchaseStarted()

    /** Called when price details are requested from the web */
    abstract fun onPriceDetailsRequested()

    /** Locale changed from web */
    abstract fun onLanguageChanged(lang: String)

    /** Active profile data as JSON for the page */
    @Throws(JSONException::class)
    abstract fun getProfileData(): String

    /** The host Activity */
    abstract fun getHostActivity(): AppCompatActivity?

    /** The base Context */
    abstract fun getHostContext(): Context?

    /** Records whether a report was masked or unmasked */
    abstract fun trackReportState(eventName: String)
    /**
     * Called from onAttach only when the attaching context is an AppCompatActivity.
     */
    abstract fun attachActivity(activity: AppCompatActivity)


    /**
     * Called from onAttach for every attach, before attachActivity.
     */
    abstract fun attachContext(context: Context)


    // ── Fragment lifecycle ───────────────────────────────────────────────────

    val primaryViewModel: HoroscopeViewModel by viewModels()
    /**
     * One tracker instance is shared by all bridge methods and their coroutines.
     */
    val tracker = FirebaseTracker()
    /**
     * Holds the value most recently read from the "careerApiVersion" preference by
     * getApiVersionCode.
     */
    var careerApiVersion: String? = null

    /**
     * The context is always handed to attachContext; attachActivity also runs when that context is
     * an AppCompatActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext(context)
        if (context is AppCompatActivity) attachActivity(context)
    }

    /**
     * Forwards every visibility change, so subclasses see tab switches after the framework has
     * recorded them.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        onVisibilityChanged(menuVisible)
    }

    // ── Shared logic (one place) ─────────────────────────────────────────────

    fun configureCache(view: WebView) {
        // Online, the page loads from cache and falls back to the network; offline, it is limited
        // to cached content. getApiVersionCode calls this again after clearing the cache.
        view.settings.allowFileAccess = true
        if (StaticMethods.isNetworkAvailable(getHostContext())) {
            view.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        } else {
            view.settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
        }
    }

    // ── WebView client and JavaScript bridge ─────────────────────────────────
    inner class HoroscopeWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onPageLoaded()
        }
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val target = Uri.parse(url)
            val current = view.url?.let { Uri.parse(it) }
            if (current != null && target.host == current.host &&
                (target.scheme == current.scheme || target.scheme == "https")
            ) {
                view.loadUrl(url)
            } else {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, target))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Returns true on both paths, because the client has already loaded or dispatched the
            // URL itself.
            return true
        }

        override fun onReceivedError(
            view: WebView?, errorCode: Int,
            description: String?, failingUrl: String?
        ) {
            // Only ERROR_UNKNOWN is reported to the subclass; other error codes are ignored here.
            if (errorCode == WebViewClient.ERROR_UNKNOWN) onPageLoadFailed()
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            return super.onRenderProcessGone(view, detail)
        }
    }

    /**
     * The context is the host context passed in by setupWebView. Each annotated method can be
     * called from page script as Android.name.
     */
    inner class JsBridge(val context: Context) {

        @android.webkit.JavascriptInterface
        fun FirebaseTracker(eventName: String, eventValue: String) {
            // The event is split on commas and tracked off the main thread. For example, "a,b" is
            // tracked with the values ["a","b"].
            lifecycleScope.launch(Dispatchers.IO) {
                val array = eventValue.split(Regex(",")).toTypedArray()
                tracker.track(context, eventName, arrayOf(*array))
            }
        }

        @android.webkit.JavascriptInterface
        fun AddorEditProfile(language: String) {
            val i = Intent(context, UserListAll::class.java)
            // Sets the "profileSwitchHoroscope" flag before the profile list opens. The transition
            // call needs a non-null host activity and throws otherwise.
            SharedPreferenceMethods.setBoolean(context, "profileSwitchHoroscope", true)
            context.startActivity(i)
            getHostActivity()!!.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
            lifecycleScope.launch(Dispatchers.IO) {
                tracker.track(
                    context,
                    FirebaseTracker.MCA_CLICK,
                    arrayOf("edit_profile", "tab_horoscope", "")
                )
            }
        }

        @android.webkit.JavascriptInterface
        fun getApplicationLanguage(): String = CurrentSelectedStaticVariables.languageCode

        @android.webkit.JavascriptInterface
        @Throws(JSONException::class)
        fun initPurchase(sku: String) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The host activity is looked up inside the IO coroutine. The generic
                // purchase-attempt event and the sku-specific event share the same install source
                // and values.
                val source = tracker.getInstallSource(getHostActivity()!!)
                tracker.track(
                    getHostActivity()!!,
                    FirebaseTracker.MCA_PURCHASE_ATTEMPT,
                    arrayOf(source, "scr_horoscope", sku)
                )
                tracker.track(
                    getHostActivity()!!,
                    FirebaseTracker.MCA_PRODUCT_PURCHASE_ATTEMPT + sku,
                    arrayOf(source, "scr_horoscope", sku)
                )
            }
            // Runs right away on the bridge thread and does not wait for the tracking coroutine.
            onPurchaseStarted()
        }

        @android.webkit.JavascriptInterface
        fun getApiVersionCode(apiVersionCode: String) {
            careerApiVersion = SharedPreferenceMethods.getFromSharedPreference(
                getHostActivity()!!,
                "careerApiVersion"
            )
            // WebView methods must run on the UI thread, which is why this is posted. The cache is
            // cleared, the cache mode is reapplied and the page is reloaded only when the stored
            // value is not the empty string and differs from the code the page reports.
            getHostActivity()!!.runOnUiThread {
                val previousVersion = careerApiVersion
                if (previousVersion != "") {
                    if (previousVersion != apiVersionCode) {
                        getWebView()?.clearCache(true)
                        getWebView()?.let { configureCache(it) }
                        getWebView()?.reload()
                    }
                }
            }
        }

        @android.webkit.JavascriptInterface
        fun isInternetAvailable(): Boolean {
            // Returns true when online. Otherwise it starts the retry flow tied to the WebView and
            // reports false to the page.
            if (StaticMethods.isNetworkAvailable(context)) {
                return true
            } else {
                StaticMethods.retry(context, getWebView())
            }
            return false
        }

        @android.webkit.JavascriptInterface
        fun showFeatures(sku: String) {
            // Opens product details for the sku only when online. Otherwise the retry flow is
            // anchored to the launcher's userTitleView.
            if (StaticMethods.isNetworkAvailable(context)) {
                val i = Intent(context, ProductDetails::class.java)
                i.putExtra("source", "free_report_buy")
                i.putExtra("screen_name", getScreenName())
                i.putExtra("sku", sku)
                context.startActivity(i)
            } else {
                StaticMethods.retry(
                    context,
                    LauncherActivity.holder.getInstance().userTitleView
                )
            }
        }

        @android.webkit.JavascriptInterface
        fun languageChanged(language: String) {
            onLanguageChanged(language)
        }

        @android.webkit.JavascriptInterface
        fun openURL(url: String) {
            val isInternetAvailable = NO_VALUE
            // When online, the URL is handed to MatchingActivity through the "loadUrl" extra and
            // started from the fragment.
            if (StaticMethods.isNetworkAvailable(getHostContext())) {
                val i = Intent(getHostContext(), MatchingActivity::class.java)
                i.putExtra("loadUrl", url)
                startActivity(i)
            } else {
                StaticMethods.retry(
                    getHostContext(),
                    LauncherActivity.holder.getInstance().userTitleView
                )
            }
        }

        /**
         * Delegates to the subclass; a JSONException from getProfileData propagates to the bridge
         * caller.
         */
        @android.webkit.JavascriptInterface
        @Throws(JSONException::class)
        fun getActiveProfileData(): String = getProfileData()

        @android.webkit.JavascriptInterface
        fun isHamMenuVisible(value: Boolean) {
        }

        /**
         * The sku argument is not passed on; the subclass callback decides what to fetch.
         */
        @android.webkit.JavascriptInterface
        @Throws(JSONException::class)
        fun getPriceDetails(sku: String) {
            onPriceDetailsRequested()
        }

        @android.webkit.JavascriptInterface
        @Throws(JSONException::class)
        fun bootstrap(): String {
            // onConfigLoaded fires only when online. Offline, an indefinite snackbar whose Retry
            // action gets this fragment and bridge is shown instead.
            if (StaticMethods.isNetworkAvailable(context)) {
                StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories").toString()
                onConfigLoaded()
            } else {
                val snackbar = Snackbar.make(
                    LauncherActivity.holder.getInstance().userTitleView!!,
                    context.getString(R.string.snackbar_text),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction("Retry", CategoriesClickListener(this@BaseHoroscopeFragment, this))
                snackbar.show()
            }
            // The page receives the "prediction_categories" array from remote config as a JSON
            // string, online or not.
            return StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories").toString()
        }
    }

    /**
     * Settings and cache mode are applied before the bridge and clients are installed, and
     * onWebViewReady runs last, so subclasses can load content once everything is in place. A null
     * host context makes the bridge creation throw.
     */
    fun setupWebView(view: WebView) {
        with(view.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            builtInZoomControls = false
            displayZoomControls = false
            setSupportZoom(true)
            loadWithOverviewMode = true
            useWideViewPort = true
            loadsImagesAutomatically = true
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        configureCache(view)
        view.let {
            it.isScrollContainer = false
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            it.isScrollbarFadingEnabled = false
        }
        view.addJavascriptInterface(JsBridge(getHostContext()!!), "Android")
        view.webChromeClient = WebChromeClient()
        view.webViewClient = HoroscopeWebViewClient()
        onWebViewReady()
    }

    /**
     * The keys from getReportTypes are checked in order. Every key whose result does not start
     * with "0" is tracked as Masked. The first key whose result starts with "0" is tracked as
     * Unmasked, reported through onUnmaskedSkus and returned. For example, with keys [k1,k2], k1
     * giving ["1",…] and k2 giving ["0",…], the calls are Masked, then Unmasked, and k2's result
     * is returned. If no key matches, the result is an empty array.
     */
    fun resolveReportType(
        sku: String,
        isFreeUser: Int,
        isSkuFree: Boolean
    ): Array<String> {
        for (key in getReportTypes()) {
            val result = StaticMethods.getReportType(
                getHostActivity(),
                key,
                sku,
                isFreeUser,
                isSkuFree
            )
            if (result[0] == "0") {
                trackReportState("Unmasked")
                onUnmaskedSkus(arrayListOf(sku))
                return result
            } else {
                trackReportState("Masked")
            }
        }
        return arrayOf()
    }

    // Opens the product details screen for a sku
    fun openProductDetails(sku: String, language: String) {
        try {
            // The default user reset is launched on the view model's IO scope and is not awaited,
            // so the product screen may open before it finishes.
            primaryViewModel.viewModelScope.launch(Dispatchers.IO) {
                DefaultUserResetter(primaryViewModel).reset()
            }
            val i = Intent(
                getHostContext(),
                ProductDetails::class.java
            )
            // The extras match those sent by showFeatures, plus "LANGUAGE".
            i.putExtra("source", "free_report_buy")
            i.putExtra("LANGUAGE", language)
            i.putExtra("screen_name", getScreenName())
            i.putExtra("sku", sku)
            startActivity(i)
            // The MoEngage buy-now action is recorded off the main thread after the activity start
            // is requested.
            lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setBuyNowActions(
                    getHostContext()!!,
                    sku,
                    getScreenName()
                )
            }
        } catch (e: Exception) {
            // Any exception from building or starting the intent is printed and swallowed, so the
            // caller never sees a failure.
            e.printStackTrace()
        }
    }
}
