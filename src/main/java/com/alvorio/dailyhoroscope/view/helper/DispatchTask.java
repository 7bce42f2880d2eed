/*
 * Packs one of four unrelated jobs into a single Runnable. The first constructor argument picks
 * the job, and run() casts the three Object slots back to the types that job expects. Code 0
 * passes a context and two strings to an event tracker, 1 wraps a runnable with its completer and
 * runs it on an executor, and 2 hands an intent and a TaskCompletionSource to a messaging helper.
 * Any other code delivers a call result to its callback. Callers must pair each code with
 * arguments of matching types, because a mismatch only shows up as a ClassCastException when the
 * task runs.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

import retrofit2.d;
import retrofit2.h$a$a;
import retrofit2.z;

public final class DispatchTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object request;
    public final Object response;
    public final Object sdkInstance;

    public DispatchTask(int taskType, Object request, Object response, Object sdkInstance) {
        this.taskType = taskType;
        this.request = request;
        this.response = response;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The slot order does not follow the field names here: the context travels in
                // sdkInstance, and the two strings travel in request and response.
                MoEngageEventTracker.trackEventAsync((Context) this.sdkInstance, (String) this.request, (String) this.response);
                return;
            case 1:
                com.google.firebase.concurrent.i executor = (com.google.firebase.concurrent.i) this.request;
                Runnable runnable = (Runnable) this.response;
                com.google.firebase.concurrent.j.b completer = (com.google.firebase.concurrent.j.b) this.sdkInstance;
                // getClass() only forces a NullPointerException when the executor is null, before
                // any work is queued.
                executor.getClass();
                // The runnable and its completer are wrapped together so that they are executed as
                // one task.
                androidx.credentials.playservices.controllers.CreatePublicKeyCredential.h task = new androidx.credentials.playservices.controllers.CreatePublicKeyCredential.h(1,
                        runnable, completer);
                executor.a.execute(task);
                return;
            case 2:
                com.google.firebase.messaging.i.b((com.google.firebase.messaging.i) this.request, (Intent) this.response,
                        (TaskCompletionSource) this.sdkInstance);
                return;
            default:
                // Any code other than 0, 1 or 2 lands here, so the slots must then hold the
                // callback holder, the callback and the result, in that order.
                h$a$a callbackHolder = (h$a$a) this.request;
                d callback = (d) this.response;
                z result = (z) this.sdkInstance;
                retrofit2.h.a call = callbackHolder.this$0;
                // a call canceled before delivery is reported as a failure
                if (call.b.isCanceled()) {
                    callback.onFailure(new IOException("Canceled"));
                } else {
                    callback.a(call, result);
                }
                return;
        }
    }
}
