/*
 * Starts a download through the system DownloadManager once the user confirms a dialog. The
 * constructor stores the URL, user agent, fragment and file name. onClick builds a request that
 * carries the WebView cookies and user agent for that URL, shows a notification, and saves into
 * the public Downloads directory. It then hands the request to the system service, which runs the
 * transfer.
 */
package com.alvorio.module.findastro;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String userAgent;
    public final FindAstroFragment2 fragment;
    public final String fileName;

    public DownloadConfirmListener(String url, String userAgent, FindAstroFragment2 findAstroFragment2, String fileName) {
        this.url = url;
        this.userAgent = userAgent;
        this.fragment = findAstroFragment2;
        this.fileName = fileName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultInt = FindAstroFragment2.DEFAULT_INT;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
        // The cookies are read from the shared CookieManager when the button is clicked, so the
        // request sends whatever session the WebView holds for this exact URL at that moment.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(this.url));
        request.addRequestHeader("User-Agent", this.userAgent);
        request.allowScanningByMediaScanner();
        // 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification is
        // shown while the download runs and stays after it completes.
        request.setNotificationVisibility(1);
        Context activity = this.fragment.getActivity();
        DownloadManager manager = (DownloadManager) (activity != null ? activity.getSystemService("download") : null);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);
        manager.enqueue(request);
    }
}
