package com.alvorio.module.findastro;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.module.findastro.utilities.Refreshable;
import com.alvorio.module.findastro.utilities.UserProfile;

import kotlin.jvm.internal.Reflection;

/**
 * Static state shared across the login screens. It lives as long as the process does.
 */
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
    public static String clickSource = "";

    public static RegisterFragment otpFragment;

    /**
     * Guard for serializers that only work with the Json format. It throws IllegalStateException
     * naming the actual encoder class.
     */
    public static final void requireJsonEncoder(kotlinx.serialization.encoding.e encoder) {
        kotlinx.serialization.json.r jsonEncoder = encoder instanceof kotlinx.serialization.json.r ? (kotlinx.serialization.json.r) encoder : null;
        if (jsonEncoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Encoder to be JsonEncoder, got " + Reflection.a(encoder.getClass()));
        }
    }

    /**
     * Same check as requireJsonEncoder for decoding. It returns the decoder already cast, so
     * callers need no cast of their own.
     */
    public static final kotlinx.serialization.json.h requireJsonDecoder(kotlinx.serialization.encoding.d decoder) {
        kotlinx.serialization.json.h jsonDecoder = decoder instanceof kotlinx.serialization.json.h ? (kotlinx.serialization.json.h) decoder : null;
        if (jsonDecoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Decoder to be JsonDecoder, got " + Reflection.a(decoder.getClass()));
        }
        return jsonDecoder;
    }
}
