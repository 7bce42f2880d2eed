/*
 * Static state shared across the find-astro login screens, plus two checks for
 * kotlinx.serialization serializers that work only with the Json format. The click handlers write
 * clickSource before starting a flow, and LoginClickListener calls loginHelper.refresh when there
 * is no signed-in user.
 */
package com.alvorio.module.findastro;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.module.findastro.utilities.Refreshable;
import com.alvorio.module.findastro.utilities.UserProfile;

import kotlin.jvm.internal.Reflection;

public class FindAstroGlobals {
    public static String sessionToken = "";
    public static String phoneNumber;
    public static TextView statusText;
    public static EditText phoneInput;
    public static Button submitButton;
    public static boolean isLoggedIn = false;
    public static UserProfile userProfile;
    public static String languageCode;
    public static ProgressBar progressBar;
    public static String otpCode;
    public static CheckBox termsCheckBox;
    public static TextView termsText;


    public static Refreshable loginHelper;
    /**
     * ContinueClickListener sets this to "continue" and LoginClickListener to "loginnow"; it keeps
     * the last value written.
     */
    public static String clickSource = "";

    public static RegisterFragment otpFragment;

    /**
     * Only validates: when the encoder is not a JsonEncoder it throws IllegalStateException naming
     * the encoder's class, and otherwise it returns without doing anything.
     */
    public static final void requireJsonEncoder(kotlinx.serialization.encoding.Encoder encoder) {
        kotlinx.serialization.json.JsonEncoder jsonEncoder = encoder instanceof kotlinx.serialization.json.JsonEncoder ? (kotlinx.serialization.json.JsonEncoder) encoder : null;
        if (jsonEncoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Encoder to be JsonEncoder, got " + Reflection.getOrCreateKotlinClass(encoder.getClass()));
        }
    }

    /**
     * Same check for decoders, but returns the decoder already cast to JsonDecoder so callers can
     * read JSON elements directly.
     */
    public static final kotlinx.serialization.json.JsonDecoder requireJsonDecoder(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.json.JsonDecoder jsonDecoder = decoder instanceof kotlinx.serialization.json.JsonDecoder ? (kotlinx.serialization.json.JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Decoder to be JsonDecoder, got " + Reflection.getOrCreateKotlinClass(decoder.getClass()));
        }
        return jsonDecoder;
    }
}
