/*
 * Runnable with a selector and a single target. Selector 0 fails a public-key credential create
 * controller's request because the selector UI could not be launched. Any other selector refreshes
 * a Room RoomTrackingLiveData: it registers an invalidation observer once, then recomputes the
 * value while the invalid flag is set and posts the latest result. A computing flag limits the
 * refresh to one thread at a time. The refresh loops again when it computed a value and the data
 * was invalidated again in the meantime.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class n implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Unlike the other runnables, this one has no argument slot. Both actions need only the
     * target.
     */
    public n(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 0: {
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = create.f;
                // The message text is fixed, so this branch always reports the same
                // CreateCredentialUnknownException regardless of the cause.
                onErrorCallback.onError(new CreateCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                ));
                break;
            }
            default:
                androidx.room.RoomTrackingLiveData liveData = (androidx.room.RoomTrackingLiveData) target;

                // Register the invalidation observer only once
                if (liveData.getRegisteredObserver().compareAndSet(false, true)) {
                    androidx.room.InvalidationTracker invalidationTracker = liveData.getDatabase().getInvalidationTracker();
                    invalidationTracker.addObserver(new androidx.room.InvalidationTracker.WeakObserver(invalidationTracker, liveData.getObserver()));
                }
                do {
                    AtomicBoolean atomicBoolean = liveData.getComputing();
                    boolean computed = false;
                    // A thread that loses this race computes nothing and leaves, with computed
                    // still false, at the check below. The work is left to the thread that holds
                    // the flag.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        Object value = null;
                        try {
                            // Each pass clears invalid before it computes, so an invalidation that
                            // arrives during call() sets the flag again and triggers one more
                            // computation. Only the last value is posted.
                            while (liveData.getInvalid().compareAndSet(true, false)) {
                                try {
                                    value = liveData.getComputeFunction().call();
                                    computed = true;
                                    continue;
                                } catch (Exception e) {
                                    // A failure in the compute function is wrapped in a
                                    // RuntimeException. It still passes through the finally below,
                                    // so the computing flag is released.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                liveData.postValue(value);
                            }
                        } finally {
                            // The computing flag is released in finally even when the compute
                            // function throws, so later runs can compute again.
                            atomicBoolean.set(false);
                        }
                    }
                    // The outer loop covers an invalidation that arrives after the inner loop saw
                    // invalid as false but before computing was released. For example, a compute,
                    // then invalid set to true, then the release leads to a second pass instead of
                    // a lost update.
                    if (!(computed && liveData.getInvalid().get())) return;
                } while (true);
        }
    }
}
