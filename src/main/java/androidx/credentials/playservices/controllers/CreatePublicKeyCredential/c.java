package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.content.Context;

import androidx.credentials.exceptions.CreateCredentialException;

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

import java.io.Serializable;

/**
 * Runnable whose type code in a selects the action: 0 reports a create-credential error, 1 sends a
 * store rating event, any other value passes a player value to listeners. b and c are cast per
 * code, so a mismatched pair throws ClassCastException.
 */
public final class c implements Runnable {
    public final int a;
    public final Object b;
    public final Serializable c;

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
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                CreateCredentialException error = (CreateCredentialException) serializable;

                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = create.f;
                if (onErrorCallback == null) onErrorCallback = null;

                // The exception is handed over as received, with no wrapping.
                onErrorCallback.onError(error);
            }
            break;
            case 1:
                MoEngageEventTracker.trackPlayStoreRatingAsync((Context) target, (String) serializable);
                break;
            default:
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i player = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i) target;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d value = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d) serializable;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i.a listenerHolder = player.a_4;

                // Every listener gets the same value and holder instance, in the order
                // getListeners returns them.
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d listener : listenerHolder.getListeners()) {
                    listener.a(listenerHolder.getInstance(), value);
                }
                break;
        }
    }
}
