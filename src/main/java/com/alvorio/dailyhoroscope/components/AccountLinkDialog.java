/*
 * Dialog built in code: a heading, a message and a button that starts with the platform's OK text.
 * The setters under different names are aliases: each title-like setter changes the one heading,
 * each text setter changes the button, and each listener setter sets the button's click.
 */
package com.alvorio.dailyhoroscope.components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks a guest user to link a Google account: a heading, the message and one button, whose click
 * goes to the listener the screen sets. The views exist from construction, so the setters work
 * after show().
 */
public class AccountLinkDialog extends Dialog {
    final TextView heading;
    final TextView message;
    /**
     * The button has no listener of its own; until one is set, a click neither acts nor closes the
     * dialog.
     */
    final Button button;

    public AccountLinkDialog(Context context, String message, String heading) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        this.heading = new TextView(context);
        this.heading.setTextSize(18);
        this.heading.setText(heading);
        this.message = new TextView(context);
        this.message.setText(message);
        this.button = new Button(context);
        this.button.setText(android.R.string.ok);
        root.addView(this.heading);
        root.addView(this.message);
        root.addView(this.button);
        setContentView(root);
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    /**
     * Alias of setHeading; there is no separate title view.
     */
    public void setTitleText(String text) {
        setHeading(text);
    }

    /**
     * Also changes the heading, since there is no subtitle view, so a later call overwrites an
     * earlier title.
     */
    public void setSubtitle(String text) {
        setHeading(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setPositiveText(String text) {
        setButtonText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * These aliases all set the same button listener, so the last listener set is the one that
     * runs.
     */
    public void setOnActionListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }

    public void setAccountLinkListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }
}
