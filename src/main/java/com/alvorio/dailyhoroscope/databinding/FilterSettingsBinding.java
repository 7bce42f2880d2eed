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

/**
 * Holds the views of the filter settings screen, rooted at a CoordinatorLayout; it has no bind
 * method, so callers pass the views in.
 */
public final class FilterSettingsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final SwitchCompat chatFcmNotification;

  @NonNull
  public final LinearLayout filterLinearLayout;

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

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar settingsToolBar;

  @NonNull
  public final FrameLayout settingscontainer;

  /**
   * Fields are stored as given; none is looked up or null-checked here.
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
}
