/*
 * Binds a list of panchanga entries to RecyclerView rows, one row per entry, each showing the
 * entry's type and its start value.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.model.PanchangaModel;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.List;

public final class PanchangaAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; getItemCount and binding read it directly, so changes show only after the
     * adapter is notified.
     */
    public final List<PanchangaModel> panchangas;

    public PanchangaAdapter(ArrayList<PanchangaModel> panchangaList) {
        this.panchangas = panchangaList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.panchangalistlayout, parent, false);

        return new PanchangaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PanchangaModel panchangaModel = panchangas.get(position);

        // PanchangaHolder caches nothing, so both text views are found by id again on every bind.
        TextView categoryText = holder.itemView.findViewById(R.id.panchangacategorytv);
        TextView startText = holder.itemView.findViewById(R.id.panchangadesctv);

        categoryText.setText(panchangaModel.getType());
        startText.setText(panchangaModel.getStart());
    }

    @Override
    public int getItemCount() {
        return panchangas.size();
    }

    /**
     * Only wraps the row view; the text views are looked up during binding.
     */
    public static final class PanchangaHolder extends RecyclerView.ViewHolder {

        protected PanchangaHolder(View itemView) {
            super(itemView);
        }
    }
}
