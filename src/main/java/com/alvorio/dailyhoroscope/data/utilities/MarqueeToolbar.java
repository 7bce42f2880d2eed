/*
 * Makes the Toolbar title scroll as a marquee. On a setTitle call it reaches the Toolbar's private
 * title TextView by reflection and sets endless marquee ellipsizing on it. After every title
 * change it selects that view, because a TextView marquee runs only while the view is selected.
 * The lookup is repeated on each setTitle until it succeeds once.
 */
package com.alvorio.dailyhoroscope.data.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

@Keep
public class MarqueeToolbar extends Toolbar {
    /**
     * Stays false until reflectTitle succeeds, so a failed lookup is tried again on the next
     * setTitle.
     */
    boolean reflected = false;
    TextView title;

    public MarqueeToolbar(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The lookup runs before super.setTitle. If the title view is still null then,
        // setEllipsize throws a NullPointerException, which reflectTitle catches, and the lookup
        // is repeated next time.
        if (!this.reflected)
            this.reflected = reflectTitle();
        super.setTitle(title);
        selectTitle();
    }

    public MarqueeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTitle(int resId) {
        if (!this.reflected)
            this.reflected = reflectTitle();
        super.setTitle(resId);
        selectTitle();
    }


    private boolean reflectTitle() {
        try {
            // This depends on the Toolbar field keeping the name "mTitleTextView". If no such
            // field exists, NoSuchFieldException is caught and false is returned.
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            title = (TextView) f.get(this);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 makes the marquee repeat without end.
            title.setMarqueeRepeatLimit(-1);
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing until reflection has found the title view.
     */
    public void selectTitle() {
        if (title != null)
            title.setSelected(true);
    }

}
