package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.consultancy.model.LuckyColorModel;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Home fragment with the daily predictions, the purchase dialog, the lucky colour lookup
// and the handling of the location picker result.
public class DailyPredictionFragment extends Fragment implements YourTodayListener {
    public static AppCompatActivity activity;
    public static DailyPredictionFragment instance;

    public Button dasaButtonA, dasaButtonB, dasaButtonC, dasaButtonD, dasaButtonE, dasaButtonF, dasaButtonG;
    public Button dasaButtonH, dasaButtonI, dasaButtonJ, dasaButtonK, dasaButtonL, dasaButtonM, dasaButtonN;
    public Button actionButton;

    public TextView txtGreetText, locationText, headerText, subtitleText, descriptionText;
    public TextView currentMoonSignText, moonSignDetailText, luckyColorText, colorOneText, crjMainHeaderText;
    public TextView dailyHeaderText, dasaTextK, dasaTextL, numerologyErrorText, dasaTextN, muhurthaErrorText, panchangaErrorText;

    public LinearLayout crjLayout;
    public LinearLayout contentLayout, dasaLayoutD, dasaLayoutE, dasaLayoutF, dasaLayoutG, dasaLayoutH, dasaLayoutI;

    public ImageView iconImage;
    public ImageView dasaImageA, dasaImageB, dasaImageC, numerologyErrorImage, dasaImageE, muhurthaErrorImage, panchangaErrorImage;

    public LatLng currentLatLng;
    public Context context;
    public String inAppType;
    public String[] dateParts;
    public YourTodayPresenter presenter;
    public NestedScrollView scrollView;
    public ArrayList<MuhurthaModel> muhurthaList;
    public ApiDataProcess apiDataProcess;

