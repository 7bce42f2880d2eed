/*
 * Reaches fields and methods that the classes of this package cannot name directly. read fetches a
 * declared field by name, complete invokes a declared method of the Firebase completer class, and
 * dispatch routes a player value to the matching listener callback. Every reflective failure
 * becomes an AssertionError, so a renamed member fails at first use instead of yielding null.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The merged tasks in this package reach members that the served libraries keep private (R8 had
 * made them public in the shipped app): the controller's callback, the player bridge's owner and
 * the completer of Firebase's scheduled futures. They are read here by their real names.
 */
final class PrivateAccess {
    private PrivateAccess() {
    }

    /**
     * Only fields declared on the owner's runtime class are found, not those of its superclasses;
     * a missing field or refused access ends in AssertionError.
     */
    private static Object read(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callbackOf(
            CredentialProviderCreatePublicKeyCredentialController controller) {
        // The cast is unchecked because generic types are erased; a value of the wrong type
        // surfaces only where the callback is used.
        return (CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) read(controller, "callback");
    }

    static YouTubePlayerBridge.YouTubePlayerBridgeCallbacks ownerOf(YouTubePlayerBridge bridge) {
        return (YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) read(bridge, "youTubePlayerOwner");
    }

    /** Hands a player value to the listener method that takes its type. */
    static void dispatch(YouTubePlayerListener listener, YouTubePlayer player, Object value) {
        // The four value types are checked in turn; a value of any other type, or null, is
        // ignored.
        if (value instanceof PlayerConstants.PlayerState) {
            listener.onStateChange(player, (PlayerConstants.PlayerState) value);
        } else if (value instanceof PlayerConstants.PlaybackQuality) {
            listener.onPlaybackQualityChange(player, (PlayerConstants.PlaybackQuality) value);
        } else if (value instanceof PlayerConstants.PlaybackRate) {
            listener.onPlaybackRateChange(player, (PlayerConstants.PlaybackRate) value);
        } else if (value instanceof PlayerConstants.PlayerError) {
            listener.onError(player, (PlayerConstants.PlayerError) value);
        }
    }

    private static void complete(Object completer, String name, Class<?> type, Object value) {
        try {
            // The class is looked up by name on every call, and the method must declare exactly
            // the given parameter type.
            Method method = Class.forName("com.google.firebase.concurrent.DelegatingScheduledFuture$Completer")
                    .getDeclaredMethod(name, type);
            method.setAccessible(true);
            method.invoke(completer, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** DelegatingScheduledFuture.Completer.set. */
    static void set(Object completer, Object result) {
        // Object.class makes the lookup find set(Object).
        complete(completer, "set", Object.class, result);
    }

    /** DelegatingScheduledFuture.Completer.setException. */
    static void setException(Object completer, Throwable error) {
        complete(completer, "setException", Throwable.class, error);
    }
}
