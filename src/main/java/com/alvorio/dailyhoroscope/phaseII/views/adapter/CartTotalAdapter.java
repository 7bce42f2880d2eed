/*
 * Shows CartDataModel entries in a second RecyclerView with the adapter_cart_total_item layout, in
 * the same way as the cart product list but with no click handling. The ProductCartViewModel is
 * set on each binding when it is created, and the entry is set on every bind. The public items
 * list is filled from outside, and that code must also notify the adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ProductCartBinding;
import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class CartTotalAdapter extends RecyclerView.Adapter {
    public final ProductCartViewModel viewModel;
    public final ArrayList<CartDataModel> items;

    public CartTotalAdapter(ProductCartViewModel viewModel) {
        this.viewModel = viewModel;
        this.items = new ArrayList<>();
    }

    public final class TotalViewHolder extends RecyclerView.ViewHolder {

        public final ProductCartBinding binding;

        public TotalViewHolder(ProductCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns TotalViewHolder, so this cast holds.
        TotalViewHolder viewHolder = (TotalViewHolder) holder;
        CartDataModel cartDataModel = items.get(position);
        // Only the data variable changes per bind; the view model set at creation stays for the
        // life of the holder.
        viewHolder.binding.setCartDataModel(cartDataModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false; RecyclerView attaches the row when it lays it out.
        ProductCartBinding binding = (ProductCartBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_cart_total_item, parent, false);
        binding.setProductCartViewModel(this.viewModel);
        return new TotalViewHolder(binding);
    }
}
