/*
 * Binding for activity_launcher. inflate creates the layout without a parent and stores the drawer
 * root and navigation view through the constructor. It then assigns the view pager, tabs, bottom
 * navigation and indicator to public mutable fields. getRoot returns the drawer.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.alvorio.dailyhoroscope.view.helper.CustomViewPager;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.navigation.NavigationView;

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

  // The launcher's home views (activity_launcher); set by inflate.
  public CustomViewPager viewPager;

  public TabLayout tabLayout;

  public BottomNavigationView bottomNavigationView;

  /** Shown on the tabs while the default profile has not passed the tab's check. */
  public View passedTabIndicator;

  public View getRoot() {
    return drawerLayout;
  }

  /** Inflates activity_launcher; it has one drawer, which is also the secondary one. */
  public static DrawerNavigationBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller must add getRoot() to the screen
    // itself.
    DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_launcher, null, false);
    // The navigation view comes from findViewById, which returns null rather than throwing when
    // the id is absent, so any of these views can be null.
    DrawerNavigationBinding binding = new DrawerNavigationBinding(root, root,
        root.findViewById(R.id.navigationView));
    // These fields stay null on a binding built with the constructor alone; only inflate fills
    // them.
    binding.viewPager = root.findViewById(R.id.viewPager);
    binding.tabLayout = root.findViewById(R.id.tabLayout);
    binding.bottomNavigationView = root.findViewById(R.id.bottomNavigationView);
    binding.passedTabIndicator = root.findViewById(R.id.passedTabIndicator);
    return binding;
  }
}
