// Stand-in for Firebase App Indexing's action metadata, under the name its callers use (not served).
package com.google.firebase.appindexing.internal;

public class zzb {
}
