/*
 * Builds a dialog in code, with no layout file: a vertical stack of a heading, a body text and an
 * OK button. The heading and the button are kept in fields so the setters can change them later.
 * The body text is fixed at construction.
 */
package com.alvorio.dailyhoroscope.components;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a heading and one button that closes it. The views exist from construction, so
 * the setters work after show().
 */
public class MessageDialog extends Dialog {
    final TextView heading;
    final Button button;

    /**
     * The message comes before the heading in the arguments.
     */
    public MessageDialog(Context context, String message, String heading) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This is 16dp in pixels, truncated; at density 1.5 it is 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        this.heading = new TextView(context);
        // The size is in sp, so it follows the user's font scale.
        this.heading.setTextSize(18);
        this.heading.setText(heading);
        TextView body = new TextView(context);
        body.setText(message);
        this.button = new Button(context);
        this.button.setText(android.R.string.ok);
        this.button.setOnClickListener(view -> dismiss());
        root.addView(this.heading);
        root.addView(body);
        root.addView(this.button);
        setContentView(root);
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    public void setTitleText(String text) {
        setHeading(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setPositiveText(String text) {
        setButtonText(text);
    }
}
