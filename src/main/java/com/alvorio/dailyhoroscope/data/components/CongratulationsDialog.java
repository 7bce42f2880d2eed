package com.alvorio.dailyhoroscope.data.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.alvorio.horoscope.hindi.R;

public final class CongratulationsDialog extends AppCompatDialog implements View.OnClickListener {
    public final String message;
    public String title;
    public AppCompatButton readButton;
    public TextView messageView, titleView;


    public CongratulationsDialog(Context context, String message) {
        super(context, 0);
        this.message = message;
    }

    public CongratulationsDialog(Context context, String message, String title) {
        super(context, 0);
        this.message = message;
        this.title = title;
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
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.congratulations_dialog);
        titleView = findViewById(com.razorpay.R.id.title);
        messageView = findViewById(com.razorpay.R.id.message);
        readButton = findViewById(R.id.read_btn);
        messageView.setText(message);
        titleView.setText(title);
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
