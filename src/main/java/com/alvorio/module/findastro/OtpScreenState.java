package com.alvorio.module.findastro;

import androidx.appcompat.app.AppCompatActivity;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.module.findastro.utilities.UserProfile;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds the OTP screen's views and values as static fields shared with OtpCountDownTimer. Being
 * static, they outlive any single screen and keep their last values until reassigned.
 */
public final class OtpScreenState {

    public static AppCompatActivity dialog;

    /**
     * Starts as an empty string rather than null, so it can be read before any input arrives.
     */
    public static String inputText = "";

    public static TextView timerText;

    public static TextView messageText;

    public static Button submitButton;

    public static Button resendButton;

    // Seconds left before another OTP may be requested
    public static int secondsLeft = 30;

    public static String firstValue;

    public static String secondValue;

    public static String thirdValue;

    public static String fourthValue;

    public static String fifthValue;

    public static ImageView iconView;

    public static CheckBox firstCheckBox;

    public static CheckBox secondCheckBox;

    public static LinearLayout container;

    public static EditText inputField;

    public static ProgressBar progressBar;

    public static CountDownTimer countDownTimer;

    public static String selectedText = "";

    public static String extraText = "";

    public static UserProfile userProfile;

    /**
     * Starts with one entry, "1". The field is final, so the list reference never changes, though
     * its contents may.
     */
    public static final ArrayList<String> itemList = CollectionsKt.arrayListOf("1");

    public static final androidx.work.e workState = new androidx.work.e();
}
