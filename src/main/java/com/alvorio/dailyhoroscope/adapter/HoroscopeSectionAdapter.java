/*
 * RecyclerView adapter that lists SectionItems as a title over content rendered from HTML. Rows
 * are built in code with 12dp padding; refresh redraws every row after the shared list has been
 * changed.
 */
package com.alvorio.dailyhoroscope.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.profile.SectionItem;

import java.util.List;

/**
 * The sections of one part of the vedic horoscope: each title over its text (the report's HTML).
 */
public class HoroscopeSectionAdapter extends RecyclerView.Adapter<HoroscopeSectionAdapter.SectionHolder> {
    final Context context;
    /**
     * The caller's list is kept by reference, so refresh has to follow any change made to it.
     */
    final List<SectionItem> sections;

    public HoroscopeSectionAdapter(Context context, List<SectionItem> sections) {
        this.context = context;
        this.sections = sections;
    }

    /**
     * Wraps notifyDataSetChanged; every row is rebound, so no per-item animations run.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        SectionHolder(LinearLayout view, TextView title, TextView content) {
            super(view);
            this.title = title;
            this.content = content;
        }
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        // 18sp, because setTextSize without a unit uses scaled pixels.
        title.setTextSize(18);
        TextView content = new TextView(context);
        view.addView(title);
        view.addView(content);
        return new SectionHolder(view, title, content);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        SectionItem section = sections.get(position);
        holder.title.setText(section.getTitle());
        // Null content renders as empty text; legacy mode separates block elements such as
        // paragraphs with blank lines.
        holder.content.setText(Html.fromHtml(section.getContent() == null ? "" : section.getContent(), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
