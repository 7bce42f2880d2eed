/*
 * Keeps one combo row in step with its data. The constructor maps the row's views by id into array
 * slots, hands them to ReportComboBinding and requests a first full rebind. setCombo and
 * setChildViewModel store their value, mark a dirty bit under the lock and request a rebind. The
 * data binding framework then calls executeBindings, which takes and clears the bits and fills the
 * combo's texts, image and discount percentage. Once a child view model is present it also fills
 * the sold count and the struck and final prices; no view is touched until a combo is set.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.alvorio.dailyhoroscope.phaseII.utils.BindingAdapterKt;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Binds a ComboResponse to one combo row (adapter_product_combo_item); the child view model gives
 * the currency symbol and the sold-count threshold.
 */
public final class ProductComboItemBinding extends ReportComboBinding {
  /** Every view of the row is found by its id; slot 0 is the root, found by its layout tag. */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the cast indices in the private constructor: 1 is the Button, 2 and
    // 3 are ImageViews, 5 is the LinearLayout and the rest are TextViews.
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.left_icon_view, 2);
    sViewsWithIds.put(R.id.right_icon_view, 3);
    sViewsWithIds.put(R.id.header_view, 4);
    sViewsWithIds.put(R.id.details_layout, 5);
    sViewsWithIds.put(R.id.title_view, 6);
    sViewsWithIds.put(R.id.subtitle_view, 7);
    sViewsWithIds.put(R.id.date_view, 8);
    sViewsWithIds.put(R.id.value_view, 9);
    sViewsWithIds.put(R.id.name_view, 10);
    sViewsWithIds.put(R.id.summary_view, 11);
    sViewsWithIds.put(R.id.price_view, 12);
    sViewsWithIds.put(R.id.detail_view, 13);
    sViewsWithIds.put(R.id.note_view, 14);
    sViewsWithIds.put(R.id.footer_view, 15);
    sViewsWithIds.put(R.id.extra_one_view, 16);
    sViewsWithIds.put(R.id.extra_two_view, 17);
    sViewsWithIds.put(R.id.extra_three_view, 18);
    sViewsWithIds.put(R.id.extra_four_view, 19);
  }

  /** Bits: 0x1 combo, 0x2 child view model, 0x4 rebind everything. */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProductComboItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of 20 entries, slot 0 plus the 19 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ProductComboItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
        (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
    // The root's layout tag has been read by the mapper; it is cleared so it is not read again.
    root.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the full-rebind bit, so the first pass draws every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than or-ed; pending combo and view model bits can be dropped because 0x4
      // runs both parts of executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever a bit is pending, which includes the time from construction to the first
      // pass.
      return mDirtyFlags != 0;
    }
  }

  /** No layout variable of this row has a BR id, so none can be set by id. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** The row observes no observable fields. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCombo(ComboResponse combo) {
    this.mCombo = combo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setChildViewModel(ReportChildViewModel childViewModel) {
    this.mChildViewModel = childViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Bits are read and cleared under the lock, so a setter called after this read leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ComboResponse combo = mCombo;
    ReportChildViewModel childViewModel = mChildViewModel;
    // Nothing is shown until a combo is bound.
    if (combo == null || (dirtyFlags & 0x7L) == 0) {
      // The bits are already cleared here, so a combo that arrives later is drawn through the 0x1
      // bit that setCombo sets.
      return;
    }
    // 0x5 is the combo bit or the full bit; a view model change alone (0x2) skips this block and
    // keeps the texts already shown.
    if ((dirtyFlags & 0x5L) != 0) {
      // A combo without an image path passes a null URL to bindImageUrl.
      BindingAdapterKt.bindImageUrl(leftIconView, combo.getImagePath() != null ? combo.getImagePath().getWide() : null);
      BindingAdapterKt.bindBadge(headerView, combo.getSku());
      // The rating row shows only for a combo that has been rated.
      detailsLayout.setVisibility(combo.getAvg() > 0.0 ? View.VISIBLE : View.GONE);
      titleView.setText(combo.getComboname());
      valueView.setText(String.valueOf(combo.getAvg()));
      nameView.setText(combo.getName());
      summaryView.setText(Html.fromHtml(combo.getDescription(), Html.FROM_HTML_MODE_COMPACT));
      noteView.setText(combo.getVedic());
      footerView.setText(combo.getAuthentic());
      // With a null list the view keeps whatever text it showed before.
      if (combo.getAvailableLanguages() != null) {
        extraOneView.setText(String.join(", ", combo.getAvailableLanguages()));
      }
      extraTwoView.setText(combo.getPagesintext());
      extraThreeView.setText(combo.getReport_type());
      if (combo.getProduct() != null) {
        extraFourView.setText(String.join(", ", combo.getProduct()));
      }
      Context context = detailView.getContext();
      // Each discount and the price go through amount before the sum, so the share uses the shown
      // values; a share of 33.33 is rounded by Math.round to 33.
      double discounts = amount(context, combo.getDiscount()) + amount(context, combo.getAppDiscount())
          + amount(context, combo.getCouponDiscount());
      // The three discounts as a share of the price, e.g. 100 + 50 + 0 off 600 gives 25.
      long percent = Math.round(discounts * 100 / amount(context, combo.getPrice()));
      detailView.setText("(" + percent + "% OFF)");
    }
    // Runs on any dirty bit once the view model is set, including a combo-only change, because the
    // prices need its currency symbol.
    if (childViewModel != null) {
      String stored = SharedPreferenceMethods.getFromSharedPreference(childViewModel.getContext(), "combo_report_sold_count");
      // With no locally stored counts the server's count is shown as is.
      String soldCount = "".equals(stored) ? combo.getSoldcount() : ReportChildViewModel.Companion.parseSoldCount(combo, stored);
      int soldCountLimit = childViewModel.getSoldCountLimit();
      String currencySymbol = childViewModel.getCurrencySymbol();
      BindingAdapterKt.bindVisibilityByCount(rightIconView, soldCount, soldCountLimit);
      BindingAdapterKt.bindPurchasedCount(soldCountLimit, dateView, soldCount);
      // Prints at most two decimals with no trailing zeros, using a dot whatever the device
      // locale: 450.5 shows as "450.5" and 450.0 as "450".
      DecimalFormat format = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.ENGLISH));
      Context context = priceView.getContext();
      // The original price is struck through beside the price after all three discounts.
      subtitleView.setText(currencySymbol + format.format(amount(context, combo.getPrice())));
      // The strike flag is or-ed onto the current paint flags so the others are kept.
      subtitleView.setPaintFlags(subtitleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      // Computed in whole units before conversion: price 600 with app discount 50, discount 100
      // and coupon 0 gives 450, which then goes through amount.
      int sellingPrice = combo.getPrice() - (combo.getAppDiscount() + combo.getDiscount() + combo.getCouponDiscount());
      priceView.setText(currencySymbol + format.format(amount(context, sellingPrice)));
    }
  }

  /** A price field as the amount shown to the user. */
  private static double amount(Context context, int value) {
    // Formats the int as text, passes it to StaticMethods.getPaymentAmount and parses the returned
    // text; a result that is not a number throws NumberFormatException.
    return Double.parseDouble(StaticMethods.getPaymentAmount(context, String.valueOf(value)));
  }
}
