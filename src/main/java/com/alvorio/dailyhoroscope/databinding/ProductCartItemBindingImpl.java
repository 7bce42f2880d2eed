/*
 * Binds one cart row, filling the name, timestamp, quantity, price and price detail views from a
 * CartDataModel and the view model's price prefix via shared adapters. Each setter saves a
 * variable, flags it dirty and requests a rebind. executeBindings then takes and clears the flags
 * and refreshes only the views that depend on them. One mapBindings pass over fifteen slots
 * provides all views.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.utils.BindingAdapterKt;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;
import com.alvorio.horoscope.hindi.R;

public final class ProductCartItemBindingImpl extends CartItemBinding {

    /**
     * Sends views that have ids but no binding expression to slots 9 to 14. Slots 0 to 8 are taken
     * from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout frameLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView productNameText;
    public final TextView detailText;
    // bit 0x1: cart data, bit 0x2: view model, bit 0x4: initial binding
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.product_head, 9);
        viewIdMap.put(R.id.layout_profile, 10);
        viewIdMap.put(R.id.txt_profile_head, 11);
        viewIdMap.put(R.id.img_name_edit, 12);
        viewIdMap.put(R.id.img_lang_edit, 13);
        viewIdMap.put(R.id.img_close, 14);
    }

    public ProductCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of fifteen covers indexes 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private ProductCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundView) {
        // Slots 14, 13, 12 and 1 feed the parent's image views, and slots 8 and 7 its two text
        // views. Any shift in the layout's slots must be mirrored in these casts and the fields
        // below.
        super(bindingComponent, root, (ImageView) boundView[14], (ImageView) boundView[13], (ImageView) boundView[12], (ImageView) boundView[1], (TextView) boundView[8], (TextView) boundView[7]);
        LinearLayout layoutProfile = (LinearLayout) boundView[10];
        LinearLayout productHead = (LinearLayout) boundView[9];
        TextView txtProfileHead = (TextView) boundView[11];
        imgDelete.setTag(null);
        this.frameLayout = (FrameLayout) boundView[0];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) boundView[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) boundView[3];
        this.dateText.setTag(null);
        this.priceText = (TextView) boundView[4];
        this.priceText.setTag(null);
        this.productNameText = (TextView) boundView[5];
        this.productNameText.setTag(null);
        this.detailText = (TextView) boundView[6];
        this.detailText.setTag(null);
        txtQuantity.setTag(null);
        txtPrice.setTag(null);
        setRootTag(root);
        // Both masks in executeBindings include 0x4, so this start value makes the first pass
        // refresh everything.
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

    /**
     * Returns true as long as any dirty bit is set; executeBindings resets them all in one step.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only bit 0x2 is marked, so the next pass touches just the two views that show the price
     * prefix.
     */
    @Override
    public void setProductCartViewModel(ProductCartViewModel ProductCartViewModel) {
        this.viewModel = ProductCartViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than calling it at once, so setter calls
        // in quick succession share one pass.
        notifyChange();
        requestRebind();
    }

    @Override
    public void setCartData(CartDataModel CartDataModel) {
        this.cartData = CartDataModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock ensures a setter that runs during
        // this pass sets its bit anew and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartDataTimestamp = null;
        String viewModelWResource = null;
        String cartDataProductName = null;
        CartDataModel cartData = this.cartData;
        ProductCartViewModel viewModel = this.viewModel;
        // 0x7 covers any change, and 0x5 a cart-data change or the first pass. Example: after only
        // setProductCartViewModel the flags are 0x2, so name and timestamp are not read and just
        // the last two views are redrawn.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (cartData != null) {
                    cartDataTimestamp = cartData.getTimestamp();
                    cartDataProductName = cartData.getProductName();
                }
            }

            if (viewModel != null) {
                viewModelWResource = viewModel.pricePrefix;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.bindDeleteIcon(imgDelete, cartData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cartDataProductName);
            BindingAdapterKt.bindTimestamp(this.dateText, cartDataTimestamp);
            BindingAdapterKt.bindProductName(this.productNameText, cartData);
            BindingAdapterKt.bindQuantity(txtQuantity, cartData);
            BindingAdapterKt.bindPrice(txtPrice, cartData);
        }
        // These two views read the cart item and the prefix, so every dirty bit refreshes them.
        // Null values for either are passed straight on.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindItemPrice(this.priceText, cartData, viewModelWResource);
            BindingAdapterKt.bindPriceDetail(this.detailText, cartData, viewModelWResource);
        }
    }

}
