/*
 * View pager with the same kind of swipe switch as CustomViewPager, but the flag is static.
 * Calling setPagingEnabled on any instance therefore turns swiping on or off for every instance at
 * once, including ones created later.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPagerConsultancy extends ViewPager {


    public CustomViewPagerConsultancy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public and static, so it can also be changed without an instance; it defaults to true.
     */
    public static boolean pagingEnabled = true;

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void removeView(View view)
    {
        super.removeView(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        try {
            // Short-circuits, so while disabled the base interception never runs; an
            // IllegalArgumentException from it gives false.
            return CustomViewPagerConsultancy.pagingEnabled && super.onInterceptTouchEvent(ev);
        }
        catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return CustomViewPagerConsultancy.pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enable) {
        pagingEnabled = enable;
    }

}
