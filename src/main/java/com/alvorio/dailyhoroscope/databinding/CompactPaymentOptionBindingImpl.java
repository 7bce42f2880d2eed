/*
 * Concrete binder for the compact payment card. The views are gathered from the root by their
 * binding tags, and the root is tagged with this binding. State is kept in the mDirtyFlags bits:
 * 0x1 means paymentOption changed and 0x2 means full invalidation. setPaymentOption and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits, then
 * writes the option's image and title to the views.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;

public final class CompactPaymentOptionBindingImpl extends CompactPaymentOptionBinding {

    public CompactPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is how many tagged views mapBindings gathers into the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CompactPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 is the card, 1 the image and 2 the title, matching the base constructor's
        // parameter order.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                        , (CardView) bindings[0]
                        , (TextView) bindings[2]
                        );
        // The tags that mapBindings used to find the views are cleared once the views are held.
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // Tagging the root lets data binding return this object for the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers run before this body, so 2L replaces the all-ones initial
                // value. Bit 0x2 alone makes the first executeBindings write the views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Marks every binding dirty again, the same flags the constructor sets, and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPaymentOption(PaymentOptionResponse PaymentOption) {
        this.mPaymentOption = PaymentOption;
        synchronized(this) {
            // OR keeps bits that are already pending, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the writes sets a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentOptionResponse paymentOptionJavaLangObjectNull = mPaymentOption;
        java.lang.String titlePaymentOption = null;
        Drawable imgPaymentOption = null;

        // Example: after setPaymentOption the flags are 0x1, and 0x1 & 0x3 is non-zero. After
        // construction they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null option, both values stay null, so the image and the text are
                // cleared.
                if (paymentOptionJavaLangObjectNull != null) {
                    // read paymentOption.img
                    imgPaymentOption = paymentOptionJavaLangObjectNull.getImg();
                    // read paymentOption.title
                    titlePaymentOption = paymentOptionJavaLangObjectNull.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setImageDrawable(imgPaymentOption);
            this.titleView.setText(titlePaymentOption);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): paymentOption
            flag 1 (0x2L): null
    flag mapping end*/
}
