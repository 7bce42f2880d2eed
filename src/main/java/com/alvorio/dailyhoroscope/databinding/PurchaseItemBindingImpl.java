/*
 * Fills a purchase history row from a PurchaseModel. Setting the model or invalidating sets a
 * dirty bit under the object's lock and asks for a rebind. executeBindings later takes and clears
 * those bits; if either is set, it reads the model once, formats order id and date through string
 * resources, and builds a wrapped "name, date of birth" profile line. Bit 0x1 marks a new model
 * and 0x2 a full refresh, so the first pass after construction does the work.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.horoscope.hindi.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.SlidingWindowKt;

public final class PurchaseItemBindingImpl extends PurchaseItemBinding  {

    /**
     * Maps view ids to their slots in the eleven-entry bindings array that mapBindings fills;
     * slots 5 and 6 are not handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so nothing reads as clean before the constructor replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_prd_layout, 5);
        sViewsWithIds.put(R.id.txt_date_layout, 6);
        sViewsWithIds.put(R.id.layout_download, 7);
        sViewsWithIds.put(R.id.img_download, 8);
        sViewsWithIds.put(R.id.txt_download, 9);
        sViewsWithIds.put(R.id.txt_pending, 10);
    }

    public PurchaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PurchaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that let mapBindings find these views; the references are now
        // held in fields.
        this.rootLayout.setTag(null);
        this.txtProfile.setTag(null);
        this.txtOrderId.setTag(null);
        this.txtProductName.setTag(null);
        this.txtPurchaseDate.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x2 is the invalidate-all bit, so the first executeBindings fills every text
                // even before a model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Marks every binding dirty again, the same flags the constructor sets, and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPurchaseModel(@Nullable com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel PurchaseModel) {
        this.purchaseModel = PurchaseModel;
        synchronized(this) {
            // Bit 0x1 records the model change; it is ORed in so a pending invalidate-all bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running during
            // this pass sets its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String purchaseModelProfileName = null;
        java.lang.String formatTxtIdPurchaseModelOrderId = null;
        java.lang.String formatTxtOnPurchaseModelPurchaseDate = null;
        com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel purchaseModel = this.purchaseModel;
        java.lang.String purchaseModelDob = null;
        java.lang.String purchaseModelOrderId = null;
        java.lang.String purchaseModelPurchaseDate = null;
        java.lang.String purchaseModelProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (purchaseModel != null) {
                    // read PurchaseModel.profileName
                    purchaseModelProfileName = purchaseModel.getProfileName();
                    // read PurchaseModel.orderId
                    purchaseModelOrderId = purchaseModel.getOrderId();
                    // read PurchaseModel.purchaseDate
                    purchaseModelPurchaseDate = purchaseModel.getPurchaseDate();
                    // read PurchaseModel.productName
                    purchaseModelProductName = purchaseModel.getProductName();
                    // read PurchaseModel.dob
                    purchaseModelDob = purchaseModel.getDob();
                }


                formatTxtIdPurchaseModelOrderId = txtOrderId.getResources().getString(R.string.txt_id, purchaseModelOrderId);
                formatTxtOnPurchaseModelPurchaseDate = txtPurchaseDate.getResources().getString(R.string.txt_on, purchaseModelPurchaseDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            try {
                // The English locale fixes the month names, so a dob of 05-03-1990 parses and is
                // printed as 05 Mar 1990.
                Locale locale = Locale.ENGLISH;
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                Date date = inputFormat.parse(purchaseModelDob);
                Objects.requireNonNull(date);
                // Gives, for example, "<name>, 05 Mar 1990"; a null profile name becomes the text
                // null through string concatenation.
                String profileText = purchaseModelProfileName + ", " + outputFormat.format(date);
                // break the text into lines of at most 32 characters
                SlidingWindowKt.checkWindowSizeStep(32, 32);
                int length = profileText.length();
                // Capacity is the number of chunks: for 70 characters, 70/32 = 2, plus 1 for the
                // remainder, gives 3.
                ArrayList<Object> lines = new ArrayList<>(length / 32 + (length % 32 == 0 ? 0 : 1));
                int end;
                // Steps through the text 32 characters at a time, cutting the last chunk at the
                // text's length, so 70 characters yield pieces of 32, 32 and 6.
                for (int start = 0; start >= 0 && start < length; start = end) {
                    end = start + 32;
                    CharSequence chunk = profileText.subSequence(start, end >= 0 && end <= length ? end : length);
                    lines.add(chunk.toString());
                }
                // Joins the chunks with newlines and no prefix, postfix or limit, so each
                // 32-character piece shows on its own line.
                txtProfile.setText(kotlin.collections.CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null));
            } catch (Exception e) {}
            // These three texts are set after the try block, so they update even when building the
            // profile line fails.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderId, formatTxtIdPurchaseModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductName, purchaseModelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPurchaseDate, formatTxtOnPurchaseModelPurchaseDate);
        }
    }

}
