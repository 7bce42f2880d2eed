/*
 * Toolbar whose title text scrolls as a marquee. On setTitle it reaches Toolbar's private title
 * TextView by reflection, sets marquee ellipsizing with endless repeats and selects the view so
 * the animation runs.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.content.Context;
import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

@Keep
public class MarqueeToolbar extends Toolbar {
    public MarqueeToolbar(Context context) {
        super(context);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set once reflection succeeds; until then every setTitle call tries again.
     */
    boolean reflected = false;
    TextView title;

    /**
     * Uses reflection to find the title view and make it scroll as a marquee
     */
    private boolean reflectTitle() {
        // A missing field, blocked access or a still-null title view is caught and reported as
        // false, so reflected stays false and selectTitle does nothing while title is null.
        try {
             Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            title = (TextView) f.get(this);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 makes the marquee repeat forever.
            title.setMarqueeRepeatLimit(-1);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Starts the Text View Animation
     */
    public void selectTitle() {
        if (title != null) {
            // A TextView marquee animates only while the view is selected, so this starts the
            // scroll.
            title.setSelected(true);
        }
    }

    /**
     * Override the Set Title To Provide Selection Method
     */
    @Override
    public void setTitle(CharSequence text) {
        // Reflection runs before super.setTitle, so a title view that is still null at this point
        // is picked up on a later call.
        if (!reflected) {
            reflected = reflectTitle();
        }
        super.setTitle(text);
        selectTitle();
    }

    @Override
    public void setTitle(int resId) {
        if (!reflected) {
            reflected = reflectTitle();
        }
        super.setTitle(resId);
        selectTitle();
    }
}
