package com.alvorio.dailyhoroscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.horoscope.hindi.R;

/**
 * Data binding for a report card with no variables, so any binding state is only the dirty flag.
 */
public final class ReportCardBinding extends ReportBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits set until the constructor sets it to 1; b clears it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    // Maps view ids to slots in the bindings array: 1 holds the title, 2 the card and 3 the count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.combo_reportitemtv, 1);
    sViewsWithIds.put(R.id.reportcard, 2);
    sViewsWithIds.put(R.id.reportcounttv, 3);
  }

  public ReportCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count; slot 0 is the root, which is why the map starts at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ReportCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed as the count text and slot 1 as the title, which matches the base
    // constructor's order.
    super(root, (TextView) bindings[3], (TextView) bindings[1], bindingComponent);
    CardView reportCard = (CardView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    // The tag lets later code find this binding from the root view.
    setRootTag(root);
    synchronized(this) {
      // Marks the binding dirty so hasPendingBindings reports pending work until executeBindings runs.
      dirtyFlags = 1L;
    }
    // Schedules the pending bindings to be executed.
    requestRebind();
  }

  /**
   * Clears the dirty flag; there are no variables, so nothing is written to the views.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  /**
   * Reports whether the binding is still dirty, reading the flag under the same lock that writes
   * it.
   */
  /**
   * Marks every binding dirty again, the same flags the constructor sets, and schedules a rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
