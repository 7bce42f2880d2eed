/*
 * onCreate reads the SKU and language from the extras, picks the profile and fills the form before
 * any watcher or listener is attached, then requests the product's features, whose answer
 * ProfileLanguagesListener handles. Continue runs onSaveProfileClicked: an edited profile goes to
 * the server first and ProfileSaveTask stores it, and both paths meet in continueToPurchase. That
 * method confirms the CMLT language, runs upselling, or fetches the price and calls startCheckout.
 * startCheckout pays for in-app SKUs through billing and sends every other SKU to the cart. The
 * public fields are the state that the separate listener classes read and change.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.FeaturesApiListener;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.helper.UpsellingProductsPresenter;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * The user confirms the birth profile and the report language before buying a report. Edits are
 * sent to the server and stored locally, then the purchase goes on through the upsell dialog, the
 * cart or Google Play billing; nothing here marks a report as paid.
 */
public class ConfirmProfileActivity extends BaseActivity {
    public static final String TAG = "ConfirmProfileActivity";
    /** The gender chosen on the gender spinner. */
    public static String selectedGender = "";

    /**
     * extras and reportDetails hold the same bundle.
     */
    public Bundle extras;
    public Bundle reportDetails;
    /**
     * reportCode, reportType, defaultSku and selectedSku all start as the "sku" extra; only
     * selectedSku changes later, when a price is fetched for an SKU.
     */
    public String reportCode = "";
    public String reportType = "";
    public String reportLanguage = "";
    /**
     * userProfile is the profile being bought for and edited. selectedProfile is the one last
     * chosen, and refreshSelectedProfile copies it into userProfile.
     */
    public UserVarients userProfile;
    public UserVarients selectedProfile;
    /**
     * Position of the chosen profile in getAllUsers order; it stays at its old value when the
     * profile is not found.
     */
    public int selectedProfileIndex;
    public String previousGender = "";
    /**
     * Any of profileChanged, genderChanged or isProfileEdited makes Continue save the profile on
     * the server; ProfileSaveTask clears all three.
     */
    public boolean profileChanged;
    public boolean genderChanged;
    public boolean isProfileEdited;
    public boolean languageChanged;

    public EditText nameView;
    public TextView dateOfBirthView;
    public TextView timeOfBirthView;
    public EditText placeOfBirthText;
    public View pickerView;
    public Spinner genderSpinner;
    public Spinner languageSpinner;
    public Spinner predictionYearSpinner;
    public View loadingView;
    public View anchorView;
    public ProgressDialog loadingDialog;

