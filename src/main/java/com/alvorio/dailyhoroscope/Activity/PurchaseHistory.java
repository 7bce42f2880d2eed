/*
 * Lists the user's purchased reports in a RecyclerView with pull-to-refresh. Records live in a
 * PurchaseStore: setupViews shows what the store holds, and fetchPurchases asks the server for the
 * user's purchases. A JSON reply passed to parseHistoryJson becomes store entries, and the adapter
 * is then rebuilt from the store. Fetches start from setupViews, from each swipe and from each
 * onResume; each checks the network first and shows a toast instead when it is down. onResume also
 * subtracts the purchase push count from the app badge.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.Toast;

import me.leolin.shortcutbadger.ShortcutBadger;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.model.PurchaseRecord;
import com.alvorio.dailyhoroscope.utilities.PurchaseStore;
import com.alvorio.horoscope.hindi.R;
import support.lib.content.compat.PermissionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Starts empty and is replaced by the store's list whenever the adapter is rebuilt.
     */
    private List<PurchaseRecord> purchases = new ArrayList<>();
    SharedPreferences.Editor prefsEditor;
    SwipeRefreshLayout refreshLayout;
    private com.alvorio.dailyhoroscope.adapter.PurchaseListAdapter purchaseAdapter;
    com.alvorio.dailyhoroscope.utilities.PurchaseStore purchaseStore;

    /**
     * Asks for both storage permissions with request code 200, and only when neither is granted;
     * onRequestPermissionsResult uses that code to ask again.
     */
    private void requestStoragePermissions() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        }
    }

    private void setupViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_purchase);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        purchaseStore = new PurchaseStore(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        refreshLayout.setOnRefreshListener(this);

        if (purchaseStore.getPurchases().isEmpty() && purchaseStore.getPurchases() == null) {
            if (AppUtils.isNetworkAvailable(this)) {
                fetchPurchases(AppUtils.getUserId(this));
            } else {
                Toast.makeText(this, getResources().getString(R.string.snackbar_text), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            refreshLayout.setRefreshing(false);
            // Shows whatever the store already holds before any network reply, so earlier
            // purchases appear at once.
            purchases = purchaseStore.getPurchases();
            purchaseAdapter = new com.alvorio.dailyhoroscope.adapter.PurchaseListAdapter(this, purchases);
            recyclerView.setAdapter(purchaseAdapter);
            purchaseAdapter.notifyDataSetChanged();
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // The fetch is posted to the refresh layout's queue, so it runs later on the main
            // thread, after setupViews returns.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    fetchPurchases(AppUtils.getUserId(PurchaseHistory.this));
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.snackbar_text), Toast.LENGTH_LONG)
                    .show();
        }


    }

    private void clearNotifications() {
        // clear notifications count for purchases
        SharedPreferences prefs = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Example: notification_count 5 and purchase_push_count 2 leave 3, which becomes the
        // badge, and the purchase count is then reset to 0. Both writes go out together in the
        // single apply at the end.
        int notifyCount = prefs.getInt("notification_count", 0);
        int purchaseCount = prefs.getInt("purchase_push_count", 0);
        notifyCount = notifyCount - purchaseCount;
        prefsEditor.putInt("notification_count", notifyCount);
        // The badge is cleared only at exactly zero; a negative count is passed to applyCount.
        if (notifyCount == 0)
            ShortcutBadger.removeCount(this);
        else
            ShortcutBadger.applyCount(this, notifyCount);

        prefsEditor.putInt("purchase_push_count", 0);
        prefsEditor.apply();
    }

    /**
     * Each array element must carry all six keys. The first missing key throws JSONException,
     * which stops the loop, keeps the earlier elements in the store and leaves the adapter as it
     * was.
     */
    final void parseHistoryJson(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // addPurchase receives the fields as a positional list, so it gets them in this
                // order: profile name, report path, order id, user id, product type, purchased
                // date.
                List<String> purchaseData = new ArrayList<>();
                purchaseData.add(jsonObject.getString("profile_name"));
                purchaseData.add(jsonObject.getString("report_path"));
                purchaseData.add(jsonObject.getString("order_id"));
                purchaseData.add(jsonObject.getString("user_id"));
                purchaseData.add(jsonObject.getString("product_type"));
                purchaseData.add(jsonObject.getString("purchased_date"));
                purchaseStore.addPurchase(purchaseData);
            }
            // The list is read back from the store, so the view shows stored and newly added
            // records alike.
            purchases = purchaseStore.getPurchases();
            purchaseAdapter = new com.alvorio.dailyhoroscope.adapter.PurchaseListAdapter(this, purchases);
            recyclerView.setAdapter(purchaseAdapter);
            purchaseAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(this))
            fetchPurchases(AppUtils.getUserId(this));
        else
            Toast.makeText(this, getResources().getString(R.string.snackbar_text), Toast.LENGTH_LONG)
                    .show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens Horoscope after closing this screen, with a custom transition, instead
        // of returning to the screen below.
        finish();
        startActivity(new Intent(this, Horoscope.class));
        overridePendingTransition(R.anim.activity_open_scale,
                R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.purchased_reports);
        }
        toolbar.setNavigationIcon(R.drawable.backarrow);

        toolbar.setNavigationOnClickListener(new PurchaseHistoryBackListener(this));

        // setupViews must run before onResume, which uses recyclerView and, through
        // fetchPurchases, refreshLayout.
        setupViews();
        // From API 23, write permission is requested with code 1, and only when no rationale is
        // due; onRequestPermissionsResult does nothing with a result for code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // No explanation needed, we can request the permission.
                    androidx.core.app.ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // After a denied first result, requestStoragePermissions asks again only while a
            // rationale is still due.
            if (grantResults.length > 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermissions();
            }
            return;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so each time the badge drops by however many
        // purchase pushes have been counted since.
        clearNotifications();
        if (recyclerView.getAdapter() != null) {
            purchaseAdapter.notifyDataSetChanged();
        }
        // On first launch, both this fetch and the one posted from setupViews run.
        if (AppUtils.isNetworkAvailable(this))
            fetchPurchases(AppUtils.getUserId(this));
        else
            Toast.makeText(this, getResources().getString(R.string.snackbar_text), Toast.LENGTH_LONG)
                    .show();

    }

    public void fetchPurchases(String userId) {
        // Turns the refresh spinner on and sends the user id with a fixed request token; the reply
        // goes to a PurchasesCallback bound to this activity.
        refreshLayout.setRefreshing(true);
        String url = ApiConfig.baseUrl;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("rt", "1fcd134664a84bf6815d9282b35b91bd");
        ApiRequest apiRequest = new ApiRequest(new PurchasesCallback(this));
        apiRequest.execute(this, url, params);
    }
}
