/*
 * Holds the root CardView of an image card and its one image view, both passed in ready-made, so
 * callers reach them without any lookup.
 */
package com.alvorio.dailyhoroscope.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class CardImageBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imgIcon;

    public CardImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgIcon) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
    }
}
