/*
 * Tab layout that, before each measure pass, gives every tab a minimum width of the screen width
 * divided by the tab count, so the tabs spread over the whole display. It expects its first child
 * to be the view group that holds the tabs.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        int tabCount = slidingTabStrip.getChildCount();
        // With no tabs the division is skipped, avoiding a divide by zero; 1080 pixels and 3 tabs
        // give each tab at least 360.
        if (tabCount != 0) {
            final int width = getContext().getResources().getDisplayMetrics().widthPixels;
            int spaceDynamicWidth = width / tabCount;

            // set TabMinWidth
            for (int x = 0; x < tabCount; x++) {
                slidingTabStrip.getChildAt(x).setMinimumWidth(spaceDynamicWidth);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
