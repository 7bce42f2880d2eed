/*
 * Abstract data-binding base for a language list item. It holds a card, two text views and the
 * LanguageResponse last set, which getLanguage returns. Subclasses implement setLanguage, and
 * inflate goes through DataBindingUtil to get the concrete binder.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.LanguageResponse;

public abstract class LanguageBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  public LanguageResponse mLanguage;

  /**
   * Parameter order differs from field order: tvLanName goes to nameText, tvLanguage to descText
   * and cvLanguage to cardView, so a subclass must pass the views in this order.
   */
  public LanguageBindingBase(View _root, TextView tvLanName, TextView tvLanguage,
      CardView cvLanguage, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.cardView = cvLanguage;
    this.nameText = tvLanName;
    this.descText = tvLanguage;
  }

  public abstract void setLanguage(@Nullable LanguageResponse item);

  /**
   * Inflates adapter_language_item; the binder that the mapper picks for the layout is returned.
   */
  public static LanguageBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.alvorio.horoscope.hindi.R.layout.adapter_language_item, parent, attachToParent);
  }

  @Nullable
  public LanguageResponse getLanguage() {
    return mLanguage;
  }
}
