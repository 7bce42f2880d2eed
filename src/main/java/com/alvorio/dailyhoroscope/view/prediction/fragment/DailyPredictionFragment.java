/*
 * Fills the home screen's prediction cards from the local database and drives purchases and the
 * current-place choice. bindViews binds the views, reads the category names into dateParts and
 * calls loadPredictions. loadPredictions takes each category's JSON from getPredictionsForType and
 * routes it by index through dispatchPrediction to a card method, which shows the card, its locked
 * blur layout or its no-data state. Purchases pass from onSubscriptionClick through
 * checkPurchaseAccess, startPurchase and handleSubscriptionStatus to showPurchaseDialog and
 * buyNow. A picked place returns through onActivityResult into the static CurrentLocation fields.
 * onAttach must run first, since it sets the context and the static activity and instance the rest
 * reads.
 */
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
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alvorio.dailyhoroscope.model.MuhurthaTimeModel;
import com.alvorio.dailyhoroscope.model.PanchangaModel;
import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.view.prediction.adapter.MuhurthaAdapter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import com.alvorio.dailyhoroscope.view.consultancy.model.LuckyColorModel;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PanchangaAdapter;
import java.text.DateFormat;
import java.util.Calendar;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ActionButtonClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DismissOrRefreshListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CouponProfileClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogOkClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ToolbarNavigationListener;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.text.ParseException;
import java.util.Arrays;
import android.database.sqlite.SQLiteDatabase;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import android.content.res.Resources;
import android.os.StrictMode;
import android.widget.ArrayAdapter;
import com.jakewharton.threetenabp.AndroidThreeTen;
import android.os.AsyncTask;
import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;

/**
 * Shows the daily prediction cards (numerology, panchanga, Dasa summary) and parses their JSON
 * into the views; every card method expects a two-element array where index 0 is today and index 1
 * is tomorrow.
 * Screen for one user's daily predictions. The static fields are shared by every instance. The
 * pendingType and pendingData pair says what to do once the view is built, and is only acted on
 * when pendingData is non-empty (except the subscription branch).
 */
// Home fragment with the daily predictions, the purchase dialog, the lucky colour lookup
// and the handling of the location picker result.
// The purchase flow, the subscription status handling, the opening of the orders screen,
// and two background tasks that look up and save the current location.
public class DailyPredictionFragment extends Fragment implements YourTodayListener {
    /**
     * Host activity, set in onAttach when the context is an AppCompatActivity. It is static so
     * that static helpers such as updateReportStatus can reach resources and preferences without
     * an instance, and it always refers to the fragment that attached last.
     */
    public static AppCompatActivity activity;
    /**
     * The most recently attached fragment, set in onAttach. setSourceParams returns it, and
     * refreshPrediction falls back to it when the calling object is not added.
     */
    public static DailyPredictionFragment instance;
    /**
     * One dialog shared by the whole class. showProgressDialog creates it on first use and then
     * reuses it, and dismissProgressDialog only hides it. The fetch error listener in
     * fetchPredictionData sets it back to null, so a fresh dialog is built next time.
     */
    public static ProgressDialog progressDialog;
    /**
     * Deep-link kind read in onViewCreated: "0" shares content, "1" runs the purchase check, "2"
     * buys directly and "4" scrolls to a card. In the subscription branch, "6" and "12" pick the
     * plan length.
     */
    public static String pendingType = "";
    /**
     * Payload for pendingType. Every branch except the subscription one needs it non-empty, and
     * each branch parses it on its own, so malformed JSON only skips that branch.
     */
    public static String pendingData = "";
    /**
     * Report banner views. They are static so the static updateReportStatus can reach them, and
     * bindViews assigns both, so that method only works once the view is bound.
     */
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
    /**
     * Start of the Abhijit window, stored by showPanchanga as "hh:mm a" text and used with
     * abhijitEnd for the status texts.
     */
    public String abhijitStart;
    public Button callButton;
    public RecyclerView muhurthaRecyclerView;
    public String abhijitEnd;
    public Button closeButton;
    public TextView categoryCareerText;
    public String dasaStart;
    public Button calendarButton;
    public TextView categoryHealthText;
    /**
     * Despite its name, showPanchanga stores the Raahu Kaal start time here as "hh:mm a" text,
     * paired with raahuKaalEnd. Both fill the Raahu Kaal status line.
     */
    public String dasaLord;
    public Button consultButton;
    public TextView categoryLoveText;
    /**
     * Name of the current Dasa lord, resolved by the presenter in updateDasa and also sent as a
     * MoEngage user attribute.
     */
    public String currentDasa;
    public Button detailButton;
    public TextView categoryFinanceText;
    /**
     * Coordinates of the last place picked in onActivityResult, also copied to
     * CurrentSelectedStaticVariables.selectedLatLong. LocationLookupTask applies time zone data
     * only while this is non-null.
     */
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
    /**
     * Local prediction store, set in bindViews. Every read in getPredictionsForType,
     * getDailyHoroscopes and checkPurchaseAccess goes through it.
     */
    public DailyHoroscopeDatabase database;
    public TextView currentMoonSignText;
    public TextView luckyDetailText;
    /**
     * Default profile. getPredictionsForType returns the profile-not-set array while it is null or
     * its user id is 0, and buyNow and SaveCurrentLocationTask reload it before they use it.
     */
    public UserVarients defaultUser;
    public AppCompatSpinner dateSpinner;
    public ImageView muhurthaErrorImage;
    /**
     * Holds whatever the last writer stored. startPurchase stores the product name here and
     * showInDepthPurchaseDialog stores the language code, and loadProductPrice sends the current
     * value to the price API.
     */
    public String languageCode;
    public AppCompatSpinner boySpinner;
    public ImageView panchangaErrorImage;
    /**
     * Holds a gender string, "Male" or "Female". It comes from the profile in bindViews and from
     * the two gender toggles in setupViews.
     */
    public String selectedDate;
    public ImageView numerologyErrorImage;
    /**
     * Category names from R.array.prediction_category_array. loadPredictions passes each index to
     * dispatchPrediction as the card number, so index t always fills the card that
     * dispatchPrediction maps to t.
     */
    public String[] dateParts;
    public Button buyButton;
    public ImageView abhijitIcon;
    public Button reportButton;
    public ImageView dasaIconResult;
    /**
     * Created in bindViews before the first load, because the sun and moon sign cards ask it for
     * zodiac images and sign names.
     */
    public YourTodayPresenter presenter;
    public CircleImageView avatarImage;
    public ImageView moonSignImage;
    public SharedPreferences preferences;
    /**
     * A separate dialog owned by showProgressWindow and dismissProgressWindow, distinct from the
     * static progressDialog.
     */
    public ProgressDialog loadingDialog;
    public RelativeLayout lockedLayout;
    public LinearLayout muhurthaBlurLayout;
    public NestedScrollView scrollView;
    public RelativeLayout deityLockLayout;
    public LinearLayout panchangaBlurLayout;
    public TextView abhijitMuhurthaHeadText;
    public RelativeLayout headerLayout;
    public TextView abhijitStatusText;
    /**
     * Muhurthas grouped by type from the last showMuhurthaTimes render. sharePrediction builds its
     * "Muhurthas" text from this list, not from JSON.
     */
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
    /**
     * A value of 0 sends startPurchase and loadProductPrice straight to the subscription flow. Any
     * other value goes through the price API and the purchase dialog; the "1" deep link sets it to
     * 1.
     */
    public int selectedTab = 0;
    /**
     * Parses ApiDataProcess.getStartDate() in checkPurchaseAccess: eight digits, year first, no
     * separators.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    /**
     * Muhurtha summary sentence built by showMuhurthaTimes. It keeps its old text when building a
     * new one throws.
     */
    public String lastResponse = "";
    /**
     * Screen tag passed to StaticMethods.callGetHash in buyNow.
     */
    public final String tabName;
    /**
     * Started in bindViews and handed to the ApiDataProcess created in onViewCreated.
     */
    public final Timer timer;
    /**
     * Receives the "price" value of the in-depth product details in showInDepthPurchaseDialog.
     */
    public String pendingSku;
    public final String emptyValue;
    public final String doshaValue;
    /**
     * Gates every progress dialog. It is false until the first onResume finishes and after
     * onDestroy, and it follows setMenuVisibility in between. While it is false,
     * showProgressDialog and showProgressWindow do nothing.
     */
    public boolean hasLoaded;
    /**
     * Set when a data fetch starts and cleared by the fetch error listener. onResume uses it to
     * decide whether to show the progress dialog again.
     */
    public boolean dataFetching;
    public final FirebaseTracker firebaseTracker;
    public Button dasaButtonA,dasaButtonC,dasaButtonG;
    public ImageView dasaIconB;
    public TextView dasaTextA;
    public LinearLayout cardLayout2;
    public LinearLayout dasaLayoutE,dasaLayoutG,dasaLayoutH;
    public ImageView dasaImageC, dasaImageE;
    public TextView colorOneText;
    public TextView dasaTextL, dasaTextN;
    public RelativeLayout headerLayout2;

    public TextView headerText1;
    public TextView headerText2;
    public TextView luckyColorText;
    public TextView luckyColorTextDescription;
    public TextView luckyDirectionText;
    public TextView colorTwoText;
    public TextView colorThreeText;
    public TextView dasaTextB;
    public TextView dasaTextC;
    public ImageView dasaIconC;

    public Button dasaButtonD;
    public Button dasaButtonE;

    public Button detailButtonJ;
    public Button detailButtonK;

    public LinearLayout contentLayout2;
    public LinearLayout cardLayout1;

    public LinearLayout crjSummaryLayout;
    public LinearLayout cardLayout3;
    public LinearLayout dasaLayoutF;
    public LinearLayout dasaLayoutI;

    public TextView diaryPredictionText;
    public String raahuKaalEnd;
    public RelativeLayout sectionCareerLayout;
    public TextView predictionText;
    public Button detailButtonL;
    public TextView descriptionText2;
    public TextView nameText;
    public ImageView dasaImageA;
    public TextView dasaTextK;
    public LinearLayout dasaLayoutD;
    public Button dasaButtonB;
    public ImageView dasaImageB;
    public Button dasaButtonF;
    public TextView dasaTextF;
    public TextView dasaTextG;
    public TextView dasaTextH;
    public Button dasaButtonY;
    public LinearLayout dasaLayoutB;
    public TextView dasaTextI;
    public LinearLayout cardLayout4;
    public View divider;
    public TextView footerText2;
    public TextView footerText3;
    public Button dasaButtonH, dasaButtonI, dasaButtonJ, dasaButtonK, dasaButtonL, dasaButtonM, dasaButtonN;

    public TextView txtGreetText, subtitleText;
    public TextView crjMainHeaderText;

    public LinearLayout crjLayout;
    /**
     * Product id of the last payment click in the purchase dialog, set in the same call that
     * starts buyNow.
     */
    public String inAppType;

    /**
     * Parses the start date in getRequestDates so the following day can be derived from it.
     */
    public final SimpleDateFormat serverDataFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    public View dividerA;
    public View dividerB;
    public View dividerC;
    public View dividerD;
    public View dividerE;
    public View dividerF;
    public TextView dailyText;
    public TextView colorText;
    public TextView relatedGodText;
    public TextView daySignText;
    public TextView panchangaText;
    public TextView dayspecfTomrText;
  public TextView numerologyTomorrowText;
  public View sunSignSection;
  public View moonSignSection;
  public View numerologySection;
  public View mantraSection;
  public View muhurthaSection;
  public View panchangaSection;
  public TextView panchangaPredictionText;
  public View loveMatchSection;
  public View compatibilitySection;
  public TextView muhurthaTomorrowText;
  public Button detailButtonY;
  public TextView yourOrderText;
  public View sookshmaPranaSection;
  public TextView numerologyTodayText;
    public TextView headerMoonText;
    public ImageView dasaImage;

    /**
     * Sets only the final tracking, timer and default fields. Views, the database and the
     * presenter stay null until onAttach, onViewCreated and bindViews have run.
     */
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
            // All three keys are read before any CurrentLocation field is written, so a response
            // missing one leaves the previous location untouched; the outer catch then logs the
            // error.
            JSONObject jSONObject = new JSONObject(response);
            // dstOffset is in seconds and is stored in hours as text, so 3600 becomes "1.0" and 0
            // becomes "0.0".
            double d = jSONObject.getDouble("dstOffset");
            String string = jSONObject.getString("timeZoneId");
            String string2 = jSONObject.getString("timezone");
            // Whole degrees: the cast truncates toward zero and abs drops the sign, so -33.87
            // gives 33 and 77.59 gives 77.
            int abs = Math.abs((int) latLng.longitude);
            int abs2 = Math.abs((int) latLng.latitude);
            // Minutes are the fractional degrees times 60, truncated. A longitude of 77.5946
            // leaves 0.5946; times 60 that is 35.68, so 35.
            int abs3 = Math.abs((int) ((Math.abs(latLng.longitude) - ((double) abs)) * 60.0d));
            int abs4 = Math.abs((int) ((Math.abs(latLng.latitude) - ((double) abs2)) * 60.0d));
            // The hemisphere letter carries the sign that the numbers dropped. A longitude of
            // exactly 0 is marked W, while a latitude of exactly 0 is marked N.
            String str2 = latLng.latitude < 0.0d ? "S" : "N";
            String str = latLng.longitude <= 0.0d ? "W" : "E";
            CurrentLocation.TimeCorrection = String.valueOf(d / 3600.0d);
            CurrentLocation.TimeZone = string2;
            CurrentLocation.TimeZoneId = string;
            // Longitude gets three degree digits and latitude two, so 77.5946 becomes "077.35E"
            // and 12.9716 becomes "12.58N". SaveCurrentLocationTask and bindViews rely on these
            // fixed widths when they split and rebuild the values.
            CurrentLocation.Longitude = padNumber(abs, 3) + "." + padNumber(abs3, 2) + str;
            CurrentLocation.Latitude = padNumber(abs2, 2) + "." + padNumber(abs4, 2) + str2;
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
            // Skips the reverse lookup where no geocoder backend exists; the time zone and
            // coordinates are already stored at this point.
            if (Geocoder.isPresent()) {
                try {
                    // Blocking reverse-geocode call that asks for one result. LocationLookupTask
                    // reaches this method from doInBackground, off the main thread.
                    List fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    // No address found: the method returns and Region keeps its previous value.
                    if (fromLocation.size() <= 0) {
                        return;
                    }
                    ((Address) fromLocation.get(0)).getLocality();
                    // Region takes the admin area of the first address.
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
     * Shows or hides the report banner from stored purchase status. statusMap is a JSON object
     * whose values are lists of status codes for reports in progress; countCompleted counts
     * delivered reports. onResume reads both from preferences.
     */
    public static void updateReportStatus(int countCompleted, String statusMap) {
        String str = "";
        // Nothing pending and nothing delivered: the banner is hidden and the preferences are left
        // untouched.
        if (statusMap.equals("") && countCompleted <= 0) {
            reportStatusLayout.setVisibility(View.GONE);
        } else {
            // Product whose delivered report is named in the single-delivery text.
            String skuSP = SharedPreferenceMethods.getFromSharedPreference(activity, "purchase_report_status_sku");
            // A non-empty map means reports are still in progress. "{}" counts as empty and falls
            // through to the delivered branch.
            if (!statusMap.equals("") && !statusMap.equals("{}")) {
                // MapTypeToken supplies the generic map type, so Gson yields a HashMap whose
                // values are lists of codes.
                TypeToken typeHolder = new MapTypeToken();
                HashMap hashMap = (HashMap) new Gson().fromJson(statusMap, TypeToken.get(typeHolder.getType()));
                reportStatusLayout.setVisibility(View.VISIBLE);
                reportStatusLayout.setBackgroundColor(activity.getResources().getColor(R.color.purple_500));
                String str3;

                // i counts reports in progress. An entry whose list contains "CMLT" counts once
                // and any other entry counts every code in its list, so {a:[CMLT], b:[X, Y]} gives
                // 1 + 2 = 3.
                int i = 0;
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    if (((ArrayList) entry.getValue()).contains("CMLT")) {
                        i++;
                    } else {
                        i += ((ArrayList) entry.getValue()).size();
                    }
                    // A name for the singular text is kept only when the map has a single entry:
                    // "CMLT" if its list holds that code, else the list's only code.
                    if (hashMap.size() == 1 && (((ArrayList) entry.getValue()).contains("CMLT") || ((ArrayList) entry.getValue()).size() == 1)) {
                        if (((ArrayList) entry.getValue()).contains("CMLT")) {
                            str = "CMLT";
                        } else if (((ArrayList) entry.getValue()).size() == 1) {
                            str = (String) ((ArrayList) entry.getValue()).get(0);
                        }
                    }
                }
                // For one report, the singular text names the product through getSkuProducts. For
                // more, the plural text shows the count, so i = 3 is formatted as "3".
                if (i == 1) {
                    str3 = String.format(activity.getString(R.string.report_is_processed), StaticMethods.getSkuProducts(activity, str));
                } else {
                    String string2 = activity.getString(R.string.report_are_processed);
                    str3 = String.format(string2, i + "");
                }
                str = str3;

            } else {
                // Delivered reports get a green banner instead of the purple in-progress one.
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
                    // Nothing left to show: the banner is hidden and the delivered count is
                    // removed from preferences.
                    reportStatusLayout.setVisibility(View.GONE);
                    SharedPreferenceMethods.removeIntegerSharedPreference(activity, "purchase_report_status_count");
                }
                // The stored in-progress status is removed whenever this branch runs, including
                // after the delivered text has been set.
                SharedPreferenceMethods.removeSharedPreference(activity, "purchase_report_status");
            }
            reportStatusText.setText(str);
        }
    }

    /**
     * Switches a card to its error state: the message and image are shown and the third argument
     * is hidden. Every caller passes the card's content layout there, not a progress bar.
     */
    public static void showTextAndHide(String errorMsg, TextView errorText, LinearLayout progressBar, ImageView errorImage) {
        errorText.setText(errorMsg);
        errorText.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds a full-width tooltip that fades in and renders its message as HTML, then shows it
     * below one of the toolbar's children.
     */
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
        if (animation == com.skydoves.balloon.BalloonAnimation.CIRCULAR) {
            builder.setFocusable(false);
        }
        Balloon balloon = builder.build();
        // The anchor is the toolbar's child at index 1, so the tooltip position depends on the
        // toolbar's child order.
        View childAt = toolbar.getChildAt(1);
        // The balloon is shown only if it is not already showing or destroyed; a set auto-dismiss
        // duration dismisses it later. Showing is posted to the anchor view so that it runs after
        // layout, when the anchor has a position.
        balloon.showAlignBottom(childAt);
    }

