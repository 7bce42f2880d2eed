/*
 * Handles a WebView download by first checking a read permission against the activity held in
 * FindAstroWebState.dialog: READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below. If
 * the permission is missing, PermissionDialogs shows a dialog and the download is dropped, so the
 * user must start it again after granting. If the permission is granted, a file name is guessed
 * from the URL, Content-Disposition and MIME type. A Yes/No dialog then appears, and its Yes
 * button passes everything to DownloadConfirmListener.
 */
package com.alvorio.module.findastro;

import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvorio.module.findastro.utilities.PermissionDialogs;

public final class InvoiceDownloadListener implements DownloadListener {
    public final FindAstroFragment2 fragment;

    public InvoiceDownloadListener(FindAstroFragment2 findAstroFragment2) {
        this.fragment = findAstroFragment2;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int defaultInt = FindAstroFragment2.DEFAULT_INT;
        int sdkInt = Build.VERSION.SDK_INT;
        int permissionState;
        // From API 33, storage reads are governed by per-media permissions instead of
        // READ_EXTERNAL_STORAGE, which is why the permission name depends on the SDK level.
        if (sdkInt >= 33) {
            permissionState = ContextCompat.checkSelfPermission(FindAstroWebState.dialog, "android.permission.READ_MEDIA_IMAGES");
        } else {
            permissionState = ContextCompat.checkSelfPermission(FindAstroWebState.dialog, "android.permission.READ_EXTERNAL_STORAGE");
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so any other state counts as not granted.
        if (permissionState != 0) {
            // The first argument is 2 when the system reports that a rationale should be shown,
            // which happens after an earlier denial, and 1 otherwise. Inside each SDK branch the
            // ternary always resolves the same way. For example, on API 34 after one denial this
            // calls showSettingsDialog(2, dialog, mediaPermissions).
            if (sdkInt >= 33) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(FindAstroWebState.dialog, "android.permission.READ_MEDIA_IMAGES")) {
                    PermissionDialogs.showSettingsDialog(2, FindAstroWebState.dialog, sdkInt >= 33 ? this.fragment.mediaPermissions : this.fragment.storagePermissions);
                } else {
                    PermissionDialogs.showSettingsDialog(1, FindAstroWebState.dialog, sdkInt >= 33 ? this.fragment.mediaPermissions : this.fragment.storagePermissions);
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(FindAstroWebState.dialog, "android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionDialogs.showSettingsDialog(2, FindAstroWebState.dialog, sdkInt >= 33 ? this.fragment.mediaPermissions : this.fragment.storagePermissions);
                } else {
                    PermissionDialogs.showSettingsDialog(1, FindAstroWebState.dialog, sdkInt >= 33 ? this.fragment.mediaPermissions : this.fragment.storagePermissions);
                }
            }
            return;
        }
        // URLUtil.guessFileName uses the Content-Disposition name when present and otherwise
        // derives a name from the URL and MIME type. The result becomes the file name under
        // Downloads.
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireActivity());
        builder.setTitle("Invoice Download");
        builder.setMessage("Do you want to download your invoice?");
        builder.setPositiveButton("Yes", new DownloadConfirmListener(url, userAgent, this.fragment, guessFileName));
        builder.setNegativeButton("No", new BackDialogClickListener());
        builder.show();
    }
}
