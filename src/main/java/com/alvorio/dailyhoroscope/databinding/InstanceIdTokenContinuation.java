/*
 * Continuation that, after the preceding task completes, returns a Task for a Firebase Instance ID
 * token for one sender and scope, ignoring the incoming task itself. It reads a stored entry from
 * the shared store FirebaseInstanceId.j. When k(entry) is false, it returns an immediate result
 * built from entry.a. Otherwise it joins or starts the one pending request for the (sender, scope)
 * pair, which is kept in the map requests.b.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdTokenContinuation implements Continuation {
    /**
     * These are held as Object and cast in then. The first must be a FirebaseInstanceId and the
     * other two Strings, or then throws ClassCastException.
     */
    public final Object instanceId;
    public final Object senderId;
    public final Object scope;

    public InstanceIdTokenContinuation(final Object instanceId, final Object senderId, final Object scope) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    @Override
    public final Object then(final Task task) {
        final FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.instanceId;
        final String sender = (String) this.senderId;
        final String tokenScope = (String) this.scope;
        final String idValue = firebaseInstanceId.f();
        final com.google.firebase.iid.n store = FirebaseInstanceId.j;
        final String keyPrefix = firebaseInstanceId.g();
        com.google.firebase.iid.n.a tokenEntry;
        // The store is read under its own lock. The key is built from the g() prefix, the sender
        // and the scope, and a missing key passes null to n.a.b.
        synchronized (store) {
            tokenEntry = com.google.firebase.iid.n.a.b(store.a_4.getString(com.google.firebase.iid.n.b(keyPrefix, sender, tokenScope), null));
        }
        Task result;
        if (!firebaseInstanceId.k(tokenEntry)) {
            result = Tasks.forResult(new com.google.firebase.iid.h(tokenEntry.a));
        }
        else {
            final com.google.firebase.iid.l requests = firebaseInstanceId.e;
            // Lookup and put happen under one lock, so two callers for the same pair cannot both
            // start a request, and the later caller gets the earlier Task back.
            synchronized (requests) {
                final Pair key = new Pair<>(sender, tokenScope);
                result = (Task) requests.b.getOrDefault(key, null);
                if (result != null) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        final String value = String.valueOf(key);
                        Log.d("FirebaseInstanceId", new StringBuilder(value.length() + 29).append("Joining ongoing request for: ").append(value).toString());
                    }
                }
                else {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        final String value2 = String.valueOf(key);
                        Log.d("FirebaseInstanceId", new StringBuilder(value2.length() + 24).append("Making new request for: ").append(value2).toString());
                    }
                    final com.google.firebase.iid.f rpc = firebaseInstanceId.d;
                    final Bundle bundle = new Bundle();
                    result = rpc.a(idValue, sender, bundle, tokenScope)
                            .continueWith(com.google.firebase.iid.a.a, new com.google.firebase.iid.e(rpc))
                            .onSuccessTask(firebaseInstanceId.a_4, new androidx.constraintlayout.core.d(firebaseInstanceId, sender, tokenScope, idValue))
                            .addOnSuccessListener(com.google.firebase.iid.d.a, new com.bumptech.glide.load.engine.t(firebaseInstanceId, tokenEntry))
                            .continueWithTask(requests.a, new com.google.firebase.iid.k(requests, key));
                    // Storing the chain under its key is what lets later callers join it. The last
                    // continuation, run on requests.a, is given the map and the key.
                    requests.b.put(key, result);
                }
            }
        }
        return result;
    }
}