    /**
     * Hides the shared dialog but keeps the object, so the next showProgressDialog call shows the
     * same instance again. Exceptions are only logged.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the deep-link kind and payload for onViewCreated and returns the attached fragment,
     * which is null if none has attached yet. The values act only when a view is created after
     * this call.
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
     * One-element error array. loadPredictions stops at element 0's "error" key. A card method
     * reading element 1 of this array gets a JSONException and ends in the same no-data state.
     */
    public static String errorResponseJson() throws JSONException {
        return new JSONArray().put(new JSONObject().put("error", "true").put("message", "API call not completed")).toString();
    }

    /**
     * Builds the action that sharePrediction ends through FirebaseUserActions. The checkNotNull
     * calls receive constants, so they never throw.
     */
    public static zzc buildShareAction() {
        Bundle bundle = new Bundle();
        Preconditions.checkNotNull("Your Today");
        Preconditions.checkNotNull("https://www.horoscope-app.example/");
        Preconditions.checkNotNull("Your Today", "setObject is required before calling build().");
        Preconditions.checkNotNull("https://www.horoscope-app.example/", "setObject is required before calling build().");
        return new zzc("ShareAction", "Your Today", "https://www.horoscope-app.example/", null, new zzb(), null, bundle);
    }

    /**
     * Hides a card's subscribe button and its blur link button together; cards use this pair
     * whenever they are purchased or in error.
     */
    public static void hideButtons(Button detailButton, Button chatButton) {
        detailButton.setVisibility(View.GONE);
        chatButton.setVisibility(View.GONE);
    }

    /** Zero-pads the number to the given count of digits. */
    public static String padNumber(int number, int digits) {
        // Zero-pads to at least the given width and never truncates: padNumber(7, 3) gives "007"
        // and padNumber(123, 2) gives "123".
        return String.format(Locale.ENGLISH, "%0" + digits + "d", Integer.valueOf(number));
    }

