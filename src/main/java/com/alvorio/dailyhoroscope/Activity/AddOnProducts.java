/*
 * Lists add-on products in a staggered grid and keeps the launcher badge count in step with stored
 * push counts. onCreate sets the title from the PRODUCT_CATEGORY and source extras, sends users
 * without a sign-in or a saved user to other screens, and zeroes the badge. It then shows a single
 * placeholder card and sends a product request whose rt value depends on the category.
 * parseProducts turns a JSON response into Product objects, moves the entry named by the position
 * extra to the front, and hands the list to the adapter. The fromShortcut and hasPosition flags
 * decide whether going back opens the Horoscope screen first.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.Product;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AddOnProducts extends BaseActivity {

    /**
     * Grid that shows the product cards; it is bound to the adapter in onCreate.
     */
    RecyclerView productList;
    private ProductAdapter adapter;
    /**
     * Set only when the activity is opened with source "app_shortcut" and no PRODUCT_CATEGORY
     * extra; it makes back navigation open Horoscope.
     */
    boolean fromShortcut = false;
    /**
     * Set once parseProducts sees a non-empty position extra, even if that extra fails to parse.
     */
    private boolean hasPosition = false;

    /**
     * Builds the request parameters and sends them to PRODUCTS_URL with a ProductsCallback bound
     * to this activity.
     */
    private void fetchProducts() {
        Map<String, String> params = new HashMap<>();

        // Only the exact category "TRANSIT" selects the transit request type; a missing extra or
        // any other value falls back to PRODUCT_ENTRY.
        if (getIntent().hasExtra("PRODUCT_CATEGORY") && getIntent().getStringExtra("PRODUCT_CATEGORY").equals("TRANSIT")) {

            params.put("rt", AppUtils.getRequestType("TRANSIT_ENTRY"));

        } else {
            params.put("rt", AppUtils.getRequestType("PRODUCT_ENTRY"));
        }

        new ApiRequest(new ProductsCallback(this)).request(this, ApiConfig.PRODUCTS_URL, params);
    }

    /**
     * Starts the product fetch and returns a one-item list, so the grid has a card to show before
     * any response is parsed.
     */
    private ArrayList<Product> buildProductList() {
        fetchProducts();
        // Placeholder entry shown until the product list has been loaded
        Product dummyProduct = new Product(null,
                null,
                null,
                null,
                null, null,
                null,
                null, this, null);

        ArrayList<Product> productList = new ArrayList<>();
        // Runs exactly once and adds a single placeholder.
        for (int i = 0; i < 1; ++i) {
            productList.add(dummyProduct);
        }
        return productList;
    }


    /**
     * Recomputes the badge total as the sum of the two stored push counts, so a missing key counts
     * as 0. For example, prediction_push_count 2 and purchase_push_count 3 store and show 5.
     * Nothing is recomputed unless notification_count already exists, which onCreate ensures by
     * writing 0.
     */
    private void updateNotificationCount() {
        SharedPreferences prefs = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (prefs.contains("notification_count")) {
            int count = 0;
            if (prefs.contains("prediction_push_count")) {
                count = prefs.getInt("prediction_push_count", 0);
            }
            if (prefs.contains("purchase_push_count")) {
                count += prefs.getInt("purchase_push_count", 0);
            }
            editor.putInt("notification_count", count);

            // A zero count removes the badge, while any other count passes the total
            // along.
            if (count == 0)
                ShortcutBadger.removeCount(AddOnProducts.this);
            else
                ShortcutBadger.applyCount(this.getApplicationContext(), count);
        }
        editor.apply();
    }

    /**
     * Reads "count" and the "products" array and builds one Product per entry; each price is also
     * stored through AppUtils.savePrice under its sku. The loop runs to "count", not to the array
     * length. A JSONException at any point stops parsing but keeps the products already added.
     */
    final ArrayList<Product> parseProducts(String resp) {
        ArrayList<Product> products = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(resp);
            int cnt = jo.getInt("count");
            JSONArray productJsonArray = jo.getJSONArray("products");
            for (int i = 0; i < cnt; ++i) {
                ArrayList<String> languagesList = new ArrayList<>();
                JSONObject productJson = productJsonArray.getJSONObject(i);
                String title = productJson.getString("title");
                String subTitle = productJson.getString("subTitle");
                String actionButtonText = productJson.getString("actionButtonText");
                String sampleReportUrl = productJson.getString("sampleReportUrl");
                String sampleReportButtonText = productJson.getString("sampleReportButtonText");
                String sku = productJson.getString("sku");
                String price = productJson.getString("price");
                String imageUrl = productJson.getString("imageUrl");

                // "languages" is optional; without it the product gets an empty list rather than
                // null.
                if (productJson.has("languages")) {
                    JSONArray languagesArray = productJson.getJSONArray("languages");
                    for (int j = 0; j < languagesArray.length(); j++) {
                        languagesList.add(languagesArray.getString(j));
                    }
                }
                Product product = new Product(title, subTitle,
                        actionButtonText,
                        sampleReportUrl,
                        sampleReportButtonText, sku,
                        price,
                        imageUrl, this, languagesList);
                AppUtils.savePrice(sku, price);
                products.add(product);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reorders by the position extra. For example, position "2" with four products swaps items
        // 2 and 0, so the third product is shown first and the former first moves to index 2.
        if (getIntent().getStringExtra("position") != null && !getIntent().getStringExtra("position").equals("")) {
            int position = 0;
            try {
                hasPosition = true;
                // If the text is not a number, position stays 0 and the swap below changes
                // nothing.
                position = Integer.parseInt(getIntent().getStringExtra("position"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // An index past the end of the list is caught and leaves the order unchanged.
                Collections.swap(products, position, 0);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        // Replaces the placeholder list in the adapter with the parsed products.
        adapter.setProducts(products);

        adapter.notifyDataSetChanged();

        return products;
    }

    @Override
    public void onBackPressed() {

        // When the screen was reached from the shortcut or with a position extra, the home screen
        // is started first, so going back lands on Horoscope. The flags are then cleared.
        if (fromShortcut || hasPosition) {

            Intent homeIntent = new Intent(getApplicationContext(), Horoscope.class);
            startActivity(homeIntent);

            hasPosition = false;
            fromShortcut = false;
        }

        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Gets the toolbar, account checks, badge reset and product list ready. The adapter is created
     * after buildProductList returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_on_products);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.addon_activity_title));
            // The category extra takes precedence over the source extra, which is only checked
            // when no category is present.
            if (getIntent().hasExtra("PRODUCT_CATEGORY")) {
                if (getIntent().getStringExtra("PRODUCT_CATEGORY") != null && getIntent().getStringExtra("PRODUCT_CATEGORY").equals("TRANSIT"))
                    getSupportActionBar().setTitle(R.string.premium_transit_predictions);
            } else {
                if (getIntent().hasExtra("source")) {
                    if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source").equals("app_shortcut")) {
                        fromShortcut = true;
                    }
                }
            }
        }

        // No signed-in user sends the user to Horoscope. A signed-in user with no saved users is
        // sent to UserAddNew with from "start".
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(getApplicationContext(), Horoscope.class));
            finish();
        } else {
            if (AppUtils.getInstance(this).getUserCount() == 0L) {
                startActivity(new Intent(this, UserAddNew.class).putExtra("from", "start"));
                finish();
            }

        }
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener2(this));

        SharedPreferences prefs = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Opening this screen resets the stored total and clears the badge. onResume then rebuilds
        // the total from the push counts.
        editor.putInt("notification_count", 0);
        editor.apply();
        ShortcutBadger.removeCount(this);

        ArrayList<Product> products = buildProductList();
        try {
            // The list from buildProductList has one entry, so the empty-list exception is not
            // expected here.
            findComboProduct(products);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        productList = (RecyclerView) findViewById(R.id.product_list);

        // The column count comes from a resource, so it can differ by screen configuration.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.dh_column_count),
                StaggeredGridLayoutManager.VERTICAL);

        // Setup the layout manager to the recycle view
        productList.setLayoutManager(gridLayoutManager);

        adapter = new ProductAdapter(products);
        productList.setAdapter(adapter);

        //DynamicIntent
        String info = null;
        String intent = null;

        // The info and intent extras are removed once read, so later reads of this Intent no
        // longer find them.
        if (getIntent().hasExtra("info")) {
            info = getIntent().getStringExtra("info");
            getIntent().removeExtra("info");
        }

        if (getIntent().hasExtra("intent")) {
            intent = getIntent().getStringExtra("intent");
            getIntent().removeExtra("intent");
        }

        // The extra request is only sent when at least one of info or intent was present. Each
        // value is added only if it is non-null.
        if (!(intent == null && info == null)) {

            Map<String, String> params = new HashMap<>();
            if (info != null) {
                params.put("info", info);
            }
            if (intent != null) {
                params.put("intent", intent);
            }

            params.put("rt", "d2e2af286f3a083acaa6234473b9738f");

            new ApiRequest(new IntentCallback(this)).request(this, ApiConfig.API_URL, params);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the badge each time the screen comes to the front.
        updateNotificationCount();
    }

    /**
     * Returns the first product titled exactly "combo", or the first product when none matches. An
     * empty list throws IllegalArgumentException.
     */
    private Product findComboProduct(List<Product> products) {
        if (products.size() == 0) {
            throw new IllegalArgumentException("There must be at least one product");
        }
        for (int index = 0; index < products.size(); ++index) {
            if ("combo".equals(products.get(index).title)) {
                return products.get(index);
            }
        }
        return products.get(0);
    }

    /**
     * Binds the current product list to grid cards. setProducts swaps in a new list and refreshes
     * every item.
     */
    private static final class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {

        private List<Product> products;

        ProductAdapter(List<Product> products) {
            this.products = products;
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, int position) {
            holder.bind(products.get(position));
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ProductViewHolder(viewGroup);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        void setProducts(List<Product> products) {
            this.products = products;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one product card. Both click listeners are built once per holder and
     * reused on every bind.
     */
    static final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final View.OnClickListener actionListener = new ProductClickListener(this);

        private final View.OnClickListener sampleReportListener = new SampleReportClickListener2(this);
        private final Button actionButton;
        private final Button sampleReportButton;
        private final TextView productTitle;
        private final TextView productSubTitle;
        private final ProgressBar progressBar;
        private final ImageView productImage;

        ProductViewHolder(ViewGroup viewGroup) {
            super(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.product_entry_item, viewGroup, false));

            actionButton = (Button) itemView.findViewById(R.id.action_button);
            sampleReportButton = (Button) itemView.findViewById(R.id.sample_report_button);
            productTitle = (TextView) itemView.findViewById(R.id.product_title);
            productSubTitle = (TextView) itemView.findViewById(R.id.product_sub_title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.productItemProgressBar);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
        }

        /**
         * A product with both title and sku null is the placeholder. Its text is hidden, both
         * buttons are disabled, and the method returns before any tags or listeners are set. A
         * real product undoes all of this, so a recycled card that last showed a placeholder is
         * restored.
         */
        void bind(Product product) {
            if (product.title == null && product.sku == null) {
                productTitle.setVisibility(View.INVISIBLE);
                productSubTitle.setVisibility(View.INVISIBLE);
                actionButton.setEnabled(false);
                sampleReportButton.setEnabled(false);
                return;
            }

            // Stores the product on both buttons and the card under tag_product_entry, so each
            // clickable view carries the product currently bound to it.
            sampleReportButton.setTag(R.id.tag_product_entry, product);
            itemView.setTag(R.id.tag_product_entry, product);
            actionButton.setTag(R.id.tag_product_entry, product);
            actionButton.setEnabled(true);
            sampleReportButton.setEnabled(true);

            productTitle.setVisibility(View.VISIBLE);
            productSubTitle.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            actionButton.setText(product.actionButtonText);
            // An image-loading exception is printed and does not stop the text and buttons from
            // being filled.
            try {
                Picasso.with(itemView.getContext()).load(product.imageUrl).into(productImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            productTitle.setText(product.title);
            productSubTitle.setText(product.subTitle);
            sampleReportButton.setText(product.sampleReportButtonText);
            sampleReportButton.setOnClickListener(sampleReportListener);
            actionButton.setOnClickListener(actionListener);
            // A tap on the card does the same thing as the action button.
            itemView.setOnClickListener(actionListener);
        }
    }
}
