/*
 * View pager whose swiping can be switched off per instance. With paging disabled, touch handling
 * and interception return false and child scroll checks report nothing scrollable, so swipes stop
 * changing pages. Page changes made through ViewPager calls are not blocked by this class.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager swipes until setPagingEnabled(false) is called.
     */
    private boolean isPagingEnabled = true;

    public Boolean
            getPagingStatus() {
        return isPagingEnabled;
    }

    public CustomViewPager(Context context) {

        super(context);

    }


    public void setPagingEnabled(boolean b) {

        this.isPagingEnabled = b;

    }


    @Override

    public boolean onTouchEvent(MotionEvent event) {

        // Exceptions from the base touch handling are printed, and the event is then reported as
        // unhandled.
        try
        {
            if (this.isPagingEnabled)
            {
                return super.onTouchEvent(event);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        return false;
    }


    @Override

    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        return isPagingEnabled && super.canScroll(v, checkV, dx, x, y);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Only IllegalArgumentException is caught here, after which the event is not intercepted.
        try {
            if (this.isPagingEnabled) {

                return super.onInterceptTouchEvent(event);

            }
        }
        catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void removeView(View view)
    {
        super.removeView(view);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


}
