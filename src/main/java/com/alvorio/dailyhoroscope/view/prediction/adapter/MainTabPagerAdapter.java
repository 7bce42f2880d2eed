/*
 * Supplies the seven pages of the main tab pager, giving each page a title string and a new
 * fragment. Both getPageTitle and getItem compare the position with the same seven AppConstants
 * fields in the same order, so a position gets its title and its fragment from matching branches.
 * A position that equals none of those fields gets a null title and a null fragment.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ParentReportFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.CareerHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.IndepthHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.dailyhoroscope.view.prediction.fragment.ConsultancyFragment;
import com.alvorio.dailyhoroscope.view.prediction.fragment.CouplesMatchingFragment;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;

public final class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;

    /**
     * The context is kept only to resolve the tab title strings.
     */
    public MainTabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    // Number of pages
    @Override
    public int getCount() {
        // Must match the number of branches in getPageTitle and getItem below.
        return 7;
    }

    // Title of the given page
    @Override
    public CharSequence getPageTitle(int position) {
        // The checks run top to bottom, so if two fields hold the same value, the earlier branch
        // decides. Keep this order the same as in getItem so a tab's title matches its fragment.
        if (position == AppConstants.selectedTab) {
            return context.getResources().getString(R.string.label_main_view);
        } else if (position == AppConstants.startPosition) {
            return context.getResources().getString(R.string.label_horoscope);
        } else if (position == AppConstants.retryCount) {
            return context.getResources().getString(R.string.title_career);
        } else if (position == AppConstants.maxItems) {
            return context.getResources().getString(R.string.title_wealth);
        } else if (position == AppConstants.tabCount) {
            return context.getResources().getString(R.string.couples_report);
        } else if (position == AppConstants.gridColumns) {
            return context.getResources().getString(R.string.label_premium_products);
        } else if (position == AppConstants.visibleItems) {
            return context.getResources().getString(R.string.title_consultancy);
        }
        // Only positions that match none of the seven fields reach here.
        return null;
    }

    // Fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call. FragmentStatePagerAdapter calls this only for a
        // page it has no live fragment for, and it restores any state it saved for that page into
        // the returned fragment.
        if (position == AppConstants.selectedTab) {
            return new DailyPredictionFragment();
        } else if (position == AppConstants.startPosition) {
            return new IndepthHoroscopeFragment();
        } else if (position == AppConstants.retryCount) {
            return new CareerHoroscopeFragment();
        } else if (position == AppConstants.maxItems) {
            return new WealthHoroscopeFragment();
        } else if (position == AppConstants.tabCount) {
            return new CouplesMatchingFragment();
        } else if (position == AppConstants.gridColumns) {
            return new ParentReportFragment();
        } else if (position == AppConstants.visibleItems) {
            return new ConsultancyFragment();
        }
        // A position that matches no field gets no fragment.
        return null;
    }
}
