/*
 * Runnable that holds an integer selector, a target and a Serializable argument, and in run()
 * casts both objects to the types its selector case expects before making one call. Selector 0
 * passes a CreateCredentialException to the error callback of a public-key credential create
 * controller. Selector 1 sends a string and a Context to an event tracker. Any other value passes
 * the argument to every listener of a player bridge's callback holder. The fields are final and
 * set only in the constructor, so each instance always repeats the same action when run.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.content.Context;

import androidx.credentials.exceptions.CreateCredentialException;

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

import java.io.Serializable;

public final class c implements Runnable {
    public final int a;
    public final Object b;
    public final Serializable c;

    /**
     * The argument order differs from the other runnables in this package: the target comes first
     * and the selector last.
     */
    public c(Object target, Serializable serializable, int type) {
        this.a = type;
        this.b = target;
        this.c = serializable;
    }

    @Override
    public final void run() {
        int type = this.a;
        Serializable serializable = this.c;
        Object target = this.b;

        switch (type) {
            case 0: {
                // The casts are unchecked until run() is called, so a selector paired with the
                // wrong target or argument type fails here with ClassCastException.
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                CreateCredentialException error = (CreateCredentialException) serializable;

                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = PrivateAccess.callbackOf(create);
                if (onErrorCallback == null) onErrorCallback = null;

                onErrorCallback.onError(error);
            }
            break;
            case 1:
                MoEngageEventTracker.trackPlayStoreRatingAsync((Context) target, (String) serializable);
                break;
            default:
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge player = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) target;
                Serializable value = serializable;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks listenerHolder = PrivateAccess.ownerOf(player);

                // Each listener receives the same value and the same instance from the holder, in
                // the order getListeners returns them.
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener : listenerHolder.getListeners()) {
                    PrivateAccess.dispatch(listener, listenerHolder.getInstance(), value);
                }
                break;
        }
    }
}
