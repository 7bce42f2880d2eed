// Stand-in for Firebase Auth's profile change (not served).
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;
    final String photoUri;
    final boolean displayNameUnset;
    final boolean photoUriUnset;

    /**
     * The SDK offers only UserProfileChangeRequest.Builder for this.
     */
    public UserProfileChangeRequest(String displayName, String photoUri, boolean displayNameUnset, boolean photoUriUnset) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameUnset = displayNameUnset;
        this.photoUriUnset = photoUriUnset;
    }
}
