/*
 * Binds one cart row from a CartDataModel plus the view model's price prefix, using shared
 * adapters to fill the name, timestamp, quantity, price and price detail views. A setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits and refreshes only the views tied to what changed. Every view comes from a single
 * mapBindings pass over fifteen slots.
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

public final class ProductCartItemAlt3BindingImpl extends CartItemBinding {

    /**
     * Puts views that have ids but no binding expression into slots 9 to 14. Slots 0 to 8 come
     * from the layout's own binding tags.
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

    public ProductCartItemAlt3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indexes 0 through 14, the highest one used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private ProductCartItemAlt3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundView) {
        // Slots 14, 13, 12 and 1 are cast to the parent's image views, and slots 8 and 7 to its
        // two text views. A change to the layout's slots needs these casts and the fields below
        // changed to match.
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
        // The initial 0x4 falls inside both masks in executeBindings, so the first pass refreshes
        // every view.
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
     * Reports a pending rebind while any dirty bit remains; executeBindings clears them all at
     * once.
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
     * Only bit 0x2 is set, so the next pass redraws just the two views that use the price prefix.
     */
    @Override
    public void setProductCartViewModel(ProductCartViewModel ProductCartViewModel) {
        this.viewModel = ProductCartViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now, so back-to-back
        // setter calls are handled in one pass.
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
        // Taking and zeroing the flags under the same lock lets a setter that runs mid-pass set
        // its bit again and trigger another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartDataTimestamp = null;
        String viewModelWResource = null;
        String cartDataProductName = null;
        CartDataModel cartData = this.cartData;
        ProductCartViewModel viewModel = this.viewModel;
        // 0x7 is any change, and 0x5 is a cart-data change or the first pass. Example: with flags
        // 0x2 after only setProductCartViewModel, the name and timestamp are skipped and only the
        // last two views are redrawn.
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
        // Both of these views depend on the cart item and the prefix, so any dirty bit refreshes
        // them. A null item or prefix is handed on unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindItemPrice(this.priceText, cartData, viewModelWResource);
            BindingAdapterKt.bindPriceDetail(this.detailText, cartData, viewModelWResource);
        }
    }

}
