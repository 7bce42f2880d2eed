/*
 * One object implements four unrelated callback interfaces over a single untyped wrapped value,
 * and each callback casts it to what its path needs. The Rx Function turns an in-app messaging
 * event into a Completable, and the login listener refetches products on a product details screen.
 * The Sentry scope callback copies the scope's user into an AtomicReference, and the no-argument
 * Action handles a message's impression and then queues per-listener tasks. Only the callback that
 * matches the wrapped object's actual type can run; any other throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SubscriptionCallbacks;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ImpressionCallbackHandler implements GoogleSync.LoginResponseListener, Action, Function, io.sentry.ScopeCallback {
    public final Object wrapped;

    public ImpressionCallbackHandler(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object apply(Object t) {
        // Here wrapped must be the source object and t the event. fromCallable is lazy, so the h1
        // task built from the a_4 field and the event runs only on subscription, and
        // SubscriptionCallbacks runs only if that task completes without throwing.
        com.google.firebase.inappmessaging.internal.u1 source = (com.google.firebase.inappmessaging.internal.u1) wrapped;
        com.google.firebase.inappmessaging.internal.p1 event = (com.google.firebase.inappmessaging.internal.p1) t;
        com.google.firebase.inappmessaging.internal.i1 store = source.a_4;
        com.google.firebase.inappmessaging.internal.h1 storeTask = new com.google.firebase.inappmessaging.internal.h1(store, event);
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(storeTask);
        SubscriptionCallbacks callback = new SubscriptionCallbacks(source, event);
        return completable.doOnComplete(callback);
    }

    @Override
    public final void onLoginResult(String planType) {
        ProductDetails details = (ProductDetails) wrapped;
        // Empties productList before the new fetch; the LiveData observer is tied to the screen's
        // lifecycle, so updates stop once it is destroyed, and each update passes through the
        // adapter to ProductsLoadedHandler.
        details.productList.clear();
        LiveData data = details.getViewModel().fetchProducts();
        ProductsLoadedHandler handler = new ProductsLoadedHandler(details);
        data.observe(details, new ProductsObserverAdapter(handler));
    }

    /**
     * Stores the scope's current user, which may be null, into the wrapped AtomicReference so it
     * can be read outside this callback.
     */
    @Override
    public final void run(io.sentry.Scope s) {
        ((AtomicReference) wrapped).set(s.getUser());
    }

    @Override
    public final void run() {
        com.google.firebase.inappmessaging.internal.v callbacks = (com.google.firebase.inappmessaging.internal.v) wrapped;
        com.google.firebase.inappmessaging.internal.e1 eventLogger = callbacks.f_3;
        com.google.firebase.inappmessaging.model.i message = callbacks.h;
        // The impression block runs only when message.b.c is false; the listener loop after it
        // runs in both cases.
        if (!message.b.c) {
            Task idTask = eventLogger.c.getId();
            com.google.firebase.inappmessaging.internal.b1 successListener = new com.google.firebase.inappmessaging.internal.b1(eventLogger,
                    message);
            // The success listener runs on the executor in eventLogger.g, and only if the id task
            // succeeds, so this method continues without waiting for it.
            idTask.addOnSuccessListener(eventLogger.g, successListener);
            // Starts as true; each case below then recomputes it from the message's own fields.
            boolean countsAsConversion = true;
            boolean missing;
            switch (message.a) {
                case CARD:
                    {
                        com.google.firebase.inappmessaging.model.f card = (com.google.firebase.inappmessaging.model.f) message;
                        boolean hasPrimaryAction = !com.google.firebase.inappmessaging.internal.e1.b(card.g);
                        boolean hasSecondaryAction = !com.google.firebase.inappmessaging.internal.e1.b(card.h);
                        // A card counts only when e1.b returns false for both card.g and card.h;
                        // for example, true for h alone makes the flag false.
                        if (hasPrimaryAction && hasSecondaryAction) {
                            break;
                        }
                        countsAsConversion = false;
                        break;
                    }
                case MODAL:
                    // Modal, banner and image-only messages each test a single field, and the flag
                    // is the negation of e1.b on that field.
                    missing = com.google.firebase.inappmessaging.internal.e1.b(((com.google.firebase.inappmessaging.model.j) message).g);
                    countsAsConversion = !missing;
                    break;
                case BANNER:
                    missing = com.google.firebase.inappmessaging.internal.e1.b(((com.google.firebase.inappmessaging.model.c) message).g);
                    countsAsConversion = !missing;
                    break;
                case IMAGE_ONLY:
                    missing = com.google.firebase.inappmessaging.internal.e1.b(((com.google.firebase.inappmessaging.model.h) message).e);
                    countsAsConversion = !missing;
                    break;
                default:
                    {
                        // Any other message type logs an error and is not counted.
                        Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                        countsAsConversion = false;
                        break;
                    }
            }
            // Receives the message, the fixed event name fiam_impression and the flag computed
            // above.
            eventLogger.c(message, "fiam_impression", countsAsConversion);
        }
        com.google.firebase.inappmessaging.internal.n dispatcher = eventLogger.f_3;
        // For every value in dispatcher.e, a separate task holding code 2, that value and the
        // message is submitted through dispatcher.a.execute.
        for (com.google.firebase.inappmessaging.internal.n.e listener : (Collection<com.google.firebase.inappmessaging.internal.n.e>) dispatcher.e.values()) {
            androidx.credentials.playservices.controllers.GetSignInIntent.j notifyTask = new androidx.credentials.playservices.controllers.GetSignInIntent.j(2,
                    listener, message);
            dispatcher.a.execute(notifyTask);
        }
    }
}