    /**
     * Scrolls so the view's top, measured from its own parent, sits at the scroll origin, then
     * requests focus for the view.
     */
    public final void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
        view.isFocusableInTouchMode();
        view.isFocusable();
        view.requestFocus();
        view.isFocusableInTouchMode();
        view.isFocusable();
    }

    /**
     * Starts checkout for one SKU in one of three ways. An in-app product goes through the hash
     * call with a new order id, a subscription product opens the subscription list, and anything
     * else goes through the add-to-cart listener, which is the only place title is used.
     */
    public final void buyNow(String sku, String title) {
        StaticMethods.pickCountryCode(context);
        // The order id is the current time in milliseconds, a dash and the server user id, so user
        // 42 gives "<millis>-42".
        String orderId = System.currentTimeMillis() + "-" + StaticMethods.GetServerUserId(context);
        MoEngageEventTracker.setBuyNowActions(activity, sku, "Highlighted Text");
        Set<String> inappProducts = StaticMethods.getInappProducts(activity);
        Set<String> subscriptionProducts = StaticMethods.getSubscriptionProducts(activity);
        if (inappProducts.contains(sku)) {
            defaultUser = StaticMethods.getDefaultUser(context);
            // The temporary user table is emptied and refilled with the current default profile
            // before the hash call.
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

    /**
     * Finds the first Dasa period, in array order, that ends after today and writes its lord and
     * end month into the summary card. Each entry has a "To" date in dd-MM-yyyy and either a
     * numeric "LordID" or a "Lord" text.
     */
    public final void updateDasa(JSONObject to) {
        JSONArray dasaJson = null;
        try {
            dasaJson = new JSONArray(to.getString("Dasa"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dasaJson == null) {
            return;
        }
        for (int i = 0; i < dasaJson.length(); i++) {
            try {
                String dateString1 = dasaJson.getJSONObject(i).getString("To");
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                // Today is formatted and parsed back, so both dates fall at midnight and only
                // whole days are compared. A period ending today is not after today and is passed
                // over.
                String currentDateString = dateFormat1.format(new Date());
                Date expectedDate = dateFormat1.parse(dateString1);
                Date currentDate = dateFormat1.parse(currentDateString);
                dateFormat2.format(expectedDate);
                // The first period still running wins: its text, colour and icon are set, it is
                // tracked, and the method returns.
                if (expectedDate.after(currentDate)) {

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
                    // A period that has ended writes the no-Dasa text and the faded icon. If no
                    // later period follows in the array, this is what stays on screen.
                    dasaResultText.setText(getResources().getString(R.string.no_dasa));
                    dasaResultText.setTextColor(getResources().getColor(R.color.textbrown));
                    Drawable myDrawable = requireActivity().getDrawable(R.drawable.ic_dashaover);
                    dasaIconResult.setImageDrawable(myDrawable);
                }
            } catch (Exception ex) {
                // A bad entry, such as an unparseable "To", is logged and the loop moves on to the
                // next one.
                ex.printStackTrace();
            }
        }
    }



    /**
     * Turns each keyword from AppConstants.selectedItems that occurs in the view's text into a
     * clickable dark-orange span, without letting matches overlap. Matching ignores case, and the
     * spans are placed on the trimmed original text, so the view keeps its own letter case.
     */
    public final void linkKeywords(TextView bodyText){
        // Lowercased, trimmed copy used only for searching. Its indices line up with linked_text,
        // which is the same text trimmed.
        String text = bodyText.getText().toString().toLowerCase().trim();
        List<com.gainwise.linker.a> addList = new ArrayList<>();
        // Keywords are deduplicated ignoring case and surrounding spaces, so "Rahu" and " rahu"
        // produce a single entry.
        for (String selectedItem : AppConstants.selectedItems) {
            boolean newItem = true;
            for (com.gainwise.linker.a aList : addList) {
                if (aList.a.toLowerCase().trim().equals(selectedItem.toLowerCase().trim())) {
                    newItem = false;
                    break;
                }
            }
            if (newItem) {
                addList.add(new com.gainwise.linker.a(selectedItem.trim()));
            }
        }
        Log.i("LinkerLib", "addList finished");
        for (com.gainwise.linker.a aList : addList) {
            aList.d = true;
        }
        int color = ContextCompat.getColor(context, R.color.darkorange);
        for (com.gainwise.linker.a aList : addList) {
            aList.c = color;
        }

        //callback
        com.gainwise.linker.d onclick = new com.gainwise.linker.d() {

        };
        SpannableString linked_text = new SpannableString(bodyText.getText().toString().trim());


        // The entries are sorted with the library comparator before matching. Earlier entries
        // claim their ranges first, so this order decides which keyword wins when two overlap.
        Collections.sort(addList, new com.gainwise.linker.b());

        // Every range linked so far, across all keywords; later matches are checked against it.
        List<com.gainwise.linker.e> all_positions = new ArrayList<>();
        for (int num = 0; num < addList.size(); num++) {
            ArrayList<com.gainwise.linker.e> position = addList.get(num).b;
            String word = addList.get(num).a.toLowerCase();
            Log.i("Linkeroo33", "word " + word);
            int index = 0;
            // index2 is where the next search starts. indexOf treats -2 like 0, so the first pass
            // searches from the beginning of the text.
            int index2 = -2;
            int lastIndex = 0;
            while (index2 != -1) {
                index = text.toLowerCase().indexOf(word.toLowerCase(), index2);
                // The loop ends when indexOf finds nothing, or when it returns the index of the
                // last kept match again.
                if (index != -1 && lastIndex!=index) {
                    com.gainwise.linker.e textVerifier = new com.gainwise.linker.e(index, index + word.length());

                    if (all_positions.size() != 0) {
                        // skip a match that starts inside an already linked range
                        boolean isInvalid = true;
                        for (int i = 0, all_posSize = all_positions.size(); i < all_posSize; i++) {
                            com.gainwise.linker.e listPositions = all_positions.get(i);
                            int start_index = listPositions.a;
                            int end_index = listPositions.b;
                            // For example, once "rahu kaal" is linked over 0 to 9, a match for
                            // "kaal" at 5 falls inside that range and gets no span.
                            if (index >= start_index && index < end_index) {
                                isInvalid = false;
                                break;
                            }
                        }
                        if (isInvalid) {
                            position.add(textVerifier);
                            all_positions.add(textVerifier);
                        }
                        lastIndex = index;
                    } else {
                        all_positions.add(textVerifier);
                        position.add(textVerifier);
                    }
                    // Adjust the index to search for the next occurrence
                    index2 = index + word.length();
                } else {
                    break;
                }
            }

            String keyword = addList.get(num).a;
            ArrayList<com.gainwise.linker.e> positions = addList.get(num).b;
            Log.i("LinkerLib", "indexList size: " + positions.size());
            // Each range recorded for this keyword gets a span. The spans are exclusive at both
            // ends, so text typed next to a link does not join it.
            for (int i = 0; i < positions.size(); i++) {

                linked_text.setSpan(new com.gainwise.linker.c(keyword, onclick, addList.get(num).d, addList.get(num).c), positions.get(i).a, positions.get(i).b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        // A highlight colour of 0 is transparent, so taps leave no highlight. LinkMovementMethod
        // makes the clickable spans respond to touch.
        bodyText.setHighlightColor(0);
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        bodyText.setText(linked_text, TextView.BufferType.SPANNABLE);
    }



    /**
     * Fills the mantra card for tab 0 (element 0) or tab 1 (element 1). The deity and the short
     * and long mantras sit in element.Prediction.Prediction. Tab 1 is shown only when its element
     * is purchased; otherwise the card is locked with both buttons visible.
     */
    public final void showDeityPrediction(int tabIndex,String deityData){
        try {

            JSONArray jsonArray = new JSONArray(deityData);
            JSONObject defaultJson = jsonArray.getJSONObject(0);
            JSONObject predictJson = jsonArray.getJSONObject(1);

            // If either element carries "error", the card goes to its no-data state, even when the
            // requested tab had data.
            if (defaultJson.has("error") || predictJson.has("error")){
                showTextAndHide(getResources().getString(R.string.no_data), dasaTextN, dasaLayoutG, dasaImageE);
                hideButtons(dasaButtonG, consultButton);
            }
            else {

                dasaImageE.setVisibility(View.GONE);
                dasaTextN.setVisibility(View.GONE);
                dasaLayoutG.setVisibility(View.VISIBLE);

                JSONObject json;
                boolean isPurchased = false;
                if (tabIndex == 0) {
                    json = jsonArray.getJSONObject(0);
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(0).getBoolean("isPurchased");
                }
                else {
                    json = jsonArray.getJSONObject(1);
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(1).getBoolean("isPurchased");
                }

                if (tabIndex == 0 ||(tabIndex ==1 && isPurchased) ){

                    cardLayout2.setVisibility(View.VISIBLE);
                    deityLockLayout.setVisibility(View.GONE);

                    JSONObject body = json.getJSONObject("Prediction");
                    deityNameText.setText(body.getString("Deity"));
                    mantraSmallText.setText(body.getString("DietyMantraSmall"));
                    categoryCareerText.setText(body.getString("DietyMantraBig"));

                    linkKeywords(mantraSmallText);
                    linkKeywords(categoryCareerText);

                    Drawable drawable;

                    // DeityID, a number as text, picks the picture first, with the deity name as
                    // the fallback. A value that matches nothing gives resource 0, getDrawable
                    // throws, and the catch shows no data.
                    if (body.has("DeityID")) {
                        int godImageRes = getGodImageRes(body.getString("DeityID"));
                        drawable = getResources().getDrawable(godImageRes);
                    } else {
                        int godImageRes = getGodImageRes(body.getString("Deity"));
                        drawable = getResources().getDrawable(godImageRes);
                    }
                    avatarImage.setImageDrawable(drawable);

                    new ProductEntry(
                            "Mantra",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            new AppCompatActivity(),
                            null
                    );

                    // When purchased, both buttons are hidden. Otherwise only the subscribe button
                    // is made visible, and the blur button keeps whatever state it had.
                    if (isPurchased){
                        hideButtons(dasaButtonG, consultButton);
                    }
                    else
                        dasaButtonG.setVisibility(View.VISIBLE);
                }
                else {
                    cardLayout2.setVisibility(View.GONE);
                    dasaButtonG.setVisibility(View.VISIBLE);
                    consultButton.setVisibility(View.VISIBLE);
                    deityLockLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e){
            // Any parse or resource failure ends in the no-data state with both buttons hidden.
            showTextAndHide(getResources().getString(R.string.no_data),dasaTextN,dasaLayoutG,dasaImageE);
            hideButtons(dasaButtonG, consultButton);
        }
    }



    /**
     * Fills the moon sign card with the same tab and purchase rules as the mantra card.
     * element.Prediction holds the HTML "Prediction" text and the sign number in "Value".
     */
    public final void showMoonsignPrediction(int i,String moonsignData){
        try {
            JSONArray jsonArray = new JSONArray(moonsignData);
            JSONObject defaultJson = jsonArray.getJSONObject(0);
            JSONObject predictJson = jsonArray.getJSONObject(1);

            if (defaultJson.has("error") || predictJson.has("error")){
                showTextAndHide(getResources().getString(R.string.no_data),dasaTextL,dasaLayoutE,dasaImageC);
                hideButtons(dasaButtonC, callButton);
            }
            else {
                dasaImageC.setVisibility(View.GONE);
                dasaTextL.setVisibility(View.GONE);
                dasaLayoutE.setVisibility(View.VISIBLE);

                JSONObject json;
                boolean isPurchased = false;
                if (i == 0) {
                    json = defaultJson;
                    json = json.getJSONObject("Prediction");
                    isPurchased = defaultJson.getBoolean("isPurchased");

                    String today_rep = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            .format(org.threeten.bp.LocalDateTime.now());

                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(today_rep);
                    String day = getResources().getString(R.string.string_today);

                    String dateStr = date.toString().substring(0, 10);
                    getResources().getString(R.string.as_per_moonsign);

                    Objects.toString(Html.fromHtml(json.getString("Prediction")));
                }
                else {
                    json = predictJson;
                    json = json.getJSONObject("Prediction");
                    isPurchased = predictJson.getBoolean("isPurchased");
                }

                if (i == 0 ||(i ==1 && isPurchased) ){
                    extraLayout.setVisibility(View.VISIBLE);
                    headerLayout2.setVisibility(View.GONE);
                    try {
                        // Compact HTML mode keeps paragraphs tight. Keywords are linked after the
                        // text is set, because linkKeywords reads the view's current text.
                        moonSignDetailText.setText(Html.fromHtml(json.getString("Prediction"), Html.FROM_HTML_MODE_COMPACT));
                        linkKeywords(moonSignDetailText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The image is set from Value even when it is empty. The bold sign name below
                    // changes only for a non-empty Value, so an empty one leaves the previous
                    // name.
                    moonSignImage.setBackgroundResource(presenter.getZodiacImage(json.getString("Value")));
                    if (!json.getString("Value").equals("")) {

                        String moonSign = presenter.getMoonSign(json.getString("Value"));
                        SpannableStringBuilder text = new SpannableStringBuilder(moonSign);
                        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        moonSignText.setText(text);
                        linkKeywords(moonSignText);
                    }

                    // The moon sign number is sent to MoEngage as a user attribute each time the
                    // card is shown.
                    MoEngageEventTracker.setUserAttributeMoonSign(context,json.getString("Value"));

                    ProductEntry productEntry = new ProductEntry(
                            "Moonsign",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            new AppCompatActivity(),
                            null
                    );
                    if (isPurchased){
                        hideButtons(dasaButtonC, callButton);
                    }
                    else {
                        dasaButtonC.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Locked tomorrow tab: the content is hidden, and the blur header and both
                    // buttons are shown.
                    extraLayout.setVisibility(View.GONE);
                    dasaButtonC.setVisibility(View.VISIBLE);
                    callButton.setVisibility(View.VISIBLE);
                    headerLayout2.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e){
            showTextAndHide(getResources().getString(R.string.no_data),dasaTextL,dasaLayoutE,dasaImageC);
            hideButtons(dasaButtonC, callButton);
        }
    }


    /**
     * Fills the muhurtha card. element.Prediction.Prediction is an array of {MType, MStart, MEnd}.
     * The times are grouped by type, a summary sentence is built from the distinct types, and the
     * groups go to MuhurthaAdapter.
     */
    public final void showMuhurthaTimes(int tabIndex, String muhurthaData){
        try {
            JSONArray jsonArray = new JSONArray(muhurthaData);
            JSONObject defaultJson = jsonArray.getJSONObject(0);
            JSONObject predictJson = jsonArray.getJSONObject(1);

            if (defaultJson.has("error") || predictJson.has("error")){
                // On error the summary row above the card is hidden as well as the list.
                muhurthaContentLayout.setVisibility(View.GONE);
                showTextAndHide(getResources().getString(R.string.no_data), muhurthaErrorText, dasaLayoutH, muhurthaErrorImage);
                hideButtons(dasaButtonA, actionButton);
            }
            else {

                muhurthaErrorImage.setVisibility(View.GONE);
                muhurthaErrorText.setVisibility(View.GONE);
                dasaLayoutH.setVisibility(View.VISIBLE);
                muhurthaContentLayout.setVisibility(View.VISIBLE);

                JSONObject json;
                boolean isPurchased = false;
                if (tabIndex == 0) {
                    json = jsonArray.getJSONObject(0);
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(0).getBoolean("isPurchased");
                }
                else {
                    json = jsonArray.getJSONObject(1);
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(1).getBoolean("isPurchased");
                }
                JSONArray jsonArray2 = json.getJSONArray("Prediction");

                List<PanchangaModel> panchangaList =  new ArrayList<>();

                if (tabIndex == 0 ||(tabIndex ==1 && isPurchased) ){

                    Set<String> foo = new HashSet<String>();
                    List<String> nameList = new ArrayList<>();
                    List<Integer> countList = new ArrayList<>();

                    muhurthaRecyclerView.setVisibility(View.VISIBLE);
                    muhurthaBlurLayout.setVisibility(View.GONE);

                    for (int num=0 ; num<jsonArray2.length() ;num++){
                        String type = jsonArray2.getJSONObject(num).getString("MType");
                        String start = jsonArray2.getJSONObject(num).getString("MStart");
                        String end = jsonArray2.getJSONObject(num).getString("MEnd");
                        nameList.add(type);
                        foo.add(type);
                        panchangaList.add(new PanchangaModel(type,start,end));
                    }

                    // Distinct types in first-seen order, so input types A, B, A give [A, B].
                    List list2 = new ArrayList<>();
                    for (String names : nameList) {
                        if (!list2.contains(names)) {
                            list2.add(names);
                        }
                    }


                    // Every start and end pair is collected under its type in input order, so A
                    // 6-7, B 8-9, A 10-11 gives A: [6-7, 10-11] and B: [8-9].
                    Map<String, ArrayList<MuhurthaTimeModel>> timesMap = new HashMap<>();

                    for (int h=0;h<panchangaList.size();h++){
                        if (timesMap.containsKey(panchangaList.get(h).getType())){
                            ArrayList<MuhurthaTimeModel> arrayList = timesMap.get(panchangaList.get(h).getType());
                            arrayList.add(new MuhurthaTimeModel(panchangaList.get(h).getStart(),panchangaList.get(h).getEnd()));
                            timesMap.put(panchangaList.get(h).getType(),arrayList);
                        }
                        else {
                            ArrayList<MuhurthaTimeModel> arrayList = new ArrayList<>();
                            arrayList.add(new MuhurthaTimeModel(panchangaList.get(h).getStart(),panchangaList.get(h).getEnd()));
                            timesMap.put(panchangaList.get(h).getType(),arrayList);
                        }
                    }
                    // One model per distinct type, in list2 order, each carrying its grouped
                    // times.
                    ArrayList<MuhurthaModel> muhurthaList = new ArrayList<>();

                    for (int j=0;j<list2.size();j++){
                        muhurthaList.add(new MuhurthaModel((String) list2.get(j),timesMap.get(list2.get(j))));
                    }

                    for (Object temp : foo) {
                        countList.add(Collections.frequency(nameList, temp));
                    }

                    int sz = list2.size();

                    try {

                        // Summary by count of distinct types: 4 types give "first, second and 2
                        // others", 2 give "first and second", 1 names that single type, and 0
                        // gives the no-muhurtha text with the faded icon.
                        if (list2.size() > 1) {
                            if (list2.size()>2) {
                                lastResponse =  getResources().getString(R.string.you_have_muhurthas)+list2.get(0)+", "+
                                        list2.get(1)+getResources().getString(R.string.and)+(sz-2)+getResources().getString(R.string.others_today);
                            }
                            else {
                                lastResponse = getResources().getString(R.string.you_have_muhurthas)+list2.get(0)+getResources().getString(R.string.and)+ list2.get(1)+
                                        getResources().getString(R.string.muhurtha_today);
                            }
                            dasaTextA.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaIconB.setImageResource(R.drawable.ic_muhurta);
                        }
                        else if (list2.size() == 1){
                            lastResponse = getResources().getString(R.string.you_have_muhurthas)+ jsonArray2.getJSONObject(0).getString("MType")+
                                    getResources().getString(R.string.muhurtha_today);
                            dasaTextA.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaIconB.setImageResource(R.drawable.ic_muhurta);
                        }
                        else {
                            lastResponse = getResources().getString(R.string.you_have_no_muhurtha);
                            dasaTextA.setTextColor(getResources().getColor(R.color.textbrown));
                            dasaIconB.setImageResource(R.drawable.ic_muhurtaover);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    dasaTextA.setText(lastResponse);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                    muhurthaRecyclerView.setLayoutManager(mLayoutManager);
                    muhurthaRecyclerView.setHasFixedSize(true);
                    List<String> matchingList = new ArrayList<>();

                    // Kept for sharePrediction, which lists these same groups when the card is
                    // shared.
                    this.muhurthaList = muhurthaList;

                    RecyclerView.Adapter mAdapter = new MuhurthaAdapter(activity, muhurthaList);
                    mAdapter.notifyDataSetChanged();
                    muhurthaRecyclerView.setAdapter(mAdapter);

                    ProductEntry productEntry = new ProductEntry(
                            "Muhurtha",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            "N/A",
                            new AppCompatActivity(),
                            null
                    );


                    if (isPurchased){
                        hideButtons(dasaButtonA, actionButton);
                    }
                    else
                        dasaButtonA.setVisibility(View.VISIBLE);

                    // An empty day shows the empty text and hides the subscribe button even when
                    // nothing is purchased. Otherwise the button follows the purchase state.
                    if (jsonArray2.length() == 0){
                        dasaButtonA.setVisibility(View.GONE);
                        muhurthaEmptyText.setVisibility(View.VISIBLE);
                    }else {
                        muhurthaEmptyText.setVisibility(View.GONE);
                        if(!isPurchased){
                            dasaButtonA.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Locked tomorrow tab: the list is hidden, the blur layout and its button are
                    // shown, and the subscribe button is hidden.
                    muhurthaRecyclerView.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    dasaButtonA.setVisibility(View.GONE);
                    muhurthaBlurLayout.setVisibility(View.VISIBLE);
                    muhurthaEmptyText.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e){
            muhurthaContentLayout.setVisibility(View.GONE);
            showTextAndHide(getResources().getString(R.string.no_data), muhurthaErrorText, dasaLayoutH, muhurthaErrorImage);
            hideButtons(dasaButtonA, actionButton);
        }
    }


    /**
     * Fills the numerology card from element.Prediction.Prediction, which holds LuckyNumber,
     * LuckyDirection and the HTML NumerologyGuidelineForTheDay. It adds two or three colour chips
     * derived from the lucky number by getLuckyColor.
     */
    public final void showNumerology(final int fromWhere, String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject todayObject = jsonArray.getJSONObject(0);
            JSONObject tomorrowObject = jsonArray.getJSONObject(1);

            if (todayObject.has("error") || tomorrowObject.has("error")) {
                showTextAndHide(getResources().getString(R.string.no_data), numerologyErrorText, dasaLayoutF, numerologyErrorImage);
                hideButtons(dasaButtonE, calendarButton);
            } else {
                numerologyErrorImage.setVisibility(View.GONE);
                numerologyErrorText.setVisibility(View.GONE);
                cardLayout1.setVisibility(View.VISIBLE);
                dasaLayoutF.setVisibility(View.VISIBLE);
                JSONObject numerologyObject = null;
                boolean isPurchased = false;
                // Tab 0 reads element 0 and tab 1 reads element 1; the purchase flag comes from
                // the same element.
                if (fromWhere == 0) {

                    JSONObject object = todayObject.getJSONObject("Prediction");
                    numerologyObject = object
                            .getJSONObject("Prediction");
                    isPurchased = todayObject.getBoolean("isPurchased");
                    String currentDate = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(org.threeten.bp.LocalDateTime.now());
                    Date dayTomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.ENGLISH).parse(currentDate);
                    // Today's date and guideline are read here but not shown
                    getResources().getString(R.string.string_today);
                    dayTomorrow.toString().substring(0, 10);
                    getResources().getString(R.string.as_per_numerology);
                    numerologyObject.getString("NumerologyGuidelineForTheDay");

                } else {

                    numerologyObject = tomorrowObject
                            .getJSONObject("Prediction")
                            .getJSONObject("Prediction");
                    isPurchased = tomorrowObject.getBoolean("isPurchased");
                }

                // Today is always shown. Tomorrow is shown only when that element is purchased.
                if (fromWhere == 0 || (fromWhere == 1 && isPurchased)) {
                    cardLayout1.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);

                    luckyNumberText.setText(numerologyObject.getString("LuckyNumber"));
                    // The lucky number picks the colours and the arrow angle. A number outside "1"
                    // to "9" returns empty names and resource 0, getDrawable(0) throws, and the
                    // card falls to no data.
                    LuckyColorModel luckyColor = getLuckyColor(numerologyObject.getString("LuckyNumber"));
                    colorOneText.setText(luckyColor.getColorText1());
                    colorTwoText.setText(luckyColor.getColorText2());

                    // Only numbers 2 and 7 have a third colour; for the others the third chip is
                    // hidden.
                    if (luckyColor.getColorText3().equals("")) {
                        colorThreeText.setVisibility(View.GONE);
                    } else {
                        colorThreeText.setText(luckyColor.getColorText3());
                        colorThreeText.setVisibility(View.VISIBLE);
                        colorThreeText.setBackground(getResources().getDrawable(luckyColor.getColor3()));
                        // Light chips (white, yellow, cream, milky) get the divider colour for
                        // their text, gray gets the secondary text colour, and any other chip gets
                        // white text. The same rule is repeated for chips one and two below.
                        boolean whiteColor33 = (luckyColor.getColorText3().equals(getResources().getString(R.string.WHITE)) ||
                                luckyColor.getColorText3().equals(getResources().getString(R.string.YELLOW)) ||
                                luckyColor.getColorText3().equals(getResources().getString(R.string.CREAM)) ||
                                luckyColor.getColorText3().equals(getResources().getString(R.string.MILKY)));
                        if (whiteColor33) {
                            colorThreeText.setTextColor(getResources().getColor(R.color.divider));
                        } else if (luckyColor.getColorText3().equals(getResources().getString(R.string.GRAY))) {
                            colorThreeText.setTextColor(getResources().getColor(R.color.secondary_text));
                        } else {
                            colorThreeText.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    colorOneText.setBackground(getResources().getDrawable(luckyColor.getColor1()));
                    colorTwoText.setBackground(getResources().getDrawable(luckyColor.getColor2()));
                    // Rotates the direction arrow by the model's angle in degrees, for example 45
                    // for number 1 and 0 for number 3.
                    directionImage.setRotation(luckyColor.getDirection());

                    boolean whiteColor1 = (luckyColor.getColorText1().equals(getResources().getString(R.string.WHITE)) ||
                            luckyColor.getColorText1().equals(getResources().getString(R.string.YELLOW)) ||
                            luckyColor.getColorText1().equals(getResources().getString(R.string.CREAM)) ||
                            luckyColor.getColorText1().equals(getResources().getString(R.string.MILKY)));
                    if (whiteColor1) {
                        colorOneText.setTextColor(getResources().getColor(R.color.divider));
                    } else if (luckyColor.getColorText1().equals(getResources().getString(R.string.GRAY))) {
                        colorOneText.setTextColor(getResources().getColor(R.color.secondary_text));
                    } else {
                        colorOneText.setTextColor(getResources().getColor(R.color.white));
                    }

                    boolean whiteColor2 = (luckyColor.getColorText2().equals(getResources().getString(R.string.WHITE)) ||
                            luckyColor.getColorText2().equals(getResources().getString(R.string.YELLOW)) ||
                            luckyColor.getColorText2().equals(getResources().getString(R.string.CREAM)) ||
                            luckyColor.getColorText2().equals(getResources().getString(R.string.MILKY)));
                    if (whiteColor2) {
                        colorTwoText.setTextColor(getResources().getColor(R.color.divider));
                    } else if (luckyColor.getColorText2().equals(getResources().getString(R.string.GRAY))) {
                        colorTwoText.setTextColor(getResources().getColor(R.color.secondary_text));
                    } else {
                        colorTwoText.setTextColor(getResources().getColor(R.color.white));
                    }
                    luckyDirectionText.setText(numerologyObject.getString("LuckyDirection"));
                    numerologyPredictionText.setText(Html.fromHtml(numerologyObject.getString("NumerologyGuidelineForTheDay")));
                    linkKeywords(numerologyPredictionText);

                    new ProductEntry("Numerology", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", new AppCompatActivity(), null);

                    if (isPurchased) {
                        hideButtons(dasaButtonE, calendarButton);
                    } else {
                        dasaButtonE.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Locked tomorrow tab: the content is hidden, and the blur layout and both
                    // buttons are shown.
                    cardLayout1.setVisibility(View.GONE);
                    dasaButtonE.setVisibility(View.VISIBLE);
                    calendarButton.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            showTextAndHide(getResources().getString(R.string.no_data), numerologyErrorText, dasaLayoutF, numerologyErrorImage);
            hideButtons(dasaButtonE, calendarButton);
        }
    }

    /**
     * Fills the panchanga card. It builds label and value rows for the adapter from
     * element.Prediction.Prediction. For today it also compares the clock with the Raahu Kaal and
     * Abhijit windows to pick status texts, colours and icons.
     */
    public final void showPanchanga(final int fromWhere, String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject todayObject = jsonArray.getJSONObject(0);
            JSONObject tomorrowObject = jsonArray.getJSONObject(1);

            // On error the Raahu Kaal and Abhijit summary rows are hidden along with the card.
            if (todayObject.has("error") || tomorrowObject.has("error")) {
                abhijitSummaryLayout.setVisibility(View.GONE);
                compatibilityLayout.setVisibility(View.GONE);
                showTextAndHide(getResources().getString(R.string.no_data), panchangaErrorText, dasaLayoutI, panchangaErrorImage);
                hideButtons(dasaButtonD, detailButtonJ);
            } else {
                compatibilityLayout.setVisibility(View.VISIBLE);
                abhijitSummaryLayout.setVisibility(View.VISIBLE);
                panchangaErrorImage.setVisibility(View.GONE);
                panchangaErrorText.setVisibility(View.GONE);
                dasaLayoutI.setVisibility(View.VISIBLE);

                JSONObject object = new JSONObject();
                boolean isPurchased = false;

                if (fromWhere == 0) {
                    object = todayObject.getJSONObject("Prediction");
                    isPurchased = todayObject.getBoolean("isPurchased");
                } else {
                    object = tomorrowObject.getJSONObject("Prediction");
                    isPurchased = tomorrowObject.getBoolean("isPurchased");
                }

                if (fromWhere == 0 || (fromWhere == 1 && isPurchased)) {
                    panchangaBlurLayout.setVisibility(View.GONE);
                    // With no picked place, the location line shows the profile's place of birth
                    // and sends it as the current location attribute.
                    if (CurrentLocation.Place.equals("")) {
                        locationText.setText(StaticMethods.getDefaultUser(activity).getUserPob());
                        MoEngageEventTracker.setUserAttributeCurrentLocation(activity, StaticMethods.getDefaultUser(activity).getUserPob());
                    } else {
                        locationText.setText(CurrentLocation.Place);
                    }
                    cardLayout3.setVisibility(View.VISIBLE);
                    final JSONObject panchObject = object.getJSONObject("Prediction");
                    final ArrayList<PanchangaModel> panchangaModels = new ArrayList<PanchangaModel>();

                    panchangaModels.clear();
                    // The first five rows are always added. The star-change row follows only when
                    // set, then tithi and the four window times.
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.day), panchObject.getString("Day"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.weekday), panchObject.getString("DOW"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.month), panchObject.getString("Month"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.year), panchObject.getString("Year"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.star), panchObject.getString("Star"), ""));
                    // A StarChangetime of exactly one space means no change, and only then is the
                    // row left out.
                    if (!panchObject.getString("StarChangetime").equals(" ")) {
                        panchangaModels.add(new PanchangaModel(context.getString(R.string.star_remains), panchObject.getString("StarChangetime"), ""));
                    }

                    panchangaModels.add(new PanchangaModel(context.getString(R.string.tithi), panchObject.getString("Tithi"), ""));

                    panchangaModels.add(new PanchangaModel(context.getString(R.string.panchanga_raahukaal_start), panchObject.getString("RaahuKaalStart"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.panchanga_raahukaal_end), panchObject.getString("RaahuKaalEnd"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.panchanga_abhijit_start_at), panchObject.getString("AbhijitStart"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.panchanga_abhijit_end), panchObject.getString("AbhijitEnd"), ""));

                    diaryPredictionText.setText(panchObject.getString("DiaryFirstPrediction"));

                    linkKeywords(diaryPredictionText);

                    // The window times are kept in fields so the status checks below can use them.
                    dasaLord = panchObject.getString("RaahuKaalStart");
                    raahuKaalEnd = panchObject.getString("RaahuKaalEnd");

                    abhijitStart = panchObject.getString("AbhijitStart");
                    abhijitEnd = panchObject.getString("AbhijitEnd");

                    if (fromWhere == 0) {

                        // All times are parsed as "hh:mm a" with no date, such as "07:30 AM", so
                        // the five values fall on the same day and the checks compare time of day
                        // only.
                        Calendar calendar = Calendar.getInstance();
                        DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                        String formattedDate = formatter.format(calendar.getTime());
                        Date an = formatter.parse(dasaLord);
                        Date an1 = formatter.parse(raahuKaalEnd);
                        Date abhijitST = formatter.parse(abhijitStart);
                        Date abhijitEN = formatter.parse(abhijitEnd);
                        Date currentDT = formatter.parse(formattedDate);

                        // Raahu Kaal has three states: before it starts, while it runs (red
                        // badge), and after it ends. With a 12:00 PM to 01:30 PM window, 01:15 PM
                        // is inside it and 02:00 PM is past it.
                        if (currentDT.before(an)) {
                            dasaTextC.setVisibility(View.GONE);
                            dasaTextB.setText(String.format(context.getString(R.string.raahuKaal_will_start), dasaLord, raahuKaalEnd));
                            dasaTextB.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaIconC.setImageResource(R.drawable.ic_rahu);

                            linkKeywords(dasaTextB);
                        }
                        if (currentDT.after(an) && currentDT.before(an1)) {
                            dasaTextC.setText(context.getString(R.string.now_rahu));
                            dasaTextC.setBackgroundColor(getResources().getColor(R.color.red));
                            dasaTextB.setText(String.format(context.getString(R.string.it_started), dasaLord, raahuKaalEnd));
                            dasaTextB.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaTextC.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaIconC.setImageResource(R.drawable.ic_rahu);

                            linkKeywords(dasaTextB);
                        }
                        if (currentDT.after(an1)) {
                            dasaTextC.setText(context.getString(R.string.today_rahukal_over));
                            dasaTextB.setText(String.format(context.getString(R.string.it_was_from), dasaLord, raahuKaalEnd));
                            dasaTextB.setTextColor(getResources().getColor(R.color.textbrown));
                            dasaTextC.setTextColor(getResources().getColor(R.color.textbrown));
                            dasaIconC.setImageResource(R.drawable.ic_rahuover);

                            linkKeywords(dasaTextB);
                        }
                        // The Abhijit window uses the same three states, with a green badge while
                        // it runs.
                        if (currentDT.before(abhijitST)) {
                            abhijitStatusText.setVisibility(View.GONE);
                            abhijitMuhurthaText.setText(String.format(context.getString(R.string.abhijit_muhurtha_start_at), abhijitStart, abhijitEnd));
                            linkKeywords(abhijitMuhurthaText);
                            abhijitMuhurthaText.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            abhijitIcon.setImageResource(R.drawable.ic_abhijit);
                        }

                        if (currentDT.after(abhijitST) && currentDT.before(abhijitEN)) {
                            abhijitStatusText.setText(Html.fromHtml(context.getString(R.string.now_abhijit)));
                            abhijitStatusText.setTextColor(getResources().getColor(R.color.green));
                            abhijitMuhurthaText.setText(String.format(context.getString(R.string.it_started), abhijitStart, abhijitEnd));
                            abhijitMuhurthaText.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            abhijitIcon.setImageResource(R.drawable.ic_abhijit);

                            linkKeywords(abhijitMuhurthaText);
                        }
                        if (currentDT.after(abhijitEN)) {
                            abhijitStatusText.setText(context.getString(R.string.abhijit_over));
                            abhijitMuhurthaText.setText(String.format(context.getString(R.string.it_was_from), abhijitStart, abhijitEnd));
                            abhijitMuhurthaText.setTextColor(getResources().getColor(R.color.textbrown));
                            abhijitStatusText.setTextColor(getResources().getColor(R.color.textbrown));
                            abhijitIcon.setImageResource(R.drawable.ic_abhijitover);

                            linkKeywords(abhijitMuhurthaText);
                        }

                    }

                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    panchangaList.setLayoutManager(llm);
                    panchangaList.setHasFixedSize(true);
                    // A new adapter is set on each render and replaces the previous rows.
                    PanchangaAdapter mAdapter = new PanchangaAdapter(panchangaModels);
                    mAdapter.notifyDataSetChanged();
                    panchangaList.setAdapter(mAdapter);

                    new ProductEntry("Panchanga", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A",
                            new AppCompatActivity(), null);

                    if (isPurchased) {
                        hideButtons(dasaButtonD, detailButtonJ);
                    } else {
                        dasaButtonD.setVisibility(View.VISIBLE);
                    }
                } else {
                    panchangaBlurLayout.setVisibility(View.VISIBLE);
                    dasaButtonD.setVisibility(View.VISIBLE);
                    detailButtonJ.setVisibility(View.VISIBLE);
                    cardLayout3.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            compatibilityLayout.setVisibility(View.GONE);
            abhijitSummaryLayout.setVisibility(View.GONE);
            showTextAndHide(getResources().getString(R.string.no_data), panchangaErrorText, dasaLayoutI, panchangaErrorImage);
            hideButtons(dasaButtonD, detailButtonJ);
        }
    }

    /**
     * Routes a category's JSON to its card by loadPredictions' index: 0 Sookshma Prana, 1 sun
     * sign, 2 moon sign, 3 numerology, 4 mantra, 5 muhurtha, 6 panchanga, 7 horoscope summary.
     * Every card starts on tab 0, and any other index does nothing.
     */
    public final void dispatchPrediction(final int fromWhere, String jsonString) throws JSONException {
        if (fromWhere == 0) {
            showYourTodayData(0, jsonString);
        } else if (fromWhere == 1) {
            showSunsignData(0, jsonString);
        } else if (fromWhere == 2) {
            showMoonsignPrediction(0, jsonString);
        } else if (fromWhere == 3) {
            showNumerology(0, jsonString);
        } else if (fromWhere == 4) {
            showDeityPrediction(0, jsonString);
        } else if (fromWhere == 5) {
            showMuhurthaTimes(0, jsonString);
        } else if (fromWhere == 6) {
            showPanchanga(0, jsonString);
        } else if (fromWhere == 7) {
            try {
                JSONArray Dasa_data = new JSONArray(jsonString);
                // Summary data is a one-element array whose "Prediction" holds a JSON object with
                // the Dasa list. Without that key, or on any parse error, the summary row is
                // hidden.
                if (Dasa_data.getJSONObject(0).has("Prediction")) {
                    String dasaString = Dasa_data.getJSONObject(0).getString("Prediction");
                    JSONArray summary_prediction = new JSONArray(jsonString);
                    dasaString = summary_prediction.getJSONObject(0).getString("Prediction");
                    crjSummaryLayout.setVisibility(View.VISIBLE);
                    JSONObject Prediction_Obj = new JSONObject(dasaString);
                    updateDasa(Prediction_Obj);
                } else {
                    crjSummaryLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                crjSummaryLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds share text for the card named in URL, such as "Panchanga", "Muhurthas" or "Manthra",
     * and sends it to the system chooser. The headline depends on the card name and the body on
     * the chosen element.
     */
    public final void sharePrediction(String URL, String predictionData, String title, boolean InForeground) {
        String emptyTextB = this.emptyValue;
        // The progress dialog shows while the text is built; shareText dismisses it once the
        // chooser starts.
        showProgressDialog(activity);

        String share_text = getResources().getString((R.string.share_footer));
        // Muhurtha, panchanga and summary have their own headline texts. Every other card uses the
        // generic prediction headline, each formatted with the title.
        String shareText = URL.equals("Muhurthas") ?
                String.format(getResources().getString(R.string.share_muhurtha), title) :
                URL.equals("Panchanga") ?
                        String.format(getResources().getString(R.string.share_panchanga), title) :
                        URL.equals("Horoscope Summary") ?
                                String.format(getResources().getString(R.string.share_crj), title)
                                : String.format(getResources().getString(R.string.share_prediction), title);
        try {
            String predictionString = "";
            {
                JSONArray jsonArray = new JSONArray(predictionData);

                JSONObject obj1;
                // The summary array has a single element, so it is read directly. The other cards
                // use tomorrow's element when InForeground is set and that element is purchased,
                // else today's.
                if (URL.equals("Horoscope Summary")) {
                    obj1 = jsonArray.getJSONObject(0);
                } else {
                    JSONObject obj = jsonArray.getJSONObject(1);
                    boolean isPurchased = obj.getBoolean("isPurchased");

                    if (InForeground && isPurchased) {
                        obj1 = jsonArray.getJSONObject(1);
                    } else {
                        obj1 = jsonArray.getJSONObject(0);
                    }
                }

                if (URL.equals("Sookshma-Prana prediction") ||
                        URL.equals("Sunsign prediction") ||
                        URL.equals("Moonsign prediction")) {

                    // These three cards share their HTML "Prediction" text with the tags stripped.
                    predictionString = Html.fromHtml(
                            new JSONObject(obj1.get("Prediction").toString())
                                    .get("Prediction").toString())
                            .toString();

                } else if (URL.equals("Numerology prediction")) {

                    // Numerology lists lucky colour, number and direction on their own lines, then
                    // a blank line and the guideline.
                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

                    predictionString =
                            context.getString(R.string.lucky_colour) + ssdd.get("LuckyColor") + "\n" +
                                    context.getString(R.string.lucky_number) + ssdd.get("LuckyNumber") + "\n" +
                                    context.getString(R.string.lucky_direction) + ssdd.get("LuckyDirection") + "\n\n" +
                                    context.getString(R.string.prediction_txt) + ssdd.get("NumerologyGuidelineForTheDay");

                } else if (URL.equals("Manthra")) {

                    // Mantra text is the short mantra, a blank line, then the long mantra.
                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

                    predictionString =
                            context.getString(R.string.mantra_short) + ssdd.get("DietyMantraSmall") + "\n\n" +
                                    context.getString(R.string.mantra_long) + ssdd.get("DietyMantraBig") + "\n";

                } else if (URL.equals("Muhurthas")) {

                    // Muhurthas come from the list of the last render: each type on one line,
                    // followed by one start and end pair per line.
                    for (int ii = 0; ii < muhurthaList.size(); ii++) {
                        predictionString += muhurthaList.get(ii).getType() + "\n";

                        for (int j = 0; j < muhurthaList.get(ii).getData().size(); j++) {
                            MuhurthaTimeModel wit = (MuhurthaTimeModel) muhurthaList.get(ii).getData().get(j);
                            predictionString += wit.getStartTime() + "  " + wit.getEndTime() + "\n";
                        }
                    }

                } else if (URL.equals("Panchanga")) {

                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

                    // One labelled line per panchanga value in the card's order, ending with the
                    // day's first diary prediction.
                    predictionString =
                            context.getString(R.string.day) + ssdd.get("Day") + "\n" +
                                    context.getString(R.string.weekday) + ssdd.get("DOW") + "\n" +
                                    context.getString(R.string.month) + ssdd.get("Month") + "\n" +
                                    context.getString(R.string.year) + ssdd.get("Year") + "\n" +
                                    context.getString(R.string.star) + ssdd.get("Star") + "\n" +
                                    context.getString(R.string.tithi) + ssdd.get("Tithi") + "\n" +
                                    context.getString(R.string.panchanga_raahukaal_start) + ssdd.get("RaahuKaalStart") + "\n" +
                                    context.getString(R.string.panchanga_raahukaal_end) + ssdd.get("RaahuKaalEnd") + "\n" +
                                    context.getString(R.string.panchanga_abhijit_start_at) + ssdd.get("AbhijitStart") + "\n" +
                                    context.getString(R.string.panchanga_abhijit_end) + ssdd.get("AbhijitEnd") + "\n" +
                                    context.getString(R.string.today_prediction) + ssdd.get("DiaryFirstPrediction") + "\n";

                    // The star-change line is added last, and only when it is not a single space,
                    // as on the card.
                    if (!ssdd.get("StarChangetime").equals(" ")) {
                        predictionString += context.getString(R.string.star_remains) + ssdd.get("StarChangetime") + "\n";
                    }

                } else if (URL.equals("Horoscope Summary")) {

                    try {
                        JSONObject Shareobject = new JSONObject(obj1.get("Prediction").toString());

                        // Favourable holds House, Marriage, Career and Business arrays, and only
                        // their lengths are shared, so 3 career periods put "3" after the career
                        // label.
                        JSONObject summary = new JSONObject(Shareobject.getString("Favourable"));
                        JSONArray house_time_periodsArray = new JSONArray(summary.getString("House"));
                        JSONArray married_life_time_periodsArray = new JSONArray(summary.getString("Marriage"));
                        JSONArray career_time_periodsArray = new JSONArray(summary.getString("Career"));
                        JSONArray business_time_periodsArray = new JSONArray(summary.getString("Business"));

                        // The summary text opens with the I-have phrase.
                        predictionString = context.getString(R.string.ihave);

                        // emptyTextB holds the yoga names and doshaValue the dosha names. Each is
                        // added only when non-empty, and "and" joins them only when both are
                        // present.
                        if (!emptyTextB.equals("")) {
                            predictionString += emptyTextB + context.getString(R.string.yogas_and);
                        }

                        if (!emptyTextB.equals("") && !doshaValue.equals("")) {
                            predictionString += context.getString(R.string.and) + doshaValue + context.getString(R.string.dosha_horoscope);
                        } else if (emptyTextB.equals("") && !doshaValue.equals("")) {
                            predictionString += doshaValue + context.getString(R.string.dosha_horoscope);
                        }

                        try {
                            // With no yoga or dosha text, the period counts follow at once.
                            // Otherwise the my-horoscope and also-excellent phrases introduce
                            // them.
                            if (emptyTextB.equals("") && doshaValue.equals("")) {
                                predictionString +=
                                        " " + context.getString(R.string.career) + career_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.marriage) + " " + married_life_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.house_construction) + " " + house_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.business) + " " + business_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods);
                            } else {
                                predictionString +=
                                        context.getString(R.string.my_horoscope) + " " +
                                                context.getString(R.string.also_excellent_time) + " " +
                                                context.getString(R.string.career) + career_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.marriage) + married_life_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.house_construction) + house_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods) + " " +
                                                context.getString(R.string.business) + " " + business_time_periodsArray.length() + " " +
                                                context.getString(R.string.excellent_time_periods);
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Logs the share to MoEngage and ends the app-indexing action before the chooser
                // opens.
                MoEngageEventTracker.setShareActions(context, "Your today", URL);
                com.google.firebase.appindexing.FirebaseUserActions.getInstance(context).end(buildShareAction());

                // The message is the headline, a blank line, the body, a blank line, the footer
                // and the store link for this package.
                shareText(shareText + "\n\n" + predictionString + "\n\n" + share_text +
                        " - https://play.google.com/store/apps/details?id=" +
                        context.getPackageName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the Sookshma Prana card. Despite their names, yesterday is element 0 (the current
     * period, tab 0) and today is element 1 (the next period, tab 1).
     */
    public final void showYourTodayData(int showPos, String data) {
        try {
            JSONArray pre = new JSONArray(data);
            JSONObject yesterday = pre.getJSONObject(0);
            JSONObject today = pre.getJSONObject(1);

            if (!yesterday.has("error") && !today.has("error")) {
                dasaImageA.setVisibility(View.GONE);
                dailyHeaderText.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                JSONObject predictionObj;
                boolean isPurchased;
                if (showPos == 0) {
                    predictionObj = yesterday.getJSONObject("Prediction");
                    isPurchased = yesterday.getBoolean("isPurchased");

                    String t = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(org.threeten.bp.LocalDateTime.now());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date d = sdf.parse(t);

                    getResources().getString(R.string.string_today);
                    d.toString().substring(0, 10);
                    getResources().getString(R.string.as_per_sookshma);

                    predictionObj.getString("Prediction");
                } else {
                    predictionObj = today.getJSONObject("Prediction");
                    isPurchased = today.getBoolean("isPurchased");
                }

                // Locked when tab 1 is not purchased: the blur header and both buttons are shown
                // instead of the card.
                if (!((showPos == 0) || (showPos == 1 && isPurchased))) {
                    cardLayout4.setVisibility(View.GONE);
                    dasaButtonB.setVisibility(View.VISIBLE);
                    detailButtonL.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.VISIBLE);
                } else {
                    cardLayout4.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.GONE);

                    // End is reformatted from "yyyy-MM-dd hh:mm:ss" to "MMMM dd, hh:mm a". If
                    // parsing fails, the raw string is shown.
                    String endDate = predictionObj.getString("End");
                    try {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date start = input.parse(endDate);
                        SimpleDateFormat output = new SimpleDateFormat("MMMM dd, hh:mm a", Locale.ENGLISH);
                        endDate = output.format(start);
                    } catch (Exception ignored) {
                    }

                    // The header reads the applicable label, a space, and the end time.
                    headerText2.setText(getResources().getString(R.string.applicable) + " " + endDate);
                    predictionText.setText(Html.fromHtml(predictionObj.getString("Prediction")));
                    linkKeywords(predictionText);

                    ProductEntry productEntry = new ProductEntry("Home Screen Your Today",
                            "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", new AppCompatActivity(), null);

                    if (isPurchased) {
                        hideButtons(dasaButtonB, detailButtonL);
                    } else {
                        dasaButtonB.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showTextAndHide(getResources().getString(R.string.no_data), dailyHeaderText, contentLayout, dasaImageA);
                hideButtons(dasaButtonB, detailButtonL);
            }
        } catch (Exception e) {
            showTextAndHide(getResources().getString(R.string.no_data), dailyHeaderText, contentLayout, dasaImageA);
            hideButtons(dasaButtonB, detailButtonL);
        }
    }

    /**
     * Fills the sun sign card with the same element order, tab and purchase rules as the Sookshma
     * Prana card. The sign number in "Value" picks the image, the bold sign name and a tracking
     * attribute.
     */
    public final void showSunsignData(int showPos, String data) {
        try {
            JSONArray pre = new JSONArray(data);
            JSONObject yesterday = pre.getJSONObject(0);
            JSONObject today = pre.getJSONObject(1);

            if (!yesterday.has("error") && !today.has("error")) {
                dasaTextK.setVisibility(View.GONE);
                dasaImageB.setVisibility(View.GONE);
                dasaLayoutD.setVisibility(View.VISIBLE);

                JSONObject predictionObj;
                boolean isPurchased;

                if (showPos == 0) {
                    predictionObj = yesterday.getJSONObject("Prediction");
                    isPurchased = yesterday.getBoolean("isPurchased");

                    String t = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(org.threeten.bp.LocalDateTime.now());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date d = sdf.parse(t);

                    getResources().getString(R.string.string_today);
                    d.toString().substring(0, 10);
                    getResources().getString(R.string.as_per_sunsign);

                    Objects.toString(Html.fromHtml(predictionObj.getString("Prediction")));
                } else {
                    predictionObj = today.getJSONObject("Prediction");
                    isPurchased = today.getBoolean("isPurchased");
                }

                if (!((showPos == 0) || (showPos == 1 && isPurchased))) {
                    // Locked tomorrow tab: the blur layout and both buttons replace the content.
                    contentLayout2.setVisibility(View.GONE);
                    dasaButtonF.setVisibility(View.VISIBLE);
                    chatButton.setVisibility(View.VISIBLE);
                    sectionCareerLayout.setVisibility(View.VISIBLE);

                } else {
                    contentLayout2.setVisibility(View.VISIBLE);
                    sectionCareerLayout.setVisibility(View.GONE);

                    try {
                        // The two HTML flags are combined. The text is linked for keywords after
                        // it is set.
                        nameText.setText(Html.fromHtml(predictionObj.getString("Prediction"),
                                Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                        linkKeywords(nameText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    iconImage.setBackgroundResource(presenter.getZodiacImage(predictionObj.getString("Value")));

                    if (!predictionObj.getString("Value").equals("")) {
                        SpannableStringBuilder spannable = new SpannableStringBuilder(
                                presenter.getZodiacSign(predictionObj.getString("Value")));

                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        spannable.setSpan(styleSpan, 0, spannable.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        descriptionText.setText(spannable);
                        linkKeywords(descriptionText);
                    }

                    MoEngageEventTracker.setUserAttributeZodiacSign(context, predictionObj.getString("Value"));

                    ProductEntry productEntry = new ProductEntry("Sunsign",
                            "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", new AppCompatActivity(), null);

                    if (isPurchased) {
                        hideButtons(dasaButtonF, chatButton);
                    } else {
                        dasaButtonF.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showTextAndHide(getResources().getString(R.string.no_data), dasaTextK, dasaLayoutD, dasaImageB);
                hideButtons(dasaButtonF, chatButton);
            }
        } catch (Exception e) {
            showTextAndHide(getResources().getString(R.string.no_data), dasaTextK, dasaLayoutD, dasaImageB);
            hideButtons(dasaButtonF, chatButton);
        }
    }

    /**
     * Gives each card toolbar its title, the shared card menu and its own click listener.
     */
    public final void setupToolbars(View view) {

        // Sookshma / Sub prana
        Toolbar subpranatoolbar = view.findViewById(R.id.sookshmapranatoolbar);
        // The menu is cleared before inflating, so calling this again on every onResume does not
        // add duplicate items.
        subpranatoolbar.getMenu().clear();
        subpranatoolbar.setTitle(getResources().getString(R.string.spp_title));
        subpranatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        subpranatoolbar.setOnMenuItemClickListener(new ToolbarMenuItemClickListener(this, subpranatoolbar));

        // Sunsign
        Toolbar sunsigntoolbar = view.findViewById(R.id.sunsigntoolbar);
        sunsigntoolbar.getMenu().clear();
        sunsigntoolbar.setTitle(getResources().getString(R.string.sunsign));
        sunsigntoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        sunsigntoolbar.setOnMenuItemClickListener(new PredictionCardMenuListener(this, sunsigntoolbar, 3, "Sunsign prediction", 1, R.string.sunsign, moonText));

        // Moonsign
        Toolbar moonsigntoolbar = view.findViewById(R.id.moonsigntoolbar);
        moonsigntoolbar.getMenu().clear();
        moonsigntoolbar.setTitle(getResources().getString(R.string.moonsign));
        moonsigntoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        moonsigntoolbar.setOnMenuItemClickListener(new MoonsignMenuListener(this, moonsigntoolbar));

        // Numerology
        Toolbar numerologytoolbar = view.findViewById(R.id.numerologytoolbar);
        numerologytoolbar.getMenu().clear();
        numerologytoolbar.setTitle(getResources().getString(R.string.numerologyswitch));
        numerologytoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        numerologytoolbar.setOnMenuItemClickListener(new NumerologyMenuListener(this, numerologytoolbar));

        // Mantra / Manthra
        Toolbar manthratoolbar = view.findViewById(R.id.mantratoolbar);
        manthratoolbar.getMenu().clear();
        manthratoolbar.setTitle(getResources().getString(R.string.manthrahomefrag));
        manthratoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        manthratoolbar.setOnMenuItemClickListener(
                new PredictionCardMenuListener(this, manthratoolbar, 6, "Manthra", 4, R.string.manthrahomefrag,
                        categoryFinanceText));

        // Muhurtha
        Toolbar muhurthatoolbar = view.findViewById(R.id.muhurthatoolbar);
        muhurthatoolbar.getMenu().clear();
        muhurthatoolbar.setTitle(getResources().getString(R.string.muhurthahomefrag));
        muhurthatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        muhurthatoolbar.setOnMenuItemClickListener(new PredictionCardMenuListener(this, muhurthatoolbar, 7, "Muhurthas", 5,
                R.string.muhurthahomefrag, muhurthaTomorrowText));

        // Panchanga
        Toolbar panchangatoolbar = view.findViewById(R.id.todayspanchangatoolbar);
        panchangatoolbar.getMenu().clear();
        panchangatoolbar.setTitle(getResources().getString(R.string.panchangahomefrag));
        panchangatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        panchangatoolbar.setOnMenuItemClickListener(new PredictionCardMenuListener(this, panchangatoolbar, 8, "Panchanga", 6,
                R.string.panchangahomefrag, panchangaTomorrowText));
    }

    /**
     * Shows the orders row when the launcher reports orders or the local purchase table has rows.
     * Otherwise the compatibility row takes its place.
     */
    public final void updateContentVisibility() {
        if (LauncherActivity.Companion.getInstance().orderCount > 0) {
            dasaLayoutB.setVisibility(View.VISIBLE);
            compatibleLayout.setVisibility(View.GONE);
        } else {
            int purchaseCount = PurchaseDatabaseHelper.getInstance(context).getPurchaseCount();
            if (purchaseCount > 0) {
                dasaLayoutB.setVisibility(View.VISIBLE);
                compatibleLayout.setVisibility(View.GONE);
            } else {
                dasaLayoutB.setVisibility(View.GONE);
                compatibleLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the shared static dialog and creates it on first use. It can be cancelled with back
     * but not by touching outside, and nothing happens while hasLoaded is false.
     */
    public final void showProgressDialog(AppCompatActivity mActivity) {
        try {
            if (hasLoaded && progressDialog == null) {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(mActivity.getString(R.string.please_wait));
            }
            if (hasLoaded && progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows the rating sheet on a schedule read from remote config. It stops once the "rating"
     * preference holds anything other than "false".
     */
    public final void askForRating() throws Exception {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        String ratingValue = sharedPreferences.getString("rating", "false");
        boolean assign = Objects.equals(ratingValue, "false");
        if (!assign) return;
        int appOpenCount = SharedPreferenceMethods.getIntFromSharedPreference(context, "app_open_count");
        // Both intervals are remote config strings parsed as integers. A non-numeric value throws
        // NumberFormatException out of this method.
        int applyRating = Integer.parseInt(StaticMethods.getAppRemoteConfig().getString("ask_rating_interval"));
        int increaseRating = Integer.parseInt(StaticMethods.getAppRemoteConfig().getString("ask_rating_progressive_interval"));

        // Asks on the open count equal to the first interval, then on later multiples of the
        // progressive interval. Intervals 5 and 10 ask at opens 5, 10, 20 and 30, but not at 15.
        boolean doAsk = (appOpenCount == applyRating) || (appOpenCount > applyRating && appOpenCount % increaseRating == 0);

        if (doAsk) {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(R.layout.rating_playstore);

            TextView caption = dialog.findViewById(R.id.caption);
            TextView header = dialog.findViewById(R.id.header);
            header.setVisibility(View.GONE);
            AppCompatButton btn1 = dialog.findViewById(R.id.may_be_later_btn);
            AppCompatButton btn2 = dialog.findViewById(R.id.ok_btn);

            caption.setText(R.string.ask_for_rating);
            btn1.setText(R.string.str_later);

            btn1.setOnClickListener(new RatingLaterClickListener(dialog));

            btn2.setOnClickListener(new RatingOkClickListener(this, dialog)
            );

            // The sheet can be closed only through its two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The open counter is advanced here, in the same call that shows the sheet.
            SharedPreferenceMethods.setIntToSharedPreference(context, "app_open_count", appOpenCount + 1);
        }
    }

    /**
     * Records the sign-in source in AppConstants.userId and shows the account link dialog on a
     * transparent window.
     */
    public final void showGoogleSignInDialog() {
        AppConstants.userId = "TodayContent";
        Dialog googleDialog = new Dialog(context);
        Window window = googleDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        googleDialog.setContentView(R.layout.google_link_dialog);
        Button btnSignIn = googleDialog.findViewById(R.id.btnsignin);
        // A null transformation method keeps the button text as written instead of all caps.
        btnSignIn.setTransformationMethod(null);
        btnSignIn.setOnClickListener(new ActionClickListener(0, context, googleDialog));
        googleDialog.show();
    }

    /**
     * Binds the subscribe and blur buttons of every card. onResume calls this each time, replacing
     * the earlier listeners.
     */
    public final void setButtonListeners() {
        dasaButtonG.setOnClickListener(new DasaGSubscribeClickListener(this));
        dasaButtonC.setOnClickListener(new DasaCSubscribeClickListener(this));
        dasaButtonA.setOnClickListener(new DasaASubscribeClickListener(this));
        dasaButtonE.setOnClickListener(new NumerologySubscribeClickListener(this));
        dasaButtonD.setOnClickListener(new PanchangaSubscribeClickListener(this));
        dasaButtonB.setOnClickListener(new SookshmaPranaSubscribeClickListener(this));
        dasaButtonF.setOnClickListener(new SunSignSubscribeClickListener(this));
        consultButton.setOnClickListener(new MantraOrClearClickListener(this, 0));
        callButton.setOnClickListener(new MoonSignPurchaseClickListener(this));
        actionButton.setOnClickListener(new ActionButtonClickListener(this, 1));
        calendarButton.setOnClickListener(new CalendarClickListener(this));
        detailButtonJ.setOnClickListener(new DetailClickListener(this));
        detailButtonL.setOnClickListener(new LauncherClickListener(this, 1));
        chatButton.setOnClickListener(new ChatClickListener(this));
    }

    /**
     * Maps a picker result code to a toast: 5 is a result error, 6 an API error, and any other
     * code gives the cancelled message.
     */
    public final void showPlaceError(int resultCode) {
        if (resultCode == 5) {
            Toast.makeText(context, getResources().getString(R.string.place_result_error), Toast.LENGTH_SHORT).show();
        } else if (resultCode == 6) {
            Toast.makeText(context, getResources().getString(R.string.place_api_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.place_cancelled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a server refresh only when CurrentSelectedStaticVariables.apiCallDate differs from
     * the start date. getPredictionsForType and getDailyHoroscopes call it each time they return
     * an error array.
     */
    public final void fetchPredictionData() {
        if (!CurrentSelectedStaticVariables.apiCallDate.equals(ApiDataProcess.getStartDate())) {
            dataFetching = true;
            if (hasLoaded) {
                showProgressDialog(activity);
            }
            ApiDataProcess apiDataProc = new ApiDataProcess(new ApiDataProcess.ApiErrorListener() {
                @Override
                public void onError() {
                    // On error the flag is cleared and the shared dialog is dismissed and dropped,
                    // so the next showProgressDialog builds a new one.
                    dataFetching = false;
                    if (hasLoaded) {
                        dismissProgressDialog();
                        progressDialog = null;
                    }
                }
            }, activity, null);
            apiDataProc.checkPredictionData(activity, null);
        }
    }

    /**
     * Sends plain text through the system chooser with no title, then dismisses the shared
     * progress dialog that sharePrediction opened.
     */
    public final void shareText(String content) {
        String shareBody = content;

        Intent myIntent = new Intent();

        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        myIntent.setType("text/plain");

        startActivity(Intent.createChooser(myIntent, null));
        dismissProgressDialog();
    }

    /**
     * Logs the attempt and starts the purchase only when the product's next-period data is already
     * stored; otherwise it shows the no-data error. Products that are neither sookshma_predictions
     * nor in-app go straight to startPurchase.
     */
    public final void checkPurchaseAccess(final String productId) throws Exception {
        String installSource = firebaseTracker.getInstallSource(activity);
        firebaseTracker.track(activity, FirebaseTracker.MCA_PURCHASE_ATTEMPT, installSource, "scr_predictions", productId);
        if (productId.equals("sookshma_predictions")) {
            String current = apiDataProcess.getCurrentDate();
            String endTime = "";
            // Rows hold the start in column 2, the end in column 3 and the prediction JSON in
            // column 4. This pass keeps the End of the period containing now, with both bounds
            // inclusive.
            Cursor sookshmaCursor = database.getReadableDatabase().rawQuery("SELECT * FROM userSookshmaPrana", null);
            if (sookshmaCursor != null && sookshmaCursor.getCount() > 0) {
                if (sookshmaCursor.moveToFirst()) {
                    do {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        try {
                            Date startDate = format.parse(sookshmaCursor.getString(2));
                            Date endDate = format.parse(sookshmaCursor.getString(3));
                            Date currentDate = format.parse(current);
                            if (!(startDate.after(currentDate) || endDate.before(currentDate))) {
                                endTime = new JSONObject(sookshmaCursor.getString(4)).getString("End");
                            }
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    } while (sookshmaCursor.moveToNext());
                }
            }
            if (sookshmaCursor != null && !sookshmaCursor.isClosed()) {
                sookshmaCursor.close();
            }
            // Data is available when another period follows the one that holds the current period's end
            sookshmaCursor = database.getReadableDatabase().rawQuery("SELECT * FROM userSookshmaPrana", null);
            boolean available = false;
            if (sookshmaCursor != null && sookshmaCursor.getCount() > 0) {
                if (sookshmaCursor.moveToFirst()) {
                    do {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        try {
                            Date startDate = format.parse(sookshmaCursor.getString(2));
                            Date endDate = format.parse(sookshmaCursor.getString(3));
                            // An empty endTime fails to parse, so every row is skipped and
                            // available stays false.
                            Date currentDate = format.parse(endTime);
                            if (!(startDate.after(currentDate) || endDate.before(currentDate))) {
                                // available is true when a row exists after the one whose period
                                // contains that end time.
                                int pos = sookshmaCursor.getPosition();
                                available = sookshmaCursor.moveToPosition(pos + 1);
                            }
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    } while (sookshmaCursor.moveToNext());
                }
                if (!sookshmaCursor.isClosed()) {
                    sookshmaCursor.close();
                }
            }
            if (available) {
                startPurchase(productId);
            } else {
                StaticMethods.noDataError(context, LauncherActivity.Companion.getInstance().rootView);
            }
        } else if (StaticMethods.getInappProducts(activity).contains(productId)) {
            // Other in-app products need tomorrow's row for their category: the start date plus
            // one day.
            String date = apiDataProcess.getDate(1, dateFormat.parse(ApiDataProcess.getStartDate()));
            Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM userDailyHoroscope WHERE date = " + date + " AND category = '" + productId + "'", null);
            // Only whether a matching row exists matters; the cursor is closed right after the
            // check.
            boolean cursorVar = cursor != null && cursor.getCount() > 0 && (cursor.moveToFirst());
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (cursorVar) {
                startPurchase(productId);
            } else {
                StaticMethods.noDataError(context, LauncherActivity.Companion.getInstance().rootView);
            }
        } else {
            startPurchase(productId);
        }
    }

    /**
     * Hides the loading dialog opened by showProgressWindow; failures are only logged.
     */
    @Override
    public final void dismissProgressWindow(Context context) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Binds swipe-to-refresh, the gender toggles of the compatibility widget and the click
     * listeners of the tab labels and summary rows. onResume calls it with the root view on every
     * resume.
     */
    public final void setupViews(View view) {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh does nothing except stop the spinner.
                if (StaticMethods.isNetworkAvailable(context)) {
                    try {
                        loadPredictions("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                swipeRefresh.setRefreshing(false);
            }
        });
        getResources().getStringArray(R.array.zodiac_array);
        String userGender = StaticMethods.getDefaultUser(context).getUserGender();
        // A male user starts with the Male side highlighted and the her-sun-sign label; any other
        // gender starts with the opposite.
        if (userGender.equals("Male")) {
            dasaTextF.setBackground(getResources().getDrawable(R.drawable.bg_pink_left_curved));
            dasaTextG.setBackground(getResources().getDrawable(R.drawable.linrightcurvedpurple));
            dasaTextH.setText(R.string.her_sunsign_is);
        } else {
            dasaTextG.setBackground(getResources().getDrawable(R.drawable.bg_pink_right_curved));
            dasaTextF.setBackground(getResources().getDrawable(R.drawable.linleftcurvedpurple));
            dasaTextH.setText(R.string.his_sunsign_is);
        }

        dasaTextF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling gender stores it in selectedDate and resets both sign spinners to their
                // first item.
                selectedDate = "Male";
                dasaTextF.setBackgroundResource(R.drawable.bg_pink_left_curved);
                dasaTextG.setBackgroundResource(R.drawable.linrightcurvedpurple);
                dasaTextH.setText(R.string.her_sunsign_is);
                try {
                    boySpinner.setSelection(0);
                    dateSpinner.setSelection(0);
                } catch (Exception ignore) {
                }
            }
        });

        dasaTextG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate = "Female";
                dasaTextF.setBackgroundResource(R.drawable.linleftcurvedpurple);
                dasaTextG.setBackgroundResource(R.drawable.linleftcurvedpink);
                dasaTextH.setText(R.string.his_sunsign_is);
                try {
                    boySpinner.setSelection(0);
                    dateSpinner.setSelection(0);
                } catch (Exception ignore) {
                }
            }
        });
        muhurthaContentLayout.setOnClickListener(new DialogOkClickListener(this, 1));
        dasaTextA.setOnClickListener(new MuhurthaClickListener(this));
        compatibilityLayout.setOnClickListener(new DialogClickListener(this, 2));
        dasaTextB.setOnClickListener(new DebuggerLogClickListener(this, 0));
        dasaTextC.setOnClickListener(new DebuggerTimingClickListener(this, 0));
        abhijitSummaryLayout.setOnClickListener(new HoroscopeTabClickListener(this));
        abhijitMuhurthaText.setOnClickListener(new DismissOrRefreshListener(this, 1));
        abhijitStatusText.setOnClickListener(new HoroscopeTabReloadClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this, view));
        detailButtonY.setOnClickListener(new CompatibilityCheckClickListener(this));
        backImage.setOnClickListener(new CouponProfileClickListener(this, 1));
        currentSookshmaPranaText.setOnClickListener(new ToolbarNavigationListener(this, 1));
        footerText.setOnClickListener(new NextTabClickListener(this));
        currentSunSignText.setOnClickListener(new PredictionTabClickListener(this));
        moonText.setOnClickListener(new TomorrowSunSignClickListener(this));
        currentMoonSignText.setOnClickListener(new MoonSignTabClickListener(this));
        ascendantText.setOnClickListener(new TomorrowMoonSignClickListener(this));
        descriptionText2.setOnClickListener(new SunSignTabClickListener(this));
        categoryLoveText.setOnClickListener(new LoveClickListener(this, 0));
        categoryCareerText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.PredictionTabClickListener(this, 1));
        categoryHealthText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.PredictionTabClickListener(this, 1));
        categoryFinanceText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.MultiActionClickListener3(this, 1));
        luckyDetailText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginClickListener(this, 1));
        muhurthaTomorrowText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.MultiActionClickListener2(this, 1));
        headerText.setOnClickListener(new SecondTabClickListener(this));
        panchangaTomorrowText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.ActionClickListener(this, 2));
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticMethods.isNetworkAvailable(context)) {
                    // The text stays disabled until onActivityResult handles request 101, so a
                    // second tap cannot open another picker.
                    locationText.setEnabled(false);
                    Intent solarIntent = new Intent(context, SolarPlacesActivity.class);
                    solarIntent.putExtra("navFrom", "CurrentCity");
                    // Request code 101 routes the picker's result to the place handling in
                    // onActivityResult.
                    startActivityForResult(solarIntent, 101);
                } else
                    StaticMethods.retry(context, v);
            }
        });
        reportStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openYourOrders();
            }
        });
        dasaLayoutB.setOnClickListener(new RetryClickListener(this));
        dasaTextI.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Shows the price breakdown for one SKU and starts buyNow when payment is tapped. jsonData
     * holds basePrice, defaultDiscount, appDiscount and couponDiscount as integer strings.
     */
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
            // In-app mantra, panchanga and numerology are sold for tomorrow, so their title uses
            // the buy-tomorrow text.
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
            // The coupon row is hidden only when couponDiscount is present and "0". If the key is
            // missing, the else branch's getString throws and the catch skips the dialog.
            if (jnb.has("couponDiscount") && jnb.getString("couponDiscount").equals("0")) {
                couponlayout.setVisibility(View.GONE);
            } else {
                couponlayout.setVisibility(View.VISIBLE);
                coupondiscount.setText("-" + jnb.getString("couponDiscount"));
            }
            // Payable is the base minus all three discounts, so 499 - (100 + 50 + 0) gives 349.
            final int hint = (Integer.parseInt(jnb.getString("basePrice"))) -
                    (Integer.parseInt(jnb.getString("defaultDiscount")) + Integer.parseInt(jnb.getString("appDiscount"))
                            + Integer.parseInt(jnb.getString("couponDiscount")));
            txtpayable.setText(String.valueOf(hint));
            ((Button) dialog.findViewById(R.id.btnpayment)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    DailyPredictionFragment dailyPredictionFragment = DailyPredictionFragment.this;
                    if (!StaticMethods.isNetworkAvailable(dailyPredictionFragment.context)) {
                        StaticMethods.retry(dailyPredictionFragment.context, LauncherActivity.holder.getInstance().getUserTitleView());
                    } else {
                        System.currentTimeMillis();
                        StaticMethods.GetServerUserId(dailyPredictionFragment.context);
                        StaticMethods.getLanguageCode(dailyPredictionFragment.context);
                        // inAppType is set to the SKU inside the same call, and the payable amount
                        // is passed as buyNow's title.
                        dailyPredictionFragment.buyNow(dailyPredictionFragment.inAppType = str, String.valueOf(hint));
                    }
                    // The dialog closes on every tap, whether or not the device was online.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading window, then asks the presenter for the product's feature details.
     */
    @Override
    public final void getProductDetails(String str) {
        showProgressWindow(context);
        presenter.getProductFeatures(str);
    }

    /**
     * Reloads cards from stored data. An empty name loads every category in dateParts order; a
     * named section reloads only its cards, and unknown names do nothing.
     */
    public final void loadPredictions(String intentStr) throws Exception
    {
        if (intentStr.equals(""))
        {
            int t=0;
            while(t<dateParts.length)
            {
                String response=getPredictionsForType(dateParts[t]);
                JSONArray jobj=new JSONArray(response);
                JSONObject fobj=jobj.getJSONObject(0);

                // The first category whose element 0 has "error" hides every card's buttons, puts
                // all seven cards in the no-data state (including cards already filled in this
                // loop) and stops.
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
                // Reloads only the Sookshma Prana card, at index 0.
                case "sookshma_predictions":
                    String todayStr = getPredictionsForType(dateParts[0]);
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
                    // Walks indexes 3 to 6: numerology, mantra, muhurtha, panchanga. An error in
                    // any of them hides those four cards' buttons, shows no data on all four and
                    // stops.
                    int l=1;
                    while(l<dateParts.length)
                    {
                        // indexes 1, 2 and 7 are handled by the sun sign and crj sections
                        if(l==1||l==2||l==7)
                        {
                        }
                        else
                        {
                            String response=getPredictionsForType(dateParts[l]);
                            JSONArray jobj=new JSONArray(response);
                            JSONObject fobj=jobj.getJSONObject(0);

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
                    String response=getPredictionsForType(dateParts[m]);
                    JSONArray jobj=new JSONArray(response);
                    JSONObject fobj=jobj.getJSONObject(0);

                    // An error in the summary is ignored, and the card keeps what it showed
                    // before.
                    if (fobj.has("error"))
                    {
                    }
                    else
                        dispatchPrediction(m,response);
                    break;

                case "sun_sign_prediction":
                    int q=1;
                    String todayResponse=getPredictionsForType(dateParts[q]);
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
                        // Sun sign, then moon sign at index 2. The moon sign array is not checked
                        // here, because showMoonsignPrediction handles its own errors.
                        dispatchPrediction(q,todayResponse);
                        int k=2;
                        String yesterResponse=getPredictionsForType(dateParts[k]);
                        dispatchPrediction(k,yesterResponse);
                    }
                    break;
            }
        }
    }

    /**
     * Dates for the stored rows. Sookshma Prana uses the current date-time alone; every other
     * category uses the start date and the day after it.
     */
    public final String[] getRequestDates(String str) throws ParseException
    {
        if (str.equals("sookshma_predictions"))
        {
            return new String[]{apiDataProcess.getCurrentDate()};
        }
        String yesterDate=ApiDataProcess.getStartDate();
        String tomorDate=apiDataProcess.getDate(1, serverDataFormat.parse(ApiDataProcess.getStartDate()));
        return new String[]{yesterDate,tomorDate};
    }

    // later matches take precedence over earlier ones
    public final int getGodImageRes(String rashi)
    {
        int res = 0;
        // Each check matches either a localized deity name containing the value or a numeric id.
        // For example, "5" gives godvishnu and "7" godayyappa, and a value that matches nothing
        // returns 0.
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
     * One-element error array returned when the profile has no user id or the summary preference
     * is empty. loadPredictions treats it like any other error.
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
     * Maps a lucky number from "1" to "9" to two or three colour names, their chip drawables and
     * an arrow angle; the callers pass the lucky number, not a sign. Any other value returns empty
     * names, resources 0 and angle 0.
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

            // Number 2 gives white, cream and blue, with the arrow at 270 degrees.
            case "2":
                color1=getResources().getString(R.string.WHITE);
                color2=getResources().getString(R.string.CREAM);
                color3=getResources().getString(R.string.BLUE);

                color1bg=R.drawable.lucky_white;
                color2bg=R.drawable.lucky_cream;
                color3bg=R.drawable.lucky_blue;
                angle=270f;
                break;

            // No angle is set for 3, so the arrow stays at 0 degrees.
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

    /**
     * Handles the place picker. resultCode here is the request code (101 from the location text)
     * and result is the picker's outcome: 0 cancelled, 5 and 6 errors, 7 opens Places
     * autocomplete, and 4 is a picked place.
     */
    @Override
    public final void onActivityResult(int resultCode, int result, Intent data) {
        if (resultCode == 101) {
            if (result == 0) {
                showPlaceError(0);
            } else if (result == 5) {
               showPlaceError(5);
            } else if (result == 7) {
                // Autocomplete overlay asking for id, name, address and coordinates, started with
                // request code 11.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(context);
                startActivityForResult(intent, 11);
            } else if (result == 6) {
                showPlaceError(6);
            } else if (result == 4) {
                if (data != null) {
                    showProgressDialog(activity);
                    // ADDRESS is the place text and LAT_LNG holds "lat,lng", so "12.97,77.59"
                    // gives LatLng(12.97, 77.59).
                    String place = data.getStringExtra("ADDRESS");
                    if (!place.equals("")) {
                        String latLng = data.getStringExtra("LAT_LNG");
                        // The place is stored before the network check; offline it is cleared
                        // again below.
                        CurrentLocation.Place = place;
                        if (StaticMethods.isNetworkAvailable(context)) {
                            if (latLng != null && !latLng.isEmpty() && !place.isEmpty()) {
                                String[] latLongArr = latLng.split(",");
                                double lat = Double.parseDouble(latLongArr[0]);
                                double lon = Double.parseDouble(latLongArr[1]);
                                currentLatLng = new LatLng(lat, lon);
                                CurrentSelectedStaticVariables.selectedLatLong = currentLatLng;
                                // Places ending in "India" skip the time zone request and use a
                                // fixed response with a dstOffset of 0, so TimeCorrection becomes
                                // "0.0". LocationLookupTask applies it off the main thread.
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
                                    // Other places ask the time zone service about the user's
                                    // birth moment, converted from milliseconds to seconds.
                                    // TimeZoneListener receives the response together with the
                                    // coordinates.
                                    long datetimestamp = AddtoCartListener.getMilliFromDate(defaultUser.getUserDob(), defaultUser.getUserTob());
                                    String url = "https://apps.horoscope-service.example/placesapi/timezoneapi.php?location=" + latlngInfo.latitude + "," + latlngInfo.longitude + "&timestamp=" + (datetimestamp / 1000) + "&key=&platform=android";
                                    new VolleyClientHelper(new TimeZoneListener(this, latlngInfo)).getData(context,url,new HashMap<>());
                                }
                            }
                        } else {
                            CurrentLocation.clearCurrentLocation();
                            dismissProgressDialog();
                            StaticMethods.retry(context, locationText);
                        }
                        MoEngageEventTracker.setUserAttributeCurrentLocation(activity, CurrentLocation.Place);
                    } else {
                        showPlaceError(5);
                    }
                }
            }
            // Re-enables the location text for every request-101 result, undoing the disable in
            // its click listener.
            locationText.setEnabled(true);
        }
    }

    /**
     * Stores the context under all its aliases and publishes this fragment and its activity in the
     * static fields before any view work.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        trackerContext = context;
        fragmentContext = context;
        hostActivity = activity;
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
            rootView = inflater.inflate(R.layout.homefrag, container, false);
        } catch (Exception e) {
            rootView = null;
        }
        return rootView;
    }

    /**
     * With hasLoaded false, showProgressDialog and showProgressWindow do nothing from here on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        hasLoaded = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        com.moengage.inapp.a.a_2.a();
        com.moengage.inapp.a.a();
    }

    /**
     * Refreshes per-visit state: report banner, orders row, rating prompt, toolbars, views and
     * listeners. It then reloads every card if another screen set isApiCallNeeded.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            com.moengage.inapp.a.a_2.a();
            com.moengage.inapp.a.b(new HashSet<>(Collections.singletonList("YourTodayFragment")));
            com.moengage.inapp.a.a_2.a().c(activity);
            com.moengage.inapp.a.d(com.moengage.inapp.a.a_2.a(), activity);

            // Status written by the purchase flow: a JSON map of reports in progress and a count
            // of delivered ones.
            String reportStatus = SharedPreferenceMethods.getFromSharedPreference(activity, "purchase_report_status");
            int statusCount = SharedPreferenceMethods.getIntFromSharedPreference(activity, "purchase_report_status_count");

            if (reportStatus.equals("") && statusCount <= 0) {
                reportStatusLayout.setVisibility(View.GONE);
            } else {
                updateReportStatus(statusCount, reportStatus);
            }

            if (SharedPreferenceMethods.getBoolean(activity, "profileSwitchyourToday")) {
                SharedPreferenceMethods.removeBoolean(activity, "profileSwitchyourToday");
            }

            updateContentVisibility();
            // If askForRating throws, for example on a non-numeric remote config value, the catch
            // skips the toolbar, view and listener setup that follows; hasLoaded is still set at
            // the end.
            askForRating();
            // locationDivider holds the root view stored in onViewCreated.
            setupToolbars(locationDivider);
            setupViews(locationDivider);
            setButtonListeners();

            // While a fetch is running, the shared dialog is shown again only if both dialogs
            // exist and neither is showing.
            if (dataFetching && hasLoaded) {
                if (progressDialog != null && !progressDialog.isShowing() && this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                    showProgressDialog(activity);
                }
            }
            if (SharedPreferenceMethods.getBoolean(context, "isApiCallNeeded")) {
                // hasLoaded is set before the reload, so a fetch the reload triggers can show its
                // dialog.
                hasLoaded = true;
                SharedPreferenceMethods.removeBoolean(context, "isApiCallNeeded");
                loadPredictions("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even when any step above has thrown.
        hasLoaded = true;
    }

    /**
     * Binds the views and loads the cards through bindViews, then acts on the pending deep link
     * stored by setSourceParams.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is kept in locationDivider; onResume passes it to setupToolbars and
        // setupViews.
        locationDivider = view;
        // The pager belongs to the host activity and anchors the offline snackbar in
        // loadProductPrice.
        pager = getActivity().findViewById(R.id.viewPager);
        apiDataProcess = new ApiDataProcess(timer);
        SharedPreferenceMethods.setToSharedPreference(activity, "reward_updated_date", StaticMethods.getCurrentPurchaseDate());
        try {
            bindViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        String categoryId = null;

        if (bundle.containsKey("category_id")) {
            categoryId = bundle.getString("category_id");
        } else {
            categoryId = "";
        }

        // Share link: the payload's sharableContent is shared when it is non-empty.
        if (pendingType.equals("0") && !pendingData.equals("")) {
            String sharableContent = "";
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sharableContent")) {
                    sharableContent = jsonObject.getString("sharableContent");
                }
            } catch (Exception ignored) { }
            String checkShare = "";
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sharableContent")) {
                    checkShare = jsonObject.getString("sharableContent");
                }
            } catch (Exception ignored) { }
            if (!checkShare.equals("")) {
                shareText(sharableContent);
            }
        } else if (pendingType.equals("1") && !pendingData.equals("")) {

            // Purchase link: selectedTab 1 makes the SKU go through the availability check, the
            // price API and the purchase dialog.
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sku")) {
                    selectedTab = 1;
                    checkPurchaseAccess(jsonObject.getString("sku"));
                }
            } catch (Exception ignored) { }
        } else if (categoryId.equals("31")) {
            try {
                String skuValue = "dailypredictions_1month";
                // pendingType "6" or "12" picks the 6-month or 1-year SKU; anything else picks the
                // 1-month one.
                if (Objects.equals(pendingType, "6")) {
                    skuValue = "dailypredictions_6month";
                } else if (Objects.equals(pendingType, "12")) {
                    skuValue = "dailypredictions_1year";
                }
                context.startActivity(new Intent(activity, SubscriptionList.class).putExtra("sku", skuValue));
            } catch (Exception ignored) { }
        } else if (pendingType.equals("4") && !pendingData.equals("")) {
            try {
                View dividerX = divider;
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("position")) {
                    // Scroll link: positions 1 to 7 pick the Sookshma Prana, sun sign, moon sign,
                    // numerology, mantra, muhurtha or panchanga section. Any other number keeps
                    // the first section, and a non-numeric one throws into the catch.
                    switch (Integer.parseInt(jsonObject.getString("position"))) {
                        case 1:
                            dividerX = divider;
                            break;
                        case 2:
                            dividerX = dividerA;
                            break;
                        case 3:
                            dividerX = dividerB;
                            break;
                        case 4:
                            dividerX = dividerC;
                            break;
                        case 5:
                            dividerX = dividerD;
                            break;
                        case 6:
                            dividerX = dividerE;
                            break;
                        case 7:
                            dividerX = dividerF;
                            break;
                        default:
                            break;
                    }
                    scrollToView(dividerX);
                }
            } catch (Exception ignored) { }
        } else if (pendingType.equals("2") && !pendingData.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                // Direct buy link: both sku and price are needed. The price is stored for the SKU
                // and also passed on as buyNow's title.
                if (jsonObject.has("sku") && jsonObject.has("price")) {
                    StaticMethods.setProductPrice(jsonObject.getString("sku"), jsonObject.getString("price"));
                    buyNow(jsonObject.getString("sku"), jsonObject.getString("price"));
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Returns a category's prediction array built from the local database, or an error array that
     * also triggers fetchPredictionData. Sookshma Prana and the default categories need a profile
     * with a non-zero user id.
     */
    public final String getPredictionsForType(String selectedCategory) throws Exception {
        switch (selectedCategory) {
            case "sookshma_predictions": {
                String result;
                if (defaultUser != null && defaultUser.getUserId() != 0L) {
                    // An empty Sookshma Prana table, or a free report not yet marked as updated,
                    // starts a fetch and returns an error.
                    if (database.isSookshmaPranaEmpty()) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else if (!SharedPreferenceMethods.getBoolean(context, "isFreeReportUpdated")) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else {
                        String[] requestDates = getRequestDates("sookshma_predictions");
                        String requestDate = requestDates[0];
                        DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                        SQLiteDatabase readableDatabase = database.getReadableDatabase();
                        JSONArray predictionArray = new JSONArray();
                        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM userSookshmaPrana", null);
                        boolean isPurchased = false;
                        int position = 0;
                        if (cursor != null && cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                // Find the period whose start and end enclose the requested date
                                do {
                                    DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    try {
                                        Date startDate = fullFormat.parse(cursor.getString(2));
                                        Date endDate = fullFormat.parse(cursor.getString(3));
                                        Date currentDate = fullFormat.parse(requestDate);
                                        // Bounds are inclusive, so a period that ends exactly at
                                        // the request time still matches.
                                        if (!startDate.after(currentDate) && !endDate.before(currentDate)) {
                                            JSONObject predictionObject = new JSONObject();
                                            JSONObject predictionData = new JSONObject(cursor.getString(4));
                                            // The inner prediction carries the day as yyyyMMdd,
                                            // and the outer object carries the full request time.
                                            predictionData.put("date", dayFormat.format(fullFormat.parse(requestDate)));
                                            predictionObject.put("date", requestDate);
                                            predictionObject.put("Prediction", predictionData);
                                            // Sookshma Prana counts as purchased only through an
                                            // active coupon purchase or subscription.
                                            if (SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                                                    "couponPurchaseActive")
                                                    || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                                                    "subscriptionActive")) {
                                                isPurchased = true;
                                            }
                                            predictionObject.put("isPurchased", isPurchased);
                                            predictionArray.put(predictionObject);
                                            // The matched row's position is kept so that the
                                            // following row can become element 1.
                                            position = cursor.getPosition();
                                            break;
                                        }
                                    } catch (Exception e) {
                                        predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } else {
                            predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (predictionArray.length() == 0) {
                            predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                        }
                        // The entry after the matched period is the next prediction
                        try {
                            Cursor nextCursor = database.getReadableDatabase().rawQuery("SELECT * FROM userSookshmaPrana", null);
                            if (nextCursor != null && nextCursor.getCount() > 0) {
                                // Element 1 is the row after the match, dated with its own Start,
                                // so a match on row 3 of 5 returns rows 3 and 4.
                                if (nextCursor.moveToPosition(position + 1)) {
                                    JSONObject predictionObject = new JSONObject();
                                    JSONObject predictionData = new JSONObject(nextCursor.getString(4));
                                    predictionData.put("date", predictionData.getString("Start"));
                                    predictionObject.put("date", predictionData.getString("Start"));
                                    predictionObject.put("Prediction", predictionData);
                                    predictionObject.put("isPurchased", isPurchased);
                                    predictionArray.put(predictionObject);
                                } else {
                                    predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                                }
                            } else {
                                predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                            }
                            if (nextCursor != null) {
                                nextCursor.close();
                            }
                        } catch (Exception e) {
                            if (predictionArray.length() == 1) {
                                predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                            }
                        }
                        result = predictionArray.toString();
                        JSONArray resultArray = new JSONArray(result);
                        // Either element in error triggers a fetch, while the array is still
                        // returned so the cards can show no data.
                        if (resultArray.getJSONObject(0).has("error") || resultArray.getJSONObject(1).has("error")) {
                            fetchPredictionData();
                        }
                    }
                } else {
                    result = profileNotSetJson();
                }
                return result;
            }
            case "crj": {
                // The summary is stored whole in the "crjData" preference. Empty means no profile
                // data; otherwise the result is a one-element array.
                if (SharedPreferenceMethods.getFromSharedPreference(context, "crjData").equals("")) {
                    return profileNotSetJson();
                }
                JSONArray predictionArray = new JSONArray();
                JSONObject predictionObject = new JSONObject();
                predictionObject.put("date", apiDataProcess.getCurrentDate());
                predictionObject.put("Prediction", new JSONObject(SharedPreferenceMethods.getFromSharedPreference(context, "crjData")));
                predictionArray.put(predictionObject);
                return predictionArray.toString();
            }
            case "today_offer": {
                // Offers come from remote config, and the first offer's coupon becomes the only
                // stored product coupon.
                JSONArray offers = StaticMethods.getAppRemoteConfig().getJSONArray("today_offers");
                JSONObject offer = offers.getJSONObject(0);
                StaticMethods.setclearProductCoupon(context);
                StaticMethods.setProductCoupon(context, offer.getString("sku"), offer.getString("couponcode"));
                return offers.toString();
            }
            default: {
                String result;
                if (defaultUser != null && defaultUser.getUserId() != 0L) {
                    // An empty daily table starts a fetch and returns an error instead of querying
                    // each date.
                    Cursor countCursor = database.getReadableDatabase()
                            .rawQuery("SELECT count(*) FROM userDailyHoroscope", null);
                    countCursor.moveToFirst();
                    int rowCount = countCursor.getInt(0);
                    if (!countCursor.isClosed()) {
                        countCursor.close();
                    }
                    if (rowCount <= 0) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else {
                        result = getDailyHoroscopes(selectedCategory, getRequestDates(selectedCategory));
                    }
                } else {
                    result = profileNotSetJson();
                }
                return result;
            }
        }
    }

    /**
     * Builds [today, tomorrow] for one category from userDailyHoroscope, where column 4 holds the
     * prediction JSON.
     */
    public final String getDailyHoroscopes(String selectedCategory, String[] requestDates) throws JSONException, ParseException {
        // One purchase flag covers both dates. It is true if the category purchase is active, the
        // first date was bought, or a coupon purchase or subscription is active.
        boolean isPurchased = StaticMethods.isPredictionPurchaseActive(DailyHoroscopeDatabase.appContext, selectedCategory)
                || StaticMethods.isPredictionPurchased(DailyHoroscopeDatabase.appContext, selectedCategory, requestDates[0], 1)
                || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                "couponPurchaseActive")
                || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                "subscriptionActive");
        JSONArray predictionArray = new JSONArray();
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        for (int index = 0; index < requestDates.length; index++) {
            // The date is matched as an unquoted number and the category as a quoted string.
            Cursor cursor = writableDatabase.rawQuery("SELECT * FROM userDailyHoroscope WHERE date = "
                    + requestDates[index] + " AND category = '" + selectedCategory + "'", null);
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    JSONObject predictionObject = new JSONObject();
                    predictionObject.put("date", requestDates[index]);
                    predictionObject.put("Prediction", new JSONObject(cursor.getString(4)));
                    predictionObject.put("isPurchased", isPurchased);
                    predictionArray.put(predictionObject);
                } else {
                    // A missing date discards everything collected so far and leaves a single
                    // error element.
                    predictionArray = new JSONArray();
                    predictionArray.put(DailyHoroscopeDatabase.errorResponse());
                }
            } else {
                predictionArray = new JSONArray();
                predictionArray.put(DailyHoroscopeDatabase.errorResponse());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        String result = predictionArray.toString();
        JSONArray resultArray = new JSONArray(result);
        if (resultArray.getJSONObject(0).has("error") || resultArray.getJSONObject(1).has("error")) {
            fetchPredictionData();
        }
        return result;
    }

    /**
     * Tab 0 opens the subscription flow directly. Otherwise it fetches prices and passes them to
     * handleSubscriptionStatus, or offers a retry when offline.
     */
    public final void loadProductPrice() {
        if (selectedTab == 0) {
            handleSubscriptionStatus("");
        } else {
            if (StaticMethods.isNetworkAvailable(context)) {
                PriceApiResponseListener priceApiResponseListener = new PriceApiResponseListener((PriceApiResponseListener.PriceResponseListener) price -> handleSubscriptionStatus(price));
                String userStatus;
                // userStatus is "true" with no signed-in user or a non-anonymous one, and "false"
                // only for an anonymous sign-in.
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                    userStatus = "true";
                } else {
                    userStatus = "false";
                }
                // With no stored coupon, the price request uses "Flat0".
                String couponCode = StaticMethods.getProductCoupon(context, languageCode).equals("") ? "Flat0" :
                        StaticMethods.getProductCoupon(context, languageCode);
                priceApiResponseListener.getProductPriceResponse(activity, languageCode, couponCode, "Flat0", userStatus);
            } else {
                // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until Retry calls this method
                // again.
                Snackbar snackbar = Snackbar.make(pager, getResources()
                        .getString(R.string.snackbar_text), -2);
                snackbar.setAction("Retry", v -> loadProductPrice());
                snackbar.show();
            }
        }
    }

    /**
     * hasLoaded follows menu visibility, so hiding the menu turns the progress dialogs off until
     * it is shown again or onResume sets the flag.
     */
    @Override
    public final void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        hasLoaded = visible;
    }

    @Override
    public final void showError() {
        StaticMethods.showCustomToast(activity, scrollView, context.getString(R.string.network_error));
    }

    /**
     * Shows the in-depth product dialog: text from detailsJson, an image loaded with Coil, and
     * buttons to learn more, cancel or buy.
     */
    @Override
    public final void showInDepthPurchaseDialog(String languageCode, String detailsJson, String featureText) {
        this.languageCode = languageCode;
        Dialog dialog = new Dialog(context);

        Button knowMoreButton = (Button) PlatformInfoRegistrar.setupDialogView(0, dialog.getWindow(), dialog,
                R.layout.dialog_in_depth_horoscope_purchase, R.id.btnknowmore);

        Button cancelButton = dialog.findViewById(R.id.btncancel);
        Button buyNowButton = dialog.findViewById(R.id.btnbuynow);

        TextView titleTextView = dialog.findViewById(R.id.dialog_title);
        TextView productDetailsTextView = dialog.findViewById(R.id.productdetails);
        TextView productFeaturesTextView = dialog.findViewById(R.id.productfeatures);
        ImageView productImageView = dialog.findViewById(R.id.productimage);

        titleTextView.setText(featureText);

        try {
            JSONObject jsonObject = new JSONObject(detailsJson);
            productDetailsTextView.setText(jsonObject.getString("productDetails"));
            productFeaturesTextView.setText(jsonObject.getString("features"));
            // The "price" value is kept in pendingSku.
            pendingSku = jsonObject.getString("price");
            // The product image is loaded asynchronously into the image view; a failure in any
            // JSON read above skips it.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
            requestBuilder.data(jsonObject.getString("image"));
            requestBuilder.target(productImageView);
            imageLoader.enqueue(requestBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        knowMoreButton.setOnClickListener(new FreeReportBuyClickListener(this, languageCode, dialog));

        cancelButton.setOnClickListener(new DialogClickListener(dialog, 1));

        buyNowButton.setOnClickListener(new LoginDialogClickListener(this, languageCode, dialog));

        dialog.show();
    }

    /**
     * Shows the loading dialog used while product details load, cancelable with back but not by
     * touching outside. Nothing happens while hasLoaded is false.
     */
    @Override
    public final void showProgressWindow(Context context) {
        if (hasLoaded) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait), false, true);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Logs the click only for the "subs" tab, then runs the availability check; any failure is
     * logged.
     */
    public final void onSubscriptionClick(String packageName, String score, String tab) {
        try {
            if (tab.equals("subs")) {
                MoEngageEventTracker.setButtonClickActions(context, score,
                        "Your today", "Subscription screen", packageName);
            }
            checkPurchaseAccess(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Finds every card view, sets up the sign spinners, opens the database and preferences, greets
   * the user, loads all cards, restores the saved current place and sets up the rating row. The
   * setup before loadPredictions must stay ahead of it, since the card methods read those fields.
   */
  public final void bindViews(View view) throws Exception {
    this.timer.startTime();
    reportStatusLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.reportstatus_ll);
    reportStatusText = view.findViewById(com.alvorio.horoscope.hindi.R.id.report_status_txt);
    compatibleLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.compatibleview);
    dasaLayoutB = view.findViewById(com.alvorio.horoscope.hindi.R.id.layout_yourorder);
    // Several views are bound under two names, such as callButton and dasaButtonN, so both names
    // in a hideButtons pair act on the same view.
    yourOrderText = dasaTextI = view.findViewById(com.alvorio.horoscope.hindi.R.id.txt_yourorder);
    dailyHeaderText = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_sookshmaprana);
    contentLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.spp_content);
    dasaLayoutD = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsign_content);
    dasaTextK = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_sunsign);
    dasaTextL = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_moonsign);
    numerologyErrorText = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_numerology);
    dasaTextN = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_mantra);
    muhurthaErrorText = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_muhurtha);
    panchangaErrorText = view.findViewById(com.alvorio.horoscope.hindi.R.id.error_panchanga);
    dasaImageA = view.findViewById(com.alvorio.horoscope.hindi.R.id.spp_error_img);
    dasaImageB = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsign_error_img);
    dasaImageC = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsign_error_img);
    numerologyErrorImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerology_error_img);
    dasaImageE = view.findViewById(com.alvorio.horoscope.hindi.R.id.mantra_error_img);
    muhurthaErrorImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurtha_error_img);
    panchangaErrorImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.panchanga_error_img);
    dasaLayoutE = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsign_content);
    dasaLayoutF = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerology_content);
    dasaLayoutG = view.findViewById(com.alvorio.horoscope.hindi.R.id.mantra_content);
    dasaLayoutH = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurtha_content);
    dasaLayoutI = view.findViewById(com.alvorio.horoscope.hindi.R.id.panchanga_content);
    muhurthaContentLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurthasummary);
    compatibilityLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.raahukalsummary);
    abhijitSummaryLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.abhijitsummary);
    crjSummaryLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.crjsummary);
    financeLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.ratinglayout);
    swipeRefresh = view.findViewById(com.alvorio.horoscope.hindi.R.id.swipeContainer);
    scrollView = view.findViewById(com.razorpay.R.id.scrollView);
    iconImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsignimg);
    moonSignImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsignimg);
    headerText2 = view.findViewById(com.alvorio.horoscope.hindi.R.id.applicabletillsookshmaprana);
    predictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.sookshmapranapredictiontv);
    footerText = view.findViewById(com.alvorio.horoscope.hindi.R.id.nextsookshmapranatv);
    currentSookshmaPranaText = view.findViewById(com.alvorio.horoscope.hindi.R.id.currentsookshmapranatv);
    descriptionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsigntext);
    nameText = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsigntextindetail);
    currentSunSignText = view.findViewById(com.alvorio.horoscope.hindi.R.id.currentsunsigntv);
    moonText = view.findViewById(com.alvorio.horoscope.hindi.R.id.nextsunsigntv);
    contentLayout2 = view.findViewById(com.alvorio.horoscope.hindi.R.id.linsunsign);
    moonSignText = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsigntext);
    moonSignDetailText = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsigntextindetail);
    extraLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsignlin);
    currentMoonSignText = view.findViewById(com.alvorio.horoscope.hindi.R.id.currentmoonsigntv);
    ascendantText = view.findViewById(com.alvorio.horoscope.hindi.R.id.nextmoonsigntv);
    luckyNumberText = view.findViewById(com.alvorio.horoscope.hindi.R.id.luckynumbertv);
    colorOneText = view.findViewById(com.alvorio.horoscope.hindi.R.id.luckycolor1);
    colorTwoText = view.findViewById(com.alvorio.horoscope.hindi.R.id.luckycolor2);
    colorThreeText = view.findViewById(com.alvorio.horoscope.hindi.R.id.luckycolor3);
    luckyDirectionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.luckydirtextview);
    numerologyPredictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todayprednumerologytv);
    numerologyTodayText = descriptionText2 = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerologytodaystv);
    numerologyTomorrowText = categoryLoveText = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerologytomotv);
    deityNameText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytextview);
    mantraSmallText = view.findViewById(com.alvorio.horoscope.hindi.R.id.shortmantratextview);
    categoryCareerText = view.findViewById(com.alvorio.horoscope.hindi.R.id.longmantratextview);
    categoryHealthText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytodaystv);
    categoryFinanceText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytomotv);
    panchangaPredictionText = diaryPredictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todaypredpanchangatv);
    luckyDetailText = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurthatodaystv);
    muhurthaTomorrowText = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurthatomotv);
    headerText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todayspanchangatodaystv);
    panchangaTomorrowText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todayspanchangatomotv);
    // The tab pairs under the names the shared tab listeners read
    tomorrowTab = muhurthaTomorrowText;
    todayButton = headerText;
    tomorrowButton = panchangaTomorrowText;
    secondTabButton = categoryHealthText;
    firstTabButton = categoryFinanceText;
    boySpinner = view.findViewById(com.alvorio.horoscope.hindi.R.id.powerspinnerboy);
    dateSpinner = view.findViewById(com.alvorio.horoscope.hindi.R.id.powerspinnergirl);
    detailButtonY = view.findViewById(com.alvorio.horoscope.hindi.R.id.horoscopecompatibilitybtn);
    closeButton = view.findViewById(com.alvorio.horoscope.hindi.R.id.lovecompatibilitybtn);
    avatarImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietyimgview);
    backImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.selectprofile);

    // Layout Views
    sookshmaPranaSection = view.findViewById(R.id.sookshmaprana_layout);
    loveMatchSection = view.findViewById(R.id.love_match_layout);
    compatibilitySection = view.findViewById(R.id.horoscope_compatibility_layout);
    sunSignSection = view.findViewById(R.id.sunsign_layout);
    moonSignSection = view.findViewById(R.id.moonsign_layout);
    numerologySection = view.findViewById(R.id.numerology_layout);
    mantraSection = view.findViewById(R.id.mantra_layout);
    muhurthaSection = view.findViewById(R.id.muhurtha_layout);
    panchangaSection = view.findViewById(R.id.panchanga_layout);
    // The scroll targets of the cards (also named by position in the "4" deep link)
    divider = sookshmaPranaSection;
    dividerA = sunSignSection;
    dividerB = moonSignSection;
    dividerC = numerologySection;
    dividerD = mantraSection;
    dividerE = muhurthaSection;
    dividerF = panchangaSection;
    predictionLayout = mantraSection;

    // Text Views
    dailyTitleText = view.findViewById(R.id.username); // User Name
    panchangaList = view.findViewById(R.id.todayspanchangerecyclerview); // Today's Panchangam
    muhurthaRecyclerView = view.findViewById(R.id.muhurtharecyclerview); // Muhurtha
    directionImage = view.findViewById(R.id.dirimg); // Direction Image
    dasaTextF = view.findViewById(R.id.male); // Male Text
    dasaTextG = view.findViewById(R.id.female); // Female Text
    dasaTextH = view.findViewById(R.id.gendertext); // Gender Text
    dasaTextA = view.findViewById(R.id.muhurthamtextview); // Muhurtham Text
    dasaTextB = view.findViewById(R.id.rahukaaltextview); // Rahukaalam Text
    abhijitMuhurthaText = view.findViewById(R.id.abhijitmuhurthamtextview); // Abhijit Muhurtham Text
    dasaTextC = view.findViewById(R.id.rahukaaltext1);
    abhijitStatusText = view.findViewById(R.id.abhijittext1);
    dasaResultText = view.findViewById(R.id.dasatextview); // Dasa Text
    dasaIconB = view.findViewById(R.id.muhurtaicon); // Muhurtham Icon
    dasaIconC = view.findViewById(R.id.rahukaalicon); // Rahukaal Icon
    abhijitIcon = view.findViewById(R.id.abhijitmuhurthaicon); // Abhijit Muhurtham Icon
    dasaIconResult = view.findViewById(R.id.dosaicon); // Dosha Icon
    dasaButtonC = view.findViewById(R.id.moonsignnextpredbtn); // Moon Sign More Details
    dasaButtonA = view.findViewById(R.id.muhurthanextpredbtn); // Muhurtham More Details
    dasaButtonE = view.findViewById(R.id.numerologynextpredbtn); // Numerology More Details
    dasaButtonD = view.findViewById(R.id.todayspanchanganextpredbtn); // Panchanga More Details
    dasaButtonB = view.findViewById(R.id.sookshmaprananextpredbtn); // Sookshma Prana More Details
    dasaButtonF = view.findViewById(R.id.sunsignnextpredbtn); // Sun Sign More Details
    dasaButtonG = view.findViewById(R.id.dietynextpredbtn);
    TextView loveMatchTitle = view.findViewById(R.id.love_match_title); // Love Match Title
    locationText = view.findViewById(R.id.locationtv); // Location Display

    // Blur Layouts
    headerLayout2 = view.findViewById(R.id.moonsignblurlayout); // Moon Sign Blur
    sectionCareerLayout = view.findViewById(R.id.sunsignblurlayout); // Sun Sign Blur
    headerLayout = view.findViewById(R.id.sookshmablurlayout); // Sookshma Prana Blur
    lockedLayout = view.findViewById(R.id.numerologyblurlayout); // Numerology Blur
    deityLockLayout = view.findViewById(R.id.mantrablurlayout); // Mantra Blur
    muhurthaBlurLayout = view.findViewById(R.id.muhurthablurlayout); // Muhurtham Blur
    panchangaBlurLayout = view.findViewById(R.id.panchangablurlayout); // Panchanga Blur

    // Buttons
    callButton = dasaButtonN = view.findViewById(R.id.moonsignblurbtn); // Moon Sign Link Report
    chatButton = dasaButtonM = view.findViewById(R.id.sunsignblurbtn); // Sun Sign Link Report
    detailButtonL = dasaButtonJ = view.findViewById(R.id.sookshmablurbtn); // Sookshma Prana Link Report
    calendarButton = dasaButtonK = view.findViewById(R.id.numerologyblurbtn); // Numerology Link Report
    consultButton = dasaButtonL = view.findViewById(R.id.mantrablurbtn); // Mantra Link Report
    actionButton = dasaButtonI = view.findViewById(R.id.muhurthablurbtn); // Muhurtham Link Report
    detailButtonJ = dasaButtonH = view.findViewById(R.id.panchangablurbtn); // Panchanga Link Report

    // Others
    muhurthaEmptyText = view.findViewById(R.id.no_muhurtha);
    contentLayout2 = view.findViewById(R.id.linsunsign);
    extraLayout = view.findViewById(R.id.moonsignlin);
    cardLayout1 = view.findViewById(R.id.numerologylin);
    cardLayout3 = view.findViewById(R.id.panchangalinear);
    cardLayout2 = view.findViewById(R.id.mantralin);
    cardLayout4 = view.findViewById(R.id.sookshmalin);
    ratingBar = view.findViewById(R.id.ratingBar1);

    // A single adapter serves both sign spinners.
    List<String> zodiacSigns = Arrays.asList(getResources().getStringArray(R.array.zodiac_array));
    ArrayAdapter<String> zodiacAdapter = new ZodiacAdapter(context, zodiacSigns);
    zodiacAdapter.setDropDownViewResource(R.layout.spinner_item);
    boySpinner.setAdapter(zodiacAdapter);
    dateSpinner.setAdapter(zodiacAdapter);

    boySpinner.setOnItemSelectedListener(new SolarSpinnerSyncListener(this));
    dateSpinner.setOnItemSelectedListener(new MoonSpinnerSyncListener(this));

    // ThreeTen time zone data must be ready before loadPredictions, because the card methods call
    // LocalDateTime.now().
    AndroidThreeTen.init(getContext());
    StrictMode.setThreadPolicy(
        new StrictMode.ThreadPolicy.Builder().permitAll().build());
    defaultUser = StaticMethods.getDefaultUser(context);
    database = DailyHoroscopeDatabase.getInstance(context);
    preferences = context.getSharedPreferences("horoscopeCard", Context.MODE_PRIVATE);
    context.getSharedPreferences("horoscopeCard", Context.MODE_PRIVATE).edit();
    // dateParts and its three aliases must be set before loadPredictions reads them.
    dateParts = context.getResources().getStringArray(R.array.prediction_category_array);
    dayValues = dateParts;
    periodNames = dateParts;
    deityCodes = dateParts;
    StringBuilder builder = new StringBuilder();
    String greeting = getResources().getString(R.string.good_morning);
    // 11 is Calendar.HOUR_OF_DAY. Hours 0 to 11 give morning, 12 to 15 afternoon and 16 to 23
    // evening, so 15 gives afternoon.
    int hourOfDay = Calendar.getInstance().get(11);
    if (hourOfDay >= 0 && hourOfDay < 12) {
      greeting = getResources().getString(R.string.good_morning);
    } else if (hourOfDay >= 12 && hourOfDay < 16) {
      greeting = getResources().getString(R.string.good_afternoon);
    } else if (hourOfDay >= 16 && hourOfDay < 24) {
      greeting = getResources().getString(R.string.good_evening);
    }
    // The greeting is followed by a space, the user name and a comma.
    greeting = builder.append(greeting).append(" ").append(defaultUser.getUserName()).append(",").toString();
    this.dailyTitleText.setText(greeting);
    this.presenter = new YourTodayPresenter(this, activity, context);
    this.selectedDate = StaticMethods.getDefaultUser(context).getUserGender();

    StaticMethods.setHighlightText(context);
    // First load of every card. It runs while hasLoaded is still false, so no progress dialog
    // shows for it.
    loadPredictions("");
    if (!preferences.getBoolean("sookshma", true) && !preferences.getBoolean("sunsign", true) && !preferences
        .getBoolean("moonsign", true)
        && !preferences.getBoolean("numerology", true) && !preferences.getBoolean("mantra", true) && !preferences
        .getBoolean("muhurtha", true)
        && !preferences.getBoolean("panchanga", true)) {
      preferences.getBoolean("summary", true);
    }
    try {
      // Restores the saved current place from the user's place JSON. CurrentLocation is cleared
      // before the stored fields are copied in.
      String place = DailyHoroscopeDatabase.getInstance(context).getUser(defaultUser.getUserId())
          .getUserPlaceJson();
      JSONObject cplace = new JSONObject(place);
      CurrentLocation.clearCurrentLocation();
      if (cplace.has("current_place")) {
        CurrentLocation.Place = cplace.get("current_place").toString();
        if (!CurrentLocation.Place.equals("")) {
          locationText.setText(CurrentLocation.Place);
        }
        CurrentLocation.TimeCorrection = cplace.get("currentTimeCorrection").toString();
        CurrentLocation.TimeZone = cplace.get("current_time_zone").toString();
        int deg;
        String dir;
        int min;
        if (cplace.get("current_latitude_deg").toString().equals("")) {
          CurrentLocation.Latitude = "";
        } else {
          // Degrees, minutes and direction are joined in applyTimeZoneData's format, so 12, 58 and
          // N give "12.58N", and 77, 35 and E give "077.35E".
          deg = Integer.valueOf(cplace.get("current_latitude_deg").toString());
          min = Integer.valueOf(cplace.get("current_latitude_min").toString());
          dir = cplace.get("current_lat_dir").toString();
          CurrentLocation.Latitude = padNumber(deg, 2) + "." + padNumber(min, 2) + dir;
        }
        if (cplace.get("current_longitude_deg").toString().equals("")) {
          CurrentLocation.Longitude = "";
        } else {
          deg = Integer.valueOf(cplace.get("current_longitude_deg").toString());
          min = Integer.valueOf(cplace.get("current_longitude_min").toString());
          dir = cplace.get("current_long_dir").toString();
          CurrentLocation.Longitude = padNumber(deg, 3) + "." + padNumber(min, 2) + dir;
        }
      }
    } catch (JSONException e) {
    }

    int intRatingValue;
    try {
      intRatingValue = SharedPreferenceMethods.getIntFromSharedPreference(context, "rating_value");
    } catch (Exception e) {
      e.printStackTrace();
      intRatingValue = 0;
    }
    ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
    // The rating row shows only while no rating value is stored.
    if (intRatingValue == 0) {
      financeLayout.setVisibility(View.VISIBLE);
    } else {
      financeLayout.setVisibility(View.GONE);
    }
    getResources().getString(R.string.horoscope_hgt);
    getResources().getString(R.string.kundli);
    getResources().getString(R.string.future);
    getResources().getString(R.string.life);
    // Keyword strings, read in groups before the highlight tags are set
    Resources resources = ResourceStrings.fetch(getResources(),
        R.string.favourable, this, R.string.dasa, R.string.prediction_hgt);
    resources = ResourceStrings.fetch(resources, R.string.dosha, this, R.string.parihara, R.string.house);
    resources = ResourceStrings.fetch(resources, R.string.construction, this, R.string.direction, R.string.match);
    resources = ResourceStrings.fetch(resources, R.string.compatible, this, R.string.love, R.string.loved);
    resources = ResourceStrings.fetch(resources, R.string.relation, this, R.string.relationship, R.string.career_hgt);
    resources = ResourceStrings.fetch(resources, R.string.business_hgt, this, R.string.job, R.string.salary);
    resources = ResourceStrings.fetch(resources, R.string.employment, this, R.string.work, R.string.income);
    resources = ResourceStrings.fetch(resources, R.string.professionals, this, R.string.professional,
        R.string.profession);
    resources = ResourceStrings.fetch(resources, R.string.wealth, this, R.string.money, R.string.fortune);
    resources = ResourceStrings.fetch(resources, R.string.growth, this, R.string.rich, R.string.profit);
    resources = ResourceStrings.fetch(resources, R.string.invest, this, R.string.investors, R.string.enterprise);
    resources = ResourceStrings.fetch(resources, R.string.enterprising, this, R.string.finance, R.string.finances);
    resources = ResourceStrings.fetch(resources, R.string.financial, this, R.string.saturn, R.string.shani);
    resources = ResourceStrings.fetch(resources, R.string.jupiter, this, R.string.guru, R.string.rahu);
    resources = ResourceStrings.fetch(resources, R.string.ketu, this, R.string.numerology_hgt, R.string.luck);
    resources = ResourceStrings.fetch(resources, R.string.lucky, this, R.string.muhurta, R.string.month_hgt);
    resources = ResourceStrings.fetch(resources, R.string.monthly, this, R.string.spouse, R.string.husband);
    resources = ResourceStrings.fetch(resources, R.string.wife, this, R.string.marriage_hgt, R.string.raahu);
    resources = ResourceStrings.fetch(resources, R.string.muhurtha_hgt, this, R.string.numerology_link,
        R.string.prediction_link);
    resources = ResourceStrings.fetch(resources, R.string.raahu_link, this, R.string.rahu_link, R.string.married);
    resources.getString(R.string.marry);
    StaticMethods.setHighlightTags(activity);
  }


    /**
     * Tab 0 opens the subscription flow directly. Other tabs fetch the price with the user's
     * sign-in state and coupon, then continue to handleSubscriptionStatus.
     */
    public final void startPurchase(String pName) {
        if (selectedTab == 0) {

            // Return values are not used.
            System.currentTimeMillis();
            StaticMethods.GetServerUserId(context);
            StaticMethods.getLanguageCode(context);

            // languageCode receives the product name here.
            languageCode = pName;

            handleSubscriptionStatus("");

        } else {
            if (StaticMethods.isNetworkAvailable(context)) {
                languageCode = "";

                String isUser = "false";
                // isUser is "false" only for an anonymous user; no user or a full account gives
                // "true".
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                        isUser = "false";
                    } else {
                        isUser = "true";
                    }
                } else {
                    isUser = "true";
                }

                languageCode = pName;

                // Uses "Flat0" when no coupon is stored for the product.
                String couponCode = StaticMethods.getProductCoupon(context, pName).equals("") ? "Flat0" : StaticMethods.getProductCoupon(context, languageCode);

                new PriceApiResponseListener(new PriceApiResponseListener.PriceResponseListener() {
                    @Override
                    public final void onSuccess(String subPricing) {
                        handleSubscriptionStatus(subPricing);
                        MoEngageEventTracker.setBuyNowActions(context, pName, "Subscribe Now");
                    }
                }).getProductPriceResponse(activity, languageCode, couponCode, "Flat0", isUser);

            } else {
                StaticMethods.retry(context, LauncherActivity.holder.getInstance().rootLayout);
            }
        }
    }



    /**
     * Opens the orders screen with a custom transition; clicks on the report banner land here.
     */
    public final void openYourOrders() {
        Intent orders = new Intent(activity, YourOrdersActivity.class);
        startActivity(orders);
        activity.overridePendingTransition(com.alvorio.horoscope.hindi.R.anim.activity_open_translate,
                com.alvorio.horoscope.hindi.R.anim.activity_close_scale);
    }


    /**
     * On tab 0, anonymous users see the sign-in dialog and everyone else the subscription list. On
     * other tabs it reads the price response: a signed-in status opens the purchase dialog with
     * its pricing and SKU, otherwise the sign-in dialog.
     */
    public final void handleSubscriptionStatus(String subPricing) {
        try {
            if (selectedTab == 0) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                        showGoogleSignInDialog();
                    } else {
                        Intent subscriptionIntent = new Intent(activity, SubscriptionList.class);
                        startActivity(subscriptionIntent);
                    }
                } else {
                    Intent subscriptionIntent = new Intent(activity, SubscriptionList.class);
                    startActivity(subscriptionIntent);
                }
            } else {
                JSONObject jsonObject = new JSONObject(subPricing);
                if (jsonObject.getString("userSignedInStatus").equals("true")) {
                    showPurchaseDialog(jsonObject.getString("pricing"), jsonObject.getString("sku"));
                } else {
                    showGoogleSignInDialog();
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    /**
     * Writes CurrentLocation into the default profile's place JSON off the main thread, saves the
     * profile and syncs it for signed-in users. onPostExecute reports a failure or shows the saved
     * place.
     */
    public final class SaveCurrentLocationTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objects) {
            long rowCount = 0;
            try {
                defaultUser = StaticMethods.getDefaultUser(context);
                String userPlace = defaultUser.getUserPlaceJson();

                JSONObject jsonObject = new JSONObject(userPlace);
                jsonObject.put("current_place", CurrentLocation.Place);
                jsonObject.put("currentTimeCorrection", CurrentLocation.TimeCorrection);
                jsonObject.put("current_time_zone", CurrentLocation.TimeZone);
                // Slices the fixed formats: "12.58N" gives 12, 58 and N, and "077.35E" gives 077,
                // 35 and E. Empty coordinates store empty strings.
                jsonObject.put("current_latitude_deg", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(0, 2));
                jsonObject.put("current_latitude_min", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(3, 5));
                jsonObject.put("current_lat_dir", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(5).trim());
                jsonObject.put("current_longitude_deg", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(0, 3));
                jsonObject.put("current_longitude_min", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(4, 6));
                jsonObject.put("current_long_dir", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(6).trim());


                defaultUser.setUserPlaceJson(jsonObject.toString());

                // rowCount stays 0 when this update or any earlier step fails, since the catch
                // swallows every exception.
                rowCount = database.updateUser(defaultUser, defaultUser.getUserId());

                StaticMethods.setAsDefaultProfile(context, defaultUser);

                if (StaticMethods.isSignedUser()) {

                    GoogleSync.sendDefaultProfile(context);
                }


            } catch (Exception e) {

            }

            return rowCount;
        }

        @Override
        public final void onPostExecute(Object rowCount) {
            long _rowCount = (Long) rowCount;
            // Zero rows means nothing was saved, and the user sees a retry toast.
            if (_rowCount == 0) {
                Toast.makeText(context, "Unable to save current location, Please try again", Toast.LENGTH_LONG).show();
            } else {
                if (!CurrentLocation.Place.equals("")) {
                    locationText.setText(CurrentLocation.Place);
                    MoEngageEventTracker.setUserAttributeCurrentLocation(activity, CurrentLocation.Place);
                }
            }
        }

    }


    /**
     * Applies a time zone response to CurrentLocation off the main thread, then requests the
     * panchanga and muhurtha data for the new place.
     */
    public final class LocationLookupTask extends AsyncTask {
        /**
         * Holds the time zone response JSON, which is what onActivityResult passes here.
         */
        public final String placeName;
        public final LatLng latLng;

        public LocationLookupTask(String placeName, LatLng latLng) {
            this.placeName = placeName;
            this.latLng = latLng;
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            String status = "success";

            LatLng latLng = this.latLng;
            if (placeName != null && !placeName.equals("")) {
                // Applies the data only with a non-empty response and a picked location.
                if (currentLatLng != null && !currentLatLng.equals("")) {
                    try {
                        applyTimeZoneData(placeName, latLng, context);

                    } catch (Exception e) {
                        e.printStackTrace();
                        status = "error";

                        CurrentLocation.clearCurrentLocation();

                        dismissProgressDialog();
                    }
                }
            }

            return status;
        }

        @Override
        public final void onPostExecute(Object status) {
            String _status = (String) status;
            super.onPostExecute(_status);

            // On success the profile's input JSON is rebuilt and the panchanga and muhurtha API is
            // called with PanchangaResponseHandler. Offline, the location is cleared and the
            // dialog dismissed.
            if (_status.equals("success")) {
                String inputJson = StaticMethods.composeInputJson(defaultUser);

                try {
                    if (StaticMethods.isNetworkAvailable(context)) {
                        dataFetching = true;
                        new ApiDataProcess(new PanchangaResponseHandler(DailyPredictionFragment.this), activity, null)
                                .callPanchangaMuhurthaApi(activity, null, inputJson);
                    } else {
                        CurrentLocation.clearCurrentLocation();

                        dismissProgressDialog();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    // The same views, lists and context under the names the shared tab listeners
    // (phaseII.views.activity) read.
    public TextView tomorrowTab;
    public TextView todayButton;
    public TextView tomorrowButton;
    public TextView firstTabButton;
    public TextView secondTabButton;
    public View predictionLayout;
    /**
     * All three are the same array as dateParts, assigned in bindViews.
     */
    public String[] dayValues;
    public String[] periodNames;
    public String[] deityCodes;
    /**
     * Both hold the attached context, set in onAttach.
     */
    public Context trackerContext;
    public Context fragmentContext;
    /**
     * Static like activity and assigned from it in onAttach.
     */
    public static AppCompatActivity hostActivity;

    /** A new fragment carrying the two arguments of its screen. */
    public static DailyPredictionFragment newInstance(String param1, String param2) {
        DailyPredictionFragment fragment = new DailyPredictionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /** Reloads the named section (all of them for "") on the fragment that is on screen. */
    public final void refreshPrediction(String section) throws Exception {
        // Uses the static instance when this object is not added, and skips the reload when
        // neither is attached.
        DailyPredictionFragment target = isAdded() ? this : instance;
        if (target != null && target.isAdded()) {
            target.loadPredictions(section);
        }
    }

    /** The stored prediction JSON of a category of dateParts. */
    public final String formatDatePart(String category) throws Exception {
        return getPredictionsForType(category);
    }

    /**
     * Like formatDatePart, this and the next two methods only return getPredictionsForType's array
     * for the category.
     */
    public final String resolveDay(String category) throws Exception {
        return getPredictionsForType(category);
    }

    public final String getPeriodValue(String category) throws Exception {
        return getPredictionsForType(category);
    }

    public final String getDeityForCode(String category) throws Exception {
        return getPredictionsForType(category);
    }

    /** Tab 0 (today) or 1 (tomorrow) of the mantra card. */
    public final void fetchPredictions(int tabIndex, String deityData) {
        showDeityPrediction(tabIndex, deityData);
    }

    /** Tab 0 (today) or 1 (tomorrow) of the panchanga card. */
    public final void showPrediction(int tabIndex, String panchangaData) {
        showPanchanga(tabIndex, panchangaData);
    }

    /**
     * Scrolls to the view; highlightTab does exactly the same.
     */
    public final void showView(View view) {
        scrollToView(view);
    }

    public final void highlightTab(View view) {
        scrollToView(view);
    }

    /** A purchase started from a card's link button. */
    public final void startPurchase(String sku, String title, String tab) {
        // title arrives as onSubscriptionClick's score, which is used only in the click event
        // logged for the "subs" tab.
        onSubscriptionClick(sku, title, tab);
    }
}
