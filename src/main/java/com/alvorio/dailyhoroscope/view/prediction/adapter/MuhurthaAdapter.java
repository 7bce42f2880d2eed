/*
 * Shows muhurtha categories in a RecyclerView. Each row has a label made of the category type plus
 * a colon, followed by one start/end time line per entry in that model's data list.
 * onCreateViewHolder inflates the row and MuhurthaHolder caches its label and container.
 * onBindViewHolder empties the container and refills it on every bind, because recycled holders
 * still hold the time lines of their previous row.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.MuhurthaTimeModel;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class MuhurthaAdapter extends RecyclerView.Adapter {


    /**
     * The list is kept by reference, so changes made to it elsewhere show up only after the
     * adapter is notified.
     */
    public final ArrayList<MuhurthaModel> muhurthas;
    /**
     * Its layout inflater builds the child time lines.
     */
    public final Activity activity;

    public MuhurthaAdapter(AppCompatActivity activity,ArrayList<MuhurthaModel> muhurthaList) {
        this.muhurthas = muhurthaList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.muhurthalistlayout, parent, false);

        return new MuhurthaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A type "X" is shown as "X:".
        String type = muhurthas.get(position).getType() + ":";

        ((MuhurthaHolder) holder).categoryText.setText(type);

        ((MuhurthaHolder) holder).childContainer.removeAllViews();

        // getData() is read again on each pass. An empty data list leaves the row with only its
        // label.
        for (int i = 0;i<muhurthas.get(position).getData().size();i++){

            MuhurthaTimeModel muhurthaTimeModel = muhurthas.get(position).getData().get(i);

            // The view is inflated with no parent, so the layout's root layout params are not
            // applied; addView then gives it the container's default params.
            View myView = activity.getLayoutInflater().inflate(R.layout.muhurthachildlayout,null);
            TextView starttime = myView.findViewById(R.id.muhurthastarttime);
            TextView endtime = myView.findViewById(R.id.muhurthaendtime);

            starttime.setText(muhurthaTimeModel.getStartTime());
            endtime.setText(muhurthaTimeModel.getEndTime());

            ((MuhurthaHolder) holder).childContainer.addView(myView);
        }

    }

    @Override
    public int getItemCount() {
        return muhurthas.size();
    }

    /**
     * Looks up the label and the child container once per inflated row so binds can reuse them.
     */
    public final class MuhurthaHolder extends RecyclerView.ViewHolder {

        public final TextView categoryText;
        public final LinearLayout childContainer;

        public MuhurthaHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.muhurthacategorytv);
            childContainer = itemView.findViewById(R.id.muhurthachild);
        }
    }
}
