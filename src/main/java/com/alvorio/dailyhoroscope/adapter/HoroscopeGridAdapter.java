/*
 * BaseAdapter for the home grid. Cells are built in code as an image over a title over a caption,
 * and are reused through convertView. Each bind resizes the cell to a third of
 * MainActivity.gridHeight and fills it from the HoroscopeItem at its position, preferring a
 * non-empty server label for the caption.
 */
package com.alvorio.dailyhoroscope.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.MainActivity;
import com.alvorio.dailyhoroscope.profile.HoroscopeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid: each entry's image, title and caption, in two columns of three rows filling
 * MainActivity.gridHeight. A label the server sent for a position replaces that entry's caption.
 */
public class HoroscopeGridAdapter extends BaseAdapter {
    final Context context;
    final List<HoroscopeItem> items;
    final String userSign;
    /**
     * Labels by grid position; a position past the end or an empty entry falls back to the item's
     * own caption.
     */
    final ArrayList<String> labels;

    public HoroscopeGridAdapter(Context context, List<HoroscopeItem> items, String userSign, ArrayList<String> labels) {
        this.context = context;
        this.items = items;
        this.userSign = userSign;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells are taken to be ones built below, whose children come in image, title,
        // caption order, which getChildAt relies on.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.addView(new ImageView(context));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
            TextView caption = new TextView(context);
            caption.setGravity(Gravity.CENTER);
            cell.addView(caption);
        }
        // Set on every bind so that a changed gridHeight reaches reused cells too; a gridHeight of
        // 900 gives rows of 300px.
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.gridHeight / 3));
        HoroscopeItem item = items.get(position);
        ((ImageView) cell.getChildAt(0)).setImageResource(item.getImage());
        ((TextView) cell.getChildAt(1)).setText(item.getTitle());
        // A label "Love" at index 2 replaces item 2's caption, while "" or a missing entry keeps
        // the item's own caption.
        String caption = position < labels.size() && !labels.get(position).isEmpty() ? labels.get(position) : item.getCaption();
        ((TextView) cell.getChildAt(2)).setText(caption);
        return cell;
    }
}
