/*
 * Builds a day's prediction page in code rather than from a layout. Three text views are stacked
 * in a padded vertical LinearLayout, which sits in a ScrollView so long predictions scroll. A new
 * view tree is made on every onCreateView.
 */
package com.alvorio.dailyhoroscope.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One day's page of the daily predictions: its title, until when it holds, and the prediction,
 * from the arguments the pager sets ("title", "till", "content"); empty until they are set.
 */
public class DayFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments an empty Bundle stands in, so each getString falls back to its empty
        // default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated; at a density of 2.0 this is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        // A bare float size is taken in sp.
        title.setTextSize(18);
        title.setText(args.getString("title", ""));
        TextView till = new TextView(inflater.getContext());
        till.setText(args.getString("till", ""));
        TextView content = new TextView(inflater.getContext());
        content.setText(args.getString("content", ""));
        page.addView(title);
        page.addView(till);
        page.addView(content);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(page);
        return scroll;
    }
}
