/*
 * Shows product detail sections, one row per ContentResponse, and each row holds a title plus its
 * own nested vertical RecyclerView of that section's items through ProductSummaryAdapter. Rows
 * alternate between two backgrounds by position, and the same even/odd flag is handed to the
 * nested adapter. The contents list is public and starts empty. Nothing here calls a notify
 * method, so the code that fills the list must.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ReportItemBinding;
import com.alvorio.dailyhoroscope.phaseII.model.ContentResponse;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class ProductDetailsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<ContentResponse> contents;

    public ProductDetailsAdapter(Context context) {
        this.context = context;
        this.contents=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        boolean alt;
        // Even positions get bg_row1 with alt false, and odd positions get bg_row2 with alt true:
        // position 0 is row1, 1 is row2 and 2 is row1 again.
        if (position % 2 == 0) {
            viewHolder.binding.reportItemLayout.setBackgroundResource(R.drawable.bg_row1);
            alt = false;
        } else {
            viewHolder.binding.reportItemLayout.setBackgroundResource(R.drawable.bg_row2);
            alt = true;
        }
        ContentResponse contentResponse = contents.get(position);
        viewHolder.binding.reportTitleText.setText(contentResponse.getTitle());
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // shows only the section now bound to it.
        ProductSummaryAdapter summaryAdapter = new ProductSummaryAdapter(context, contentResponse.getItems(),alt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.binding.recyclerView.setLayoutManager(layoutManager);
        viewHolder.binding.recyclerView.setAdapter(summaryAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_details_child, parent, false);
        // Every required child view must be present; otherwise report the first missing id.
        int i = R.id.child_recycler_view;
        // i holds the id being searched for, so the exception message names the one that was
        // missing.
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.child_recycler_view);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.txtitemheading;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtitemheading);
            if (title != null) {
                // The root ConstraintLayout fills two slots of the binding, once as its root and
                // once as a named child layout.
                ReportItemBinding binding = new ReportItemBinding(constraintLayout, recyclerView, constraintLayout, title);
                return new ChildViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
