/*
 * Runs a support form that also serves as a feedback form. The FEEDBACK_MODE extra swaps the
 * visible layout, picks which text field holds the message, and sets the toolbar title. onResume
 * fills in name and email from the stored profile, and the submit button is handled by
 * SupportSubmitListener. handleResponse opens a confirmation dialog when the response's error
 * value is 0 and otherwise shows the server message as a toast.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.horoscope.hindi.R;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for submitting a support query or feedback
 */
public class GetSupportActivity extends BaseActivity {

    EditText nameField;
    EditText emailField;
    EditText messageField;
    EditText phoneField;
    Button submitButton;
    ProgressDialog progressDialog;
    boolean feedbackMode = false;
    View queryLayout;
    View feedbackLayout;
    private com.alvorio.dailyhoroscope.profile.UserProfile userProfile;

    /**
     * Function to check valid email address
     */
    public static boolean isValidEmail(String email) {
        // Check for format of string to be entered
        if (email.trim().equals(""))
            return false;

        // Accepts a local part of letters, digits, _, - and + with optional dot-separated groups,
        // then @, a domain label, further dotted labels, and a last label of at least two letters.
        // Blank or whitespace-only input returns false before the pattern runs; a null argument
        // throws.
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        return pattern.matcher(email).matches();
    }

    /**
     * Dismiss progressbar
     */
    void dismissProgress() {
        // Does nothing when the dialog is missing or hidden, so it can be called on any response
        // path.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows progress bar
     */
    void showProgress() {
        // Needs the progressDialog created in onCreate; being cancelable lets Back close it.
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Handle response from the server
     *
     * @param response String response received from server
     */
    void handleResponse(String response) {
        // Malformed JSON or a missing key is only logged, so neither the dialog nor the toast
        // appears.
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("error");
            // error 0 means success: the server message goes into a dialog whose actions are
            // handled by FeedbackResponseListener. Any other value shows the message as a long
            // toast.
            if (status == 0) {
                AppUtils.buildAlertDialog(this, jsonObject.getString("message"), new FeedbackResponseListener(this)).c();

            } else {
                String message = jsonObject.getString("message");
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_support_activity);
        // Keeps the keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        feedbackMode = getIntent().getBooleanExtra("FEEDBACK_MODE", false);

        queryLayout = findViewById(R.id.iquery);
        feedbackLayout = findViewById(R.id.ifeed);

        // Only feedback mode changes visibility; query mode keeps the layout's own settings.
        if (feedbackMode) {
            queryLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }

        nameField = (EditText) findViewById(R.id.name);
        emailField = (EditText) findViewById(R.id.email);
        // In feedback mode the message comes from the feedback box, otherwise from the query box.
        messageField = (EditText) findViewById((feedbackMode) ? R.id.feed : R.id.query);
        phoneField = (EditText) findViewById(R.id.phone);
        submitButton = (Button) findViewById(R.id.btn_submit);


        // Created once here and reused by showProgress and dismissProgress.
        progressDialog = new ProgressDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(feedbackMode ? R.string.give_feedback : R.string.get_support));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new SupportBackListener(this));

        submitButton.setOnClickListener(new SupportSubmitListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the name and email fields show the latest stored profile
        // and replace any text typed into them.
        userProfile = AppUtils.getUserProfile(this);

        emailField.setText(AppUtils.getUserEmail(this));
        nameField.setText(userProfile.getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
