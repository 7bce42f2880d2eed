package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holder for a main drawer, a secondary drawer and the navigation view.
 */
public final class DrawerNavigationBinding {
  public final DrawerLayout drawerLayout;

  public final DrawerLayout secondaryDrawerLayout;

  public final NavigationView navigationView;

  public DrawerNavigationBinding(DrawerLayout drawerLayout, DrawerLayout secondaryDrawerLayout,
      NavigationView navigationView) {
    this.drawerLayout = drawerLayout;
    this.secondaryDrawerLayout = secondaryDrawerLayout;
    this.navigationView = navigationView;
  }

  // The launcher screen's content, set when the binding comes from its layout.
  public ViewPager viewPager;

  public TabLayout tabLayout;

  public BottomNavigationView bottomNavigationView;

  /** Dot on the tabs, shown while the default user has not passed the tab's checks. */
  public View passedTabIndicator;

  @NonNull
  public DrawerLayout getRoot() {
    return drawerLayout;
  }

  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_launcher, null, false));
  }

  @NonNull
  public static DrawerNavigationBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      id = R.id.passed_tab_indicator;
      View passedTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (passedTabIndicator == null) {
        break missingId;
      }
      // The root is the drawer, so it stands for both drawer fields.
      DrawerLayout drawer = (DrawerLayout) rootView;
      DrawerNavigationBinding binding = new DrawerNavigationBinding(drawer, drawer, navigationView);
      binding.viewPager = viewPager;
      binding.tabLayout = tabLayout;
      binding.bottomNavigationView = bottomNavigationView;
      binding.passedTabIndicator = passedTabIndicator;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
