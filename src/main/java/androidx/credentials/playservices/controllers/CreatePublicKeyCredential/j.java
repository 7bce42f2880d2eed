/*
 * Runnable with four selector cases. Each case casts the target and argument and performs one
 * action: reporting a JSON encoding failure to a public-key credential create controller, setting
 * a time picker dialog's title, running a task and completing a callback with null or with its
 * exception, or evaluating a JavaScript string in a bridge's WebView. The first three cases return
 * explicitly, and the default case runs to the end of run().
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.app.Dialog;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;

import com.alvorio.dailyhoroscope.data.customDatePicker.TimePickerDialog2;

import java.util.concurrent.ExecutorService;

import org.json.JSONException;

import webbridge.WebViewBridge;

public final class j
implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        boolean hasMessage;
        int type = this.a;
        Object argument = this.c;
        Object target = this.b;

        switch (type) {
            case 0: {
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                JSONException json = (JSONException) argument;
                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = PrivateAccess.callbackOf(create);
                String message = json.getMessage();
                // A null message and an empty message are handled the same way. For example, a
                // JSONException with a null message is reported with the fixed text Unknown error,
                // while one with the message bad key passes that text through.
                if (message != null && message.length() > 0) {
                    hasMessage = true;
                } else {
                    hasMessage = false;
                }
                if (!hasMessage) {
                    onErrorCallback.onError(new CreatePublicKeyCredentialDomException(
                            new androidx.credentials.exceptions.domerrors.EncodingError(),
                            "Unknown error"
                    ));
                } else {
                    onErrorCallback.onError(new CreatePublicKeyCredentialDomException(
                            new androidx.credentials.exceptions.domerrors.EncodingError(),
                            message
                    ));
                }
                return;
            }
            case 1: {
                // The target is cast to TimePickerDialog2, but only the Dialog method setTitle is
                // used on it.
                Dialog dialog = (TimePickerDialog2) target;
                String title = (String) argument;

                ExecutorService executorService = TimePickerDialog2.executor;
                dialog.setTitle(title);

                return;
            }
            case 2:
                Runnable runnable = (Runnable) target;
                // Firebase's DelegatingScheduledFuture.Completer, which is package-private there
                Object callback = argument;
                try {
                    runnable.run();
                    // A Runnable produces no result, so the callback is completed with null on
                    // success. An exception from run() or from set goes to setException instead.
                    PrivateAccess.set(callback, null);
                } catch (Exception exception) {
                    PrivateAccess.setException(callback, exception);
                }
                return;

            default:
                WebViewBridge bridge = (WebViewBridge) target;
                String script = (String) argument;

                // Passing null as the callback means the result of the script is not delivered
                // anywhere.
                bridge.webView.evaluateJavascript(script, null);
        }
    }
}
