// Stand-in for Firebase App Indexing's user action (not served).
package com.google.firebase.appindexing;

public interface Action {
}
