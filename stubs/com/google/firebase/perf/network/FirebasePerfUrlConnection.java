// Stand-in for Firebase Performance (not served): connections are used as they are, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        // Returned unwrapped; the SDK wraps it to time requests.
        return connection;
    }
}
