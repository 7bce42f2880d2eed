// Stand-in for Firebase Auth's sign-in result (not served).
package com.google.firebase.auth;

/**
 * The SDK's AuthResult is an interface; this is a class holding only the user.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
