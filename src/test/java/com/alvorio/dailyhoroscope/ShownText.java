/*
 * Helpers that let tests read a screen as a user sees it. `of` walks a view tree depth-first and
 * joins every visible, non-empty text, each ended by a newline. `onScreen` requires a control to
 * be shown and to have a size. `layOutAsPhone` measures and places the window at a fixed size, so
 * that widths and heights stop being zero.
 */
package com.alvorio.dailyhoroscope;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The texts a screen shows: those of its visible text views, one a line, in view order. */
public final class ShownText {
    private ShownText() {
    }

    public static String of(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /** Whether a control is on screen with a size, so that a user can see and tap it. */
    public static boolean onScreen(View view) {
        // Width and height stay 0 until the view has been laid out, so a view that is otherwise
        // shown counts as off screen until then.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Lays a screen's window out at a phone's size (1080x2200), as the tests measure what a user sees. */
    public static View layOutAsPhone(Activity screen) {
        View window = screen.getWindow().getDecorView();
        // EXACTLY specs force the window to 1080 by 2200 whatever its content asks for, and layout
        // then places it at the origin with that size.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 2200);
        return window;
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, even
        // children that are themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
