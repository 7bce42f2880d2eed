/*
 * Clickable text span that opens YourOrdersActivity from the host fragment's context and is drawn
 * with its own colours instead of the default link look.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;

public final class YourOrdersSpan extends ClickableSpan {

    public final AbstractReportFragment host;
    public YourOrdersSpan(AbstractReportFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.startActivity(new Intent(host.getContext(), YourOrdersActivity.class));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super applies the link colour and underline, and the lines after it override both, so
        // this call must stay first.
        super.updateDrawState(ds);
        ds.bgColor = Color.parseColor("#FFEECF");
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#A8000000")); // text color
    }
}
