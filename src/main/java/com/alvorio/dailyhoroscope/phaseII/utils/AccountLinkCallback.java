/*
 * A single-method callback; AccountLinkResponseListener calls it on its context with the email the
 * server returned after checking the token.
 */
package com.alvorio.dailyhoroscope.phaseII.utils;

import android.net.Uri;

/**
 * Told when a Google account has been picked and its ID token verified; the screen then links the
 * account with GoogleSync.linkWithCredentials(email, dialog, idToken, photoUrl, displayName).
 * Java, so that Kotlin screens may declare the parameters nullable or not.
 */
public interface AccountLinkCallback {
    void onAccountLinked(Uri photoUrl, String email, String idToken, String displayName);
}
