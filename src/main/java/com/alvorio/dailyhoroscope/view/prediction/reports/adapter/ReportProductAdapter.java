/*
 * Feeds a RecyclerView with one row per product plus a final row for the one-year prediction, each
 * showing a title, an image loaded through Coil and a spinner of report languages. Binding a row
 * picks its starting language in this order: the row's skuList entry, then the app language, then
 * Hindi for Marathi, Oriya or Bengali. It queues a LanguageSkuModel for that choice in pendingSkus
 * and selects it in the spinner. The LanguageSpinnerListener attached to each bound row later
 * moves queued entries into skuList, which the static selectedSkus points to after a bind that
 * gets that far.
 */
package com.alvorio.dailyhoroscope.view.prediction.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.alvorio.dailyhoroscope.model.LanguageSkuModel;
import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class ReportProductAdapter extends RecyclerView.Adapter {
    public ArrayAdapter<String> languageAdapter;
    public ArrayList<String> languages;
    /**
     * Most recently built entry; addLanguageSku and LanguageSpinnerListener both overwrite it.
     */
    public LanguageSkuModel currentSku;
    public ArrayList<ProductEntry> products;
    public Context context;
    /**
     * One entry per product SKU with a three-letter language code; the constructor stores the
     * caller's list itself, so the caller sees every change made here.
     */
    public ArrayList<LanguageSkuModel> skuList = new ArrayList<>();
    /**
     * Static, so it outlives the adapter; onBindViewHolder points it at the same list object as
     * skuList, not a copy.
     */
    public static ArrayList<LanguageSkuModel> selectedSkus;
    /**
     * Entries chosen during binding wait here until the next spinner selection callback applies
     * them to skuList.
     */
    public final ArrayList<LanguageSkuModel> pendingSkus = new ArrayList<>();

    public ReportProductAdapter(Context context, ArrayList<ProductEntry> products, ArrayList<LanguageSkuModel> skuList) {
        this.context = context;
        this.products = products;
        this.skuList = skuList;
    }

    /**
     * Leaves context and products null, so both must be set before the RecyclerView counts or
     * binds rows.
     */
    public ReportProductAdapter() {
    }

    /**
     * The language is trimmed and cut to its first three letters in upper case, so " Hindi"
     * becomes "HIN" and a code such as "HIN" stays "HIN". The entry goes into the queue, not
     * skuList, and SKU "YG" gets the one-year prediction string as its name instead of the product
     * title.
     */
    public void addLanguageSku(int position, String language) {
        currentSku = new LanguageSkuModel(products.get(position).sku, language.trim().substring(0, 3).toUpperCase(), products.get(position).title);
        if (products.get(position).sku.equals("YG")) {
            currentSku = new LanguageSkuModel(products.get(position).sku, language.trim().substring(0, 3).toUpperCase(), context.getResources().getString(R.string.one_year_prediction));
        }
        pendingSkus.add(currentSku);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_prod_layout, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the row it was created
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        ArrayList<LanguageSkuModel> skuList = this.skuList;
        ArrayList<ProductEntry> products = this.products;
        try {
            languages = new ArrayList<>();
            ArrayList<String> languageCodes = new ArrayList<>();
            // True only when position equals products.size(), the extra row that getItemCount adds
            // after the products.
            if (products.size() + 1 == position + 1) {
                productViewHolder.titleView.setText(context.getResources().getString(R.string.one_year_prediction));
                if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isDestroyed()) {
                    ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(R.drawable.ca_logo_drawer);
                    ImageRequest request = builder.target(productViewHolder.imageView).build();
                    imageLoader.enqueue(request);
                }
                languages = new ArrayList<>();
                languages.add("English");
            } else {
                productViewHolder.titleView.setText(products.get(position).title);
                if (context != null && (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isDestroyed())) {
                    ImageLoader imageLoader = coil.Coil.imageLoader(context);
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(products.get(position).imageUrl);
                    ImageRequest request = builder.target(productViewHolder.imageView).build();
                    imageLoader.enqueue(request);
                }
                languages.addAll(products.get(position).languages);
            }

            // languageCodes is built in step with languages, so an index into one fits the other;
            // ["English", "Hindi"] gives ["ENG", "HIN"]. Entries shorter than three characters
            // make substring throw, which the catch below handles.
            for (int i = 0; i < languages.size(); i++) {
                String code = languages.get(i).substring(0, 3).toUpperCase();
                languageCodes.add(code);
            }
            languageAdapter = new ArrayAdapter<>(context, R.layout.horoscope_style_spinner_text_view, languages);
            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            productViewHolder.languageSpinner.setAdapter(languageAdapter);
            String yearLanguage = StaticMethods.getLanguage(context);
            // This throws if skuList is shorter than the row count. The catch block below then
            // reports the failure, and the finally block still attaches the listener.
            String singleProdLng = skuList.get(position).getReportLanguage();

            // The stored code is matched against codes: stored "HIN" with codes ["ENG", "HIN"]
            // queues "HIN" and selects spinner position 1.
            if (languageCodes.contains(singleProdLng)) {
                // product's language exists in spinner list
                addLanguageSku(position, singleProdLng);
                productViewHolder.languageSpinner.setSelection(languageCodes.indexOf(singleProdLng));
            } else { // product's lang not in spinner, check for app lang
                // Full names are compared here, so the app language from StaticMethods.getLanguage
                // is chosen only if it equals an entry of languages exactly.
                if (languages.contains(yearLanguage)) {
                    addLanguageSku(position, yearLanguage);
                    productViewHolder.languageSpinner.setSelection(languages.indexOf(yearLanguage));
                } else { // check for special case lang like {marathi, oriya, bengali}
                    // When none of these checks matches, nothing is queued and the spinner stays
                    // on the first item, where a newly set adapter starts.
                    if (singleProdLng.equals("Marathi") || singleProdLng.equals("Oriya") || singleProdLng.equals("Bengali")) {
                        if (languages.contains("Hindi")) {
                            addLanguageSku(position, "Hindi");
                            productViewHolder.languageSpinner.setSelection(languages.indexOf("Hindi"));
                        }
                    }
                }
            }

            ReportProductAdapter.selectedSkus = skuList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Set after setSelection and inside finally, so the row gets its listener even when
            // binding failed part-way.
            productViewHolder.languageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(this, position));
            productViewHolder.container.setOnClickListener(new NoOpClickListener());
        }
    }

    @Override
    public int getItemCount() {
        return products.size() + 1;
    }

    /**
     * Looks up the row's views once when the holder is created, for reuse on every bind.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final AppCompatSpinner languageSpinner;
        public final ImageView imageView;
        public final LinearLayout container;

        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.single_prod_title);
            languageSpinner = itemView.findViewById(R.id.select_single_prod_language);
            imageView = itemView.findViewById(R.id.single_prod_img);
            container = itemView.findViewById(R.id.singleprodLayout);
        }
    }

}
