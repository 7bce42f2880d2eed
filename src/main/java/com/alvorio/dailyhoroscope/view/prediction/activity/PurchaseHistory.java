/*
 * Shows the signed-in user's purchase history in a list, using a local database cache and server
 * requests together. onCreate sets up the views, reads an optional category_id extra, asks for
 * storage permission if it is missing, then calls loadPurchaseHistory. If a last-sync date is
 * stored, cached rows are shown at once and fetchPurchaseHistory sends a request that carries that
 * date; otherwise an initial request is sent. The network callbacks receive this activity.
 * Pull-to-refresh goes back into fetchPurchaseHistory, and when offline a persistent Snackbar's
 * Retry restarts loadPurchaseHistory.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PurchaseHistoryAdapter;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.internal.zzb;
import com.google.firebase.appindexing.internal.zzc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so it keeps its value across instances of this activity; returnToLauncher sets it to
     * true every time it runs.
     */
    public static boolean launcherOpened = false;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Starts empty, but loadPurchaseHistory replaces it with the list returned by the database,
     * and the adapter is built around that returned list.
     */
    public List<PurchaseModel> purchaseList = new ArrayList<>();
    public PurchaseHistoryAdapter adapter;
    public PurchaseDatabaseHelper database;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Stays "" unless the launching intent carries a non-null category_id extra; a non-empty value
     * makes returnToLauncher reopen LauncherActivity.
     */
    public String categoryId = "";
    public TextView emptyView;
    public final FirebaseTracker tracker = new FirebaseTracker();

    /**
     * Sends a post request with the server user id, an md5 of the request-type constant and the
     * stored last-updated date. The reply goes to PurchaseRefreshCallback, which holds this
     * activity. When offline, it hides the progress bar and shows an indefinite Snackbar whose
     * Retry calls loadPurchaseHistory, so a retry first re-reads the cache.
     */
    public final void fetchPurchaseHistory(final String serverUserId, final boolean isPullRefresh) {
        if (StaticMethods.isNetworkAvailable(PurchaseHistory.this)) {
            if (!isPullRefresh) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", serverUserId);
            params.put("rt", StaticMethods.md5("PURCHASE_HISTORY"));
            String lastUpdatedDate = SharedPreferenceMethods.getFromSharedPreference(PurchaseHistory.this, "purchase_updated_date");
            params.put("last_updated_date", lastUpdatedDate);
            // A new listener and callback are created for each call, so nothing is shared between
            // overlapping requests.
            new PurchaseHistoryApiListener(new PurchaseRefreshCallback(PurchaseHistory.this), PurchaseHistory.this).setPostRequest(PurchaseHistory.this, params);
        } else {
            progressBar.setVisibility(View.GONE);
            Snackbar snackbar = Snackbar.make(recyclerView, getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", v -> loadPurchaseHistory());
            snackbar.show();
        }
    }

    // Builds the app-indexing view action for this screen
    public final zzc createViewAction() {
        // The app URL is passed to appendPath as one segment, so Uri.Builder encodes its slashes
        // instead of adding extra path levels. If the package lookup fails, appUrl stays "".
        String url = "https://www.app-site.example/";
        String appUrl = "";
        try {
            PackageInfo pInfo = PurchaseHistory.this.getPackageManager()
                    .getPackageInfo(PurchaseHistory.this.getPackageName(), 0);
            appUrl = "android-app://" + pInfo.packageName + "/https/www.app-site.example/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(url);
        String uriString = uri.buildUpon().appendPath(appUrl).build().toString();
        Bundle bundle = new Bundle();
        String title = "Purchase History";
        // Builds the same title and URI every time, so the action created in onStart matches the
        // one ended in onStop.
        Preconditions.checkNotNull(title);
        Preconditions.checkNotNull(uriString);
        Preconditions.checkNotNull(title, "setObject is required before calling build().");
        Preconditions.checkNotNull(uriString, "setObject is required before calling build().");
        return new zzc("ViewAction", title, uriString, null, new zzb(), null, bundle);
    }

    /**
     * Reopens LauncherActivity only when a category id was supplied. It always finishes this
     * screen with the custom scale/translate animation and then sets the static launcherOpened
     * flag.
     */
    public final void returnToLauncher() {
        if (!categoryId.equals("")) {
            Intent returnIntent = new Intent(this, LauncherActivity.class);
            startActivity(returnIntent);
        }
        finish();
        // overridePendingTransition must run right after finish so that it applies to this exit.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        launcherOpened=true;
    }

    @Override
    public final void onBackPressed() {
        // System back and the toolbar arrow both go through returnToLauncher, so they behave the
        // same way.
        returnToLauncher();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.purchaserecyclerprogress);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(view -> returnToLauncher());
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.recycler_purchase);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        database = PurchaseDatabaseHelper.getInstance(this);
        refreshLayout = findViewById(R.id.pullToRefresh);
        refreshLayout.setOnRefreshListener(this);
        // Starts in a loading state, with the list hidden behind loading text, until
        // loadPurchaseHistory picks cached rows, a request or the empty state.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(getResources().getString(R.string.purchase_history_loading_txt));
        recyclerView.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // category_id is copied only when present and non-null, so categoryId keeps its "" default
        // otherwise.
        if (bundle != null && getIntent().hasExtra("category_id")) {
            if (bundle.getString("category_id") != null) {
                categoryId = bundle.getString("category_id");
            }
        }

        boolean externelPermission;
        // On Android 13 (TIRAMISU) and later the check uses READ_MEDIA_IMAGES; on earlier versions
        // it uses WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            externelPermission = ContextCompat.checkSelfPermission(PurchaseHistory.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        else
            externelPermission = ContextCompat.checkSelfPermission(PurchaseHistory.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (!externelPermission) {
            // Request code 200 must match the value tested in onRequestPermissionsResult.
            StaticMethods.showStoragePermissionRationale(PurchaseHistory.this, 200);
        }
        loadPurchaseHistory();
        // The three purchase_report_status entries are cleared each time the screen is created.
        SharedPreferenceMethods.removeSharedPreference(this, "purchase_report_status");
        SharedPreferenceMethods.removeSharedPreference(this, "purchase_report_status_sku");
        SharedPreferenceMethods.removeIntegerSharedPreference(this, "purchase_report_status_count");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 200 when the first result is a denial. An empty results array,
        // as when the dialog is cancelled, is ignored.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // If the system still allows a rationale, the permission is checked again and the
                // rationale is shown again while it is not granted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(PurchaseHistory.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    boolean externelPermission;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        externelPermission = ContextCompat.checkSelfPermission(PurchaseHistory.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                    else
                        externelPermission = ContextCompat.checkSelfPermission(PurchaseHistory.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                    if (!externelPermission)
                        StaticMethods.showStoragePermissionRationale(PurchaseHistory.this, 200);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // When a report download has been flagged, the existing rows are redrawn and the flag
            // is reset, so this happens once per download. Any exception here is swallowed so that
            // resuming carries on.
            if (SharedPreferenceMethods.getBoolean(PurchaseHistory.this, "isReportDownloaded")) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                SharedPreferenceMethods.setBoolean(PurchaseHistory.this, "isReportDownloaded", false);
            }
        } catch (Exception e) {

        }
        Runnable r = new Runnable() {
            public void run() {
                String[] p = {"none", "scr_purchase_history"};
                tracker.track(PurchaseHistory.this, FirebaseTracker.MCA_VISIT, p);
            }
        };
        // The visit is tracked on a separate thread.
        new Thread(r).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // start here and end in onStop tie the indexing view action to the time the screen is
        // visible.
        FirebaseUserActions.getInstance(this).start(createViewAction());
    }

    @Override
    public final void onStop() {
        FirebaseUserActions.getInstance(this).end(createViewAction());
        super.onStop();
    }

    @Override
    public final void onRefresh() {
        // Signed-in users get a pull refresh with isPullRefresh true; other users see the empty
        // state.
        if (StaticMethods.isSignedUser()) {
            refreshLayout.setRefreshing(true);
            String userId = StaticMethods.GetServerUserId(PurchaseHistory.this);
            fetchPurchaseHistory(userId, true);
        } else {
            progressBar.setVisibility(View.GONE);
            showEmptyState();
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Has three outcomes for a signed-in user: show the cache and fetch changes since the stored
     * date, send an initial request when no date is stored, or show a Retry Snackbar when offline.
     * Users who are not signed in get the empty state.
     */
    public final void loadPurchaseHistory() {
        if (StaticMethods.isSignedUser()) {
            String serverUserId = StaticMethods.GetServerUserId(PurchaseHistory.this);
            String lastUpdatedDate = SharedPreferenceMethods.getFromSharedPreference(PurchaseHistory.this, "purchase_updated_date");
            // A non-empty stored date means an earlier sync happened, so cached rows can be shown
            // before the network answers.
            if (!lastUpdatedDate.equals("")) {
                purchaseList.clear();
                purchaseList = database.getAllPurchases();
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter receives this activity twice, once as context and once as an
                // activity reference, together with the RecyclerView.
                adapter = new PurchaseHistoryAdapter(PurchaseHistory.this, this, purchaseList, recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                fetchPurchaseHistory(serverUserId, false);
            } else {
                if (StaticMethods.isNetworkAvailable(PurchaseHistory.this)) {
                    progressBar.setVisibility(View.VISIBLE);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_id", serverUserId);
                    params.put("rt", StaticMethods.md5("PURCHASE_HISTORY"));
                    // The initial request omits last_updated_date and reports to
                    // PurchaseInitialCallback instead of the refresh callback.
                    new PurchaseHistoryApiListener(new PurchaseInitialCallback(PurchaseHistory.this), PurchaseHistory.this).setInitialDataRequest(PurchaseHistory.this, params);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(recyclerView, getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Retry", v -> loadPurchaseHistory());
                    snackbar.show();
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    /**
     * Replaces the loading text set in onCreate with the no-history message and hides the list.
     */
    public final void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(getResources().getString(R.string.no_purchase_history));
        recyclerView.setVisibility(View.GONE);
    }
}
