/*
 * Clickable text span whose click does nothing; it only restyles the text it covers. The text is
 * drawn in the bold default typeface and the morebtncolor resource colour, and underlined only
 * when isUnderline was passed as true. The context is kept just to resolve that colour on each
 * draw.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvorio.horoscope.hindi.R;

public class CustomSpannable extends ClickableSpan {
    private boolean isUnderline;
    private Context mContext;

    public CustomSpannable(boolean isUnderline,Context mContext) {
        this.isUnderline = isUnderline;
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);
        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        ds.setTypeface(boldTypeface);
        ds.setColor(ContextCompat.getColor(mContext, R.color.morebtncolor));
    }
}
