// Stand-in for Firebase Auth (not served): a local, in-memory sign-in; anonymous sign-in makes a user with a fresh uid
// and, as the real SDK gives an anonymous user, an empty email.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;
    private FirebaseUser googleAccount;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        // Makes the user locally with a random uid and completes at once, where the SDK asks the
        // Firebase backend.
        currentUser = new FirebaseUser(UUID.randomUUID().toString(), true, "", null, null);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** A Google credential signs in only the account a test has set; otherwise it fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The tokens are never checked: only a set test account and a Google credential decide.
        if (googleAccount == null || !(credential instanceof GoogleAuthCredential)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "No Google account"));
        }
        currentUser = googleAccount;
        return Tasks.forResult(new AuthResult(currentUser));
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (googleAccount == null || !(credential instanceof GoogleAuthCredential)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "No Google account"));
        }
        user.linkAccount(googleAccount.getEmail(), googleAccount.getDisplayName(), googleAccount.getPhotoUrl());
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        currentUser = null;
    }

    /** For tests only: the Google account a Google credential signs in to (null: none). */
    public void setGoogleAccountForTest(String email, String displayName) {
        googleAccount = email == null ? null
                : new FirebaseUser(UUID.randomUUID().toString(), false, email, displayName, null);
    }
}
