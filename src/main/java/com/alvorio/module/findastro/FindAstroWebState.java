/*
 * Static holder for the find-astro web screen: the current web view, its upload callback, layout
 * views, pending dialog texts and a FirebaseTracker instance. The static initializer runs once, on
 * first use of the class, and sets tag, title and subtitle to empty text.
 */
package com.alvorio.module.findastro;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvorio.module.findastro.utilities.CustomWebViewFindastro;
import com.alvorio.module.findastro.utilities.ScrollLockListener;
import com.alvorio.module.findastro.utilities.UserProfile;

public final class FindAstroWebState {
    public static String sessionToken;

    public static String webUrl = "";
    
    /**
     * BackDialogClickListener calls goBack on this view, so it must be set before that dialog is
     * shown.
     */
    public static CustomWebViewFindastro webView;

    public static WebView backWebView;
    
    public static ValueCallback<Uri[]> uploadCallback;
    
    public static LinearLayout contentLayout;

    public static ImageView profileImage;

    public static UserProfile userProfile;

    public static Button actionButton;
    
    public static ScrollLockListener settings;
    
    public static final String tag;
    
    public static String errorMessage;
    
    public static String pendingTitle;
    
    public static String pendingMessage;
    
    public static String pendingAction;
    
    public static String pendingData;
    
    public static String title;
    
    public static String subtitle;
    
    public static String headerTitle;
    
    public static final com.alvorio.dailyhoroscope.view.helper.FirebaseTracker workQueue;
    public static AppCompatActivity dialog;

    public static Context context;
    
    static {
        // The no-argument Handler constructor needs a Looper on the current thread, so this class
        // must first be touched from a thread that has one, such as the main thread.
        new Handler();
        tag = "";
        title = "";
        subtitle = "";
        workQueue = new com.alvorio.dailyhoroscope.view.helper.FirebaseTracker();
    }
}
