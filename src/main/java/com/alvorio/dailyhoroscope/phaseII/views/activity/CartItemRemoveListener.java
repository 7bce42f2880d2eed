/*
 * Confirmation-button handler that removes one cart row. It starts a background delete for the
 * product, removes the row at the given position from the activity's list and from both adapters,
 * recomputes the summary, and refreshes the cart once the delete job ends. The position must point
 * to the same item in all three lists.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import android.content.DialogInterface;

import com.alvorio.dailyhoroscope.databinding.RecyclerScrollBinding;
import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.DeleteCartItemTask;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.CartProductAdapter;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.CartTotalAdapter;

public final class CartItemRemoveListener implements DialogInterface.OnClickListener {
    public final CartActivity activity;
    public final CartDataModel cartItem;
    public final int position;

    public CartItemRemoveListener(CartActivity cartActivity, CartDataModel cartDataModel, int i) {
        this.activity = cartActivity;
        this.cartItem = cartDataModel;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CartActivity cartActivity = this.activity;
        CartDataModel cartDataModel = this.cartItem;
        int i2 = this.position;
        CartActivity.CartCompanion cartCompanion = CartActivity.Companion;
        // An exception is printed and swallowed, and any steps completed before it stay applied.
        try {
            dialogInterface.dismiss();
            RecyclerScrollBinding recyclerScrollBinding = cartActivity.binding;
            recyclerScrollBinding.progressBar.setVisibility(View.VISIBLE);
            ProductCartViewModel viewModel = cartActivity.getViewModel();
            String productId = cartDataModel.getProductId();
            String productSku = cartDataModel.getProductSku();
            // The delete runs in a scope on the IO dispatcher that is not tied to the activity
            // lifecycle, and the local removals below go ahead without waiting for it.
            viewModel.deleteJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCartItemTask(viewModel, productId, productSku, null));
            // Removing by index shifts later items down: removing position 1 from 4 items leaves
            // 3, and the old item 2 moves to index 1.
            cartActivity.cartItems.remove(i2);
            CartProductAdapter cartProductAdapter = cartActivity.cartProductAdapter;
            cartProductAdapter.items.remove(i2);
            cartProductAdapter.notifyItemRemoved(i2);
            // Rebinds rows from the removed position onward so that each row's bound position
            // matches its new index.
            cartProductAdapter.notifyItemRangeChanged(i2, cartProductAdapter.items.size());
            CartTotalAdapter cartTotalAdapter = cartActivity.cartTotalAdapter;
            cartTotalAdapter.items.remove(i2);
            cartTotalAdapter.notifyItemRemoved(i2);
            cartTotalAdapter.notifyItemRangeChanged(i2, cartTotalAdapter.items.size());
            // Runs after both adapters have shrunk so that the totals cover only the remaining
            // items.
            cartActivity.updateCartSummary();
            RecyclerScrollBinding recyclerScrollBinding2 = cartActivity.binding;
            // Hidden as soon as the local lists are updated, before the background delete has
            // finished.
            recyclerScrollBinding2.progressBar.setVisibility(View.GONE);
            // Once the row is gone from the table, the cart is shown again as on open: the applied coupon is worked
            // out anew on the rows left.
            viewModel.deleteJob.invokeOnCompletion(done -> { cartActivity.runOnUiThread(cartActivity::refreshCart); return kotlin.Unit.INSTANCE; });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
