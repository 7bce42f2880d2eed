/*
 * Fills a grid of astrologer cards from a list of AstrologerModel items. Each card shows the name,
 * a comma-joined list of language names parsed from a JSON string, an image loaded with Coil and
 * the years of experience. Views come from one card layout and are filled in onBindViewHolder.
 * Each bind attaches an AstrologerClickListener that keeps this adapter and the bound position,
 * and reads the list, context and tracker fields from here when the card is tapped.
 */
package com.alvorio.dailyhoroscope.view.consultancy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class AstrologerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and the click listener read it directly, so it
     * must still hold a listener's position when that card is tapped.
     */
    public final ArrayList<AstrologerModel> astrologers;
    public final Context context;
    /**
     * Shared with AstrologerClickListener, which reports card taps through it.
     */
    public final FirebaseTracker tracker = new FirebaseTracker();

    public final class AstrologerViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView experienceView;
        public final ImageView imageView;
        public final TextView languageView;
        public final TextView nameView;

        public AstrologerViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txt_astrologer_name);
            this.experienceView = (TextView) view.findViewById(R.id.txt_astrologer_expert);
            this.languageView = (TextView) view.findViewById(R.id.txt_astrologer_lang);
            this.imageView = (ImageView) view.findViewById(R.id.img_astrologer);
            this.cardView = (CardView) view.findViewById(R.id.cardViewAstrologer);
        }
    }

    public AstrologerAdapter(Context context, ArrayList<AstrologerModel> astrologers) {
        this.context = context;
        this.astrologers = astrologers;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AstrologerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.consultancy_grid_item_astrologers, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AstrologerViewHolder astrologerViewHolder = (AstrologerViewHolder) holder;
        // Marks the holder so RecyclerView does not return it to the recycled pool while the flag
        // is set.
        astrologerViewHolder.setIsRecyclable(false);
        final AstrologerModel astrologerModel = this.astrologers.get(i);
        String astrologer_name = astrologerModel.getAstrologer_name();
        astrologerViewHolder.nameView.setText(astrologer_name);
        String astrologer_language = astrologerModel.getAstrologer_language();
        try {
            String languageText = "";
            // The language field must be a JSON array of objects, each with a "name"; e.g.
            // [{"name":"Hindi"},{"name":"English"}] builds "Hindi, English, " and the trailing
            // separator is then cut to "Hindi, English". A parse error only logs, leaving the
            // language view as it was.
            JSONArray languages = new JSONArray(astrologer_language);
            for (int i2 = 0; i2 < languages.length(); i2++) {
                languageText = languageText + languages.getJSONObject(i2).getString("name") + ", ";
            }
            // An empty array leaves the text empty, so the else branch sets an empty string.
            if (languageText.endsWith(", ")) {
                astrologerViewHolder.languageView.setText(languageText.substring(0, languageText.length() - 2));
            } else {
                astrologerViewHolder.languageView.setText(languageText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Skip the image load once the hosting activity is gone
        if (this.context != null && (!(this.context instanceof AppCompatActivity) || !((AppCompatActivity) this.context).isDestroyed())) {
            // The request is queued on Coil's shared loader and delivered to this card's image
            // view asynchronously.
            ImageLoader imageLoader = coil.Coil.imageLoader(this.context);
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this.context);
            requestBuilder.data(astrologerModel.getAstrologer_image());
            requestBuilder.target(astrologerViewHolder.imageView);
            imageLoader.enqueue(requestBuilder.build());
        }
        try {
            // The experience text is set inside this try, so an expertise string that is not a
            // JSON array skips it and leaves the experience view untouched.
            JSONArray expertise = new JSONArray(astrologerModel.getAstrologer_expertise());
            String expertiseText = "";
            for (int i3 = 0; i3 < expertise.length(); i3++) {
                expertiseText = expertiseText + expertise.getString(i3) + ", ";
            }
            // An empty experience hides the view; a value of "5" shows as "5 years".
            if (astrologerModel.getAstrologer_experience().equals("")) {
                astrologerViewHolder.experienceView.setVisibility(View.GONE);
            } else {
                astrologerViewHolder.experienceView.setVisibility(View.VISIBLE);
                astrologerViewHolder.experienceView.setText(astrologerModel.getAstrologer_experience() + " years");
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // A new listener is made on each bind and captures the current position i.
        astrologerViewHolder.cardView.setOnClickListener(new AstrologerClickListener(this, i));
    }

    @Override
    public final int getItemCount() {
        // Row count is the size of the shared list at the time RecyclerView asks.
        return this.astrologers.size();
    }
}
