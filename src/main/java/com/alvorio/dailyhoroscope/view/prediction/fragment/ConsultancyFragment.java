/*
 * Hosts the consultancy pager and sets the host activity's filter button, bottom navigation,
 * bottom button and app bar to suit the current page. The page index and visibility live in static
 * fields shared with ConsultancyPageListener, which updates them on page changes. onViewCreated
 * and onResume both reapply the chrome for the stored tab and select that tab. When the fragment
 * is visible, they also report the page to the pager adapter. Activity views are looked up in
 * onViewCreated and need the activity captured in onAttach.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerFilterDialog;
import com.alvorio.dailyhoroscope.view.helper.CustomViewPagerConsultancy;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.helper.ViewPagerStatusInterface;
import com.alvorio.dailyhoroscope.view.prediction.adapter.ConsultancyPagerAdapter;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ConsultancyFragment extends Fragment implements ViewPagerStatusInterface {
  /**
   * Static, so shared with ConsultancyPageListener and across instances; set through
   * setMenuVisibility.
   */
  public static boolean menuVisible;
  /**
   * Selected pager page; static, so the tab outlives a fragment instance and is restored in
   * onViewCreated and onResume.
   */
  public static int currentTab;
  public BottomNavigationView bottomNav;
  public AppBarLayout appBar;
  public FloatingActionButton filterFab;
  public FloatingActionButton bottomFab;
  public CustomViewPagerConsultancy viewPager;
  public final Timer timer = new Timer(new Handler());
  public Context context;
  public AppCompatActivity activity;
  public TabLayout tabs;
  public ConsultancyPagerAdapter pagerAdapter;

  /**
   * Synchronized on the class; a null Integer throws NullPointerException on unboxing.
   */
  public synchronized static void setCurrentTab(final Integer tab) {
    ConsultancyFragment.currentTab = tab;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // activity stays null unless the host is an AppCompatActivity, and onViewCreated then fails on
    // its first activity lookup.
    if (context instanceof AppCompatActivity) {
      this.activity = (AppCompatActivity) context;
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_consultancy_with_findastro, viewGroup, false);
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  /**
   * Reapplies the chrome for currentTab. Tab 0 shows and enables the controls only while visible,
   * and otherwise leaves them as they are. Tab 1 hides and disables them and collapses the app
   * bar, visible or not. Any other value changes nothing. For tab 0 the app bar expansion comes
   * from LauncherActivity.holder.
   */
  @Override
  public final void onResume() {
    super.onResume();
    switch (ConsultancyFragment.currentTab) {
      case 0: {
        synchronized (AstrologerListFragment.class) {
        }
        if (ConsultancyFragment.menuVisible) {
          this.filterFab.show();
          this.bottomNav.setVisibility(View.VISIBLE);
          this.bottomFab.show();
          this.bottomFab.setEnabled(true);
          this.appBar.setExpanded(LauncherActivity.holder.get().appBarExpanded);
          break;
        }
        break;
      }
      case 1: {
        this.filterFab.hide();
        this.bottomNav.setVisibility(View.GONE);
        this.bottomFab.setEnabled(false);
        this.bottomFab.hide();
        this.appBar.setExpanded(false);
        break;
      }
    }
    // Reselects the stored tab, then, only while visible, tells the adapter which page is on
    // screen; currentTab 1, for example, leads to onPageDisplayed(1).
    this.viewPager.setCurrentItem(ConsultancyFragment.currentTab);
    this.timer.startTime();
    if (ConsultancyFragment.menuVisible) {
      final int currentItem = this.viewPager.getCurrentItem();
      this.pagerAdapter.onPageDisplayed(currentItem);
    }
  }

  @Override
  public final void onViewCreated(final View view, final Bundle bundle) {
    super.onViewCreated(view, bundle);
    this.tabs = view.findViewById(R.id.tabs_consultancywithfindastro);
    this.viewPager = view.findViewById(R.id.viewPagerconsultancywithfindastro);
    this.tabs.setupWithViewPager(this.viewPager);
    // These four views belong to the activity layout, not this fragment, so changes to them affect
    // the whole activity.
    this.bottomNav = this.activity.findViewById(R.id.bottomNavigationView);
    this.bottomFab = this.activity.findViewById(R.id.bottomfab);
    this.appBar = this.activity.findViewById(R.id.appBarLayout);
    this.filterFab = this.activity.findViewById(R.id.fab_filter);
    // The filter dialog opens through the child fragment manager under a fixed tag.
    this.filterFab.setOnClickListener(v -> new AstrologerFilterDialog().show(this.getChildFragmentManager(), "astrologer_filter"));
    this.pagerAdapter = new ConsultancyPagerAdapter(this.getChildFragmentManager(), this.context);
    this.viewPager.setAdapter(this.pagerAdapter);
    // Keeps one neighbouring page alive on each side of the current one.
    this.viewPager.setOffscreenPageLimit(1);
    // Page changes go to ConsultancyPageListener, which reads this fragment's fields and writes
    // currentTab.
    this.viewPager.addOnPageChangeListener(new ConsultancyPageListener(this));
    // Same chrome rules as onResume, applied once the activity views and the adapter exist.
    switch (ConsultancyFragment.currentTab) {
      case 0: {
        synchronized (AstrologerListFragment.class) {
        }
        if (ConsultancyFragment.menuVisible) {
          this.filterFab.show();
          this.bottomFab.show();
          this.bottomFab.setEnabled(true);
          this.bottomNav.setVisibility(View.VISIBLE);
          this.appBar.setExpanded(LauncherActivity.holder.get().appBarExpanded);
          break;
        }
        break;
      }
      case 1: {
        this.filterFab.hide();
        this.bottomNav.setVisibility(View.GONE);
        this.bottomFab.setEnabled(false);
        this.bottomFab.hide();
        this.appBar.setExpanded(false);
        break;
      }
    }
    this.viewPager.setCurrentItem(ConsultancyFragment.currentTab);
    if (ConsultancyFragment.menuVisible) {
      final int currentItem = this.viewPager.getCurrentItem();
      this.pagerAdapter.onPageDisplayed(currentItem);
    }
  }

  /**
   * Stores visibility in the static flag read here and by ConsultancyPageListener.
   */
  @Override
  public final void setMenuVisibility(final boolean b) {
    super.setMenuVisibility(b);
    ConsultancyFragment.menuVisible = b;
  }

  /**
   * Lets other code turn swiping between pages on or off on the custom pager.
   */
  @Override
  public final void setViewPagerStatus(final Boolean b) {
    this.viewPager.setPagingEnabled(b);
  }
}