    public final SimpleDateFormat serverDataFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public final void showPurchaseDialog(String jsonData, final String str) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_purchase);
            TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView txtreportprice = (TextView) dialog.findViewById(R.id.txtreportprice);
            TextView txtpromotional = (TextView) dialog.findViewById(R.id.txtpromotional);
            TextView txtdiscount = (TextView) dialog.findViewById(R.id.txtdiscount);
            TextView txtpayable = (TextView) dialog.findViewById(R.id.txtpayable);
            TextView coupondiscount = (TextView) dialog.findViewById(R.id.coupondiscount);
            LinearLayout couponlayout = (LinearLayout) dialog.findViewById(R.id.couponlayout);
            JSONObject jnb = new JSONObject(jsonData);
            Set<String> inappProducts = StaticMethods.getInappProducts(context);
            String skuProducts = StaticMethods.getSkuProducts(context, str);
            String buildtitle = (context.getString(R.string.buy)) + skuProducts;
            String builttitle_tomorrow = (context.getString(R.string.buy_tomorrow))
                    + skuProducts;
            // Only these three products use the "buy tomorrow" title, and only when they are also
            // in the in-app product set. Every other product, in the set or not, gets the plain
            // buy title.
            if (inappProducts.contains(str)) {
                if (str.equals("mantra") || str.equals("panchanga")||str.equals("numerology")) {
                    dialog_title.setText(builttitle_tomorrow);
                } else {
                    dialog_title.setText(buildtitle);
                }
            } else {
                dialog_title.setText(buildtitle);
            }
            String offer1 = "-" + jnb.getString("defaultDiscount");
            String offer2 = "-" + jnb.getString("appDiscount");
            txtreportprice.setText(jnb.getString("basePrice"));
            txtpromotional.setText(offer1);
            txtdiscount.setText(offer2);
            // The coupon row is hidden only when "couponDiscount" is present and exactly "0". When
            // the key is absent the row is shown, and the getString call below then throws
            // JSONException, so no dialog appears.
            if (jnb.has("couponDiscount") && jnb.getString("couponDiscount").equals("0")) {
                couponlayout.setVisibility(View.GONE);
            } else {
                couponlayout.setVisibility(View.VISIBLE);
                coupondiscount.setText("-" + jnb.getString("couponDiscount"));
            }
            // Payable amount is base price minus the default, app and coupon discounts, e.g. 500 -
            // (100 + 50 + 0) = 350. All four fields must parse as integers, and "couponDiscount"
            // must be present, or parsing throws before the dialog is shown.
            final int hint = (Integer.parseInt(jnb.getString("basePrice"))) -
                    (Integer.parseInt(jnb.getString("defaultDiscount")) + Integer.parseInt(jnb.getString("appDiscount"))
                            + Integer.parseInt(jnb.getString("couponDiscount")));
            txtpayable.setText(String.valueOf(hint));
            ((Button) dialog.findViewById(R.id.btnpayment)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    DailyPredictionFragment dailyPredictionFragment = DailyPredictionFragment.this;
                    if (!StaticMethods.isNetworkAvailable(dailyPredictionFragment.context)) {
                        StaticMethods.retry(dailyPredictionFragment.context, LauncherActivity.holder.getInstance().userTitleView);
                    } else {
                        System.currentTimeMillis();
                        StaticMethods.GetServerUserId(dailyPredictionFragment.context);
                        StaticMethods.getLanguageCode(dailyPredictionFragment.context);
                        // The product key is stored in inAppType before buyNow runs, so later
                        // purchase handling can read which product was bought.
                        dailyPredictionFragment.buyNow(dailyPredictionFragment.inAppType = str, String.valueOf(hint));
                    }
                    // The dialog is dismissed whether the purchase started or the retry prompt was
                    // shown instead.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void getProductDetails(String str) {
        showProgressWindow(context);
        presenter.getProductFeatures(str);
    }

    /**
     * An empty intentStr loads every entry in dateParts in order. Otherwise only the section named
     * by intentStr is refreshed. Every response must be a JSON array whose first object marks
     * failure with an "error" key.
     */
    public final void loadPredictions(String intentStr) throws Exception
    {
        if (intentStr.equals(""))
        {
            int t=0;
            while(t<dateParts.length)
            {
                String response=fetchPrediction(dateParts[t]);
                JSONArray jobj=new JSONArray(response);
                JSONObject fobj=jobj.getJSONObject(0);

                // A single error entry blanks every section and stops the loop. Sections
                // dispatched earlier in this call keep their content until the no-data text
                // replaces their layouts.
                if (fobj.has("error"))
                {
                    hideButtons(dasaButtonB,dasaButtonJ);
                    hideButtons(dasaButtonF,dasaButtonM);
                    hideButtons(dasaButtonC,dasaButtonN);
                    hideButtons(dasaButtonD,dasaButtonH);
                    hideButtons(dasaButtonG,dasaButtonL);
                    hideButtons(dasaButtonE,dasaButtonK);
                    hideButtons(dasaButtonA,dasaButtonI);
                    showTextAndHide(getResources().getString(R.string.no_data),dailyHeaderText,contentLayout,dasaImageA);
                    showTextAndHide(getResources().getString(R.string.no_data),muhurthaErrorText,dasaLayoutH,muhurthaErrorImage);
                    showTextAndHide(getResources().getString(R.string.no_data),dasaTextL,dasaLayoutE,dasaImageC);
                    showTextAndHide(getResources().getString(R.string.no_data),dasaTextK,dasaLayoutD,dasaImageB);
                    showTextAndHide(getResources().getString(R.string.no_data),dasaTextN,dasaLayoutG,dasaImageE);
                    showTextAndHide(getResources().getString(R.string.no_data),numerologyErrorText,dasaLayoutF,numerologyErrorImage);
                    showTextAndHide(getResources().getString(R.string.no_data),panchangaErrorText,dasaLayoutI,panchangaErrorImage);
                    // Returning here skips all later indexes, so nothing after the failing entry
                    // is dispatched.
                    return;
                }
                else
                    dispatchPrediction(t,response);
                t++;
            }
        }
        else
        {
            switch (intentStr)
            {
                case "sookshma_predictions":
                    // This refresh touches only index 0, so only the daily header section is
                    // blanked on error.
                    String todayStr = fetchPrediction(dateParts[0]);
                    JSONArray ojb=new JSONArray(todayStr);
                    JSONObject odjb=ojb.getJSONObject(0);

                    if (odjb.has("error"))
                    {
                        hideButtons(dasaButtonB,dasaButtonJ);
                        showTextAndHide(getResources().getString(R.string.no_data),dailyHeaderText,contentLayout,dasaImageA);
                    }
                    else
                    {
                        dispatchPrediction(0,todayStr);
                    }
                    break;

                case "predictions":
                    // Loading starts at 1 because index 0 belongs to the sookshma section. Indexes
                    // 1, 2 and 7 are skipped, so this relies on dateParts holding more than 3
                    // entries for anything to load.
                    int l=1;
                    while(l<dateParts.length)
                    {
                        // indexes 1, 2 and 7 are handled by the sun sign and crj sections
                        if(l==1||l==2||l==7)
                        {
                        }
                        else
                        {
                            String response=fetchPrediction(dateParts[l]);
                            JSONArray jobj=new JSONArray(response);
                            JSONObject fobj=jobj.getJSONObject(0);

                            // On error only the sections this case owns are blanked. The sun sign,
                            // daily and crj sections are left as they were.
                            if (fobj.has("error"))
                            {
                                hideButtons(dasaButtonD,dasaButtonH);
                                hideButtons(dasaButtonG,dasaButtonL);
                                hideButtons(dasaButtonE,dasaButtonK);
                                hideButtons(dasaButtonA,dasaButtonI);
                                showTextAndHide(getResources().getString(R.string.no_data),muhurthaErrorText,dasaLayoutH,muhurthaErrorImage);
                                showTextAndHide(getResources().getString(R.string.no_data),dasaTextN,dasaLayoutG,dasaImageE);
                                showTextAndHide(getResources().getString(R.string.no_data),panchangaErrorText,dasaLayoutI,panchangaErrorImage);
                                showTextAndHide(getResources().getString(R.string.no_data),numerologyErrorText,dasaLayoutF,numerologyErrorImage);
                                return;
                            }
                            else
                                dispatchPrediction(l,response);
                        }
                        l++;
                    }
                    break;

                case "crj":
                    int m=7;
                    // Index 7 must exist in dateParts, or this throws
                    // ArrayIndexOutOfBoundsException. An error response is ignored silently and
                    // the old crj content stays.
                    String response=fetchPrediction(dateParts[m]);
                    JSONArray jobj=new JSONArray(response);
                    JSONObject fobj=jobj.getJSONObject(0);

                    if (fobj.has("error"))
                    {
                    }
                    else
                        dispatchPrediction(m,response);
                    break;

                case "sun_sign_prediction":
                    int q=1;
                    // Index 1 is checked for an error. Index 2 is dispatched only when index 1
                    // succeeds, and its own response is never checked for "error".
                    String todayResponse=fetchPrediction(dateParts[q]);
                    JSONArray njobj=new JSONArray(todayResponse);
                    JSONObject nfobj=njobj.getJSONObject(0);

                    if (nfobj.has("error"))
                    {
                        hideButtons(dasaButtonF,dasaButtonM);
                        hideButtons(dasaButtonC,dasaButtonN);
                        showTextAndHide(getResources().getString(R.string.no_data),dasaTextL,dasaLayoutE,dasaImageC);
                        showTextAndHide(getResources().getString(R.string.no_data),dasaTextK,dasaLayoutD,dasaImageB);
                    }
                    else
                    {
                        dispatchPrediction(q,todayResponse);
                        int k=2;
                        String yesterResponse=fetchPrediction(dateParts[k]);
                        dispatchPrediction(k,yesterResponse);
                    }
                    break;
            }
        }
    }

    /**
     * For "sookshma_predictions" this returns one date, the current date. Any other value returns
     * the start date followed by the day after it, both in yyyyMMdd format.
     */
    public final String[] getRequestDates(String str) throws ParseException
    {
        if (str.equals("sookshma_predictions"))
        {
            return new String[]{apiDataProcess.getCurrentDate()};
        }
        String yesterDate=ApiDataProcess.getStartDate();
        // The start date is parsed back with serverDataFormat, so getStartDate must return
        // yyyyMMdd text, or ParseException is thrown.
        String tomorDate=apiDataProcess.getDate(1, serverDataFormat.parse(ApiDataProcess.getStartDate()));
        return new String[]{yesterDate,tomorDate};
    }

    // later matches take precedence over earlier ones
    public final int getGodImageRes(String rashi)
    {
        int res = 0;
        if(getResources().getString(R.string.lord_surya).contains(rashi)||rashi.equals("1"))
        {
            res=R.drawable.godsurya;
        }
        if(getResources().getString(R.string.lord_shiva).contains(rashi)||rashi.equals("2"))
        {
            res=R.drawable.godshiva;
        }
        if(getResources().getString(R.string.lord_hanuman).contains(rashi)||rashi.equals("3"))
        {
            res=R.drawable.godhanuman;
        }
        if(getResources().getString(R.string.lord_krishna).contains(rashi)||rashi.equals("4"))
        {
            res=R.drawable.godkrishna;
        }
        // Ayyappa is checked before Vishnu and Lakshmi, so code "7" is tested out of numeric
        // order. This matters only when one argument matches more than one name.
        if(getResources().getString(R.string.lord_ayyappa).contains(rashi)||rashi.equals("7"))
        {
            res=R.drawable.godayyappa;
        }
        if(getResources().getString(R.string.lord_vishnu).contains(rashi)||rashi.equals("5"))
        {
            res=R.drawable.godvishnu;
        }
        if(getResources().getString(R.string.goddess_mahalakshmi).contains(rashi)||rashi.equals("6"))
        {
            res=R.drawable.godlaxmi;
        }
        return res;
    }

    /**
     * Builds the same one-element array shape with an "error" key that loadPredictions checks for.
     * A missing profile is therefore treated like a failed fetch.
     */
    public final String profileNotSetJson() throws JSONException
    {
        JSONArray jArr=new JSONArray();
        JSONObject jobj=new JSONObject();
        jobj.put("error","true");
        jobj.put("message","Profile not set");
        jArr.put(jobj);

        return jArr.toString();
    }

    /**
     * Only the moon sign codes "1" to "9" are mapped. Any other value returns empty names, zero
     * drawables and a 0 angle. A third colour is set only for codes "2" and "7". Its name stays
     * empty and its drawable 0 for the others, and code "3" keeps the default angle of 0.
     */
    public final LuckyColorModel getLuckyColor(String moonSignRashi)
    {
        String color1,color2,color3;
        int color1bg=0,color2bg=0,color3bg=0;
        color1= color2= color3="";
        float angle=0f;

        switch(moonSignRashi)
        {
            case "1":
                color1=getResources().getString(R.string.PINK);
                color2=getResources().getString(R.string.ORANGE);

                color1bg=R.drawable.lucky_pink;
                color2bg=R.drawable.lucky_orange;
                angle=45f;
                break;

            case "2":
                color1=getResources().getString(R.string.WHITE);
                color2=getResources().getString(R.string.CREAM);
                color3=getResources().getString(R.string.BLUE);

                color1bg=R.drawable.lucky_white;
                color2bg=R.drawable.lucky_cream;
                color3bg=R.drawable.lucky_blue;
                angle=270f;
                break;

            case "3":
                color1=getResources().getString(R.string.YELLOW);
                color2=getResources().getString(R.string.GREEN);

                color1bg=R.drawable.lucky_yellow;
                color2bg=R.drawable.lucky_green;
                break;

            case "4":
                color1=getResources().getString(R.string.MILKY);
                color2=getResources().getString(R.string.GRAY);

                color1bg=R.drawable.lucky_milky;
                color2bg=R.drawable.lucky_grey;
                angle=45f;
                break;

            case "5":
                color1=getResources().getString(R.string.GREEN);
                color2=getResources().getString(R.string.BLACK);

                color1bg=R.drawable.lucky_green;
                color2bg=R.drawable.lucky_black;
                angle=315f;
                break;

            case "6":
                color1=getResources().getString(R.string.WHITE);
                color2=getResources().getString(R.string.BLUE);

                color1bg=R.drawable.lucky_white;
                color2bg=R.drawable.lucky_blue;
                angle=90f;
                break;

            case "7":
                color1=getResources().getString(R.string.PINK);
                color2=getResources().getString(R.string.YELLOW);
                color3=getResources().getString(R.string.GREEN);

                color1bg=R.drawable.lucky_pink;
                color2bg=R.drawable.lucky_yellow;
                color3bg=R.drawable.lucky_green;
                angle=270f;
                break;

            case "8":
                color1=getResources().getString(R.string.BLACK);
                color2=getResources().getString(R.string.GREEN);

                color1bg=R.drawable.lucky_black;
                color2bg=R.drawable.lucky_green;
                angle=225f;
                break;

            case "9":
                color1=getResources().getString(R.string.RED);
                color2=getResources().getString(R.string.YELLOW);

                color1bg=R.drawable.lucky_red;
                color2bg=R.drawable.lucky_yellow;
                angle=135f;
                break;
        }
        return new LuckyColorModel(color1,color2,color3,color1bg,color2bg,color3bg,angle);
    }

    @Override
    public final void onActivityResult(int resultCode, int result, Intent data) {
        // Request code 101 is the place picker. Its result values select an error message, a
        // fallback to the Places autocomplete overlay (7), or a picked address (4). locationText
        // is re-enabled after every result for this request.
        if (resultCode == 101) {
            if (result == 0) {
                showPlaceError(0);
            } else if (result == 5) {
               showPlaceError(5);
            } else if (result == 7) {
                // The fallback asks only for id, name, address and coordinates. The overlay's
                // result returns under request code 11, which is not handled in this method.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(context);
                startActivityForResult(intent, 11);
            } else if (result == 6) {
                showPlaceError(6);
            } else if (result == 4) {
                if (data != null) {
                    showProgressDialog(activity);
                    String place = data.getStringExtra("ADDRESS");
                    // getStringExtra returns null when "ADDRESS" is missing, so this line would
                    // throw NullPointerException. An empty address is shown as error 5.
                    if (!place.equals("")) {
                        String latLng = data.getStringExtra("LAT_LNG");
                        // The place name is stored before the network check. The offline branch
                        // clears it again.
                        CurrentLocation.Place = place;
                        if (StaticMethods.isNetworkAvailable(context)) {
                            if (latLng != null && !latLng.isEmpty() && !place.isEmpty()) {
                                // LAT_LNG is expected as "lat,lon", for example "12.97,77.59".
                                // Fewer than two parts or non-numeric text throws here, and
                                // nothing here catches it.
                                String[] latLongArr = latLng.split(",");
                                double lat = Double.parseDouble(latLongArr[0]);
                                double lon = Double.parseDouble(latLongArr[1]);
                                currentLatLng = new LatLng(lat, lon);
                                CurrentSelectedStaticVariables.selectedLatLong = currentLatLng;
                                // Addresses ending in "India" skip the time zone request and use a
                                // fixed response: offset 19800 s, that is 5 h 30 m, with no
                                // daylight saving.
                                if (place.endsWith("India")) {
                                    try {
                                        String timeZoneResponse = "{ \"dstOffset\" : 0, \"rawOffset\" : 19800, \"status\" : \"OK\", \"timeZoneId\" : \"Asia/Calcutta\", \"timeZoneName\" : \"India Standard Time\", \"timezone\":\"05.30E\"}";
                                        new LocationLookupTask(timeZoneResponse, currentLatLng).execute();
                                    } catch (Exception ex) {
                                        CurrentLocation.clearCurrentLocation();
                                        dismissProgressDialog();
                                        ex.printStackTrace();
                                    }
                                } else {
                                    LatLng latlngInfo = currentLatLng;
                                    UserVarients defaultUser = StaticMethods.getDefaultUser(activity);
                                    // The time zone is looked up for the default user's birth
                                    // moment, not the current time. The API takes seconds, hence
                                    // the division of milliseconds by 1000.
                                    long datetimestamp = AddtoCartListener.getMilliFromDate(defaultUser.getUserDob(), defaultUser.getUserTob());
                                    String url = "https://apps.horoscope-service.example/placesapi/timezoneapi.php?location=" + latlngInfo.latitude + "," + latlngInfo.longitude + "&timestamp=" + (datetimestamp / 1000) + "&key=&platform=android";
                                    // The response is handled by TimeZoneListener, which receives
                                    // the chosen coordinates. The progress dialog opened above
                                    // stays up until that path closes it.
                                    new VolleyClientHelper(new TimeZoneListener(this, latlngInfo)).getData(context,url,new HashMap<>());
                                }
                            }
                        } else {
                            CurrentLocation.clearCurrentLocation();
                            dismissProgressDialog();
                            StaticMethods.retry(context, locationText);
                        }
                        // This runs after both the online and offline branches. When offline it
                        // sends the place as it stands after clearCurrentLocation.
                        MoEngageEventTracker.setUserAttributeCurrentLocation(activity, CurrentLocation.Place);
                    } else {
                        showPlaceError(5);
                    }
                }
            }
            locationText.setEnabled(true);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The activity is kept in a static field only when the host is an AppCompatActivity.
        // Otherwise the previous value stays.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        // The static instance always points at the most recently attached fragment.
        instance = this;
    }
    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // If inflation fails, the exception is swallowed and null is returned, which leaves
            // the fragment with no view.
            rootView = inflater.inflate(R.layout.homefrag, container, false);
        } catch (Exception e) {
            rootView = null;
        }
        return rootView;
    }

}
