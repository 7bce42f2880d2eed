/*
 * Measures every row the list's adapter builds and fixes the list's height to their total plus the
 * dividers between them, so the list needs no scrolling of its own. The two other methods only
 * forward to the measuring one.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list placed inside a scroll view to show all its rows at once.
 */
public class ListUtils {

    /**
     * Each row is built afresh with no recycled view. Rows are measured at the list's exact width
     * once it has one. Example: three rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124 px,
     * and an empty list gets height 0.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    public static void resizeListView(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }
}
