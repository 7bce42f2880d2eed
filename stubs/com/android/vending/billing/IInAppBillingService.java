// Stand-in for the old Play in-app billing service (AIDL, not served): answers unpaid — nothing owned, no purchase flow; only a test's own call adds an owned item.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {
    int RESULT_OK = 0;
    int RESULT_BILLING_UNAVAILABLE = 3;
    int RESULT_ITEM_NOT_OWNED = 8;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final ArrayList<String[]> OWNED = new ArrayList<>();

        /** For tests only: an item owned by the user (its type, sku, purchase data JSON with a purchaseToken, signature). */
        public static synchronized void addOwnedItemForTest(String type, String sku, String purchaseData, String signature) {
            OWNED.add(new String[] {type, sku, purchaseData, signature});
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            // Ignores the binder and always gives a new local stub, even for null; generated AIDL
            // code returns null for null, or a proxy over the binder.
            return new Stub() {
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            // Never returns a BUY_INTENT, unlike the Play service, which on success gives one to
            // start the purchase.
            bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
            synchronized (Stub.class) {
                for (String[] item : OWNED) {
                    if (!item[0].equals(type)) continue;
                    skus.add(item[1]);
                    data.add(item[2]);
                    signatures.add(item[3]);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (Stub.class) {
                for (int i = 0; i < OWNED.size(); i++) {
                    if (OWNED.get(i)[2].contains("\"" + purchaseToken + "\"")) {
                        OWNED.remove(i);
                        return RESULT_OK;
                    }
                }
            }
            return RESULT_ITEM_NOT_OWNED;
        }
    }
}
