/*
 * Lists languages as cards. The card whose code equals selectedLanguageCode gets a red background
 * and white text; the others get gray with dark text. Taps send the language code and English name
 * to the hosting context, which must implement LanguageSelectListener. The adapter never changes
 * the selection itself; the caller updates selectedLanguageCode and refreshes the list to move the
 * highlight.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.databinding.LanguageBindingBase
import com.alvorio.dailyhoroscope.phaseII.model.LanguageResponse
import com.alvorio.horoscope.hindi.R

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    var items: ArrayList<LanguageResponse> = ArrayList()
    /**
     * Compared with each item's languageCode on every bind.
     */
    var selectedLanguageCode: String = ""

    interface LanguageSelectListener {
        fun onLanguageSelected(languageCode: String, languageName: String)
    }

    override fun getItemCount(): Int = items.size

    inner class LanguageViewHolder(val binding: LanguageBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LanguageBindingBase.inflate(
            layoutInflater, parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item: LanguageResponse = items[position]
        holder.binding.language = item
        val nameText = holder.binding.nameText
        val descText = holder.binding.descText
        val cardView = holder.binding.cardView
        // Applies the bound values immediately, so they are in place within this bind instead of
        // on the next frame.
        holder.binding.executePendingBindings()
        // Both branches set all three colors because recycled holders would otherwise keep the
        // highlight of an earlier row.
        if (selectedLanguageCode == item.languageCode) {
            cardView.setCardBackgroundColor(holder.itemView.context.getColor(R.color.red_500))
            descText.setTextColor(holder.itemView.context.getColor(R.color.white))
            nameText.setTextColor(holder.itemView.context.getColor(R.color.white))
        } else {
            cardView.setCardBackgroundColor(holder.itemView.context.getColor(R.color.gray_200))
            descText.setTextColor(holder.itemView.context.getColor(R.color.black_87))
            nameText.setTextColor(holder.itemView.context.getColor(R.color.black_45))
        }
        holder.itemView.setOnClickListener {
            // -1 means the row has been detached from the data, so the tap is ignored.
            if (holder.bindingAdapterPosition != -1) {
                (holder.itemView.context as LanguageSelectListener).onLanguageSelected(
                    item.languageCode,
                    item.languageEnglish
                )
            }
        }
    }
}
