package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.content.pm.PackageInfo;
import android.util.Base64;

import androidx.credentials.exceptions.domerrors.b0;
import androidx.credentials.exceptions.domerrors.r;
import androidx.credentials.exceptions.domerrors.s;
import androidx.credentials.exceptions.domerrors.x;
import androidx.credentials.exceptions.domerrors.z;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps each FIDO ErrorCode to the DOM error type used when reporting a failed create.
 */
public final class p {
    public static final LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.e> a;

    static {
        Pair[] pairs = new Pair[]{
                new Pair<>(ErrorCode.UNKNOWN_ERR, new b0()),
                new Pair<>(ErrorCode.ABORT_ERR, new androidx.credentials.exceptions.domerrors.a()),
                new Pair<>(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new r()),
                new Pair<>(ErrorCode.CONSTRAINT_ERR, new androidx.credentials.exceptions.domerrors.b()),
                new Pair<>(ErrorCode.DATA_ERR, new androidx.credentials.exceptions.domerrors.d()),
                new Pair<>(ErrorCode.INVALID_STATE_ERR, new androidx.credentials.exceptions.domerrors.l()),
                new Pair<>(ErrorCode.ENCODING_ERR, new androidx.credentials.exceptions.domerrors.f()),
                new Pair<>(ErrorCode.NETWORK_ERR, new androidx.credentials.exceptions.domerrors.n()),
                new Pair<>(ErrorCode.NOT_ALLOWED_ERR, new androidx.credentials.exceptions.domerrors.p()),
                new Pair<>(ErrorCode.NOT_SUPPORTED_ERR, new s()),
                new Pair<>(ErrorCode.SECURITY_ERR, new x()),
                new Pair<>(ErrorCode.TIMEOUT_ERR, new z())
        };
        // LinkedHashMap keeps insertion order, so iteration follows the list above; an ErrorCode
        // not listed yields null on lookup.
        LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.e> map = new LinkedHashMap<>(MapsKt.mapCapacity(12));
        MapsKt.putAll(map, pairs);
        a = map;
    }

    public static final class b {

        @JvmStatic
        public static final long a(PackageInfo packageInfo) {
            // Needs API 28 or higher; versionCodeMajor sits in the upper 32 bits and versionCode
            // in the lower 32.
            return packageInfo.getLongVersionCode();
        }
    }

    public static final class a {

        public static byte[] a(JSONObject json) throws JSONException {
            LinkedHashMap<ErrorCode, androidx.credentials.exceptions.domerrors.e> errorMap = p.a;
            // Parse the request and check for prerequisites of the challenge field.
            String challenge = json.optString("challenge", "");
            if (challenge.length() == 0) {
                throw new JSONException("Challenge not found in request or is unexpectedly empty");
            }
            // Decoded as unpadded URL-safe base64, e.g. "AQID" gives the bytes 1, 2, 3; bad
            // characters throw IllegalArgumentException, not JSONException.
            return Base64.decode(challenge, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
    }
}
