/*
 * Holds process-wide static state for an OTP screen: views, timer, input strings and a profile
 * that other classes read and write directly. OtpCountDownTimer counts secondsLeft down through
 * timerText, and when it finishes it hides that label, shows resendButton and sets secondsLeft
 * back to 30. Reference fields start null and must be assigned before use; those seeded with ""
 * start empty.
 */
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

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.module.findastro.utilities.UserProfile;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OtpScreenState {

    public static AppCompatActivity dialog;

    public static String mobileNumber = "";

    public static TextView timerText;

    public static TextView statusText;

    public static Button submitButton;

    public static Button resendButton;

    // Seconds left before another OTP may be requested
    public static int secondsLeft = 30;

    public static String email;

    public static String authToken;

    public static String thirdValue;

    public static String otpCode;

    public static String screenType;

    public static ImageView iconImage;

    public static CheckBox termsCheckBox;

    public static CheckBox consentCheckBox;

    public static LinearLayout formLayout;

    public static EditText otpInput;

    public static ProgressBar loadingBar;

    public static CountDownTimer resendTimer;

    public static String countryCode = "";

    public static String consentFlag = "";

    public static UserProfile userProfile;

    /** Birth place coordinates in signed decimal degrees, as sent with the profile. */
    public static String latitude;

    public static String longitude;

    /**
     * A mutable list created with the single entry "1"; final fixes only the reference, not the
     * contents.
     */
    public static final ArrayList<String> defaultItems = CollectionsKt.arrayListOf("1");

    public static final FirebaseTracker lock = new FirebaseTracker();
}
