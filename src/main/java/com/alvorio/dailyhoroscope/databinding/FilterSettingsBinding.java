/*
 * Binds the settings screen. bind finds eleven children of a view, checks each in order and builds
 * the binding only when all are present, casting the root to CoordinatorLayout at the end. The
 * constructor stores the root and every child in public final fields, and getRoot returns the
 * stored root. Several field names differ from the ids they hold, so the lookups in bind show
 * which radio button is which.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FilterSettingsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final SwitchCompat chatFcmNotification;

  @NonNull
  public final LinearLayout filterLinearLayout;

  /**
   * Holds the time5am button; optionTwo holds time5min, and radioButton1 to radioButton3 hold
   * time6am, time7am and time8am in that order.
   */
  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * Looked up separately from its buttons; bind does not check that the five buttons are inside
   * this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar settingsToolBar;

  @NonNull
  public final FrameLayout settingscontainer;

  /**
   * Performs no checks and expects views that are already resolved, as bind provides them.
   */
  public FilterSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton appCompatButton, @NonNull SwitchCompat chatFcmNotification,
      @NonNull LinearLayout filterLinearLayout, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull Toolbar settingsToolBar,
      @NonNull FrameLayout settingscontainer) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.chatFcmNotification = chatFcmNotification;
    this.filterLinearLayout = filterLinearLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.settingsToolBar = settingsToolBar;
    this.settingscontainer = settingscontainer;
  }

  /**
   * Returns the same stored object on every call; no view is created here.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Binds activity_settings; the id is recorded before each lookup, so a missing view is reported
   * by its name.
   */
  public static FilterSettingsBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      // The generic findChildViewById infers its target type from the variable, so a view of the
      // wrong class fails with ClassCastException at this assignment rather than at a visible
      // cast.
      id = com.alvorio.horoscope.hindi.R.id.app_compat_button;
      AppCompatButton appCompatButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.chat_fcm_notification;
      SwitchCompat chatFcmNotification = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatFcmNotification == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.filter_linear_layout;
      LinearLayout filterLinearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterLinearLayout == null) {
        break missingId;
      }
      // Reordering these lookups changes which id is reported when several are missing, not which
      // views are bound.
      id = com.alvorio.horoscope.hindi.R.id.time5am;
      RadioButton optionOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.time5min;
      RadioButton optionTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.time6am;
      RadioButton radioButton1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.time7am;
      RadioButton radioButton2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.time8am;
      RadioButton radioButton3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.radio_group;
      RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.settings_tool_bar;
      Toolbar settingsToolBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsToolBar == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.settingscontainer;
      FrameLayout settingscontainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingscontainer == null) {
        break missingId;
      }
      // The root is cast only after every child is found, so a root that is not a
      // CoordinatorLayout and also lacks a child still gets the missing-view error first.
      return new FilterSettingsBinding((CoordinatorLayout) rootView, appCompatButton, chatFcmNotification, filterLinearLayout, optionOne, optionTwo, radioButton1, radioButton2, radioButton3, radioGroup, settingsToolBar, settingscontainer);
    }
    // id holds the last value set before the break; for example, it is settings_tool_bar when only
    // the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
