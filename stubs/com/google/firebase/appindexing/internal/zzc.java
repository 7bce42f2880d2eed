// Stand-in for Firebase App Indexing's action, under the name its callers use (not served).
package com.google.firebase.appindexing.internal;

import android.os.Bundle;

import com.google.firebase.appindexing.Action;

public class zzc implements Action {
    public final String type;
    public final String name;
    public final String url;
    public final String text;
    public final zzb metadata;
    public final String actionStatus;
    public final Bundle properties;

    public zzc(String type, String name, String url, String text, zzb metadata, String actionStatus, Bundle properties) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.text = text;
        this.metadata = metadata;
        this.actionStatus = actionStatus;
        this.properties = properties;
    }
}
