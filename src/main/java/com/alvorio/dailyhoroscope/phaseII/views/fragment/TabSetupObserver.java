/*
 * Last link of the count chain: it holds the reports and transit counts and receives the
 * money-saver count. If the fragment still has a view and the static binding exists, it links the
 * tab layout to the pager and sets a ReportPagerAdapter built from the three counts. It then
 * reapplies the selected tab, adds a ReportTabListener and draws dividers between tabs.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.databinding.ProgressTabPagerBinding;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ReportPagerAdapter;
import com.alvorio.dailyhoroscope.view.helper.CustomTabLayout;

public final class TabSetupObserver implements Observer {
    public final Integer firstCount;
    public final Integer secondCount;
    public final ParentReportFragment fragment;

    public TabSetupObserver(ParentReportFragment fragment, Integer firstCount, Integer secondCount) {
        this.fragment = fragment;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override
    public final void onChanged(Object obj) {
        int intValue;
        Integer comboCount = (Integer) obj;
        ParentReportFragment.Companion.getClass();
        Integer num = this.firstCount;
        // Null counts become 0. For example, firstCount null, secondCount 4 and comboCount 2 give
        // the adapter 0, 4 and 2.
        int intValue2 = num != null ? num.intValue() : 0;
        Integer num2 = this.secondCount;
        int intValue3 = num2 != null ? num2.intValue() : 0;
        if (comboCount != null) {
            intValue = comboCount.intValue();
        } else {
            intValue = 0;
        }
        if (this.fragment.getView() != null) {
            ProgressTabPagerBinding progressTabPagerBinding = ParentReportFragment.parentBinding;
            if (progressTabPagerBinding != null) {
                CustomTabLayout customTabLayout = progressTabPagerBinding.tabLayout;
                ViewPager viewPager = progressTabPagerBinding.viewPager;
                customTabLayout.setupWithViewPager(viewPager);
                viewPager.setAdapter(new ReportPagerAdapter(this.fragment.getChildFragmentManager(), this.fragment.context, intValue2, intValue3, intValue));
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them on a swipe.
                viewPager.setOffscreenPageLimit(3);
                ParentReportFragment.Companion.applySelectedTab();
                customTabLayout.addOnTabSelectedListener(new ReportTabListener(this.fragment));
                // TabLayout's first child is the LinearLayout strip of tab views. The instanceof
                // check leaves the dividers off if that child is anything else.
                View childAt = customTabLayout.getChildAt(0);
                LinearLayout linearLayout = null;
                if (childAt instanceof LinearLayout) {
                    linearLayout = (LinearLayout) childAt;
                }
                if (linearLayout != null) {
                    // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers go only between tabs.
                    linearLayout.setShowDividers(2);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#F3F3F3"));
                    gradientDrawable.setSize(2, 1);
                    // In the horizontal strip, the divider is 2 px wide and spans the strip's
                    // height minus 10 px at top and bottom.
                    linearLayout.setDividerPadding(10);
                    linearLayout.setDividerDrawable(gradientDrawable);
                }
            }
        }
    }
}
