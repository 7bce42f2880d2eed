/*
 * Holds the root CardView of a text card with its title and value TextViews; the constructor only
 * stores the three views it is given, with no lookup or check.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtValue;

    public CardTextBinding(@NonNull CardView rootView, @NonNull TextView txtTitle, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
    }

}
