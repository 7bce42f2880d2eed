/*
 * Builds and shows the upsell dialog for ConfirmProfileActivity. onPreExecute clears
 * UpsellingAdapter's static selection. doInBackground builds UpsellingModel rows: first the
 * default product from shared preferences, then each sku in skus found in the stored combo JSON,
 * in skus order. onPostExecute shows a bottom dialog with a price button for the first row, the
 * row list and a Continue button wired to UpsellContinueListener. Any failure in onPostExecute
 * means no dialog.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UpsellingModel;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.adapter.UpsellingAdapter;
import com.alvorio.horoscope.hindi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class UpsellingLoadTask extends AsyncTask{
    public final ConfirmProfileActivity activity;
    /**
     * Items are matched to JSON keys with equals, so they should be String sku keys. Skus not
     * found in the combo JSON are skipped.
     */
    public final ArrayList skus;
    public final String type;
    public UpsellingLoadTask(ConfirmProfileActivity activity, ArrayList skus, String type){
        this.activity = activity;
        this.skus = skus;
        this.type = type;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        //clear the value of selected index before calling the dialog
        UpsellingAdapter.selectedIndex = 0;
        UpsellingAdapter.selectedSku = "";
    }
    //data to populate the RecyclerView with
    @Override
    public Object doInBackground(Object[] objs) {
        ArrayList data = new ArrayList<>();
        try {
            // The default product, when stored, becomes data[0], whose price the dialog's price
            // button shows.
            if (!SharedPreferenceMethods.getFromSharedPreference(activity, "default_selected_product").equals("")) {
                JSONObject jsonObject2 = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(activity, "default_selected_product"));
                data.add(new UpsellingModel(jsonObject2.getString("sku"), jsonObject2.getString("name"), jsonObject2.getString("imageUrl"), jsonObject2.getString("price"), jsonObject2.getString("toPay"),jsonObject2.getString("discount"),jsonObject2.getString("appDiscount"),jsonObject2.getString("couponDiscount")));
            }
            // comboJsonData is read and parsed again on every pass. Its "products" value is a JSON
            // string that is parsed a second time into an object keyed by sku.
            for (int i = 0; i < skus.size(); i++) {
                String comboJsonData = SharedPreferenceMethods.getFromSharedPreference(activity, "comboJsonData");
                JSONObject jsonObject = new JSONObject(comboJsonData);
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("products"));
                Iterator<String> iter = jsonObject1.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    if (key.equals(skus.get(i))) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject(key);
                        String productName = jsonObject2.getString("name");
                        String productPrice = jsonObject2.getString("price");
                        String productToPay = jsonObject2.getString("total");
                        String productDiscount = jsonObject2.getString("discount");
                        String productAppDiscount = "0";
                        // appDiscount and couponDiscount are optional per product and fall back to
                        // "0", so the price sum later always has four terms.
                        if (jsonObject2.has("appDiscount"))
                            productAppDiscount = jsonObject2.getString("appDiscount");
                        String productCouponDiscount = "0";
                        if (jsonObject2.has("couponDiscount"))
                            productCouponDiscount = jsonObject2.getString("couponDiscount");
                        JSONObject imagePathJson = jsonObject2.getJSONObject("imagePath");
                        String wideImagePath = imagePathJson.getString("wide");
                        data.add(new UpsellingModel(key, productName, wideImagePath, productPrice, productToPay, productDiscount, productAppDiscount, productCouponDiscount));
                        // The first key that matches ends the key scan for this sku.
                        break;
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onPostExecute(Object obj) {
        ArrayList data = (ArrayList)obj;
        super.onPostExecute(data);
        try {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.upselling_layout);
            // Width and height come from the anchor view's measured size, but the setLayout call
            // below overrides them, so the window ends up full width with wrap-content height.
            int width = activity.anchorView.getMeasuredWidth()+20;
            int height = activity.anchorView.getMeasuredHeight()/3;
            dialog.getWindow().setLayout(width, height);
            //set layout
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button priceButton = dialog.findViewById(R.id.pricebtn);

            // Net price is price minus the sum of discount, appDiscount and couponDiscount, each
            // passed through getPaymentAmount. For example, 500 − (100 + 50 + 0) = 350. Empty data
            // throws here, and the catch below means no dialog is shown.
            Double productPrice = Double.parseDouble(StaticMethods.getPaymentAmount(activity, ((UpsellingModel) data.get(0)).getPrice())) -
                    (Double.parseDouble(StaticMethods.getPaymentAmount(activity, ((UpsellingModel) data.get(0)).getDiscount())) +
                            Double.parseDouble(StaticMethods.getPaymentAmount(activity, ((UpsellingModel) data.get(0)).getAppDiscount())) +
                            Double.parseDouble(StaticMethods.getPaymentAmount(activity, ((UpsellingModel) data.get(0)).getCouponDiscount())));
            // "#.##" with English symbols rounds to at most two decimals and always uses '.', so
            // parseDouble works in any locale. For example, 349.999 becomes "350" and then shows
            // as currencySymbol followed by "350.0".
            DecimalFormat df = new DecimalFormat("#.##", AppConstants.englishSymbols);
            productPrice = Double.parseDouble(df.format(productPrice));
            priceButton.setText(activity.currencySymbol + productPrice);

            Button continueButton = dialog.findViewById(R.id.continuebtn);
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);

            // The listener gets this task so it can reach the activity and type, and the dialog so
            // it can dismiss it.
            continueButton.setOnClickListener(new UpsellContinueListener(this,dialog));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setHasFixedSize(true);
            // create an Object for Adapter
            UpsellingAdapter  adapter = new UpsellingAdapter (activity, priceButton, data);
            // set the adapter object to the Recyclerview
            recyclerView.setAdapter(adapter);
            dialog.show();
        }catch (Exception e){
            //ignore
        }
    }
}
