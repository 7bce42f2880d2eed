/*
 * Shows a support form that either asks a query or collects feedback, chosen once in onCreate from
 * the FEEDBACK_MODE intent extra. onCreate binds the views, prefills name and email from stored
 * user data, and gives the attach, remove, back and submit actions to listener objects built with
 * this activity. An image returned to onActivityResult is decoded into the bitmap field and a name
 * for it is shown. SupportResponseListener reports the server's reply against this activity and
 * calls hideProgress.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.MultiActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.NavigationClickListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class GetSupportActivity extends BaseActivity {

    public EditText nameEditText,
            emailEditText,
            messageEditText,
            phoneEditText;
    public Button submitButton;
    /**
     * Holds the decoded attachment; stays null until onActivityResult decodes a picked image, and
     * each later pick replaces it.
     */
    public Bitmap bitmap = null;
    public RelativeLayout imageRow;
    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    /**
     * False by default, so an intent without the extra opens the query form.
     */
    public boolean feedbackMode = false;
    public final FirebaseTracker tracker = new FirebaseTracker();
    public View queryView, feedbackView;
    public TextView imageNameText;
    public ImageView closeImage;
    public ProgressBar progressBar;

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_support_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Read before any view lookup because it decides which section is visible, which message
        // box is bound and which toolbar title is used.
        feedbackMode = getIntent().getBooleanExtra("FEEDBACK_MODE", false);
        queryView = findViewById(R.id.iquery);
        feedbackView = findViewById(R.id.ifeed);
        // Only the feedback case changes visibility; in query mode the layout's own visibility is
        // kept.
        if (feedbackMode) {
            queryView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
        }
        closeImage = findViewById(R.id.close_img);
        imageRow = findViewById(R.id.image_rl);
        nameEditText = findViewById(R.id.name);
        emailEditText = findViewById(R.id.email);
        // Each section has its own message box; binding the one for the active mode means the
        // hidden box is never read through messageEditText.
        messageEditText = findViewById(feedbackMode ? R.id.feed : R.id.query);
        phoneEditText = findViewById(R.id.phone);
        submitButton = findViewById(R.id.btn_submit);
        progressBar = findViewById(R.id.supportactivity_progress);
        imageNameText = findViewById(R.id.img_name);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(feedbackMode ? R.string.give_feedback : R.string.get_support));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));

        imageNameText.setOnClickListener(new AttachImageClickListener(GetSupportActivity.this));
        closeImage.setOnClickListener(new RemoveImageClickListener(GetSupportActivity.this));
        // Name comes from the default user record and email from a separately stored value.
        UserVarients userVarients = StaticMethods.getDefaultUser(this);
        emailEditText.setText(StaticMethods.getEmailId(this));
        nameEditText.setText(userVarients.getUserName());
        new Thread(GetSupportActivity.this::hideProgress);
        submitButton.setOnClickListener(new MultiActionClickListener(GetSupportActivity.this, 2));
    }

    /**
     * Does nothing when the bar is missing or already hidden, so the response listener can call it
     * on every outcome.
     */
    public final void hideProgress() {
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only a successful result for request code 1; other codes and cancelled results
        // leave bitmap and the name label unchanged.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1) {
            try {
                Uri uri = intent.getData();
                final InputStream imageStream = getContentResolver().openInputStream(uri);
                bitmap =
                        BitmapFactory
                                .decodeStream(imageStream);

                // The label is the last URI path segment plus ".jpg" whatever the real format,
                // e.g. a URI ending in "/media/42" shows "42.jpg".
                String tempImage = uri.toString();
                String fileName =
                        tempImage.substring(tempImage.lastIndexOf("/") + 1);
                imageNameText.setText(fileName + ".jpg");
                closeImage.setVisibility(View.VISIBLE);
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The picked attachment, or null when none is picked (read by the form's submit). */
    public final Bitmap getSelectedBitmap() {
        return bitmap;
    }
    /** Status of the support form before anything is sent. */
    public static final int INITIAL_STATUS = 0;
}
