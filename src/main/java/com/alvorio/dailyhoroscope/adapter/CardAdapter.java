/*
 * RecyclerView adapter for the panchanga cards. Each row is built in code as an icon beside a
 * caption over a value. Binding fills a row from the Feature at its position and from the icon at
 * the same index of a parallel list. Tapping a row opens PanchangaDetail with the caption and the
 * row's position.
 */
package com.alvorio.dailyhoroscope.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.Activity.PanchangaDetail;
import com.alvorio.dailyhoroscope.model.Feature;

import java.util.List;

/**
 * The panchanga cards: each caption and value beside the icon of its position; a card opens its
 * description.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    final Context context;
    final List<Feature> cards;
    /**
     * Drawable resource ids matched to cards by index; this list may be shorter than the cards.
     */
    final List<Integer> icons;

    public CardAdapter(Context context, List<Feature> cards, List<Integer> icons) {
        this.context = context;
        this.cards = cards;
        this.icons = icons;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView caption;
        final TextView value;

        CardHolder(LinearLayout row, ImageView icon, TextView caption, TextView value) {
            super(row);
            this.icon = icon;
            this.caption = caption;
            this.value = value;
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 12dp in pixels: at density 2.0 this is 24px, which makes the icon 72px square.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        row.addView(icon, new LinearLayout.LayoutParams(padding * 3, padding * 3));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView caption = new TextView(context);
        TextView value = new TextView(context);
        texts.addView(caption);
        texts.addView(value);
        row.addView(texts);
        return new CardHolder(row, icon, caption, value);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Feature card = cards.get(position);
        // A missing icon clears the image, so a recycled row does not keep the previous card's
        // icon.
        if (position < icons.size()) {
            holder.icon.setImageResource(icons.get(position));
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.caption.setText(card.getCaption());
        holder.value.setText(card.getValue());
        // The position is read when the row is tapped, so it follows moves made after binding; the
        // caption comes from the card that was bound.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, PanchangaDetail.class)
                .putExtra("title", card.getCaption())
                .putExtra("position", holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
