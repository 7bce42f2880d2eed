// Stand-in for the Linker library's clickable keyword span.
package com.gainwise.linker;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class c extends ClickableSpan {
    private final String keyword;
    private final d listener;
    private final boolean underline;
    private final int color;

    public c(String keyword, d listener, boolean underline, int color) {
        this.keyword = keyword;
        this.listener = listener;
        this.underline = underline;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.a(keyword);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
