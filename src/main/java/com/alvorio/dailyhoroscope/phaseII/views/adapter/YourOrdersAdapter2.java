/*
 * Lists purchased combo orders, one row per entry in orderIds, and reads the matching display name
 * from comboNames at the same index. On bind it strips "Combo" from the name. It then asks the
 * view model whether a report file is stored for the order and shows either a share label, or a
 * download icon with a download/view label. Row views are looked up by id by hand in
 * onCreateViewHolder. Each holder forwards its clicks to the onComboAction callback with the order
 * id, an action string and the position. orderIds, comboNames and viewModel are public and set
 * from outside; the adapter never notifies itself of changes.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.OrderComboBinding;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel;
import com.alvorio.horoscope.hindi.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class YourOrdersAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public PurchaseModel purchaseModel;
    /**
     * Must be assigned before the first bind, since onBindViewHolder calls it for every row.
     */
    public YourOrdersViewModel viewModel;
    /**
     * Passed unchanged to each OrderComboViewHolder; the cast only narrows the wildcard types that
     * the constructor accepts.
     */
    public final Function3<String, String, Integer, Unit> onComboAction;
    /**
     * Starts empty, so the list shows no rows until a caller assigns ids.
     */
    public List<String> orderIds;
    /**
     * Runs parallel to orderIds: index i names the order orderIds.get(i), so this array must be at
     * least as long as orderIds.
     */
    public String[] comboNames;

    public YourOrdersAdapter2(Context context, Function3<? super String, ? super String, ? super Integer, Unit> onComboAction) {
        this.context = context;
        this.onComboAction = (Function3<String, String, Integer, Unit>) onComboAction;
        this.orderIds = CollectionsKt.emptyList();
        this.comboNames = new String[0];
    }

    @Override
    public int getItemCount() {
        return orderIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderComboViewHolder viewHolder = (OrderComboViewHolder) holder;
        String orderId = orderIds.get(position);
        // Stored on the holder so its click handler can report which order and position was
        // tapped.
        viewHolder.orderId = orderId;
        viewHolder.position = position;

        OrderComboBinding binding = viewHolder.binding;
        String productName = comboNames[position];
        // Removes every "Combo", matching case exactly: "Gold Combo" becomes "Gold " with the
        // trailing space kept.
        binding.txtPrdName.setText(kotlin.text.StringsKt.replace(productName, "Combo", "", false));

        // Both branches set the visibility of both views, so a recycled row never keeps the state
        // of the order it showed before.
        if (viewModel.isReportFileAvailable(orderId)) {
            binding.imgDownload.setVisibility(View.GONE);
            binding.txtDownload.setVisibility(View.VISIBLE);
            binding.txtDownload.setText(binding.txtDownload.getContext().getString(R.string.txt_share));
        } else {
            binding.imgDownload.setVisibility(View.VISIBLE);
            binding.txtDownload.setVisibility(View.VISIBLE);
            binding.txtDownload.setText(binding.txtDownload.getContext().getString(R.string.txt_download_view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_your_orders_combo, parent, false);
        // Every required child view must be present; otherwise report the first missing id.
        int missingId = R.id.img_download;
        // missingId is moved forward before each lookup, so if a lookup returns null the exception
        // names exactly that id.
        ImageView imgDownload = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_download);
        if (imgDownload != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.layout_download;
            LinearLayout layoutDownload = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_download);
            if (layoutDownload != null) {
                missingId = R.id.txt_download;
                TextView txtDownload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_download);
                if (txtDownload != null) {
                    missingId = R.id.txt_prd_layout;
                    // This child is only checked for presence; it is not stored in the binding.
                    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_prd_layout) != null) {
                        missingId = R.id.txt_prd_name;
                        TextView txtPrdName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_prd_name);
                        if (txtPrdName != null) {
                            // The root ConstraintLayout fills two slots of the binding, once as
                            // the root and once as a named child.
                            OrderComboBinding binding = new OrderComboBinding(layout, imgDownload, layout, layoutDownload, txtDownload, txtPrdName);
                            return new OrderComboViewHolder(binding, onComboAction);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
