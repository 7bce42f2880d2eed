/*
 * Abstract data-binding base for a combo report item. It holds an action button, two icons, a
 * details LinearLayout and fifteen text views, plus the bound ComboResponse and
 * ReportChildViewModel. Subclasses implement the two setters that store these values.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;

public abstract class ReportComboBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView leftIconView;

  public final ImageView rightIconView;

  public final TextView headerView;

  public final LinearLayout detailsLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView valueView;

  public final TextView nameView;

  public final TextView summaryView;

  public final TextView priceView;

  public final TextView detailView;

  public final TextView noteView;

  public final TextView footerView;

  public final TextView extraOneView;

  public final TextView extraTwoView;

  public final TextView extraThreeView;

  public final TextView extraFourView;

  /**
   * Assigning this public field directly calls no setter, so by itself it schedules no rebind.
   */
  public ComboResponse mCombo;

  /**
   * Like mCombo, this starts null until its setter runs.
   */
  public ReportChildViewModel mChildViewModel;

  public ReportComboBinding(Object _bindingComponent, View _root,
      Button actionButton, ImageView leftIconView, ImageView rightIconView, TextView headerView,
      LinearLayout detailsLayout, TextView titleView, TextView subtitleView, TextView dateView,
      TextView valueView, TextView nameView, TextView summaryView, TextView priceView,
      TextView detailView, TextView noteView, TextView footerView, TextView extraOneView,
      TextView extraTwoView, TextView extraThreeView, TextView extraFourView) {
    // The 0 declares no observable local fields, so changes to the combo or the view model reach
    // the views only through the setters.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.headerView = headerView;
    this.detailsLayout = detailsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.valueView = valueView;
    this.nameView = nameView;
    this.summaryView = summaryView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.footerView = footerView;
    this.extraOneView = extraOneView;
    this.extraTwoView = extraTwoView;
    this.extraThreeView = extraThreeView;
    this.extraFourView = extraFourView;
  }

  /**
   * The combo whose data fills this item's views.
   */
  public abstract void setCombo(ComboResponse combo);

  /**
   * The view model kept in mChildViewModel for this item.
   */
  public abstract void setChildViewModel(ReportChildViewModel childViewModel);
}
