/*
 * Shows the web page named by the "URL" intent extra in a WebView with a progress bar, and
 * measures how long the screen stays in the foreground. onCreate finds the views and, when an
 * address is present, passes it to setupWebView, which configures the view and loads the page
 * through ProgressWebViewClient. Back presses step through the page history first and only then
 * leave, for either the launcher or profile setup. The timer starts in onResume and stops in
 * onPause, and the elapsed string is sent as a screen-view event off the main thread.
 */
package com.alvorio.dailyhoroscope.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.helper.Timer
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class WebViewActivity : BaseActivity() {
    var webView: WebView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the timer's reposted callbacks run there.
     */
    val timer: Timer = Timer(Handler())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url)
        val url = intent.getStringExtra("URL")
        webView = findViewById(R.id.url)
        progressBar = findViewById(R.id.progress_web)
        // The bar is shown before any load starts.
        progressBar!!.visibility = View.VISIBLE
        try {
            // A missing "URL" extra skips setup entirely, which leaves an empty view with the
            // progress bar still visible.
            if (url != null) setupWebView(savedInstanceState, url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The page history is used up before the screen is left.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            progressBar!!.visibility = View.VISIBLE
            // Leave to the launcher for a valid saved profile, otherwise to profile setup
            val user = StaticMethods.getDefaultUser(this)
            // The launcher is chosen only when the server user id is non-empty, a default user
            // exists with a non-zero id and its profile passes isProfileValid. If any one of these
            // fails, profile setup opens with "from" set to "start".
            val i = if (StaticMethods.GetServerUserId(this) != "" && user != null && user.userId != 0L && StaticMethods.isProfileValid(user)) {
                Intent(this, LauncherActivity::class.java)
            } else Intent(this, UserAddActivity::class.java).putExtra("from", "start")

            startActivity(i)
            this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
            // Finishing after starting the next screen keeps this activity off the back stack.
            finish()
            // The task is posted 100 ms later through a fresh Handler on the current looper, so it
            // runs after finish has been called.
            Handler().postDelayed(ProgressHideTask(this), 100)
        }
    }

    @Throws(JSONException::class)
    fun setupWebView(savedInstanceState: Bundle?, url: String) {
        // Saved state is restored first, but loadUrl below still runs, so the given address is
        // loaded again on top of it.
        if (savedInstanceState != null) webView!!.restoreState(savedInstanceState)
        val mWebSettings = webView!!.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.useWideViewPort = true
        // File access is allowed, but the next two settings stop file-URL pages from reading other
        // files or other origins.
        mWebSettings.allowFileAccess = true
        mWebSettings.loadsImagesAutomatically = true
        mWebSettings.allowFileAccessFromFileURLs = false
        mWebSettings.allowUniversalAccessFromFileURLs = false
        webView!!.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView!!.isScrollbarFadingEnabled = false
        webView!!.isVerticalScrollBarEnabled = true
        webView!!.isHorizontalScrollBarEnabled = true
        mWebSettings.builtInZoomControls = true
        mWebSettings.displayZoomControls = false
        webView!!.webChromeClient = WebChromeClient()
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView!!.isScrollContainer = false
        mWebSettings.setSupportZoom(true)
        // The client is given this activity, and it replaces any client set earlier.
        webView!!.webViewClient = ProgressWebViewClient(this)
        webView!!.visibility = View.VISIBLE
        webView!!.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // stopTime is called inside the coroutine, so the timer is read and reset on an IO thread
        // after onPause returns.
        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setScreenViewActions(
                this@WebViewActivity,
                "scr_deeplink_webview", timer.stopTime(), "", "Deeplink WebView Screen"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Timing restarts each time the screen returns to the foreground, so each pause reports
        // only the latest visible interval.
        timer.startTime()
    }
}
