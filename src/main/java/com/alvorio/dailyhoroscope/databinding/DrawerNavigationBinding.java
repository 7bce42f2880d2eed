package com.alvorio.dailyhoroscope.databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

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
}
