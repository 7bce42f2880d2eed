/*
 * Reacts to a language picked in one product row's spinner by rewriting matching entries of the
 * adapter's skuList. If the adapter has entries queued in pendingSkus by addLanguageSku during
 * binding, each one replaces every skuList entry with the same SKU, and the queue is emptied; the
 * picked item is not used in that case. Otherwise the row's own product entry gets the newly
 * picked three-letter code. Replacements keep each entry's index, and the last entry built is left
 * in the adapter's currentSku.
 */
package com.alvorio.dailyhoroscope.view.prediction.reports.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.alvorio.dailyhoroscope.model.LanguageSkuModel;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ReportProductAdapter owner;
    /**
     * Adapter row this listener was created for; the branch with nothing queued reads products at
     * this index.
     */
    public final int position;

    public LanguageSpinnerListener(ReportProductAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int selectedItem, long id) {
        ReportProductAdapter adapter = owner;
        // The selected item maps to the first three letters of its language, upper-cased, for example
        // "English" gives "ENG".
        String language = parent.getItemAtPosition(selectedItem).toString().substring(0, 3).toUpperCase();
        if (adapter.pendingSkus.size() > 0) {
            for (int i = 0; i < adapter.pendingSkus.size(); i++) {
                for (int j = 0; j < adapter.skuList.size(); j++) {
                    if (adapter.skuList.get(j).getProductSku().equals(adapter.pendingSkus.get(i).getProductSku())) {
                        // Removing and re-inserting at j keeps the list size, so the inner loop's
                        // index stays valid and later entries with the same SKU are still checked.
                        adapter.skuList.remove(j);
                        adapter.currentSku = new LanguageSkuModel(adapter.pendingSkus.get(i).getProductSku(),
                                adapter.pendingSkus.get(i).getReportLanguage().trim().substring(0, 3).toUpperCase(),
                                adapter.pendingSkus.get(i).getProdName());
                        adapter.skuList.add(j, adapter.currentSku);
                    }
                }
            }
            adapter.pendingSkus.clear();
        } else {
            // Here the entry is also replaced at its own index, so its position in skuList stays
            // the same.
            for (int i = 0; i < adapter.skuList.size(); i++) {
                if (adapter.skuList.get(i).getProductSku().equals(adapter.products.get(position).sku)) {
                    adapter.skuList.remove(i);
                    adapter.currentSku = new LanguageSkuModel(adapter.products.get(position).sku, language, adapter.products.get(position).title);
                    adapter.skuList.add(i, adapter.currentSku);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
