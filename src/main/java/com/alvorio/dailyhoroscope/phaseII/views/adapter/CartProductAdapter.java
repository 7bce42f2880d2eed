/*
 * Shows cart entries in a RecyclerView through data binding: each row's CartItemBinding gets the
 * shared ProductCartViewModel once when it is created, and gets its CartDataModel on every bind.
 * Callers fill the public items list directly and must notify the adapter themselves, since
 * nothing here does. On each bind, five child views of the row receive new click listeners that
 * carry the holder, the entry and the position at bind time.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CartItemBinding;
import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class CartProductAdapter extends RecyclerView.Adapter {

    /**
     * Handed to every row binding in onCreateViewHolder, so all rows share one view model.
     */
    public final ProductCartViewModel viewModel;
    /**
     * Backs getItemCount and onBindViewHolder; it starts empty and is changed only from outside.
     */
    public final ArrayList<CartDataModel> items;

    /**
     * Callbacks for removing an entry, clicking it and changing its quantity, each given the
     * CartDataModel involved and, for the last two, a position.
     */
    public interface CartActionListener{
        void onItemRemoved(CartDataModel cartDataModel);
        void onItemClicked(CartDataModel cartDataModel,int adapterPosition);
        void onQuantityChanged(CartDataModel cartDataModel, int position);
    }

    public CartProductAdapter(ProductCartViewModel viewModel) {
        this.viewModel = viewModel;
        this.items = new ArrayList<>();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final CartItemBinding binding;

        public ProductViewHolder(CartItemBinding binding) {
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

        // onCreateViewHolder only builds ProductViewHolder, so this cast holds.
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        CartDataModel cartDataModel = items.get(position);
        CartItemBinding binding = viewHolder.binding;
        binding.setCartData(cartDataModel);
        // Listeners are replaced on every bind, so a recycled row never keeps the previous entry;
        // each one captures the position as it was at this bind.
        viewHolder.binding.imgPlus.setOnClickListener(new CartItemEditListener(viewHolder,cartDataModel,position));
        viewHolder.binding.txtPrice.setOnClickListener(new CartItemRemoveListener(viewHolder,cartDataModel,position));
        viewHolder.binding.imgEdit.setOnClickListener(new CartItemDeleteListener(viewHolder,cartDataModel,position));
        viewHolder.binding.txtQuantity.setOnClickListener(new CartItemClickListener(viewHolder,cartDataModel,position));
        viewHolder.binding.imgMinus.setOnClickListener(new CartItemClickListener2(viewHolder,cartDataModel,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating through DataBindingUtil returns the layout's typed binding; attachToParent is
        // false because RecyclerView adds the row itself.
        CartItemBinding binding = (CartItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_cart_product_item, parent, false);
        binding.setProductCartViewModel(this.viewModel);
        return new ProductViewHolder(binding);
    }
}
