/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small internal key through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * then picks the exact binding class, because one layout can come from several resource folders. A
 * null result means the layout is not handled here, which leaves it to the data binding library
 * and the mappers returned by collectDependencies. A handled layout with a missing or unexpected
 * tag throws instead.
 */
package com.alvorio.dailyhoroscope;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.databinding.CompactPaymentOptionBindingImpl;
import com.alvorio.dailyhoroscope.databinding.CouponBindingImpl;
import com.alvorio.dailyhoroscope.databinding.LanguageItemBinding;
import com.alvorio.dailyhoroscope.databinding.PaymentOptionBindingImpl;
import com.alvorio.dailyhoroscope.databinding.ProductComboItemBinding;
import com.alvorio.dailyhoroscope.databinding.ProductPriceBindingImpl;
import com.alvorio.dailyhoroscope.databinding.PurchaseItemBindingImpl;
import com.alvorio.dailyhoroscope.databinding.ReportCardBinding;
import com.alvorio.dailyhoroscope.databinding.ReportItemBinding2;
import com.alvorio.dailyhoroscope.databinding.ProductCartItemAlt3BindingImpl;

import java.util.ArrayList;
import java.util.List;

/** The DataBinderMapper implementation. */
@SuppressWarnings("all")
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Internal layout keys start at 1 because the lookup returns 0 for an unknown resource id, and 0
   * is the "not ours" signal in both getDataBinder methods.
   */
  private static final int LAYOUT_ADAPTERCARTPRODUCTITEM = 1;

  private static final int LAYOUT_ADAPTERCARTTOTALITEM = 2;

  private static final int LAYOUT_ADAPTERCOUPONLISTITEM = 3;

  private static final int LAYOUT_ADAPTERLANGUAGEITEM = 4;

  private static final int LAYOUT_ADAPTERPAYMENTITEM = 5;

  private static final int LAYOUT_ADAPTERPAYMENTITEMNEW = 6;

  private static final int LAYOUT_ADAPTERPRODUCTCOMBOITEM = 7;

  private static final int LAYOUT_ADAPTERPRODUCTDETAILSCOMBOITEM = 8;

  private static final int LAYOUT_ADAPTERPRODUCTITEM = 9;

  private static final int LAYOUT_ADAPTERYOURORDERS = 10;

  /**
   * The capacity matches the ten layouts registered below. A new layout needs both a key constant
   * and a put here; otherwise its id maps to 0 and is ignored.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Keys are resource ids from the com.alvorio.horoscope.hindi R class. Each maps to the key
    // constant that the switch in getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_cart_product_item, LAYOUT_ADAPTERCARTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_cart_total_item, LAYOUT_ADAPTERCARTTOTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_coupon_list_item, LAYOUT_ADAPTERCOUPONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_language_item, LAYOUT_ADAPTERLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_payment_item, LAYOUT_ADAPTERPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_payment_item_new, LAYOUT_ADAPTERPAYMENTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_product_combo_item, LAYOUT_ADAPTERPRODUCTCOMBOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_product_details_combo_item, LAYOUT_ADAPTERPRODUCTDETAILSCOMBOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_product_item, LAYOUT_ADAPTERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvorio.horoscope.hindi.R.layout.adapter_your_orders, LAYOUT_ADAPTERYOURORDERS);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // A new list is built on each call. The data binding library also consults these two mappers
    // for layouts this one does not know.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put. So any layout outside the ten
    // registered ones skips the switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag string, which has the form folder/name_0. For example,
      // the id of adapter_coupon_list_item gives key 3 and tag
      // "layout/adapter_coupon_list_item_0", which yields a CouponBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERCARTPRODUCTITEM: {
          // adapter_cart_product_item comes from four resource folders, each with its own binding
          // class. layout-ta gives ProductCartItemAlt3BindingImpl, layout gives
          // ProductCartItemAltBindingImpl, layout-or gives ProductCartItemAlt2BindingImpl and
          // layout-bn gives ProductCartItemBindingImpl. The order of these checks does not matter
          // because the tags are all different.
          if ("layout-ta/adapter_cart_product_item_0".equals(tag)) {
            return new ProductCartItemAlt3BindingImpl(bindingComponent, view);
          }
          if ("layout/adapter_cart_product_item_0".equals(tag)) {
            return new com.alvorio.dailyhoroscope.databinding.ProductCartItemAltBindingImpl(bindingComponent, view);
          }
          if ("layout-or/adapter_cart_product_item_0".equals(tag)) {
            return new com.alvorio.dailyhoroscope.databinding.ProductCartItemAlt2BindingImpl(bindingComponent, view);
          }
          if ("layout-bn/adapter_cart_product_item_0".equals(tag)) {
            return new com.alvorio.dailyhoroscope.databinding.ProductCartItemBindingImpl(bindingComponent, view);
          }
          // Any other tag, such as one from a folder not listed above, fails with the received tag
          // in the message.
          throw new IllegalArgumentException("The tag for adapter_cart_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCARTTOTALITEM: {
          if ("layout/adapter_cart_total_item_0".equals(tag)) {
            return new ProductPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cart_total_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOUPONLISTITEM: {
          if ("layout/adapter_coupon_list_item_0".equals(tag)) {
            return new CouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_coupon_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGEITEM: {
          if ("layout/adapter_language_item_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTITEM: {
          if ("layout/adapter_payment_item_0".equals(tag)) {
            return new PaymentOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTITEMNEW: {
          if ("layout/adapter_payment_item_new_0".equals(tag)) {
            return new CompactPaymentOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRODUCTCOMBOITEM: {
          if ("layout/adapter_product_combo_item_0".equals(tag)) {
            return new ProductComboItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_combo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRODUCTDETAILSCOMBOITEM: {
          if ("layout/adapter_product_details_combo_item_0".equals(tag)) {
            return new ReportCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_details_combo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRODUCTITEM: {
          if ("layout/adapter_product_item_0".equals(tag)) {
            return new ReportItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERYOURORDERS: {
          if ("layout/adapter_your_orders_0".equals(tag)) {
            return new PurchaseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_your_orders is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this mapper does not handle; every case above either returns or
    // throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. After that check null is returned for every layout, so
    // this module gives no binding for a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * No layout of this module is looked up by tag; 0 means the tag is not one of this module's.
   */
  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  /**
   * This module keeps no BR names; null means the id is not one of this module's.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
