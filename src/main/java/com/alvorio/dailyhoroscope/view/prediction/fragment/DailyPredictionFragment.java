package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.MapTypeToken;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.appindexing.internal.zzb;
import com.google.firebase.appindexing.internal.zzc;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.balloon.Balloon;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPredictionFragment extends Fragment implements YourTodayListener {
    public static androidx.appcompat.app.f activity;
    public static DailyPredictionFragment instance;
    public static ProgressDialog progressDialog;
    public static String pendingType = "";
    public static String pendingData = "";
    public static TextView reportStatusText;
    public static LinearLayout reportStatusLayout;
    public TextView moonSignText;
    public Button dasaReportButton;
    public TextView moonSignDetailText;
    public Button dasaChatButton;
    public TextView numerologyPredictionText;
    public View careerDivider;
    public Button dasaCallButton;
    public TextView descriptionText;
    public View healthDivider;
    public Button muhurthaButton;
    public TextView deityNameText;
    public View loveDivider;
    public Button panchangaButton;
    public TextView mantraSmallText;
    public View financeDivider;
    public Button numerologyButton;
    public TextView panchangaErrorText;
    public View dasaDivider;
    public Button remedyButton;
    public TextView muhurthaErrorText;
    public View muhurthaDivider;
    public TextView panchangaTomorrowText;
    public View panchangaDivider;
    public RatingBar ratingBar;
    public Button actionButton;
    public View numerologyDivider;
    public Button chatButton;
    public RecyclerView panchangaList;
    public String abhijitStart;
    public Button callButton;
    public RecyclerView muhurthaRecyclerView;
    public String abhijitEnd;
    public Button closeButton;
    public TextView categoryCareerText;
    public String dasaStart;
    public Button calendarButton;
    public TextView categoryHealthText;
    public String dasaLord;
    public Button consultButton;
    public TextView categoryLoveText;
    public String currentDasa;
    public Button detailButton;
    public TextView categoryFinanceText;
    public LatLng currentLatLng;
    public TextView muhurthaEmptyText;
    public TextView currentSookshmaPranaText;
    public View rootView;
    public TextView abhijitMuhurthaText;
    public TextView dasaResultText;
    public Context context;
    public TextView luckyNumberText;
    public TextView footerText;
    public SwipeRefreshLayout swipeRefresh;
    public TextView locationText;
    public TextView currentSunSignText;
    public DailyHoroscopeDatabase database;
    public TextView currentMoonSignText;
    public TextView luckyDetailText;
    public UserVarients defaultUser;
    public AppCompatSpinner dateSpinner;
    public ImageView muhurthaErrorImage;
    public String languageCode;
    public AppCompatSpinner boySpinner;
    public ImageView panchangaErrorImage;
    public String selectedDate;
    public ImageView numerologyErrorImage;
    public String[] dateParts;
    public Button buyButton;
    public ImageView abhijitIcon;
    public Button reportButton;
    public ImageView dasaIconResult;
    public YourTodayPresenter presenter;
    public CircleImageView avatarImage;
    public ImageView moonSignImage;
    public SharedPreferences preferences;
    public ProgressDialog loadingDialog;
    public RelativeLayout lockedLayout;
    public LinearLayout muhurthaBlurLayout;
    public NestedScrollView scrollView;
    public RelativeLayout deityLockLayout;
    public LinearLayout panchangaBlurLayout;
    public TextView abhijitMuhurthaHeadText;
    public RelativeLayout headerLayout;
    public TextView abhijitStatusText;
    public ArrayList<MuhurthaModel> muhurthaList;
    public TextView zodiacHead;
    public RelativeLayout careerLayout;
    public TextView headerText;
    public TextView predictions;
    public RelativeLayout loveLayout;
    public TextView moonText;
    public TextView categoryZodiac;
    public RelativeLayout financeSectionLayout;
    public TextView numerologyErrorText;
    public ViewPager pager;
    public TextView firstColor;
    public RelativeLayout healthLayout;
    public TextView timeText;
    public ImageView backImage;
    public LinearLayout summaryLayout;
    public TextView dailyHeaderText;
    public ApiDataProcess apiDataProcess;
    public ImageView directionImage;
    public LinearLayout abhijitSummaryLayout;
    public TextView dailyTitleText;
    public TextView secondColor;
    public LinearLayout contentLayout;
    public TextView ascendantText;
    public TextView colorThree;
    public LinearLayout muhurthaContentLayout;
    public LinearLayout careerCardLayout;
    public TextView luckyDirection;
    public LinearLayout compatibilityLayout;
    public LinearLayout healthCardLayout;
    public LinearLayout panchangaContentLayout;
    public LinearLayout compatibleLayout;
    public LinearLayout loveCardLayout;
    public TextView mantra;
    public LinearLayout extraLayout;
    public LinearLayout financeCardLayout;
    public TextView mantraTitle;
    public LinearLayout financeLayout;
    public LinearLayout numerologyLayout;
    public LinearLayout remedyLayout;
    public LinearLayout dasaLayout;
    public LinearLayout luckyColorLayout;
    public TextView doshaError;
    public View locationDivider;
    public LinearLayout shopLayout;
    public TextView firstDosha;
    public ImageView zodiacImage;
    public TextView secondDosha;
    public ImageView compatImage;
    public TextView thirdDosha;
    public ImageView errorImage;
    public TextView fourthDosha;
    public ImageView abhijitTitleIcon;
    public TextView remedyTitle;
    public ImageView iconImage;
    public TextView remedyText;
    public ImageView zodiacPic;
    public TextView germTitle;
    public ImageView shopImage;
    public TextView germName;
    public int selectedTab = 0;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    public String lastResponse = "";
    public final String tabName;
    public final Timer timer;
    public String pendingSku;
    public final String emptyValue;
    public final String doshaValue;
    public boolean hasLoaded;
    public boolean dataFetching;
    public final FirebaseTracker firebaseTracker;

    public DailyPredictionFragment() {
        tabName = "predictionTab";
        timer = new Timer(new Handler());
        pendingSku = "";
        emptyValue = "";
        doshaValue = "";
        hasLoaded = false;
        dataFetching = false;
        new ArrayList<>();
        firebaseTracker = new FirebaseTracker();
    }

    /** Stores the time zone data and the coordinates, formatted as degrees.minutes plus hemisphere, in CurrentLocation. */
    public static void applyTimeZoneData(String response, LatLng latLng, Context context) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            double d = jSONObject.getDouble("dstOffset");
            String string = jSONObject.getString("timeZoneId");
            String string2 = jSONObject.getString("timezone");
            // Latitude and longitude are split into whole degrees plus minutes; the fraction after
            // truncation times 60 gives minutes. Example: 12.97 gives 12 degrees and (0.97 * 60) =
            // 58 minutes, written "12.58N".
            int abs = Math.abs((int) latLng.longitude);
            int abs2 = Math.abs((int) latLng.latitude);
            // The cast to int truncates, so minutes are rounded down. A value such as 0.999 * 60 =
            // 59.94 becomes 59, and minutes therefore stay within 0..59.
            int abs3 = Math.abs((int) ((Math.abs(latLng.longitude) - ((double) abs)) * 60.0d));
            int abs4 = Math.abs((int) ((Math.abs(latLng.latitude) - ((double) abs2)) * 60.0d));
            String str2 = latLng.latitude < 0.0d ? "S" : "N";
            // Exactly 0.0 longitude is labelled "W", while exactly 0.0 latitude is labelled "N",
            // because the two comparisons differ (<= versus <).
            String str = latLng.longitude <= 0.0d ? "W" : "E";
            // dstOffset is in seconds, so dividing by 3600 gives hours. Example: 3600 becomes
            // "1.0" and 0 becomes "0.0".
            CurrentLocation.TimeCorrection = String.valueOf(d / 3600.0d);
            CurrentLocation.TimeZone = string2;
            CurrentLocation.TimeZoneId = string;
            // Longitude is padded to three digits because it goes up to 180; latitude needs only
            // two because it stops at 90. Example: 77.59 E becomes "077.35E".
            CurrentLocation.Longitude = padNumber(abs, 3) + "." + padNumber(abs3, 2) + str;
            CurrentLocation.Latitude = padNumber(abs2, 2) + "." + padNumber(abs4, 2) + str2;
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
            // The geocoder lookup is skipped when no backend exists on the device; in that case
            // CurrentLocation.Region keeps its previous value.
            if (Geocoder.isPresent()) {
                try {
                    List fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    // With no address found, the method returns before Region is touched, so a
                    // stale Region can remain alongside the new time zone fields.
                    if (fromLocation.size() <= 0) {
                        return;
                    }
                    ((Address) fromLocation.get(0)).getLocality();
                    CurrentLocation.Region = ((Address) fromLocation.get(0)).getAdminArea();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Relies on the static activity, reportStatusLayout and reportStatusText being set first.
     * statusMap must not be null, because equals is called on it directly.
     */
    public static void updateReportStatus(int countCompleted, String statusMap) {
        String str = "";
        // Nothing is pending or delivered, so the status bar is hidden and the stored keys are
        // left alone.
        if (statusMap.equals("") && countCompleted <= 0) {
            reportStatusLayout.setVisibility(View.GONE);
        } else {
            String skuSP = SharedPreferenceMethods.getFromSharedPreference(activity, "purchase_report_status_sku");
            // A non-empty map means reports are still processing. Each map value is a list of
            // statuses or items for one key.
            if (!statusMap.equals("") && !statusMap.equals("{}")) {
                TypeToken typeHolder = new MapTypeToken();
                HashMap hashMap = (HashMap) new Gson().fromJson(statusMap, TypeToken.get(typeHolder.getType()));
                reportStatusLayout.setVisibility(View.VISIBLE);
                reportStatusLayout.setBackgroundColor(activity.getResources().getColor(R.color.purple_500));
                String str3;

                int i = 0;
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    // A list that contains "CMLT" counts as one report; any other list counts once
                    // per element. Example: {a:[x,y], b:[CMLT]} gives 2 + 1 = 3.
                    if (((ArrayList) entry.getValue()).contains("CMLT")) {
                        i++;
                    } else {
                        i += ((ArrayList) entry.getValue()).size();
                    }
                    // A named product is only resolved when the map has exactly one entry that
                    // alone makes a single report. Otherwise str stays "" and is used only by the
                    // plural message.
                    if (hashMap.size() == 1 && (((ArrayList) entry.getValue()).contains("CMLT") || ((ArrayList) entry.getValue()).size() == 1)) {
                        if (((ArrayList) entry.getValue()).contains("CMLT")) {
                            str = "CMLT";
                        } else if (((ArrayList) entry.getValue()).size() == 1) {
                            str = (String) ((ArrayList) entry.getValue()).get(0);
                        }
                    }
                }
                if (i == 1) {
                    str3 = String.format(activity.getString(R.string.report_is_processed), StaticMethods.getSkuProducts(activity, str));
                } else {
                    String string2 = activity.getString(R.string.report_are_processed);
                    str3 = String.format(string2, i + "");
                }
                // str is reused as the final text that is shown below.
                str = str3;

            } else {
                // The delivered branch uses the SKU saved in preferences for the single-report
                // message.
                if (countCompleted > 0) {
                    reportStatusLayout.setVisibility(View.VISIBLE);
                    reportStatusLayout.setBackgroundColor(activity.getResources().getColor(R.color.green_500));
                    if (countCompleted == 1) {
                        String string = activity.getString(R.string.report_is_delivered);
                        str = String.format(string, StaticMethods.getSkuProducts(activity, skuSP));
                    } else {
                        String string2 = activity.getString(R.string.report_are_delivered);
                        str = String.format(string2, countCompleted + "");
                    }
                } else {
                    // The delivered count is cleared only when it is not positive. A positive
                    // count is kept, so it shows again on the next call.
                    reportStatusLayout.setVisibility(View.GONE);
                    SharedPreferenceMethods.removeIntegerSharedPreference(activity, "purchase_report_status_count");
                }
                // The processing map is cleared in both delivered cases, so an empty or "{}"
                // status is never read twice.
                SharedPreferenceMethods.removeSharedPreference(activity, "purchase_report_status");
            }
            reportStatusText.setText(str);
        }
    }

    /**
     * Shows the error text and its image, and hides the given progress layout.
     */
    public static void showTextAndHide(String errorMsg, TextView errorText, LinearLayout progressBar, ImageView errorImage) {
        errorText.setText(errorMsg);
        errorText.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public static void showTooltipBalloon(Context context, Toolbar toolbar, String msg) {
        Balloon.Builder builder = new Balloon.Builder(context);
        // These settings configure the tooltip's size, padding, margins and colours. The numeric
        // arguments are in dp; the builder converts them for the device.
        builder.setArrowSize(10);
        builder.setWidthRatio(1.0f);
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
        builder.setIsVisibleArrow(false);
        builder.setPaddingLeft(10);
        builder.setPaddingTop(10);
        builder.setPaddingRight(10);
        builder.setPaddingBottom(10);
        builder.setMarginLeft(20);
        builder.setMarginRight(20);
        builder.setTextSize(15.0f);
        builder.setCornerRadius(4.0f);
        builder.setAlpha(0.9f);
        builder.setText(msg);
        builder.setElevation(25);
        builder.setTextColor(ContextCompat.getColor(context, R.color.black));
        builder.setTextIsHtml(true);
        builder.setBackgroundColor(ContextCompat.getColor(context, R.color.cream));
        com.skydoves.balloon.BalloonAnimation animation = com.skydoves.balloon.BalloonAnimation.FADE;
        builder.setBalloonAnimation(animation);
        // The animation is always FADE here, so this branch does not run as written.
        if (animation == com.skydoves.balloon.BalloonAnimation.CIRCULAR) {
            builder.setFocusable(false);
        }
        Balloon balloon = builder.build();
        // The tooltip is anchored to the toolbar's second child, so the toolbar must have at least
        // two children or childAt is null.
        View childAt = toolbar.getChildAt(1);
        // The balloon is shown only if it is not already showing or destroyed; a set auto-dismiss
        // duration dismisses it later. Showing is posted to the anchor view so that it runs after
        // layout, when the anchor has a position.
        balloon.showAlignBottom(childAt);
    }

    public static void dismissProgressDialog() {
        try {
            // The dialog is dismissed only when it exists and is showing. Exceptions are swallowed
            // so that dismissal can never crash the caller.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the pending source parameters and returns the current instance, which may be null if
     * no fragment has set it. The method-level and class-level locks are the same monitor.
     */
    public static synchronized DailyPredictionFragment setSourceParams(String sourceType, String sourceData) {
        DailyPredictionFragment dailyPredictionFragment;
        synchronized (DailyPredictionFragment.class) {
            pendingType = sourceType;
            pendingData = sourceData;
            dailyPredictionFragment = instance;
        }
        return dailyPredictionFragment;
    }

    /**
     * Builds a one-element JSON array string with error "true", for use when an API call did not
     * finish.
     */
    public static String errorResponseJson() throws JSONException {
        return new JSONArray().put(new JSONObject().put("error", "true").put("message", "API call not completed")).toString();
    }

    public static zzc buildShareAction() {
        Bundle bundle = new Bundle();
        // The checks run on constant non-null strings, so they always pass.
        Preconditions.checkNotNull("Your Today");
        Preconditions.checkNotNull("https://www.horoscope-app.example/");
        Preconditions.checkNotNull("Your Today", "setObject is required before calling build().");
        Preconditions.checkNotNull("https://www.horoscope-app.example/", "setObject is required before calling build().");
        return new zzc("ShareAction", "Your Today", "https://www.horoscope-app.example/", null, new zzb(), null, bundle);
    }

    public static void hideButtons(Button detailButton, Button chatButton) {
        detailButton.setVisibility(View.GONE);
        chatButton.setVisibility(View.GONE);
    }

    /** Zero-pads the number to the given count of digits. */
    public static String padNumber(int number, int digits) {
        // Builds a format such as "%03d". Numbers wider than the given digit count are not
        // truncated, and a negative value keeps its sign.
        return String.format(Locale.ENGLISH, "%0" + digits + "d", Integer.valueOf(number));
    }

    public final void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
        // These focus getters are called but their results are discarded; only requestFocus has an
        // effect.
        view.isFocusableInTouchMode();
        view.isFocusable();
        view.requestFocus();
        view.isFocusableInTouchMode();
        view.isFocusable();
    }

    public final void buyNow(String sku, String title) {
        StaticMethods.pickCountryCode(context);
        // The order id combines the current time in milliseconds with the server user id, which
        // makes it unique per user per millisecond.
        String orderId = System.currentTimeMillis() + "-" + StaticMethods.GetServerUserId(context);
        MoEngageEventTracker.setBuyNowActions(activity, sku, "Highlighted Text");
        Set<String> inappProducts = StaticMethods.getInappProducts(activity);
        Set<String> subscriptionProducts = StaticMethods.getSubscriptionProducts(activity);
        // The purchase path depends on the SKU type: in-app SKUs start payment directly,
        // subscription SKUs open the subscription list, and any other SKU is added to the cart.
        if (inappProducts.contains(sku)) {
            defaultUser = StaticMethods.getDefaultUser(context);
            // The temporary user table is reset to hold only the default user before the payment
            // hash request starts.
            database.clearTempUsers();
            database.replaceTempUser(defaultUser);
            Context context = this.context;
            String languageCode = StaticMethods.getLanguageCode(context);
            SharedPreferenceMethods.removeBoolean(this.context, "consultancyPurchase");
            StaticMethods.callGetHash(context, sku, orderId, languageCode, "today", tabName, 0, "");
            return;
        }
        if (subscriptionProducts.contains(sku)) {
            startActivity(new Intent(activity, SubscriptionList.class));
        } else {
            new AddtoCartListener().AddtoCartListener(activity, context, activity.findViewById(R.id.interneterror), sku, title, false, "buy_now");
        }
    }

    public final void updateDasa(JSONObject to) {
        // dasaJson stays null if "Dasa" is missing or is not a JSON array; in that case the method
        // returns without changing the view.
        JSONArray dasaJson = null;
        try {
            dasaJson = new JSONArray(to.getString("Dasa"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dasaJson == null) {
            return;
        }
        // Periods are expected in date order. The first period whose "To" date is after today sets
        // the current dasa and returns.
        for (int i = 0; i < dasaJson.length(); i++) {
            try {
                String dateString1 = dasaJson.getJSONObject(i).getString("To");
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                // Today is formatted and parsed back so that the time of day is dropped, and only
                // whole dates are compared. A period that ends today counts as over.
                String currentDateString = dateFormat1.format(new Date());
                Date expectedDate = dateFormat1.parse(dateString1);
                Date currentDate = dateFormat1.parse(currentDateString);
                // The formatted result is discarded; this call has no effect.
                dateFormat2.format(expectedDate);
                if (expectedDate.after(currentDate)) {

                    // LordID is preferred over the Lord name when it is present.
                    if (dasaJson.getJSONObject(i).has("LordID")) {
                        int id = dasaJson.getJSONObject(i).getInt("LordID");
                        currentDasa = presenter.getDasa(String.valueOf(id));
                    } else {
                        currentDasa = presenter.getDasa(dasaJson.getJSONObject(i).getString("Lord"));
                    }
                    String des = String.format(getResources().getString(R.string.you_are_going_through), currentDasa, presenter.getDasaMonth(dateString1));
                    dasaResultText.setText(des);
                    linkKeywords(dasaResultText);
                    dasaResultText.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                    Drawable myDrawable = requireActivity().getDrawable(R.drawable.ic_dasha);
                    dasaIconResult.setImageDrawable(myDrawable);
                    MoEngageEventTracker.setUserAttributeDasa(context, currentDasa);
                    return;
                } else {
                    dasaResultText.setText(getResources().getString(R.string.no_dasa));
                    dasaResultText.setTextColor(getResources().getColor(R.color.textbrown));
                    Drawable myDrawable = requireActivity().getDrawable(R.drawable.ic_dashaover);
                    dasaIconResult.setImageDrawable(myDrawable);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
