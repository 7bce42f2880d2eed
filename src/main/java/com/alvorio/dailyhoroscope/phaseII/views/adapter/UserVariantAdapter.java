/*
 * RecyclerView adapter for user variants. Each row is a profile_single layout wrapped in a
 * LabelBinding inside a ComboBindingViewHolder, shows the variant's user name, and passes taps to
 * an ActionClickListener built with the holder and the variant.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.LabelBinding;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class UserVariantAdapter extends RecyclerView.Adapter<ComboBindingViewHolder> {
    /**
     * Public, reassignable list; replacing it does not notify the adapter by itself.
     */
    public ArrayList<UserVarients> items = new ArrayList<>();

    /**
     * Callback for the chosen variant; nothing in this adapter calls it directly.
     */
    public interface UserVariantSelectListener {
        void onVariantSelected(UserVarients userVarients);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ComboBindingViewHolder comboBindingViewHolder, int i) {
        ComboBindingViewHolder comboBindingViewHolder2 = comboBindingViewHolder;
        UserVarients userVarients = this.items.get(i);
        comboBindingViewHolder2.binding.txtLabel.setText(userVarients.getUserName());
        // A new listener on each bind keeps the variant tied to this bound position across
        // recycling.
        comboBindingViewHolder2.itemView.setOnClickListener(new ActionClickListener(1, comboBindingViewHolder2, userVarients));
    }

    @Override
    public final ComboBindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_single, viewGroup, false);
        int i2 = R.id.profilename;
        // Looks up profilename among the inflated view's children, in the way generated view
        // binding does.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profilename);
        if (textView != null) {
            return new ComboBindingViewHolder(new LabelBinding((LinearLayout) inflate, textView));
        }
        // A layout without profilename fails at once with the resource name in the message,
        // instead of a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
