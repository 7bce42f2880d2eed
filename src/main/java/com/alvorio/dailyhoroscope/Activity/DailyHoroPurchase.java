/*
 * Shows the features of one purchasable item and returns a success result to its caller when a
 * launched activity reports RESULT_OK. onCreate reads the sku and reqid extras, shows a
 * "connecting" button and a progress dialog, and sends a DAILY_CAP request with a
 * PurchaseDetailsCallback. showPurchaseDetails closes the dialog, restores the button text, and
 * parses the response's title and features array. The features list is the same object the adapter
 * reads, so appending to it and calling notifyDataSetChanged updates the ListView.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;
import com.alvorio.dailyhoroscope.model.Feature;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.utilities.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyHoroPurchase extends BaseActivity {
    private String title = "";
    private String pendingText = "";
    private Button buyButton;
    String reqId;
    CoordinatorLayout coLayout;
    ProgressDialog progressDialog;
    ListView listView;
    Context context;
    List<Feature> features;
    FeatureAdapter adapter;
    String sku;


    /**
     * Sends the request for purchase details; the return value is always true.
     */
    private boolean requestDailyCap() {
        Map<String, String> params = new HashMap<>();
        params.put("rt", AppUtils.getRequestType("DAILY_CAP"));

        new ApiRequest(new PurchaseDetailsCallback(this)).request(this, ApiConfig.API_URL, params);
        return true;
    }

    /**
     * Dismisses the progress dialog only if it is still shown, since the user may have cancelled
     * it. Features are appended without clearing, so each call adds to the items already listed.
     * If parsing fails partway, entries added before the error stay in the list, but the adapter
     * is not notified and the list is not resized.
     */
    public void showPurchaseDetails(String purchaseInfoResp) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        buyButton.setText(getResources().getString(R.string.payment_btn_text));

        try {
            JSONObject jo = new JSONObject(purchaseInfoResp);
            title = jo.getString("title");
            JSONArray featuresArray = jo.getJSONArray("features");
            int length = featuresArray.length();
            for (int i = 0; i < length; i++) {
                Feature feature = new Feature();
                feature.setText(featuresArray.getString(i));
                features.add(feature);
            }
            adapter.notifyDataSetChanged();
            // Resizes the ListView after the data changes, as ListUtils.resizeListView does for
            // the current adapter contents.
            ListUtils.resizeListView(listView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result, whatever the request code, is passed to the caller as GP_SUCCESS
        // true, and this screen closes. Other result codes leave the screen open.
        if (resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("GP_SUCCESS", true);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_horo_purchase);

        // The activity must be started with extras; getExtras() returns null otherwise and the
        // next line would throw.
        Bundle b = getIntent().getExtras();
        sku = b.getString("sku");
        reqId = b.getString("reqid");

        coLayout = (CoordinatorLayout) findViewById(R.id.co_layout);
        listView = (ListView) findViewById(R.id.listView_premium);
        features = new ArrayList<>();
        adapter = new FeatureAdapter(this.getApplicationContext(), features);
        listView.setAdapter(adapter);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener4(this));
        buyButton = (Button) findViewById(R.id.btn_buy_premium);
        buyButton.setText(R.string.connecting);
        // The dialog can be cancelled with back but not by a touch outside it.
        progressDialog = ProgressDialog.show(DailyHoroPurchase.this, null, getResources().getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        context = this;
        requestDailyCap();
        buyButton.setOnClickListener(new BuyClickListener3(this));

    }

    public class FeatureAdapter extends BaseAdapter {

        private Context context;
        private List<Feature> features;

        public FeatureAdapter(Context context, List<Feature> features) {
            this.context = context;
            this.features = features;
        }

        @Override
        public int getCount() {
            return features.size();
        }

        @Override
        public Feature getItem(int position) {
            return features.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder tag when one is given, and inflates a new row and
         * caches its views only otherwise.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Feature feature = getItem(position);

            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.in_app_listview_holder, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.tickImage = (ImageView) convertView.findViewById(R.id.tick_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text.setText(feature.getText());

            return convertView;

        }

        class ViewHolder {
            TextView text;
            ImageView tickImage;
        }

    }
}
