/*
 * Shows a link string and a tappable phone field, plus a button that closes the dialog. Tapping
 * the phone field checks READ_PHONE_STATE: if it is not granted, a permission request goes through
 * the owning Activity; otherwise a dial screen is started and the dialog closes. The Activity is
 * kept because both the permission request and startActivity are made on it.
 */
package com.alvorio.dailyhoroscope.data.components;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.alvorio.horoscope.hindi.R;

public final class CouponGpayDialog extends AppCompatDialog implements View.OnClickListener {
    public final Activity activity;
    /**
     * Set as-is into the link view in onCreate.
     */
    public String link = "";


    public CouponGpayDialog(Activity context, String link) {
        super(context, 0);
        this.activity = context;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.read_btn) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.coupon_gpay_dialog);
        TextView phoneNumber = (TextView) findViewById(R.id.phonenumber);
        TextView linkTv = findViewById(R.id.link);
        AppCompatButton ok = findViewById(R.id.read_btn);
        phoneNumber.setText("");
        linkTv.setText(link);
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The request result, with request code 1, goes to the Activity's
                // onRequestPermissionsResult, not to this dialog, and the dialog stays open in
                // this branch.
                if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{}, 1);
                } else {
                    // ACTION_DIAL only opens the dialer without placing a call, so it needs no
                    // call permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""));
                    activity.startActivity(intent);
                    dismiss();
                }
            }
        });
        // Closes the dialog without doing anything else.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();

            }
        });
    }
}
