/*
 * Drives the app's embedded website inside a WebView, keeping all shared screen and session values
 * in the FindAstroWebState singleton. Both shouldOverrideUrlLoading overloads check connectivity
 * first. When offline, they hide the WebView and show a no-internet animation in its place. When
 * online, they load pages in the same view themselves, while a Play Store link opens outside the
 * app. onPageFinished copies the current address into headerTitle, and on the logout page it
 * resets stored login flags and swaps in LoginFragment. Load errors are reported to the analytics
 * SDK as a "WebView Error" event.
 */
package com.alvorio.module.findastro

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.alvorio.module.findastro.utilities.NetworkUtils
import com.alvorio.module.findastro.utilities.PreferenceHelper
import com.moengage.core.f
import com.moengage.core.internal.t0
import java.net.URLEncoder

/**
 * Needs a FragmentActivity so that onPageFinished can reach its supportFragmentManager, and also
 * so it can serve as the context for permission checks and intents.
 */
class FindastroWebViewClient(activity: FragmentActivity) : WebViewClient() {

    @JvmField
    val activity: Activity = activity

    /**
     * Legacy string overload. When online, it loads any non-empty URL itself. When offline, it
     * performs the same view swap as showNoInternetView, but without that method's isDestroyed
     * guard. Returning true stops the WebView from also loading the URL on its own.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (NetworkUtils.isNetworkConnected(FindAstroWebState.dialog)) {
            if(url != ""){
                view.loadUrl(url)
            }
        } else {
            FindAstroWebState.webView?.visibility = View.GONE
            FindAstroWebState.dialog?.let {
                Glide.with(it)
                    .load(DrawableResources.nointernetgif)
                    .into(FindAstroWebState.profileImage!!)
            }
            FindAstroWebState.contentLayout?.visibility = View.VISIBLE
        }
        return true
    }

    @Override
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // If request is null, Kotlin's toString on null gives the text "null". That value then
        // falls through the checks below like any other string.
        val url = request?.url.toString()
        val context = FindAstroWebState.context

        if (NetworkUtils.isNetworkConnected(context)) {
            // Only this exact tracked Play Store link, with its referrer query, is sent outside
            // the WebView. The intent drops the referrer and targets the plain details page.
            if (url == "https://play.google.com/store/apps/details?id=com.alvorio.findastro&referrer=utm_source%3DFindastro_web%26utm_medium%3Dapplink") {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.alvorio.findastro")
                    // FLAG_ACTIVITY_NEW_TASK is needed because FindAstroWebState.context may not
                    // be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    FindAstroWebState.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=com.alvorio.findastro")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    FindAstroWebState.context?.startActivity(intent)
                }
            } else if (url.contains("")) {
                val mcontext: Context = activity
                // Without READ_PHONE_STATE, this shows the rationale dialog if Android asks for
                // one, or otherwise calls requestPermissions with request code 1. With the
                // permission granted, the URL is handed to the dialer via ACTION_DIAL.
                if (ContextCompat.checkSelfPermission(
                        mcontext,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mcontext as Activity,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        NetworkUtils.showCallPermissionDialog(mcontext)
                    } else {
                        ActivityCompat.requestPermissions(mcontext, arrayOf(), 1)
                    }
                } else {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mcontext.startActivity(intent)
                }
            } else if (url == "") {
                val i = Intent(Intent.ACTION_SENDTO)
                i.data = Uri.parse("mailto:")
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                i.putExtra(Intent.EXTRA_SUBJECT, "")
                FindAstroWebState.context?.startActivity(i)
                FindAstroWebState.webView?.loadUrl("https://www.findastro.com/")
            }
            else if (url.startsWith("whatsapp://send/?text="
                ) || url.startsWith("https://api.whatsapp.com/send")
            ) {

                try {
                    val pm: PackageManager = FindAstroWebState.context!!.getPackageManager()
                    val waIntent = Intent(Intent.ACTION_VIEW)
                    val text = "Hey checkout this app , https://play.google.com/store/apps/details?id=com.alvorio.findastro"

                    val toNumber = ""

                    // The share text goes into a query parameter, so it is form-encoded first:
                    // spaces become "+", and ":" and "/" become percent escapes.
                    val encodedText = URLEncoder.encode(text, "UTF-8")
                    val whatsAppLink = "https://api.whatsapp.com/send?phone=$toNumber&text=$encodedText"

                    waIntent.setPackage("com.whatsapp")
                    waIntent.data = Uri.parse(whatsAppLink)
                    waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Launching only when resolveActivity finds a handler avoids an
                    // ActivityNotFoundException when that package is not installed. Either way,
                    // the WebView then returns to the home page.
                    if (waIntent.resolveActivity(pm) != null) {
                        FindAstroWebState.context?.startActivity(waIntent)
                    }
                    FindAstroWebState.webView?.loadUrl("https://www.findastro.com/")
                } catch (e: Exception) {
                    Log.e("ERROR WHATSAPP",e.toString())
                }
            }
            else {
                // "NULL", "null", the empty string and a real null all count as "no pending URL".
                // For example, if webUrl holds a deep link, the first navigation loads that link,
                // records it as headerTitle and clears webUrl to "". Later navigations then load
                // the tapped URL.
                if (FindAstroWebState.webUrl != null && FindAstroWebState.webUrl != "NULL" && FindAstroWebState.webUrl != "" && FindAstroWebState.webUrl != "null") {
                    view?.loadUrl(FindAstroWebState.webUrl!!)
                    FindAstroWebState.headerTitle = FindAstroWebState.webUrl
                    FindAstroWebState.webUrl = ""
                } else {
                    view?.loadUrl(url);
                }
            }
            // Set only on the online path, to the requested URL, whichever branch ran.
            FindAstroWebState.sessionToken = url;
        } else {
            showNoInternetView()
        }
        // Returning true means every load above is started by this code, never by the WebView's
        // own handling.
        return true
    }

    /**
     * Offline, the no-internet view replaces the page even during history updates.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        if (NetworkUtils.isNetworkConnected(FindAstroWebState.dialog)) {
            if (!url.endsWith("")) {
                super.doUpdateVisitedHistory(view, url, isReload)
                FindAstroWebState.headerTitle = url.toString()
            }
        } else {
            showNoInternetView()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // view.url is read rather than the url parameter and becomes the header title. If view.url
        // is null, the title becomes the text "null".
        val callthis = view.url.toString()
        FindAstroWebState.headerTitle = callthis

        // Only this exact logout address triggers the reset. Each write below dereferences
        // pendingMessage with !!, so a null there throws here.
        if(FindAstroWebState.headerTitle == "https://www.findastro.com/app/logout"){
            PreferenceHelper.putBooleanPreference(activity, FindAstroWebState.pendingMessage!!, "isRegistered", true)
            PreferenceHelper.putBooleanPreference(activity, FindAstroWebState.pendingMessage!!, "", true)
            PreferenceHelper.putStringPreference(activity, FindAstroWebState.pendingMessage!!, "token", "null")
            PreferenceHelper.putBooleanPreference(activity, FindAstroWebState.pendingMessage!!, "", false)
            // The cast holds because the constructor only accepts a FragmentActivity. Replacing
            // the container's content with LoginFragment ends the web session screen.
            val fragmentManager: FragmentManager = (activity as FragmentActivity).supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            val theFragment: Fragment = LoginFragment()
            fragmentTransaction.replace(R.id.frameLayoutfindastro, theFragment)
            fragmentTransaction.commit()
        }

        if (url.endsWith("")) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Builds the login address from state fields. subtitle becomes phone, title
                // becomes token, pendingAction becomes utm_source and pendingData becomes
                // utm_client. Their values are joined in without URL encoding.
                FindAstroWebState.webView?.loadUrl(
                    "https://www.findastro.com/app/login?phone=" + FindAstroWebState.subtitle + "&token=" + FindAstroWebState.title + "&utm_source=" + FindAstroWebState.pendingAction + "&utm_medium=App_launch&utm_campaign=Android_app&utm_client=" + FindAstroWebState.pendingData + "&utm_platform=android"
                )
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    ActivityCompat.requestPermissions(activity, arrayOf(), 1)
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(), 1)
                }
            } else {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
        // A second connectivity check after the page finishes, so a connection lost during loading
        // still ends on the no-internet view.
        if (NetworkUtils.isNetworkConnected(FindAstroWebState.dialog)) {
            if (!url.endsWith("")) {
                super.onPageFinished(view, url)
                val callthis = view.url.toString()
                FindAstroWebState.headerTitle = callthis
            }
        } else {
            showNoInternetView()
        }

    }

    @Override
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // The error's toString output, with a leading space, is what gets attached under the
        // "error code" attribute.
        val parameters = " " + error
        val builder = f()
        builder.a(parameters, "error code")
        // Report the error as an analytics event on the default SDK instance
        t0.c?.apply {
            e.d(
                com.moengage.core.internal.executor.d(
                    "TRACK_EVENT", false,
                    com.moengage.core.analytics.a(activity, builder, this, "WebView Error")
                )
            )
        }
    }

    @Override
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // Delegates to WebViewClient's default result, so how a lost renderer is handled is left
        // to the base class.
        return super.onRenderProcessGone(view, detail)

    }

    companion object {
        @JvmStatic
        fun showNoInternetView() {
            // Uses dialog with !!, so this throws if dialog is null. The isDestroyed check
            // prevents Glide from being started on an activity that is already destroyed.
            if (!FindAstroWebState.dialog!!.isDestroyed) {
                FindAstroWebState.webView?.visibility = View.GONE
                FindAstroWebState.dialog?.let {
                    // profileImage is dereferenced with !!, so the no-internet animation needs
                    // that view to be set in FindAstroWebState beforehand.
                    Glide.with(it)
                        .load(DrawableResources.nointernetgif)
                        .into(FindAstroWebState.profileImage!!)
                }
                FindAstroWebState.contentLayout?.visibility = View.VISIBLE
            }
        }
    }
}
