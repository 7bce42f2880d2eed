/*
 * Reacts to Resource updates for either the payment screen or a report list. On the payment path,
 * a successful result builds the transaction parameters, stores them in the payment service, and
 * starts the payment activity unless the service has already started one; an error shows a network
 * snackbar. On the report path, success hides the error view and observes reports again, while an
 * error shows the error view and calls retry.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.PaytmViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.AbstractReportFragment;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.paytm.pgsdk.PaytmPGActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Observer shared by two screens, chosen by type: 0 means target is a PaytmActivity and obj a
 * Resource holding the checksum string; any other value means target is a report list (AbstractReportFragment).
 */
public final class PaymentStatusObserver implements Observer {
    public final int type;
    public final Object target;

    public PaymentStatusObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                PaytmActivity paytmActivity = (PaytmActivity) this.target;
                Resource resource = (Resource) obj;
                int i = PaytmActivity.INITIAL_STATUS;
                Status status = resource.getStatus();
                ApplicationInfo applicationInfo = null;
                switch (status) {
                    case SUCCESS: {
                        paytmActivity.binding.progressBar.setVisibility(View.GONE);
                        String checksumHash = (String) resource.getData();
                        // The order id from this preference feeds both ORDER_ID and the callback
                        // URL, so the two always carry the same value.
                        String fromSharedPreference = SharedPreferenceMethods.getFromSharedPreference(paytmActivity, "payTm_taxid");
                        String callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + fromSharedPreference;
                        com.paytm.pgsdk.b pgService;
                        // The service instance is obtained and its endpoint set while holding the
                        // class lock, so no other thread configures it at the same time.
                        synchronized (com.paytm.pgsdk.b.class) {
                            pgService = com.paytm.pgsdk.b.a();
                            pgService.b = "https://securegw.paytm.in/theia/processTransaction";
                            com.paytm.pgsdk.o.a().b = true;
                        }
                        // hashMapOf adds MID and ORDER_ID, and the puts add the rest. CUST_ID
                        // takes the activity's orderId and EMAIL takes the view model's userId,
                        // while ORDER_ID uses the preference value.
                        HashMap params = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("MID", "YOUR_PAYTM_MID"), new kotlin.Pair<>("ORDER_ID", fromSharedPreference));
                        params.put("CUST_ID", paytmActivity.orderId);
                        params.put("CHANNEL_ID", "WAP");
                        params.put("TXN_AMOUNT", paytmActivity.amount);
                        params.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
                        params.put("CALLBACK_URL", callbackUrl);
                        params.put("EMAIL", paytmActivity.getViewModel().userId);
                        params.put("CHECKSUMHASH", checksumHash);
                        params.put("INDUSTRY_TYPE_ID", "Retail");
                        com.paytm.pgsdk.a order = new com.paytm.pgsdk.a(params);
                        // When the order's map is non-null, its MID and ORDER_ID entries are
                        // copied into the fields that later become the intent's mid and orderId
                        // extras.
                        synchronized (pgService) {
                            pgService.a = order;
                            if (pgService.a.a != null) {
                                pgService.e = pgService.a.a.get("MID");
                                pgService.f_3 = pgService.a.a.get("ORDER_ID");
                            }
                        }
                        synchronized (pgService) {
                            try {
                                try {
                                    // A missing package leaves applicationInfo null, and the
                                    // following null check skips the flag step.
                                    applicationInfo = paytmActivity.getPackageManager().getApplicationInfo(paytmActivity.getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException unused) {
                                }
                                if (applicationInfo != null) {
                                    applicationInfo.flags &= 2;
                                }
                                if (!com.paytm.pgsdk.f.e(paytmActivity)) {
                                    pgService.c();
                                    break;
                                }
                                // Goes ahead when there is no order or when its map has entries.
                                // An order whose map is null or empty falls through to
                                // reportFailure.
                                if (pgService.a == null || pgService.a.a != null && pgService.a.a.size() > 0) {
                                    // When c is already true, no activity is started and the case
                                    // is left.
                                    if (!pgService.c) {
                                        Bundle bundle = new Bundle();
                                        if (pgService.a != null) {
                                            // Each parameter becomes a string extra in the bundle,
                                            // so the launched activity receives the same key/value
                                            // pairs built above.
                                            for (Map.Entry<String, String> entry : pgService.a.a.entrySet()) {
                                                String key = entry.getKey();
                                                String value = entry.getValue();
                                                synchronized (com.paytm.pgsdk.f.class) {
                                                }
                                                bundle.putString(entry.getKey(), entry.getValue());
                                            }
                                        }
                                        synchronized (com.paytm.pgsdk.f.class) {
                                        }
                                        Intent intent = new Intent(paytmActivity, PaytmPGActivity.class);
                                        intent.putExtra("mid", pgService.e);
                                        intent.putExtra("orderId", pgService.f_3);
                                        intent.putExtra("Parameters", bundle);
                                        intent.putExtra("HIDE_HEADER", true);
                                        intent.putExtra("SEND_ALL_CHECKSUM_RESPONSE_PARAMETERS_TO_PG_SERVER", true);
                                        // Set before startActivity, together with storing the
                                        // activity, so a later success takes the branch that skips
                                        // launching.
                                        pgService.c = true;
                                        pgService.d = paytmActivity;
                                        com.paytm.pgsdk.o.a().a = paytmActivity;
                                        paytmActivity.startActivity(intent);
                                        synchronized (com.paytm.pgsdk.f.class) {
                                            // A break inside synchronized leaves the SUCCESS case,
                                            // and the lock is released on the way out.
                                            break;
                                        }
                                    }
                                    synchronized (com.paytm.pgsdk.f.class) {
                                        break;
                                    }
                                }
                                // Reached only when an order exists but its parameter map is null
                                // or empty.
                                paytmActivity.reportFailure();
                            } catch (Exception e) {
                                // An exception anywhere in the launch sequence ends up here, and
                                // the case then ends without calling reportFailure.
                                pgService.c();
                                com.paytm.pgsdk.f.i(e);
                            }
                            break;
                        }
                    }
                    case ERROR: {
                        // Hides the progress bar and shows a short network-error snackbar; nothing
                        // is retried automatically.
                        paytmActivity.binding.progressBar.setVisibility(View.GONE);
                        Snackbar.make(paytmActivity.binding.coordinatorLayout, paytmActivity.getString(R.string.network_error), 0).show();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                // Any type other than 0 takes the report path, so the target must be an
                // AbstractReportFragment.
                AbstractReportFragment reportsFragment = (AbstractReportFragment) this.target;
                Resource resource2 = (Resource) obj;
                Status status2 = resource2.getStatus();
                switch (status2) {
                    case SUCCESS:
                        reportsFragment.reportListBinding.errorLayout.setVisibility(View.GONE);
                        // Reports are observed again, and the pull-to-refresh spinner is stopped
                        // only after that call.
                        reportsFragment.observeReports();
                        reportsFragment.reportListBinding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case ERROR:
                        reportsFragment.reportListBinding.swipeRefreshLayout.setRefreshing(false);
                        reportsFragment.reportListBinding.errorLayout.setVisibility(View.VISIBLE);
                        // Passes the user title view from the launcher's holder, so that holder
                        // must be set up before an error arrives.
                        StaticMethods.retry(reportsFragment.getContext(), LauncherActivity.holder.getInstance().getUserTitleView());
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
}
