/*
 * Binds the banner shown in the report list. bind requires the banner button and the banner image
 * and throws, naming the first one absent. The constructor fetches the banner text and both price
 * texts itself with findViewById and does not check them. So bannerButton and bannerView are never
 * null, while the three text fields are null whenever their views are absent.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the banner shown in the report list (empty_state, included in
 * fragment_reportlist).
 */
public final class EmptyStateBinding implements ViewBinding {
  private final View rootView;

  public final Button bannerButton;

  public final ImageView bannerView;

  public final TextView bannerText;

  public final TextView finalPriceText;

  public final TextView basePriceText;

  /**
   * The three texts are found with findViewById on the root, which also matches the root itself,
   * and an absent one leaves its field null instead of failing bind.
   */
  private EmptyStateBinding(View rootView,
      Button bannerButton,
      ImageView bannerView) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerView = bannerView;
    this.bannerText = rootView.findViewById(R.id.banner_text);
    this.finalPriceText = rootView.findViewById(R.id.final_price_text);
    this.basePriceText = rootView.findViewById(R.id.base_price_text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      // The ids differ from the field names: btnknowmore fills bannerButton and iv_combo_banner
      // fills bannerView, so search by id when tracing them in layouts.
      id = R.id.btnknowmore;
      Button bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.iv_combo_banner;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new EmptyStateBinding(rootView, bannerButton, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
