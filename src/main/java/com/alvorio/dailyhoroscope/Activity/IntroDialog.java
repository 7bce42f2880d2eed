/*
 * Builds its content in code rather than from a layout: a vertical column with a title, the
 * caption text and an OK button that dismisses the dialog, padded on all sides.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;

/**
 * Shown on the first visit of the daily predictions: what the screen holds, and a button to start.
 */
public class IntroDialog extends Dialog {
    final DailyHoroscopeTab activity;

    public IntroDialog(Context context, DailyHoroscopeTab activity, int theme) {
        super(context, theme);
        this.activity = activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels with the screen density, e.g. density 2.0 gives 32 px; the
        // cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        // setTextSize(float) takes scaled pixels, so the title follows the user's font size
        // setting.
        title.setTextSize(18);
        title.setText(R.string.daily_horoscope);
        TextView caption = new TextView(context);
        caption.setText(R.string.dp_cation);
        Button start = new Button(context);
        start.setText(R.string.ok);
        start.setOnClickListener(view -> dismiss());
        root.addView(title);
        root.addView(caption);
        root.addView(start);
        setContentView(root);
    }
}
