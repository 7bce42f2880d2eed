/*
 * Hosts a web view that logs into the web app and then lets the site run. The fragment publishes
 * its context, activity and views to static FindAstroWebState fields, all set here before
 * FindastroWebViewClient and InvoiceDownloadListener are created to read them. onViewCreated fills
 * the login values from module preferences and arguments, configures the web view, then loads the
 * page. Back presses walk the web history before reaching the host.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvorio.module.findastro.utilities.CustomWebViewFindastro;
import com.alvorio.module.findastro.utilities.NetworkUtils;
import com.alvorio.module.findastro.utilities.PreferenceHelper;

/**
 * The signed-in web screen: it opens the web app's login link for the phone and token it is given
 * ("email" and "token" arguments), or the "deepLinkUrl" argument when one is set, and keeps its
 * views in FindAstroWebState for the web client and the download listener.
 */
public class FindAstroFragment2 extends Fragment {
    public static final int DEFAULT_INT = 0;

    /** Back presses the web screen has taken for its own page history. */
    public static int counter;

    /** Asked for before an invoice download from Android 13 on. */
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};

    /** Asked for before an invoice download below Android 13. */
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Kept on the instance and also copied into FindAstroWebState.pendingAction, which is the copy
     * loadPage reads.
     */
    public String utmSource;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored statically so the web client can reach them; dialog is only set when the host is
        // an AppCompatActivity, otherwise it keeps whatever it held before.
        FindAstroWebState.context = context;
        if (context instanceof AppCompatActivity) {
            FindAstroWebState.dialog = (AppCompatActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.findastro_web_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomWebViewFindastro webView = view.findViewById(R.id.webviewfindastro);
        LinearLayout noInternetLayout = view.findViewById(R.id.nointernetlayout);
        ImageView noInternetImage = view.findViewById(R.id.nointernetimage);
        Button retryButton = view.findViewById(R.id.retrybutton);
        // The field names do not match the views: the no-internet layout, image and retry button
        // go into contentLayout, profileImage and actionButton.
        FindAstroWebState.webView = webView;
        FindAstroWebState.contentLayout = noInternetLayout;
        FindAstroWebState.profileImage = noInternetImage;
        FindAstroWebState.actionButton = retryButton;

        Context context = requireContext();
        utmSource = PreferenceHelper.getStringPreference(context, "FindAstroModule", "utm_source");
        // The web client reads these back: the preferences name on logout, and the phone, token
        // and utm values when it opens the login link again.
        FindAstroWebState.pendingMessage = PreferenceHelper.getStringPreference(context, "FindAstroModule", "parentAppPref");
        FindAstroWebState.pendingAction = utmSource;
        FindAstroWebState.pendingData = PreferenceHelper.getStringPreference(context, "FindAstroModule", "utm_client");
        Bundle args = getArguments();
        // Missing arguments give an empty phone and token, which still go into the link as empty
        // query values.
        FindAstroWebState.subtitle = args != null ? args.getString("email", "") : "";
        FindAstroWebState.title = args != null ? args.getString("token", "") : "";
        // A deep link is opened by the web client in place of the first page the site asks for.
        if (args != null && args.getString("deepLinkUrl") != null && !"".equals(args.getString("deepLinkUrl"))) {
            FindAstroWebState.webUrl = args.getString("deepLinkUrl");
        }

        // The settings are applied before the first loadPage call, so the first page already runs
        // with JavaScript and DOM storage.
        webView.setFragment(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new FindastroWebViewClient(requireActivity()));
        webView.setDownloadListener(new InvoiceDownloadListener(this));
        // Retry runs the same network check, so a tap while still offline just shows the
        // no-internet view again.
        retryButton.setOnClickListener(v -> loadPage(webView));
        loadPage(webView);

        // Tied to the view lifecycle owner, so the callback is removed with the view and a
        // recreated view registers a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Pages of the site are left one at a time; at the first page the back
                        // press goes on to the host.
                        if (webView.canGoBack()) {
                            // counter is static, so the count is shared by every instance and
                            // outlives the view.
                            counter++;
                            webView.goBack();
                        } else {
                            // Disabling first matters: calling onBackPressed while this callback
                            // is still enabled would hand the press straight back to it.
                            setEnabled(false);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
    }

    /** Opens the login link, or shows the no-internet view while there is no network. */
    private void loadPage(CustomWebViewFindastro webView) {
        // Checked on every load, the first one and each retry.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            FindastroWebViewClient.showNoInternetView();
            return;
        }
        // The no-internet layout is reached through the shared state, the same layout the retry
        // button sits in.
        FindAstroWebState.contentLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The phone comes from the email argument and the token from the token argument, through
        // subtitle and title; the utm values come from the preferences read in onViewCreated.
        webView.loadUrl("https://www.findastro.com/app/login?phone=" + FindAstroWebState.subtitle
                + "&token=" + FindAstroWebState.title + "&utm_source=" + FindAstroWebState.pendingAction
                + "&utm_medium=App_launch&utm_campaign=Android_app&utm_client=" + FindAstroWebState.pendingData
                + "&utm_platform=android");
    }

    /**
     * Saves nothing. This flow keeps its state in preferences and static fields.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }
}
