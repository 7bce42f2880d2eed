// Stand-in for Firebase Auth's user (not served): a locally held user.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private boolean anonymous;
    private String email;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String uid, boolean anonymous, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Task<Void> reload() {
        // Completes at once and refreshes nothing, where the SDK reloads the user from the server.
        return Tasks.forResult(null);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    /**
     * Changes apply locally and at once.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (!request.displayNameUnset) displayName = request.displayName;
        if (!request.photoUriUnset) photoUrl = request.photoUri == null ? null : Uri.parse(request.photoUri);
        return Tasks.forResult(null);
    }

    void linkAccount(String email, String displayName, Uri photoUrl) {
        anonymous = false;
        this.email = email;
        if (displayName != null) this.displayName = displayName;
        if (photoUrl != null) this.photoUrl = photoUrl;
    }
}
