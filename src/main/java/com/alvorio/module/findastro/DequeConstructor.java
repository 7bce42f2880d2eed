/*
 * Gson object constructor that returns a fresh empty ArrayDeque on every construct call. It also
 * holds static login-screen views and OTP state shared by PhoneSubmitClickListener,
 * OtpRequestCallback and ToSignUpClickListener.
 */
package com.alvorio.module.findastro;

import androidx.appcompat.app.AppCompatActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayDeque;

public final class DequeConstructor implements com.google.gson.internal.ObjectConstructor<Object> {
    public static EditText phoneInput;
    public static ProgressBar progressBar;
    public static TextView statusText;
    public static Button actionButton;
    public static AppCompatActivity dialog;
    public static String otpId;
    /**
     * Starts empty; readers treat "" as no deep link.
     */
    public static String deepLinkUrl = "";

    @Override
    public Object construct() {
        return new ArrayDeque<>();
    }
}
