/*
 * Declares the data-binding class for the product item layout. The constructor records twenty
 * views, and two bindable variables, reportResponse and vm, are set through abstract setters that
 * a subclass must implement. inflate creates an instance through DataBindingUtil, which picks the
 * concrete class for adapter_product_item.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;

public abstract class ReportChildBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Public and mutable. Writing the field directly does nothing else in this class, and
     * setReportResponse is abstract, so any response to a new value rests with the subclass.
     */
    public ReportResponse reportResponse;

    /**
     * setVm is declared to accept null, so code reading this field should allow for null.
     */
    public ReportChildViewModel vm;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView imageReportItem1;

    @NonNull
    public final ImageView imageReportItem2;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imageReportItem3;

    @NonNull
    public final LinearLayout chaildreportmainlayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView discountPercentage;

    @NonNull
    public final TextView footText;

    @NonNull
    public final TextView foreColor;

    @NonNull
    public final TextView availability;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView ratingValue;

    @NonNull
    public final TextView reportName;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView detailText;

    static {
      DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order matches the field order. A subclass must pass the views in exactly this
     * sequence, because many share the TextView or ImageView type and a swap would still compile.
     */
    public ReportChildBinding(Object _bindingComponent, View _root, Button btnShare,
        ImageView arrowIcon, ImageView imageReportItem1, ImageView imageReportItem2, TextView date,
        ImageView imageReportItem3, LinearLayout chaildreportmainlayout, TextView description,
        TextView discountPercentage, TextView footText, TextView foreColor, TextView availability,
        TextView note, TextView price, TextView rating, TextView ratingValue, TextView reportName,
        TextView subText, TextView text, TextView detailText) {
      // The 0 is the count of observable local fields, so no field is tracked for changes.
      super(_bindingComponent, _root, 0);
      this.btnShare = btnShare;
      this.arrowIcon = arrowIcon;
      this.imageReportItem1 = imageReportItem1;
      this.imageReportItem2 = imageReportItem2;
      this.date = date;
      this.imageReportItem3 = imageReportItem3;
      this.chaildreportmainlayout = chaildreportmainlayout;
      this.description = description;
      this.discountPercentage = discountPercentage;
      this.footText = footText;
      this.foreColor = foreColor;
      this.availability = availability;
      this.note = note;
      this.price = price;
      this.rating = rating;
      this.ratingValue = ratingValue;
      this.reportName = reportName;
      this.subText = subText;
      this.text = text;
      this.detailText = detailText;
    }

    /**
     * Nullable: a null response is allowed, and the implementation must handle it.
     */
    public abstract void setReportResponse(@Nullable ReportResponse reportResponse);

    public abstract void setVm(@Nullable ReportChildViewModel vm);

  /**
   * Inflates adapter_product_item; the binder that the mapper picks for the layout is returned.
   */
  public static ReportChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The result type is inferred from the return type, so if the mapper gives another binding
    // class for this layout, the call fails with ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.alvorio.horoscope.hindi.R.layout.adapter_product_item, parent, attachToParent);
  }
}