    public ArrayList<String> languageList = new ArrayList<>();
    public ArrayAdapter<String> languageAdapter;
    /**
     * Replaced by each price answer; an empty map means no price and stops the payment.
     */
    public HashMap<String, String> priceMap = new HashMap<>();
    public String selectedSku = "";
    public String defaultSku = "";
    /**
     * Set only by updateReport.
     */
    public String skuJson = "";
    /**
     * The product name for reportCode, used as the cart title in startCheckout.
     */
    public String skuProducts = "";
    public String currencySymbol = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_profile);
        // With no extras an empty bundle is used, so every read below returns its default.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        reportDetails = extras;
        reportCode = extras.getString("sku", "");
        reportType = reportCode;
        defaultSku = reportCode;
        selectedSku = reportCode;
        // An explicit "reportLanguage" extra wins over the app's language.
        reportLanguage = extras.containsKey("reportLanguage") ? extras.getString("reportLanguage") : StaticMethods.getLanguageCode(this);
        skuProducts = StaticMethods.getSkuProducts(this, reportCode);
        currencySymbol = StaticMethods.getCurrencySymbol(this);

        anchorView = findViewById(R.id.confirmRoot);
        loadingView = findViewById(R.id.confirmLoading);
        nameView = findViewById(R.id.confirmName);
        dateOfBirthView = findViewById(R.id.confirmDob);
        timeOfBirthView = findViewById(R.id.confirmTob);
        placeOfBirthText = findViewById(R.id.confirmPob);
        pickerView = findViewById(R.id.confirmGenderRow);
        genderSpinner = findViewById(R.id.confirmGender);
        languageSpinner = findViewById(R.id.confirmLanguage);
        predictionYearSpinner = findViewById(R.id.confirmPredictionYear);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        loadingDialog.setCancelable(false);

        // The gender adapter must exist before applyExtras, since showProfile looks the gender up
        // in it.
        populateSpinner(this, genderSpinner);
        // The form is filled before the watchers below are attached, so setting its text does not
        // reach them as an edit.
        applyExtras(extras);
        // userProfile is null only when applyExtras found no profile at all.
        if (userProfile == null) {
            // No birth profile yet: the profile list adds one and comes back here.
            startActivity(new Intent(this, UserListAll.class).putExtra("from", "confirm"));
            finish();
            return;
        }

        nameView.addTextChangedListener(new NameWatcher(this));
        dateOfBirthView.addTextChangedListener(new DateOfBirthWatcher(this));
        timeOfBirthView.addTextChangedListener(new TimeOfBirthWatcher(this));
        placeOfBirthText.addTextChangedListener(new PlaceOfBirthWatcher(this));
        genderSpinner.setOnItemSelectedListener(new GenderSelectionListener(this));
        pickerView.setOnClickListener(new ConfirmClickListener(this));
        languageSpinner.setOnItemSelectedListener(new LanguageSelectionListener(this));
        dateOfBirthView.setOnClickListener(v -> pickDate());
        timeOfBirthView.setOnClickListener(v -> pickTime());
        findViewById(R.id.confirmChangeProfile).setOnClickListener(v -> chooseProfile());
        findViewById(R.id.confirmContinue).setOnClickListener(new ProfileSaveClickListener(this));

        // Shown while the product features load; their answer goes to ProfileLanguagesListener.
        loadingView.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The request type is sent as the MD5 of its name, as the other requests here do.
        params.put("rt", StaticMethods.md5("PREMIUM_PRODUCT_FEATURES"));
        params.put("sku", reportCode);
        new FeaturesApiListener(new ProfileLanguagesListener(this), this).setPostRequest(this, params);
    }

    /** Fills the gender spinner with the values stored in profiles. */
    public static void populateSpinner(ConfirmProfileActivity activity, Spinner spinner) {
        // Male comes first, then female, as localized strings. getPosition matches a stored gender
        // only when it equals one of them exactly; otherwise the selection is left as it is.
        ArrayList<String> genders = new ArrayList<>();
        genders.add(activity.getResources().getString(R.string.male));
        genders.add(activity.getResources().getString(R.string.female));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.horoscope_style_spinner_text_view, genders);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** Selects the current gender on the spinner and, when its row is shown, opens the choices. */
    public static void bindPicker(ConfirmProfileActivity activity, View picker, Spinner spinner) {
        // A gender picked on this screen wins over the profile's stored one.
        String gender = selectedGender.equals("") ? activity.userProfile.getUserGender() : selectedGender;
        // The unchecked cast holds because populateSpinner set an ArrayAdapter of strings.
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(gender);
        if (position >= 0) {
            spinner.setSelection(position);
        }
        // performClick opens the dropdown only while the row is visible on screen.
        if (picker.isShown()) {
            spinner.performClick();
        }
    }

    /** Chooses the profile named in the extras ("profileindex" is a user id), else the default one. */
    public void applyExtras(Bundle extras) {
        // A profileindex that isn't a number keeps the default profile. A null profile from either
        // source falls back to the first stored one, and with no stored profiles nothing is set.
        DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(this);
        ArrayList users = database.getAllUsers();
        UserVarients profile = StaticMethods.getDefaultUser(this);
        if (extras.containsKey("profileindex")) {
            try {
                profile = database.getUser(Long.parseLong(extras.getString("profileindex")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (profile == null && !users.isEmpty()) {
            profile = (UserVarients) users.get(0);
        }
        if (profile == null) {
            return;
        }
        selectedProfile = profile;
        // The loop keeps the last matching position.
        for (int i = 0; i < users.size(); i++) {
            if (((UserVarients) users.get(i)).getUserId() == profile.getUserId()) {
                selectedProfileIndex = i;
            }
        }
        // Order matters: refreshSelectedProfile makes the chosen profile userProfile, which
        // pickDate, pickTime and the save read.
        refreshSelectedProfile();
        showProfile(selectedProfile);
    }

    /** The selected profile becomes the one the report is bought for. */
    public void refreshSelectedProfile() {
        userProfile = selectedProfile;
        // previousGender becomes "" for a profile with no gender.
        previousGender = selectedProfile.getUserGender() == null ? "" : selectedProfile.getUserGender();
    }

    public void showProfile(UserVarients profile) {
        nameView.setText(profile.getUserName());
        // An empty date, time or place shows its hint string as the text itself, so the field is
        // never blank.
        dateOfBirthView.setText(isEmpty(profile.getUserDob()) ? getResources().getString(R.string.date_of_birth) : profile.getUserDob());
        // The stored time is shown in 12-hour form.
        timeOfBirthView.setText(isEmpty(profile.getUserTob()) ? getResources().getString(R.string.time_of_birth) : StaticMethods.timeString12HourFormat(profile.getUserTob()));
        placeOfBirthText.setText(isEmpty(profile.getUserPob()) ? getResources().getString(R.string.place_of_birth) : profile.getUserPob());
        // Resets the shared selectedGender to this profile's gender, or "" when it has none.
        selectedGender = profile.getUserGender() == null ? "" : profile.getUserGender();
        int position = ((ArrayAdapter<String>) genderSpinner.getAdapter()).getPosition(selectedGender);
        if (position >= 0) {
            genderSpinner.setSelection(position);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.equals("");
    }

    /**
     * The dialog opens on today unless the profile has both a date and a time of birth; the pick
     * is written as dd-MM-yyyy.
     */
    private void pickDate() {
        Calendar date = Calendar.getInstance();
        if (!isEmpty(userProfile.getUserDob()) && !isEmpty(userProfile.getUserTob())) {
            date = userProfile.getUserDobDateTime();
        }
        // month is 0-based, so day 5 with month index 2 is written as "05-03" before the
        // four-digit year.
        new DatePickerDialog(this, (DatePicker view, int year, int month, int day) ->
                dateOfBirthView.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The picker opens at the profile's stored time in 12-hour mode. The pick is shown as hh:mm a,
     * so hour 14, minute 30 becomes "02:30 PM"; only the hour and minute of today's calendar are
     * used.
     */
    private void pickTime() {
        Calendar time = userProfile.getUserDobDateTime();
        new TimePickerDialog(this, (TimePicker view, int hour, int minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            timeOfBirthView.setText(new java.text.SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(picked.getTime()));
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false).show();
    }

    /**
     * Names are listed in getAllUsers order, and the same list goes to
     * ProfileSelectDialogListener, so a tapped position maps to the user at that index.
     */
    private void chooseProfile() {
        ArrayList users = DailyHoroscopeDatabase.getInstance(this).getAllUsers();
        String[] names = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            names[i] = ((UserVarients) users.get(i)).getUserName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.user_profiles)
                .setItems(names, new ProfileSelectDialogListener(this, users))
                .show();
    }

    /** The language spinner gives the report language as its first three letters, e.g. "HIN". */
    public void onLanguageChanged() {
        // The first three letters are upper-cased whatever the language's spelling, so the
        // spinner's labels decide the codes sent.
        reportLanguage = languageSpinner.getSelectedItem().toString().substring(0, 3).toUpperCase();
    }

    /** The CMLT report is for one year: its year picker is shown and writes into the profile JSON. */
    public void updateCmltLanguageViews() {
        // Only this year and the next are offered.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<String> years = new ArrayList<>();
        years.add(String.valueOf(year));
        years.add(String.valueOf(year + 1));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.horoscope_style_spinner_text_view, years);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        predictionYearSpinner.setAdapter(adapter);
        predictionYearSpinner.setOnItemSelectedListener(new PredictionYearSelectListener(this));
        predictionYearSpinner.setVisibility(View.VISIBLE);
    }

    /** Continue: an edited profile is saved on the server first, else the purchase goes on. */
    public void onSaveProfileClicked() {
        // The picked gender is copied into the profile before the check, so it is sent with the
        // other fields.
        if (genderChanged) {
            userProfile.setUserGender(selectedGender);
        }
        // With nothing edited the server is not called.
        if (!(profileChanged || genderChanged || isProfileEdited)) {
            continueToPurchase();
            return;
        }
        String profileJson = userProfile.getUserPlaceJson();
        try {
            // The five form values overwrite their keys in the place JSON; if that JSON doesn't
            // parse, the old string is sent unchanged.
            JSONObject placeJson = new JSONObject(profileJson);
            placeJson.put("name", userProfile.getUserName());
            placeJson.put("dob", userProfile.getUserDob());
            placeJson.put("tob", userProfile.getUserTob());
            placeJson.put("gender", userProfile.getUserGender());
            placeJson.put("place_name", userProfile.getUserPob());
            profileJson = placeJson.toString();
            userProfile.setUserPlaceJson(profileJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown while the save request runs.
        loadingView.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("userProfile", profileJson);
        params.put("index", String.valueOf(userProfile.getUserId()));
        params.put("rt", StaticMethods.md5("EDIT-USER"));
        new VolleyClientHelper(new ProfileDataListener(this)).getData(this, "https://apps.astro-service.example/horo/appcontroller.php", params);
    }

    /**
     * Hides the loading view and shows a network error toast. The edit flags stay set, so the next
     * Continue sends the save again.
     */
    public void onProfileSaveError() {
        loadingView.setVisibility(View.GONE);
        StaticMethods.showCustomToast(this, anchorView, getResources().getString(R.string.network_error));
    }

    /** Stores the profile the server accepted (status "0"), then goes on to the purchase. */
    public class ProfileSaveTask extends AsyncTask<Object, Void, Boolean> {
        /**
         * params[0] is the edited profile and params[1] the server's answer. The profile is stored
         * locally only when that answer's status is "0", and any parse or database error counts as
         * failure.
         */
        @Override
        protected Boolean doInBackground(Object... params) {
            UserVarients profile = (UserVarients) params[0];
            try {
                if (!new JSONObject((String) params[1]).getString("status").equals("0")) {
                    return false;
                }
                DailyHoroscopeDatabase.getInstance(ConfirmProfileActivity.this).updateUser(profile, profile.getUserId());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if (!saved) {
                onProfileSaveError();
                return;
            }
            loadingView.setVisibility(View.GONE);
            // Clearing the flags keeps a later Continue from sending the same save again.
            profileChanged = false;
            genderChanged = false;
            isProfileEdited = false;
            continueToPurchase();
        }
    }

    private void continueToPurchase() {
        if (reportCode.equals("CMLT")) {
            // With no language selected yet, a network error is shown and nothing else happens.
            if (languageSpinner.getSelectedItem() == null) {
                StaticMethods.showCustomToast(this, anchorView, getResources().getString(R.string.network_error));
                return;
            }
            // The report language is confirmed before the payment starts.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.select_language)
                    .setMessage(languageSpinner.getSelectedItem().toString())
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            dialog.show();
            // The positive listener is set after show(), when the button exists, so a tap does not
            // close the dialog by itself; LanguageConfirmListener receives the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LanguageConfirmListener(this, dialog));
            return;
        }
        // A non-empty upsell list for this report and language hands the purchase to
        // UpsellingLoadTask.
        ArrayList<String> upsellSkus = new UpsellingProductsPresenter(this).getUpsellingList(reportCode, reportLanguage);
        if (!upsellSkus.isEmpty()) {
            new UpsellingLoadTask(this, upsellSkus, "purchase").execute();
            return;
        }
        // selectedSku goes back to the report's own SKU, since updateReport may have changed it.
        selectedSku = reportCode;
        loadingDialog.show();
        new PriceApiResponseListener(new PriceApiResponseListener.PriceListListener() {
            @Override
            public void onPriceListReady(HashMap<String, String> priceHashMap) {
                loadingDialog.dismiss();
                priceMap = priceHashMap;
                // An empty price map only closes the dialog.
                if (priceHashMap.size() > 0) {
                    startCheckout(selectedSku, "purchase", "");
                }
            }
        }).getPaymentResponse(this, selectedSku);
    }

    /** Sets the language and SKUs of the report, then fetches its price and starts the payment. */
    public void updateReport(String code, String language, String skuJson) {
        // Unlike continueToPurchase, it does not show loadingDialog itself but dismisses it on the
        // answer. It pays through proceedWithPayment rather than startCheckout, so the cart path
        // is never taken.
        selectedSku = code;
        reportLanguage = language;
        this.skuJson = skuJson;
        new PriceApiResponseListener(new PriceApiResponseListener.PriceListListener() {
            @Override
            public void onPriceListReady(HashMap<String, String> priceHashMap) {
                loadingDialog.dismiss();
                priceMap = priceHashMap;
                if (priceHashMap.size() > 0) {
                    proceedWithPayment();
                }
            }
        }).getPaymentResponse(this, code);
    }

    /** Pays for the selected report through Google Play billing, once its price is known. */
    public void proceedWithPayment() {
        if (priceMap.isEmpty()) {
            return;
        }
        // Always a one-time purchase with no coupon.
        payThroughBilling(selectedSku, "", 0);
    }

    /**
     * In-app products go to Google Play billing (type "subscription" as a subscription); any other
     * product is put into the cart for this profile and the cart is opened.
     */
    public void startCheckout(String sku, String type, String coupon) {
        // A null in-app set counts as empty, which sends the SKU to the cart.
        Set<String> inappProducts = StaticMethods.getInappProducts(this);
        if (inappProducts != null && inappProducts.contains(sku)) {
            payThroughBilling(sku, coupon, type.equals("subscription") ? 1 : 0);
        } else {
            // finishAfter is true, so this screen closes once buy_now opens the cart.
            new AddtoCartListener().AddtoCartListener(this, this, anchorView, sku, skuProducts, reportLanguage, true, userProfile, "buy_now");
        }
    }

    private void payThroughBilling(String sku, String coupon, int subscription) {
        // Billing reads the profile the report is for from the temporary user table.
        DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(this);
        // Clearing first leaves this profile as the only temporary user.
        database.clearTempUsers();
        database.replaceTempUser(userProfile);
        // The order id is the current time in milliseconds, a dash and the server user id.
        String orderId = System.currentTimeMillis() + "-" + StaticMethods.GetServerUserId(this);
        // Billing gets the SKU, order id, report language, coupon, subscription flag and currency.
        StaticMethods.callGetHash(this, sku, orderId, reportLanguage, "", coupon, subscription, StaticMethods.getCurrency(this));
    }
}
