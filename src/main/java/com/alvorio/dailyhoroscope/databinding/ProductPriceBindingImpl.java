/*
 * Binds a price summary. The name view shows the product name from a CartDataModel, the title
 * shows the view model's price prefix followed by the formatted base price, and the price view is
 * filled by a shared detail adapter. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits and refreshes what depends on them.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.utils.BindingAdapterKt;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ProductPriceBindingImpl extends ProductCartBinding {

    // bit 0x1: cart data, bit 0x2: view model, bit 0x4: initial binding
    public long mDirtyFlags = -1L;

    public ProductPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table are used: slot 0 is the root layout, 1 the name, 2 the title
        // and 3 the price view, as the casts in the next constructor show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProductPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundView) {
        super(bindingComponent, root, (LinearLayout) boundView[0], (TextView) boundView[2], (TextView) boundView[3], (TextView) boundView[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // 0x4 falls inside both masks in executeBindings, so the first pass fills all three text
        // views.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Marks every binding dirty again, the same flags the constructor sets, and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The variables are set through their typed setters; no variable id is handled here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, so no field change needs a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProductCartViewModel(ProductCartViewModel ProductCartViewModel) {
        this.productCartViewModel = ProductCartViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setCartDataModel(CartDataModel CartDataModel) {
        this.cartDataModel = CartDataModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under one lock keeps a setter that runs during binding from
        // losing its change; its bit starts the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartDataModelProductName = null;
        String cartDataModelBasePrice = null;
        String productCartViewModelWResource = null;
        CartDataModel cartDataModel = this.cartDataModel;
        ProductCartViewModel productCartViewModel = this.productCartViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (cartDataModel != null) {
                    cartDataModelProductName = cartDataModel.getProductName();
                }
            }
            // The base price is read for any dirty bit, not only 0x5, because the title also uses
            // the prefix. After only setProductCartViewModel (flags 0x2), the title is rebuilt
            // with the new prefix and the same price.
            if (cartDataModel != null) {
                cartDataModelBasePrice = cartDataModel.getBasePrice();
            }

            if (productCartViewModel != null) {
                productCartViewModelWResource = productCartViewModel.pricePrefix;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The final format uses English symbols, so the title shows a dot as the decimal
            // separator. The 0.## pattern drops trailing zeros, so 3.10 shows as 3.1 and 7.0 as 7.
            DecimalFormatSymbols symbol = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat df = new DecimalFormat("0.##", symbol);
            // Rounds to at most two decimals before the final format; for example, "12.5" becomes
            // "12.5", and "12.499" becomes "12.5" after rounding at the second place. A null base
            // price leaves the title and the price unset.
            if (cartDataModelBasePrice != null) {
                // A base price that is not a number makes Double.parseDouble throw
                // NumberFormatException, which ends this pass.
                double result = Double.parseDouble(new DecimalFormat("#.##", AppConstants.decimalFormatSymbols).format(Double.parseDouble(cartDataModelBasePrice)));
                this.titleText.setText(new StringBuilder().append(productCartViewModelWResource).append(df.format(result)).toString());
            }
            BindingAdapterKt.bindPriceDetail(this.priceText, cartDataModel, productCartViewModelWResource);
        }
        // The name view depends on the cart item alone, so a view model change (flags 0x2) leaves
        // it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cartDataModelProductName);
        }
    }

}
