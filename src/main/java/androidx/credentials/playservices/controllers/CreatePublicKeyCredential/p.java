/*
 * Keeps a static map, in insertion order, from FIDO2 ErrorCode values to matching credential DOM
 * error objects, plus two small nested helpers. b reads a PackageInfo's long version code. a takes
 * the challenge string from a JSON request and decodes it from URL-safe Base64. The map is built
 * once in the static initializer, and each DomError instance is shared by every lookup of its
 * code.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.content.pm.PackageInfo;
import android.util.Base64;

import androidx.credentials.exceptions.domerrors.UnknownError;
import androidx.credentials.exceptions.domerrors.NotReadableError;
import androidx.credentials.exceptions.domerrors.NotSupportedError;
import androidx.credentials.exceptions.domerrors.SecurityError;
import androidx.credentials.exceptions.domerrors.TimeoutError;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import org.json.JSONException;
import org.json.JSONObject;

public final class p {
    /**
     * The map has twelve entries. Any ErrorCode not listed here has no key, so a lookup for it
     * returns null.
     */
    public static final LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.DomError> a;

    static {
        Pair[] pairs = new Pair[]{
                new Pair<>(ErrorCode.UNKNOWN_ERR, new UnknownError()),
                new Pair<>(ErrorCode.ABORT_ERR, new androidx.credentials.exceptions.domerrors.AbortError()),
                new Pair<>(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new NotReadableError()),
                new Pair<>(ErrorCode.CONSTRAINT_ERR, new androidx.credentials.exceptions.domerrors.ConstraintError()),
                new Pair<>(ErrorCode.DATA_ERR, new androidx.credentials.exceptions.domerrors.DataError()),
                new Pair<>(ErrorCode.INVALID_STATE_ERR, new androidx.credentials.exceptions.domerrors.InvalidStateError()),
                new Pair<>(ErrorCode.ENCODING_ERR, new androidx.credentials.exceptions.domerrors.EncodingError()),
                new Pair<>(ErrorCode.NETWORK_ERR, new androidx.credentials.exceptions.domerrors.NetworkError()),
                new Pair<>(ErrorCode.NOT_ALLOWED_ERR, new androidx.credentials.exceptions.domerrors.NotAllowedError()),
                new Pair<>(ErrorCode.NOT_SUPPORTED_ERR, new NotSupportedError()),
                new Pair<>(ErrorCode.SECURITY_ERR, new SecurityError()),
                new Pair<>(ErrorCode.TIMEOUT_ERR, new TimeoutError())
        };
        // mapCapacity(12) sizes the backing table so that the twelve pairs fit without a resize.
        LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.DomError> map = new LinkedHashMap<>(MapsKt.mapCapacity(12));
        MapsKt.putAll(map, pairs);
        a = map;
    }

    public static final class b {

        @JvmStatic
        public static final long a(PackageInfo packageInfo) {
            // getLongVersionCode exists only from Android API level 28.
            return packageInfo.getLongVersionCode();
        }
    }

    public static final class a {

        public static byte[] a(JSONObject json) throws JSONException {
            LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.DomError> errorMap = p.a;
            // Parse the request and check for prerequisites of the challenge field.
            String challenge = json.optString("challenge", "");
            // optString returns the given default when the key is absent, so a missing key and an
            // empty value both reach this throw.
            if (challenge.length() == 0) {
                throw new JSONException("Challenge not found in request or is unexpectedly empty");
            }
            // URL_SAFE makes the decoder read '-' and '_' in place of '+' and '/'. A character the
            // decoder cannot read throws IllegalArgumentException, not JSONException.
            return Base64.decode(challenge, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
    }
}
