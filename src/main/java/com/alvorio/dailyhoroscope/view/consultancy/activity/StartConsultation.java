/*
 * Screen where the user confirms a chosen astrologer service and fills in city, occupation, mobile
 * number and query before paying. Service details come either from intent extras or from a
 * deep-link JSON copied into the same bundle, and populateFromBundle shows them, stores name and
 * price under the sku, and asks PriceApiResponseListener for the price breakdown, which
 * PriceMapListener writes into the static priceDetails that onClick reads later. City is picked
 * through SolarPlacesActivity, with the Places autocomplete overlay as a second route, and both
 * results are parsed in onActivityResult. On payment, anonymous Firebase users get their form
 * saved and an account-link dialog that leads to onAccountLinked, while other users get the form,
 * price components and default user sent into the cart through CartEntryListener. Many fields are
 * static, so their values outlive the activity and are shared with other classes through instance.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import coil.request.ImageRequest;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.AccountLinkCallback;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StartConsultation extends BaseActivity implements AccountLinkCallback {

  public ImageView astrologerImage;
  public TextView astrologerName;
  public TextView language;
  public TextView serviceName;
  public TextView servicePrice;
  public TextInputEditText city;
  public EditText occupation;
  public EditText mobile;
  public EditText description;
  /**
   * Stays empty until populateFromBundle copies CurrentSelectedStaticVariables.serviceSku; it is
   * the key for the stored product name and price and for the price request.
   */
  public static String sku = "";
  public static String serviceType;
  public static String mobileNumber;
  public static String query;
  public static String astrologerName1;
  public static String residingCity;
  public static String residingCountry;
  public static Button payment;
  /**
   * Set in onCreate before init runs, because populateFromBundle passes it to getPaymentAmount and
   * the payment flow uses it as the dialog context.
   */
  public static StartConsultation instance;
  /**
   * The four discounts and basePrice are strings defaulting to "0", replaced in onClick only by
   * keys present in priceDetails; being static, a key missing on one purchase keeps the value from
   * an earlier one.
   */
  public static String defaultDiscount = "0";
  public static String appSpecialDiscount = "0";
  public static String subscriptionDiscount = "0";
  public static String couponDiscount = "0";
  public static String astrologerId = "";
  public static String occupation1;
  public static String reportLanguage;
  public static String consultationType;
  public static UserVarients defaultUser;
  /**
   * Comma-separated pieces of the last address picked, from either place flow.
   */
  public String[] addr;
  /**
   * Written by PriceMapListener only when a non-empty list arrives, and read in onClick when the
   * cart entry is built.
   */
  public static HashMap<String, String> priceDetails;
  /**
   * Request code for SolarPlacesActivity; the autocomplete overlay uses 11 instead, so
   * onActivityResult can tell the two apart.
   */
  public final int REQUEST_CODE = 101;
  /**
   * Raw price string taken from the bundle; it is stored under the sku and formatted for display.
   */
  public String servicePrice1 = "";
  public Bundle bundle;
  public ImageView changeProfile;
  /**
   * Non-empty only when the screen was opened from a deep link; closeScreen then starts
   * LauncherActivity so the user does not leave the app.
   */
  public String deepLinkData = "";
  public String currencySymbol = "";
  public final FirebaseTracker firebaseTracker = new FirebaseTracker();
  public static String basePrice = "0";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.consultancy_start_consultation);
    // Must precede init, since the price shown in populateFromBundle is computed through instance.
    instance = StartConsultation.this;
    init();
    // Prepares the Places client that the autocomplete overlay in onActivityResult relies on.
    StaticMethods.initializePlacesClient(this);
  }

  public final void init() {
    // Foreign users see prices with "$", all others with "₹"; only the symbol changes, not the
    // amount.
    if (StaticMethods.isForeignUser(this)) {
      currencySymbol = "$";
    } else {
      currencySymbol = "₹";
    }
    changeProfile = findViewById(R.id.img_change_user);
    astrologerName = findViewById(R.id.astrologer_name_payment);
    language = findViewById(R.id.txt_language);
    language.setSelected(true);
    astrologerImage = findViewById(R.id.img_astrologer_payment);
    serviceName = findViewById(R.id.txt_service_name);
    servicePrice = findViewById(R.id.txt_service_price);
    servicePrice.setSelected(true);
    payment = findViewById(R.id.btn_consult_payment);
    city = findViewById(R.id.txt_city);
    occupation = findViewById(R.id.txt_occupation);
    mobile = findViewById(R.id.txt_mobile_number);
    description = findViewById(R.id.txt_description);
    Toolbar toolbar = findViewById(R.id.toolbar_start_consultation);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.start_consultation));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // Up navigation goes through closeScreen, like the back key, so deep-link launches return to
    // the launcher.
    toolbar.setNavigationOnClickListener(v -> closeScreen());

    FirebaseAnalytics.getInstance(this);
    getSharedPreferences("sharedPreferenceHoroscope", MODE_PRIVATE);
    // Deep-link path: the JSON is copied into a fresh bundle, so the rest of the screen reads the
    // same keys in both paths.
    if (getIntent().hasExtra("deepLinkData")
        && getIntent().getExtras().getString("deepLinkData") != null) {
      // A new empty bundle means a parse error or a missing key leaves it empty, which the check
      // below treats as a failed link.
      bundle = new Bundle();
      deepLinkData = getIntent().getExtras().getString("deepLinkData");

      try {
        JSONObject data = new JSONObject(deepLinkData);
        // All six keys are required; if any one is missing nothing is copied, e.g. a link without
        // "imgUrl" sends the user to LauncherActivity.
        boolean available = ((data.has("name")
                && data.has("reptLang")
                && data.has("imgUrl")
                && data.has("consultation_type"))
            && (data.has("serviceName") && data.has("servicePrice")));

        if (available) {
          bundle.putString("name", data.getString("name"));
          bundle.putString("reptLang", data.getString("reptLang"));
          bundle.putString("imgUrl", data.getString("imgUrl"));
          bundle.putString("consultation_type", data.getString("consultation_type"));
          bundle.putString("serviceName", data.getString("serviceName"));
          bundle.putString("servicePrice", data.getString("servicePrice"));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (!bundle.isEmpty()) {
        populateFromBundle();
      } else {
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
      }
    } else {
      // Extras may be absent here; populateFromBundle checks the bundle for null before reading
      // it.
      bundle = getIntent().getExtras();
      populateFromBundle();
    }
  }

  /**
   * The profile icon becomes clickable only when a default user exists; a gender of exactly "Male"
   * gives the boy image, and any other value gives the girl image. onResume calls it again so a
   * switch made in UserListAll shows on return.
   */
  public final void refreshUserImage() {
    if (StaticMethods.getDefaultUser(this) != null) {
      changeProfile.setOnClickListener(this);
      if (StaticMethods.getDefaultUser(this).getUserGender().equals("Male")) {
        changeProfile.setImageResource(R.drawable.boy_ac);
      } else {
        changeProfile.setImageResource(R.drawable.girl_ac);
      }
    }
  }

  /**
   * Copies the form into static fields that the payment maps are built from; residingCountry is
   * not set here but by the place results, and serviceType is fixed to "single".
   */
  public final void saveFormFields() {
    serviceType = "single";
    mobileNumber = mobile.getText().toString();
    occupation1 = occupation.getText().toString();
    query = description.getText().toString();
    residingCity = city.getText().toString();
    astrologerName1 = bundle.getString("name", "");
    reportLanguage = bundle.getString("reptLang");
  }

  public final void closeScreen() {
    if (!deepLinkData.equals("")) {
      startActivity(new Intent(this, LauncherActivity.class));
    }
    finish();
    // The transition override comes after finish so it applies to this screen closing.
    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
  }

  /**
   * Wires the payment button, fills the views from the bundle, starts the price request and
   * resolves the country code; the listeners and price request run even when the bundle is null.
   */
  public final void populateFromBundle() {
    payment.setOnClickListener(this);
    // The sku comes from the globally selected service, not from the bundle, so a deep link shows
    // its own name and price under whatever sku is currently selected.
    sku = CurrentSelectedStaticVariables.serviceSku;
    refreshUserImage();
    if (bundle != null) {
      String name = bundle.getString("name");
      astrologerName1 = bundle.getString("name", "");
      reportLanguage = bundle.getString("reptLang");

      // Only intent extras can carry "astrologer_Id"; the deep-link bundle never sets it, so
      // astrologerId is null on that path.
      astrologerId = bundle.getString("astrologer_Id");

      astrologerName.setText(name);
      language.setText(reportLanguage);
      // Image loading is skipped once the activity is destroyed, so Coil is not given a dead
      // context.
      if (!isDestroyed()) {
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(StartConsultation.this);
        ImageRequest.Builder builder = new ImageRequest.Builder(StartConsultation.this);
        builder.data(bundle.getString("imgUrl"));
        builder.target(astrologerImage);
        imageLoader.enqueue(builder.build());
      }
      consultationType = bundle.getString("consultation_type");

      String serviceSpannedName =
          getResources().getString(R.string.label_service_purchased)
              + " : "
              + bundle.getString("serviceName");
      SpannableStringBuilder textSpannable = new SpannableStringBuilder(serviceSpannedName);
      // Only the service name after the label is colored black: the span starts at the length of
      // label plus " : ", e.g. a label "Service" gives a start of 10 and runs to the end.
      textSpannable.setSpan(
          new ForegroundColorSpan(Color.rgb(0, 0, 0)),
          (getResources().getString(R.string.label_service_purchased) + " : ").length(),
          textSpannable.length(),
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      serviceName.setText(textSpannable);

      servicePrice1 = bundle.getString("servicePrice");

      // Name and price are stored under the sku here; onClick later reads the price back with
      // getProductPrice(sku) for the cart entry.
      StaticMethods.setProductName(
          CurrentSelectedStaticVariables.serviceSku, bundle.getString("serviceName"));
      StaticMethods.setProductPrice(sku, servicePrice1);

      // The payment amount is rounded to at most two decimals and parsed back to a double, e.g.
      // "499.999" becomes "500" and is shown as "₹500.0"; the English symbols keep "." as
      // separator so parseDouble can read the result.
      double sp =
          Double.parseDouble(
              new DecimalFormat("#.##", AppConstants.englishSymbols)
                  .format(
                      Double.parseDouble(
                          StaticMethods.getPaymentAmount(instance, servicePrice1))));
      String RsMarket = currencySymbol + sp;
      servicePrice.setText(RsMarket);
    }
    // Keeps the parent from scrolling while the description field has focus
    description.setOnTouchListener(
        (v, event) -> {
          if (description.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
              // A scroll-wheel event hands control back to the parent and is consumed here.
              v.getParent().requestDisallowInterceptTouchEvent(false);
              return true;
            }
          }
          return false;
        });
    city.setOnClickListener(
        v -> {
          // The place picker opens only when online; otherwise StaticMethods.retry handles the
          // tap.
          if (StaticMethods.isNetworkAvailable(StartConsultation.this)) {
            Intent intent = new Intent(StartConsultation.this, SolarPlacesActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
          } else {
            StaticMethods.retry(StartConsultation.this, v);
          }
        });

    // The price breakdown is delivered to PriceMapListener, which fills priceDetails for onClick.
    PriceApiResponseListener priceApiResponseListener =
        new PriceApiResponseListener(new PriceMapListener());
    priceApiResponseListener.getPaymentResponse(this, sku);
    // Country code is resolved once: first from the SIM, then through StaticMethods.getCountryCode
    // if the SIM gives nothing, and it is saved to "AppSettings" only when non-empty.
    if (CurrentSelectedStaticVariables.countryCode.equals("")) {
      CurrentSelectedStaticVariables.countryCode =
          ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
      if (CurrentSelectedStaticVariables.countryCode.equals("")) {
        StaticMethods.getCountryCode(StartConsultation.this);
      }
      if (!CurrentSelectedStaticVariables.countryCode.equals("")) {
        SharedPreferences sharedPreferences =
            getSharedPreferences("AppSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userCountryCode", CurrentSelectedStaticVariables.countryCode);
        editor.apply();
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE) {
      // Result codes from SolarPlacesActivity: canceled, 5 and 6 show errors, 7 opens the Google
      // autocomplete overlay, and 4 carries the picked address in the "ADDRESS" extra.
      if (resultCode == RESULT_CANCELED) {
        showPlaceError(RESULT_CANCELED);
      } else if (resultCode == 5) {
        showPlaceError(5);
      } else if (resultCode == 7) {
        // Only ID, name, address and coordinates are requested; just the address is used below.
        List<Place.Field> fields =
            Arrays.asList(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent overlay =
            new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
        // Its result returns under request code 11 and is parsed in the branch further down.
        startActivityForResult(overlay, 11);
      } else if (resultCode == 6) {
        showPlaceError(6);
      } else if (resultCode == 4 && data != null) {
        String address = data.getStringExtra("ADDRESS");
        if (address != null && !address.equals("")) {
          // Address parts are split on commas: three parts give city and country from first and
          // last, one part is used as both, any other count takes the last part as country. For
          // "Pune, Maharashtra, India" the country is "India"; for "Pune, Maharashtra, Region,
          // India" it is also "India".
          addr = address.split(",");
          if (addr.length == 3) {
            city.setText(addr[0].trim());
            residingCountry = addr[2].trim();
          } else if (addr.length == 1) {
            city.setText(addr[0].trim());
            residingCountry = addr[0].trim();
          } else {
            city.setText(addr[0].trim());
            residingCountry = addr[addr.length - 1].trim();
          }
        } else {
          // An empty address is reported like a failed result.
          showPlaceError(5);
        }
      }
    } else if (requestCode == 11) {
      // An OK result is split the same way as the SolarPlacesActivity address; an empty address is
      // ignored silently, and any other result code shows error 5.
      if (resultCode == RESULT_OK) {
        if (data != null) {
          Place place = Autocomplete.getPlaceFromIntent(data);
          String address = place.getAddress();
          if (address != null && !address.equals("")) {
            addr = address.split(",");
            if (addr.length == 3) {
              city.setText(addr[0].trim());
              residingCountry = addr[2].trim();
            } else if (addr.length == 1) {
              city.setText(addr[0].trim());
              residingCountry = addr[0].trim();
            } else {
              city.setText(addr[0].trim());
              residingCountry = addr[addr.length - 1].trim();
            }
          }
        }
      } else {
        showPlaceError(5);
      }
    }
  }

  /**
   * Code 5 shows the place-result message, 6 the API error, and every other code, such as
   * RESULT_CANCELED, the cancelled message.
   */
  public final void showPlaceError(int errorCode) {
    if (errorCode == 5) {
      Toast.makeText(
              getApplicationContext(), getResources().getString(R.string.place_result_error), Toast.LENGTH_SHORT)
          .show();
    } else if (errorCode == 6) {
      Toast.makeText(
              getApplicationContext(), getResources().getString(R.string.place_api_error), Toast.LENGTH_SHORT)
          .show();
    } else {
      Toast.makeText(
              getApplicationContext(), getResources().getString(R.string.place_cancelled), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    refreshUserImage();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_change_user) {
      // The flag is stored before UserListAll opens, marking the profile switch as started from
      // this screen.
      SharedPreferenceMethods.setBoolean(this, "profileSwitchConsultancy", true);
      startActivity(new Intent(this, UserListAll.class));
    } else if (v.getId() == R.id.btn_consult_payment) {
      // The purchase attempt is tracked before validation, so taps that fail validation are
      // counted too.
      firebaseTracker.track(
          this,
          FirebaseTracker.MCA_PURCHASE_ATTEMPT,
          new String[] {firebaseTracker.getInstallSource(this), "scr_start_consultation", sku});
      // Fields are checked in order city, occupation, mobile, description; only the first empty or
      // bad field gets an error and focus.
      if (city.getText().toString().trim().equals("")) {
        city.setError(getResources().getString(R.string.enter_city_name));
        city.requestFocus();
      } else if (occupation.getText().toString().trim().equals("")) {
        occupation.setError(getResources().getString(R.string.enter_occupation));
        occupation.requestFocus();
      } else {
        String mobileIn = mobile.getText().toString().trim();
        // Input made only of letters is rejected, and the length must be 7 to 13 characters:
        // "98765" fails, "+91-9876543210" (14) fails, "12ab3456" passes.
        boolean isValidMobileLength =
            !Pattern.matches("[a-zA-Z]+", mobileIn)
                && mobileIn.length() > 6
                && mobileIn.length() <= 13;

        if (!isValidMobileLength) {
          mobile.setError(getResources().getString(R.string.enter_mobile_no));
          mobile.requestFocus();
        } else if (description.getText().toString().trim().equals("")) {
          description.setError(getResources().getString(R.string.enter_query));
          description.requestFocus();
        } else if (FirebaseAuth.getInstance().getCurrentUser() != null
            && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
          saveFormFields();
          HashMap<String, String> consultationMap = new HashMap<>();
          consultationMap.put("residingCity", residingCity);
          consultationMap.put("mobileNumber", mobileNumber);
          consultationMap.put("astrologerName", astrologerName1);
          consultationMap.put("query", query);
          consultationMap.put("occupation", occupation1);
          consultationMap.put("residingCountry", residingCountry);
          consultationMap.put("serviceType", serviceType);
          consultationMap.put("reportLanguage", reportLanguage);
          SharedPreferences sharedPreferences =
              getSharedPreferences("sharedPreferenceHoroscope", MODE_PRIVATE);
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putString("consultationData", new Gson().toJson(consultationMap));
          editor.apply();
          Dialog dialog = new Dialog(instance);
          Button signInButton =
              (Button)
                  PlatformInfoRegistrar.setupDialogView(
                      0, dialog.getWindow(), dialog, R.layout.google_link_dialog, R.id.btnsignin);
          // Clearing the transformation method keeps the button text as written instead of all
          // caps.
          signInButton.setTransformationMethod(null);
          signInButton.setOnClickListener(new ActionClickListener(0, instance, dialog));
          dialog.show();
        } else {
          // A signed-in user, or one with no Firebase user at all, goes straight to the cart.
          saveFormFields();
          try {
            if (StaticMethods.isNetworkAvailable(this)) {
              // The cart entry is made only when isSingleProductInCart is false; otherwise a
              // snackbar is shown on the payment button.
              if (!StaticMethods.isSingleProductInCart(instance)) {
                defaultUser = StaticMethods.getDefaultUser(this);
                Gson gsonBuilder = new Gson();
                HashMap<String, String> sendMap = new HashMap<>();
                sendMap.put("sku", sku);
                // Request id is sent empty; the JSON of this map is passed as the service details
                // of the cart entry.
                sendMap.put("reqid", "");
                sendMap.put("rptLang", reportLanguage);
                sendMap.put("residing_city", residingCity);
                sendMap.put("residing_country", residingCountry);
                sendMap.put("occupation", occupation1);
                sendMap.put("mobile_number", mobileNumber);
                sendMap.put("query", query);
                sendMap.put("astrologer_name", astrologerName1);
                sendMap.put("service_name", CurrentSelectedStaticVariables.serviceName);
                sendMap.put("service_id", CurrentSelectedStaticVariables.serviceId);
                sendMap.put("service_type", serviceType);
                sendMap.put("consultation_type", consultationType);
                sendMap.put("astrologer_id", astrologerId);
                String cartServiceDetails = gsonBuilder.toJson(sendMap);

                // Marks the payment as started from "REPORTS".
                SharedPreferenceMethods.setToSharedPreference(
                    this, "paymentStartedFrom", "REPORTS");

                AppConstants.defaultDay = "";

                DailyHoroscopeDatabase horodb = DailyHoroscopeDatabase.getInstance(this);
                // The temp user table is cleared first, then the current default user is written
                // into it.
                horodb.clearTempUsers();
                horodb.replaceTempUser(defaultUser);
                HashMap<String, String> consultationMap = new HashMap<>();

                String userEmail = "";
                // Any failure while reading the email leaves it empty instead of stopping the
                // purchase.
                try {
                  FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                  if (firebaseAuth.getCurrentUser() != null
                      && firebaseAuth.getCurrentUser().getEmail() != null) {
                    userEmail = firebaseAuth.getCurrentUser().getEmail();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }

                consultationMap.put("email", userEmail);
                consultationMap.put("consultationType", consultationType);
                // Email and consultation type are saved with the "consultancyPurchase" flag for
                // use after the purchase.
                SharedPreferenceMethods.setToSharedPreference(
                    this, "consultancyPurchaseData", gsonBuilder.toJson(consultationMap));
                SharedPreferenceMethods.setBoolean(this, "consultancyPurchase", true);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.getDefault());
                String bookingTime = sdf.format(new Date());
                String userId = Long.toString(defaultUser.getUserId());

                // Each component is copied only if its key is present and non-null; e.g. a map
                // holding just BASE_PRICE=499 sets basePrice to "499" and leaves the discounts at
                // their current values.
                if (priceDetails.size() > 0) {
                  if (priceDetails.containsKey("BASE_PRICE")
                      && priceDetails.get("BASE_PRICE") != null) {
                    basePrice = priceDetails.get("BASE_PRICE");
                  }
                  if (priceDetails.containsKey("DEFAULT_DISCOUNT")
                      && priceDetails.get("DEFAULT_DISCOUNT") != null) {
                    defaultDiscount = priceDetails.get("DEFAULT_DISCOUNT");
                  }
                  if (priceDetails.containsKey("APP_SPECIAL_DISCOUNT")
                      && priceDetails.get("APP_SPECIAL_DISCOUNT") != null) {
                    appSpecialDiscount = priceDetails.get("APP_SPECIAL_DISCOUNT");
                  }
                  if (priceDetails.containsKey("SUBSCRIPTION_DISCOUNT")
                      && priceDetails.get("SUBSCRIPTION_DISCOUNT") != null) {
                    subscriptionDiscount = priceDetails.get("SUBSCRIPTION_DISCOUNT");
                  }

                  if (priceDetails.containsKey("COUPON_DISCOUNT")
                      && priceDetails.get("COUPON_DISCOUNT") != null) {
                    couponDiscount = priceDetails.get("COUPON_DISCOUNT");
                  }
                }

                // CartOpenListener receives this activity and handles what happens after the entry
                // is made.
                CartEntryListener cartEntryListener =
                    new CartEntryListener(new CartOpenListener(StartConsultation.this));
                // Arguments are positional; the price comes from the value stored under the sku in
                // populateFromBundle, and the last argument marks this as a "buy_now" entry.
                cartEntryListener.enterCartDetails(
                    this,
                    CurrentSelectedStaticVariables.serviceName,
                    sku,
                    StaticMethods.getProductPrice(sku),
                    defaultUser.getUserPlaceJson(),
                    "",
                    reportLanguage,
                    basePrice,
                    defaultDiscount,
                    appSpecialDiscount,
                    subscriptionDiscount,
                    couponDiscount,
                    "",
                    bookingTime,
                    userId,
                    "",
                    cartServiceDetails,
                    null,
                    null,
                    "buy_now");
              } else {
                StaticMethods.showSnackBar(this, payment, true);
              }
            }
            // The saved form data is dropped unless something above failed
            getSharedPreferences("sharedPreferenceHoroscope", MODE_PRIVATE)
                .edit()
                .putString("consultationData", "")
                .apply();
          } catch (Exception ignored) {
          }
        }
      }
      // Reached on every payment tap, valid or not, so the click and the MoEngage event are always
      // recorded.
      firebaseTracker.track(
          this,
          FirebaseTracker.MCA_CLICK,
          new String[] {"payment_continue_to", "scr_start_consultation", sku});
      MoEngageEventTracker.setAstrologerPayment(
          getApplicationContext(), astrologerName1, "Continue to Payment Clicked");
    }
  }

  @Override
  public final void onBackPressed() {
    closeScreen();
  }

  @Override
  public final void onAccountLinked(Uri uri, String accessToken, String emailId, String photoUrl) {
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    if (accessToken.isEmpty() || emailId.isEmpty()) {
      if (StaticMethods.progressDialogGoogleLink != null
          && StaticMethods.progressDialogGoogleLink.isShowing()) {
        StaticMethods.progressDialogGoogleLink.dismiss();
      }
      Thread thread = new Thread(new LinkGoogleFailedListener(mFirebaseAnalytics));
      thread.start();
    } else {
      // If the shared dialog is still missing or not showing after the first call, a new
      // cancelable one is created and stored in StaticMethods so GoogleSync gets a visible dialog.
      if (StaticMethods.progressDialogGoogleLink == null) {
        StaticMethods.showProgressDialogGoogleLink(this);
      }
      if (!StaticMethods.progressDialogGoogleLink.isShowing()) {
        ProgressDialog progressDialog =
            ProgressDialog.show(
                this, null, getResources().getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        StaticMethods.progressDialogGoogleLink = progressDialog;
      }
      GoogleSync googleSync = new GoogleSync(new AnonymousConversionListener(mFirebaseAnalytics), this);
      googleSync.linkWithCredentials(
          accessToken, StaticMethods.progressDialogGoogleLink, emailId, uri, photoUrl);
    }
  }
}
