package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Callback for a product-details query; on success it builds purchase parameters for the product
 * matching billing.sku and launches the purchase flow through the billing client.
 */
public final class InAppProductDetailsListener implements com.android.billingclient.api.l {

    public final InAppBilling billing;

    public InAppProductDetailsListener(InAppBilling inAppBilling) {
        this.billing = inAppBilling;
    }

    // Builds the billing flow parameters for the requested product and launches the purchase screen.
    @Override // com.android.billingclient.api.l
    public final void b(com.android.billingclient.api.g billingResult, ArrayList productDetailsList) {
        // Response code 0 means the query succeeded, 4 means the item is unavailable and 7 means
        // it is already owned; any other code is ignored silently.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            for (com.android.billingclient.api.k productDetails : (ArrayList<com.android.billingclient.api.k>) productDetailsList) {
                // The product's position in the result list is reused as an index into its own
                // offer list, so this only works when that offer list has at least as many entries
                // as the product's position; with one product at index 0, the first offer is
                // taken.
                int indexOf = productDetailsList.indexOf(productDetails);
                String productId = productDetails.c;
                // Only the product whose id equals billing.sku is purchased; every other entry in
                // the list is skipped.
                if (billing.sku.equals(productId)) {
                    if (billing.purchaseType.equals("subs")) {
                        StaticMethods.setProductName(billing.sku, productDetails.e);
                    }
                    InAppBilling inAppBilling = billing;
                    inAppBilling.getClass();
                    // The offer token read here overwrites any one-time offer token set just
                    // below, so the one-time token is never the one that gets used.
                    String offerToken = ((com.android.billingclient.api.k.d) productDetails.h.get(indexOf)).a;
                    com.android.billingclient.api.f.a.a_2 paramsBuilder = new com.android.billingclient.api.f.a.a_2();
                    paramsBuilder.a = productDetails;
                    if (productDetails.a() != null) {
                        productDetails.a().getClass();
                        String oneTimeOfferToken = productDetails.a().a;
                        if (oneTimeOfferToken != null) {
                            paramsBuilder.b = oneTimeOfferToken;
                        }
                    }
                    // An empty or null offer token aborts with an exception before any billing
                    // call is made.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.b = offerToken;
                    zzaa.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    // Products with an offer list need an offer token; the check before this
                    // guarantees one is present.
                    if (paramsBuilder.a.h != null) {
                        zzaa.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    Object[] paramsArray = {new com.android.billingclient.api.f.a(paramsBuilder)};
                    com.google.common.collect.r.b listConstant = com.google.common.collect.r.b;
                    com.google.common.collect.h0.a(1, paramsArray);
                    // Wraps the single ProductDetailsParams in an immutable one-element list, then
                    // copies it into a mutable ArrayList for the checks that follow.
                    com.google.common.collect.j0 immutableParams = com.google.common.collect.r.j(1, paramsArray);
                    ArrayList paramsList = new ArrayList<>(immutableParams);
                    boolean hasParams = !paramsList.isEmpty();
                    if (!hasParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    com.android.billingclient.api.f.a firstParams = (com.android.billingclient.api.f.a) paramsList.get(0);
                    for (int i = 0; i < paramsList.size(); i++) {
                        com.android.billingclient.api.f.a params = (com.android.billingclient.api.f.a) paramsList.get(i);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            com.android.billingclient.api.k paramsProduct = params.a;
                            // Every item after the first must share the first item's product type,
                            // except items of type play_pass_subs. With a single item this loop
                            // only checks for null.
                            if (!paramsProduct.d.equals(firstParams.a.d) && !paramsProduct.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    String packageName = firstParams.a.b.optString("packageName");
                    for (com.android.billingclient.api.f.a params : (ArrayList<com.android.billingclient.api.f.a>) paramsList) {
                        // Package names must match across items unless either the first item or
                        // the current item is play_pass_subs.
                        if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                && !packageName.equals(params.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    com.android.billingclient.api.f flowParams = new com.android.billingclient.api.f();
                    // This flag is true only when the first product carries a non-empty
                    // packageName. It feeds the extra-params check further on.
                    flowParams.a = hasParams && !((com.android.billingclient.api.f.a) paramsList.get(0)).a.b.optString("packageName")
                            .isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    // Old purchase info and the external transaction id are both fixed to null
                    // here, so this conflict check can never throw.
                    int oldPurchaseInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (oldPurchaseInfo != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    com.android.billingclient.api.f.b updateParams = new com.android.billingclient.api.f.b();
                    updateParams.a = null;
                    updateParams.c = 0;
                    updateParams.b = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = zzai.zzj(paramsList);
                    com.android.billingclient.api.d billingClient = inAppBilling.billingClient;
                    // Launching needs a connected client. When the client is not ready, the error
                    // is reported through billingClient.g instead of being thrown, and code 12 is
                    // logged.
                    if (billingClient.d != null && billingClient.d.b != null) {
                        if (!billingClient.d()) {
                            com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.j;
                            billingClient.k(com.android.billingclient.api.d0.a(2, 2, errorResult));
                            billingClient.g(errorResult);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(flowParams.f);
                            List productParamsList = flowParams.e;
                            // Legacy SkuDetails are never added (f is empty), so skuDetails is
                            // always null and the throw below is never reached.
                            SkuDetails skuDetails = (SkuDetails) zzan.zza(skuDetailsList, null);
                            com.android.billingclient.api.f.a productParams = (com.android.billingclient.api.f.a) zzan.zza(productParamsList, null);
                            if (skuDetails != null) {
                                throw null;
                            }
                            com.android.billingclient.api.k product = productParams.a;
                            String purchaseProductId = product.c;
                            String productType = product.d;
                            // Subscriptions are refused when the client lacks subscription
                            // support; the error is logged with code 9 and the flow stops.
                            if (productType.equals("subs") && !billingClient.i) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.l;
                                billingClient.k(com.android.billingclient.api.d0.a(9, 2, errorResult));
                                billingClient.g(errorResult);
                            } else {
                                com.android.billingclient.api.f.b subscriptionUpdate;
                                int hasExtraParams;
                                if (flowParams.b == null && flowParams.c == null && (subscriptionUpdate = flowParams.d).b == null
                                        && subscriptionUpdate.c == 0 && !flowParams.a && !flowParams.g) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                // Each unsupported capability reports its own error and logs its
                                // own code (18, 19, 20). Only the first failing check applies.
                                if (hasExtraParams != 0 && !billingClient.k) {
                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.f;
                                    billingClient.k(com.android.billingclient.api.d0.a(18, 2, errorResult));
                                    billingClient.g(errorResult);
                                } else if (skuDetailsList.size() > 1 && !billingClient.o) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.m;
                                    billingClient.k(com.android.billingclient.api.d0.a(19, 2, errorResult));
                                    billingClient.g(errorResult);
                                } else if (!productParamsList.isEmpty() && !billingClient.p) {
                                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.o;
                                    billingClient.k(com.android.billingclient.api.d0.a(20, 2, errorResult));
                                    billingClient.g(errorResult);
                                } else {
                                    Activity activity;
                                    int failureReason;
                                    Future future;
                                    // When flag k is set, the flow sends a full bundle to a
                                    // request that needs the bundle; otherwise it falls back to
                                    // the simpler t0 request that takes only the product id and
                                    // type.
                                    if (billingClient.k) {
                                        boolean enablePendingPurchases = billingClient.l;
                                        billingClient.t.getClass();
                                        billingClient.t.getClass();
                                        boolean enableAlternativeBilling = billingClient.u;
                                        // The bundle always starts with the library version; every
                                        // other key is added only when its value is non-empty or
                                        // true.
                                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("playBillingLibraryVersion", billingClient.b));
                                        int prorationMode = flowParams.d.c;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.b)) {
                                            bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        if (enablePendingPurchases) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (enableAlternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator iterator = skuDetailsList.iterator();
                                            if (iterator.hasNext()) {
                                                ((SkuDetails) iterator.next()).getClass();
                                                throw null;
                                            }
                                            if (!skuTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                            activity = inAppBilling;
                                        } else {
                                            // Capacity is size minus one because the first product
                                            // is sent as the main item and only the rest count as
                                            // additional SKUs. A one-item list gives capacity 0
                                            // and leaves these lists empty.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            activity = inAppBilling;
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                com.android.billingclient.api.f.a itemParams = (com.android.billingclient.api.f.a) productParamsList.get(index);
                                                com.android.billingclient.api.k itemProduct = itemParams.a;
                                                if (!itemProduct.f.isEmpty()) {
                                                    detailsTokens.add(itemProduct.f);
                                                }
                                                // An offer token is added for every item, even when
                                                // the product has no details token or doc id, so
                                                // this list stays the same length as the product
                                                // list.
                                                offerTokens.add(itemParams.b);
                                                if (!TextUtils.isEmpty(itemProduct.g)) {
                                                    serializedDocIds.add(itemProduct.g);
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(((com.android.billingclient.api.f.a) productParamsList.get(index)).a.c);
                                                    additionalSkuTypes.add(((com.android.billingclient.api.f.a) productParamsList.get(index)).a.d);
                                                }
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // Offer-token lists need client support flag m. Without it
                                        // the error is reported with code 21 and the loop moves on
                                        // to the next product.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                            com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.n;
                                            billingClient.k(com.android.billingclient.api.d0.a(21, 2, errorResult));
                                            billingClient.g(errorResult);
                                            continue;
                                        }
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        int hasPackageName;
                                        if (!TextUtils.isEmpty(productParams.a.b.optString("packageName"))) {
                                            bundle.putString("skuPackageName", productParams.a.b.optString("packageName"));
                                            hasPackageName = 1;
                                        } else {
                                            hasPackageName = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // A PROXY_PACKAGE extra on the launching activity's intent
                                        // is forwarded along with that package's version name;
                                        // when the package is not installed, a placeholder string
                                        // is sent instead.
                                        Intent intent = activity.getIntent();
                                        if (intent == null) {
                                            zzb.zzk("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The request API version is picked from capabilities: 17
                                        // with ProductDetails support, 15 with package-name
                                        // support and a package name, 9 when flag l is set, and 6
                                        // otherwise.
                                        int apiVersion = billingClient.p && !productParamsList.isEmpty() ? 17
                                                : billingClient.n && hasPackageName != 0 ? 15 : billingClient.l ? 9 : 6;
                                        // The request runs on the client's executor with a 5000 ms
                                        // limit; future.get below waits the same 5000 ms.
                                        future = billingClient.j(new com.android.billingclient.api.v(billingClient, apiVersion,
                                                purchaseProductId, productType, flowParams, bundle), 5000L, null, billingClient.c);
                                        // failureReason holds the code logged if the buy request
                                        // fails. It is 78 for the bundle path and 80 for the
                                        // simple path, and becomes 23 when a response bundle came
                                        // back.
                                        failureReason = 78;
                                    } else {
                                        activity = inAppBilling;
                                        future = billingClient.j(new com.android.billingclient.api.t0(billingClient, purchaseProductId,
                                                productType), 5000L, null, billingClient.c);
                                        failureReason = 80;
                                    }
                                    try {
                                        // A null future means the request could not be scheduled;
                                        // this is reported as code 25.
                                        if (future == null) {
                                            com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.j;
                                            billingClient.k(com.android.billingclient.api.d0.a(25, 2, errorResult));
                                            billingClient.g(errorResult);
                                            continue;
                                        }
                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int buyResponseCode = zzb.zzb(bundle, "BillingClient");
                                        String debugMessage = zzb.zzg(bundle, "BillingClient");
                                        if (buyResponseCode != 0) {
                                            zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + buyResponseCode);
                                            com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.a(buyResponseCode,
                                                    debugMessage);
                                            if (bundle != null) {
                                                failureReason = 23;
                                            }
                                            billingClient.k(com.android.billingclient.api.d0.a(failureReason, 2, errorResult));
                                            billingClient.g(errorResult);
                                            continue;
                                        }
                                        Activity launchingActivity;
                                        // The buy PendingIntent is handed to ProxyBillingActivity,
                                        // which is started from the billing activity.
                                        Intent intent = new Intent(launchingActivity = activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                        launchingActivity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException exception) {
                                        zzb.zzl("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", exception);
                                        com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.k;
                                        billingClient.k(com.android.billingclient.api.d0.a(4, 2, errorResult));
                                        billingClient.g(errorResult);
                                        continue;
                                    } catch (Exception exception) {
                                        zzb.zzl("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", exception);
                                        com.android.billingclient.api.g errorResult = com.android.billingclient.api.f0.j;
                                        billingClient.k(com.android.billingclient.api.d0.a(5, 2, errorResult));
                                        billingClient.g(errorResult);
                                        continue;
                                    }
                                    com.android.billingclient.api.g launchResult = com.android.billingclient.api.f0.a;
                                }
                            }
                        }
                    } else {
                        billingClient.k(com.android.billingclient.api.d0.a(12, 2, com.android.billingclient.api.f0.q));
                    }
                }
            }
        } else if (responseCode == 4) {
            // The 1 passed here is Toast.LENGTH_LONG. The failure is also tracked as a debug
            // event.
            Toast.makeText(this.billing, "Item not available", 1).show();
            this.billing.tracker.track(this.billing, FirebaseTracker.MCA_DEBUG, new String[]{"error", "in_app_billing", "", "Item not available"});
        } else if (responseCode == 7) {
            Toast.makeText(this.billing, "Item already owned", 1).show();
            this.billing.tracker.track(this.billing, FirebaseTracker.MCA_DEBUG, new String[]{"error", "in_app_billing", "", "Item already owned"});
        }
    }
}
