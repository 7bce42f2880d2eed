package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.view.ViewGroup;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvorio.dailyhoroscope.view.prediction.fragment.AstrologerListFragment;
import com.alvorio.horoscope.hindi.R;

/**
 * A pager with a single page that shows the astrologer list.
 */
public final class ConsultancyPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;

    public ConsultancyPagerAdapter(FragmentManager fm, Context context){
        super(fm);
        this.context = context;
    }

    // Fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new AstrologerListFragment();
        }
        // Any position other than 0 returns null. This stays unreachable only while getCount() returns 1.
        return null;
    }

    // Number of pages
    @Override
    public int getCount() {
        return 1;
    }

    // Title of the given page
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.consultancy);
        }
        return null;
    }

    // The page the pager shows now, as it last told this adapter.
    private Object primaryItem;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = object;
    }

    /** The page at position came into view: the astrologer list shows what is stored now. */
    public void onPageDisplayed(int position) {
        if (position == 0 && primaryItem instanceof AstrologerListFragment && ((AstrologerListFragment) primaryItem).isAdded()) {
            ((AstrologerListFragment) primaryItem).showAstrologers();
        }
    }
}
