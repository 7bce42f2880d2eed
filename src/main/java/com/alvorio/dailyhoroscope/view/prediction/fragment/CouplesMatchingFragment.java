/*
 * Lets the user pair a self profile with a partner profile of the opposite gender, shows both
 * profiles' birth details, and turns each profile's birth data and place JSON into a gender-keyed
 * chart JSON. From those charts it builds a request that does one of three things: posts a
 * compatibility query to a web service and opens the returned HTML, opens a couples report screen,
 * or, when a pending order supplied a product id, adds a cart entry. Static fields (instance,
 * profileIndex, partnerIndex, pendingReportType/Data, userProfiles) are shared with other code:
 * setPendingReport stores an order that restoreFromPendingOrder later applies, and
 * onProfileSelected writes back chosen profiles. Views must be bound in onViewCreated before
 * restoreFromPendingOrder or updatePartnerView run, since both write to them.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.WebServiceListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityWebView;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.prediction.activity.CouplesReportActivity;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the six views registered in onViewCreated; the static instance field points
 * at the most recently attached fragment.
 */
public class CouplesMatchingFragment extends Fragment implements View.OnClickListener {
    /**
     * Birth times are stored as 24-hour text and shown in 12-hour form, e.g. "14:05" becomes
     * "02:05 PM"; Locale.ENGLISH keeps the AM/PM marker in English.
     */
    public final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public DailyHoroscopeDatabase database;
    public Button compatibilityButton, coupleHoroscopeButton;
    public Spinner chartStyleSpinner, languageSpinner;
    public Context context;
    public AppCompatActivity activity;
    public FrameLayout tapToSelectLayout;
    public LinearLayout partnerHolder;
    public UserVarients selfProfile, partnerProfile;
    public CircleImageView selfPic, partnerPic;
    public TextView selfName, selfDob, selfTob, selfPlace,
            partnerName, partnerDob, partnerTob, partnerPlace;
    /**
     * Filled by fillChartJson according to each profile's gender; buildRequestJson copies all keys
     * of both, so if one is still null the copy stops in its catch and the request lacks that
     * chart.
     */
    public JSONObject maleChartJson, femaleChartJson;
    /**
     * Reset to an empty list in onViewCreated; findProfileIndex reports positions in this list as
     * the profile index strings sent with requests.
     */
    public static List<UserVarients> userProfiles;
    public ArrayList profileList;
    public ProgressBar loader;
    /**
     * loginAction is set to 1 by the compatibility flow and 0 by the couples report flow before
     * the login dialog opens; chartStyle indexes a four-element array in buildRequestJson, so it
     * must be 0–3.
     */
    public int loginAction = 0, chartStyle = 0;
    /**
     * Only the first three letters of language, upper-cased, are sent, e.g. "English" gives "ENG"
     * and "Hindi" gives "HIN".
     */
    public String language = "English", reportRequestedBy = "",
            compatibilityInput = "";
    /**
     * buildRequestJson maps chartStyle 0, 1, 2, 3 to these codes in the order 2, 3, 4, 1;
     * restoreChartStyleSelection uses the same order to map a code back to a spinner position.
     */
    public final String styleCode1 = "1", styleCode2 = "2", styleCode3 = "3", styleCode4 = "4";
    public static CouplesMatchingFragment instance;
    public String profileIndexValue = "", partnerIndexValue = "";
    /**
     * Set from a pending order or by onProfileSelected; when empty, requests fall back to
     * findProfileIndex for the current profiles.
     */
    public static String profileIndex = "", partnerIndex = "";
    /**
     * Written through setPendingReport; restoreFromPendingOrder only acts when the type is "3" and
     * the data is non-empty.
     */
    public static String pendingReportType = "", pendingReportData = "";
    /**
     * A non-empty productId sends requests to the cart instead of the report screens; sku "SM"
     * (set in onResume after a compatibility purchase) makes the couples button run the
     * compatibility flow.
     */
    public String productId = "", sku = "";
    public String reportLanguage = "", poruthamType = "";
    public List<UserVarients> pendingProfiles; // List for pending profiles

    public CouplesMatchingFragment() {
        this.partnerProfile = null;
    }

    /**
     * The role comes from AppConstants.userEmail, which the chooseprofile1 and chooseprofile2
     * clicks set to "Self" or "Partner"; any other non-empty value is treated as partner. Clearing
     * it at the end means a later call without a new click changes nothing.
     */
    public static void onProfileSelected(CouplesMatchingFragment fragment, UserVarients profile) {
        String role = AppConstants.userEmail;
        if (role != null && role.equals("Self")) {
            fragment.selfProfile = profile;
            fragment.restoreFromPendingOrder();
            // Runs after restoreFromPendingOrder, so a profile index taken from pending order data
            // is replaced by the looked-up position of the new self profile.
            profileIndex = findProfileIndex(fragment.selfProfile);
        } else if (role != null && !role.equals("")) {
            fragment.partnerProfile = profile;
            fragment.updatePartnerView();
            partnerIndex = findProfileIndex(fragment.partnerProfile);
        }
        AppConstants.userEmail = "";
    }

    /**
     * Returns the fragment last attached, or null if none has been attached yet; the stored values
     * are applied on its next restoreFromPendingOrder.
     */
    public static synchronized CouplesMatchingFragment setPendingReport(String reportType, String reportData) {
        pendingReportType = reportType;
        pendingReportData = reportData;
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
        // Publishes this fragment for setPendingReport callers.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return inflater.inflate(R.layout.couples_matching_fragment, container, false);
        } catch (Exception e) {
            // On inflation failure the fragment gets no view.
            return null;
        }
    }

    /**
     * True while the page is shown (menu visible or resumed); the loader is only made visible when
     * this is true.
     */
    public boolean isVisible = false;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisible = menuVisible;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default user must be set before restoreFromPendingOrder below, which reads its
        // gender and details without a null check on the first access.
        selfProfile = StaticMethods.getDefaultUser(context);
        ImageButton chooseProfile1Btn = view.findViewById(R.id.chooseprofile1);
        ImageButton chooseProfile2Btn = view.findViewById(R.id.chooseprofile2);
        this.selfPic = view.findViewById(R.id.selfpic);
        this.partnerPic = view.findViewById(R.id.nxtprofilepic);
        this.selfName = view.findViewById(R.id.selfname);
        this.selfDob = view.findViewById(R.id.selfdob);
        this.selfTob = view.findViewById(R.id.selftob);
        this.selfPlace = view.findViewById(R.id.selfplace);
        this.partnerName = view.findViewById(R.id.nxtprofilename);
        this.partnerDob = view.findViewById(R.id.nxtprofiledob);
        this.partnerTob = view.findViewById(R.id.nxtprofiletob);
        this.partnerPlace = view.findViewById(R.id.nxtprofileplace);
        this.compatibilityButton = view.findViewById(R.id.btngetcompatibility);
        this.coupleHoroscopeButton = view.findViewById(R.id.btngetcouplehoro);
        this.chartStyleSpinner = view.findViewById(R.id.spnChartStyle);
        this.languageSpinner = view.findViewById(R.id.sprLangStyle);
        this.tapToSelectLayout = view.findViewById(R.id.taptoselect);
        this.partnerHolder = view.findViewById(R.id.partnerHolder);
        this.loader = view.findViewById(R.id.matching_frag_loader);
        LinearLayout choosePartnerBtn = view.findViewById(R.id.tap_to_parner);
        LinearLayout tapToSelectBtn = view.findViewById(R.id.tap_to_profile);

        database = DailyHoroscopeDatabase.getInstance(context);
        choosePartnerBtn.setOnClickListener(this);
        tapToSelectBtn.setOnClickListener(this);
        chooseProfile1Btn.setOnClickListener(this);
        chooseProfile2Btn.setOnClickListener(this);
        this.compatibilityButton.setOnClickListener(this);
        this.coupleHoroscopeButton.setOnClickListener(this);

        this.profileList = new ArrayList();
        userProfiles = new ArrayList<>();

        // Needs the views bound above, since it sets button visibility, images and texts.
        restoreFromPendingOrder();
        new ProfileListLoadTask(this, false).execute();

        // With no partner chosen yet this shows the tap-to-select layout.
        updatePartnerView();

        ArrayAdapter<CharSequence> horoscope_style = ArrayAdapter.createFromResource(context, R.array.chartstyles, R.layout.horoscope_style_spinner_text_view);
        horoscope_style.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.chartStyleSpinner.setAdapter(horoscope_style);

        // Selects the stored chart style before the listener is attached.
        restoreChartStyleSelection();

        this.chartStyleSpinner.setOnItemSelectedListener(new ChartStyleSelectListener(this));


        List<String> list = new ArrayList<>();
        list.add("Hindi");
        list.add("English");
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), R.layout.horoscope_style_spinner_text_view, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.languageSpinner.setAdapter(dataAdapter);

        // A pending order's language code picks the matching entry, e.g. "HIN" selects "Hindi" at
        // position 0.
        if (!reportLanguage.equals("")) {
            for (String data : list) {
                if (data.substring(0, 3).toUpperCase().equals(reportLanguage)) {
                    this.languageSpinner.setSelection(list.indexOf(data));
                    break;
                }
            }
        } else {
            // Entries that don't match reset the selection to 0 and the loop goes on, e.g. code
            // "ENG" first selects 0 for "Hindi" and then 1 for "English"; with no match the
            // spinner stays at 0.
            String selectedLanguage = CurrentSelectedStaticVariables.languageCode;
            for (String data2 : list) {
                if (data2.substring(0, 3).toUpperCase().equals(selectedLanguage)) {
                    this.languageSpinner.setSelection(list.indexOf(data2));
                    break;
                } else
                    this.languageSpinner.setSelection(0);
            }
        }
        this.languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
    }

    /**
     * Applies a pending order of type "3" (product, sku, language, chart style and both profile
     * indices) and then refreshes the self profile's picture, texts and chart JSON.
     */
    public final void restoreFromPendingOrder() {
        if (pendingReportType.equals("3") && !pendingReportData.equals("")) {
            try {
                JSONObject jSONObject = new JSONObject(pendingReportData);
                // && binds tighter than ||, so either all these keys are present or the launcher's
                // fromCart flag is set; getString throws for an absent key and the catch below
                // absorbs it after any earlier assignments.
                if (jSONObject.has("profileindex") && jSONObject.has("poruthamType") && jSONObject.has("productId") && jSONObject.has("sku") && jSONObject.has("reportLanguage") && jSONObject.has("reportLanguage") || LauncherActivity.LauncherActivityHolder.getInstance().fromCart) {
                    this.productId = jSONObject.getString("productId");
                    this.sku = jSONObject.getString("sku");
                    this.reportLanguage = jSONObject.getString("reportLanguage");
                    this.poruthamType = jSONObject.getString("poruthamType");
                    this.profileIndexValue = jSONObject.getString("profileindex");
                    this.partnerIndexValue = jSONObject.getString("partnerProfileIndex");
                    profileIndex = this.profileIndexValue;
                    partnerIndex = this.partnerIndexValue;
                    // In pending-order mode only the couples button remains, relabelled; onClick
                    // compares against this label to keep the order's sku.
                    this.compatibilityButton.setVisibility(View.GONE);
                    this.coupleHoroscopeButton.setText(getResources().getString(R.string.continue_to_cart));
                } else {
                    this.compatibilityButton.setVisibility(View.VISIBLE);
                    this.coupleHoroscopeButton.setText(getResources().getString(R.string.get_couple_horoscope));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null, "", "NULL" and "null" count as unknown gender, which leaves the pictures and
        // partner untouched.
        if (this.selfProfile.getUserGender() != null &&
                !this.selfProfile.getUserGender().equals("NULL") &&
                !this.selfProfile.getUserGender().equals("") &&
                !this.selfProfile.getUserGender().equals("null")) {
            // A male self is paired with a female partner; any other known gender is handled as
            // female. A partner of the same gender is dropped and the tap-to-select prompt shown
            // again.
            if (this.selfProfile.getUserGender().equals("Male")) {
                this.selfPic.setImageResource(R.drawable.boy_ac);
                this.partnerPic.setImageResource(R.drawable.girl_ac);
                if (this.partnerProfile != null && this.partnerProfile.getUserGender().equals("Male")) {
                    this.partnerProfile = null;
                    updatePartnerView();
                }
            } else {
                this.selfPic.setImageResource(R.drawable.girl_ac);
                this.partnerPic.setImageResource(R.drawable.boy_ac);
                if (this.partnerProfile != null && this.partnerProfile.getUserGender().equals("Female")) {
                    this.partnerProfile = null;
                    updatePartnerView();
                }
            }
        }
        this.selfName.setText(this.selfProfile.getUserName());
        this.selfDob.setText(this.selfProfile.getUserDob());
        this.selfTob.setText(formatTime12(this.selfProfile.getUserTob()));
        this.selfPlace.setText(this.selfProfile.getUserPob());

        // Index 0 marks the self profile, which also sets reportRequestedBy.
        if (this.selfProfile != null)
            fillChartJson(this.selfProfile, 0);

        // Run again because the pending order may have changed poruthamType and sku.
        restoreChartStyleSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        timer.startTime();
        isVisible = true;
        // A non-empty pendingProfiles list triggers a reload with the flag set to true.
        if (pendingProfiles != null && pendingProfiles.size() > 0) {
            ProfileListLoadTask profileTask = new ProfileListLoadTask(this, true);
            profileTask.execute();
        }
        // Clears the flag openAddProfile set before leaving for the add-profile screen.
        if (SharedPreferenceMethods.getBoolean(activity, "profileSwitchCouple")) {
            SharedPreferenceMethods.removeBoolean(activity, "profileSwitchCouple");
        }

        // One-shot flag: sku becomes "SM" and the flag is reset so the next resume does not repeat
        // it.
        if (SharedPreferenceMethods.getBoolean(context, "isCompatibilityPurchase")) {
            sku = "SM";
            SharedPreferenceMethods.setBoolean(context, "isCompatibilityPurchase", false);
        }

        // Outside the cart flow the normal two-button layout is restored, undoing a pending-order
        // layout.
        if (!LauncherActivity.LauncherActivityHolder.getInstance().fromCart) {
            compatibilityButton.setVisibility(View.VISIBLE);
            coupleHoroscopeButton.setText(getResources().getString(R.string.get_couple_horoscope));
        }
    }

    /**
     * Maps poruthamType to a spinner position. Without a pending order (poruthamType or sku empty)
     * poruthamType is taken from the self profile and matched as is, e.g. "2" selects position 2;
     * sku "CU" also matches as is. Any other sku uses the order 2, 3, 4, 1, so "1" selects
     * position 3. No match leaves the selection unchanged.
     */
    public final void restoreChartStyleSelection() {
        try {
            List chartStylesList;
            if (poruthamType.equals("") || sku.equals("")) {
                chartStylesList = new ArrayList(Arrays.asList("0", "1", "2", "3"));
                poruthamType = selfProfile.getHoroscopeStyle();
            } else if (sku.equals("CU")) {
                chartStylesList = new ArrayList(Arrays.asList("0", "1", "2", "3"));
            } else {
                chartStylesList = new ArrayList(Arrays.asList(styleCode2, styleCode3, styleCode4, styleCode1));
            }
            Iterator it = chartStylesList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String value = (String) it.next();
                if (value.equals(poruthamType)) {
                    this.chartStyleSpinner.setSelection(chartStylesList.indexOf(value));
                    return;
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Shows the partner's details only when their gender differs from the self profile's; a
     * same-gender partner is cleared and the prompt shown again.
     */
    public final void updatePartnerView() {
        if (this.partnerProfile == null) {
            this.tapToSelectLayout.setVisibility(View.VISIBLE);
        } else if (!this.selfProfile.getUserGender().equals(this.partnerProfile.getUserGender())) {
            this.tapToSelectLayout.setVisibility(View.GONE);
            this.partnerName.setText(this.partnerProfile.getUserName());
            this.partnerDob.setText(this.partnerProfile.getUserDob());
            this.partnerTob.setText(formatTime12(this.partnerProfile.getUserTob()));
            this.partnerPlace.setText(this.partnerProfile.getUserPob());
            // Index 1 only marks a partner; the chart slot is still chosen by the partner's
            // gender.
            fillChartJson(this.partnerProfile, 1);
        } else {
            this.partnerProfile = null;
            this.tapToSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View obj) {
        int id = obj.getId();
        switch (id) {
            case R.id.btngetcompatibility:
                // The returned string must parse to 0–3, as buildRequestJson uses it as an array
                // index.
                this.chartStyle = Integer.parseInt(StaticMethods.autoSelectChartStyle("com.alvorio.horoscope.hindi"));
                requestCompatibility();
                return;
            case R.id.btngetcouplehoro:
                // Keeps a pending order's sku while the button shows the continue-to-cart label;
                // otherwise the request is a couples report with sku "CU".
                if (coupleHoroscopeButton.getText().equals(getResources().getString(R.string.continue_to_cart)) && !sku.equals(""))
                    this.sku = this.sku;
                else
                    this.sku = "CU";
                this.chartStyle = Integer.parseInt(StaticMethods.autoSelectChartStyle("com.alvorio.horoscope.hindi"));
                requestCouplesReport();
                return;
            case R.id.tap_to_parner:
                if (this.selfProfile.getUserGender().equals("Male")) {
                    new ProfileLoadTask(CouplesMatchingFragment.this, 2).execute();
                } else {
                    new ProfileLoadTask(CouplesMatchingFragment.this, 1).execute();
                }
                MoEngageEventTracker.setButtonClickActions(this.context, "Choose Profile", "Couple's Horoscope", "N/A", "N/A");
                return;
            case R.id.tap_to_profile:
                new ProfileLoadTask(CouplesMatchingFragment.this, 0).execute();
                MoEngageEventTracker.setButtonClickActions(this.context, "Choose Profile", "Couple's Horoscope", "N/A", "N/A");
                return;
            case R.id.chooseprofile1: {
                // The role marker is read back by onProfileSelected. The required gender is the
                // opposite of the partner's, e.g. a "Female" partner gives "Male"; any gender
                // other than "Male" gives "Male", and no partner gives "".
                AppConstants.userEmail = "Self";
                String required;
                if (partnerProfile != null) {
                    required = partnerProfile.getUserGender().equals("Male") ? "Female" : "Male";
                } else {
                    required = "";
                }
                openAddProfile(required);
                return;
            }
            case R.id.chooseprofile2: {
                AppConstants.userEmail = "Partner";
                String required;
                if (selfProfile != null) {
                    required = selfProfile.getUserGender().equals("Male") ? "Female" : "Male";
                } else {
                    required = "";
                }
                openAddProfile(required);
                return;
            }
        }
    }

    /**
     * Anonymous users get the "matchingProfileAdd" marker before leaving, and the
     * profileSwitchCouple flag set here is cleared again in onResume.
     */
    public final void openAddProfile(String genderPreselect) {
        MoEngageEventTracker.setButtonClickActions(this.context, "Add Profile", "Couple's Horoscope", "UserAddNew", "N/A");
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            AppConstants.userId = "matchingProfileAdd";
        }
        Intent activity = new Intent(this.context, UserAddActivity.class);
        activity.putExtra("from", "Matching");
        activity.putExtra("required", genderPreselect);
        SharedPreferenceMethods.setBoolean(this.context, "profileSwitchCouple", true);
        startActivity(activity);
        this.activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Anonymous users get the login dialog and a missing partner shakes the partner box. Otherwise
     * the request is posted to the web service with rt set to the MD5 of "PORUTHAM", or goes to
     * the cart when a productId is pending.
     */
    public final void requestCompatibility() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            this.loginAction = 1;
            showLoginDialog();
        } else if (this.partnerProfile == null) {
            Animation animShake = AnimationUtils.loadAnimation(this.context, R.anim.shake);
            this.partnerHolder.startAnimation(animShake);
        } else {
            if (isVisible) {
                loader.setVisibility(View.VISIBLE);
            }
            MoEngageEventTracker.setButtonClickActions(this.context, "Check Horoscope Match", "Couple's Horoscope", "CompatibilityWebView", "SM");
            // Kept in a field so the success callback sends the same input it was built from.
            this.compatibilityInput = buildRequestJson("compatibility").toString();
            if (this.productId.equals("")) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("rt", StaticMethods.md5("PORUTHAM"));
                hashMap.put("input", this.compatibilityInput);
                new WebServiceListener(new WebServiceListener.WebServiceCallback() {
                    @Override
                    public void onSuccess(String output) {
                        CouplesMatchingFragment.this.hideLoader();
                        String requestInput = CouplesMatchingFragment.this.compatibilityInput;
                        try {
                            // The temporary user table is reset to hold only the self profile
                            // before the result screen opens.
                            database.clearTempUsers();
                            database.replaceTempUser(CouplesMatchingFragment.this.selfProfile);
                            JSONObject jsonObject = new JSONObject(output);
                            Intent activity1 = new Intent(context, CompatibilityWebView.class);
                            activity1.putExtra("input", requestInput);
                            // Stored indices take priority; the lookup fallback yields "" when the
                            // profile is not in userProfiles.
                            if (profileIndex.equals(""))
                                activity1.putExtra("profileIndex", findProfileIndex(selfProfile));
                            else
                                activity1.putExtra("profileIndex", profileIndex);
                            if (partnerIndex.equals(""))
                                activity1.putExtra("partnerIndex", findProfileIndex(partnerProfile));
                            else
                                activity1.putExtra("partnerIndex", partnerIndex);
                            activity1.putExtra("PROFILEDATA", selfProfile);
                            activity1.putExtra("PARTNERDATA", partnerProfile);
                            activity1.putExtra("rptLang", language.substring(0, 3).toUpperCase(Locale.ENGLISH));
                            // A response without "html" throws JSONException, so no screen opens;
                            // the loader was already hidden above.
                            activity1.putExtra("data", "" + jsonObject.get("html"));
                            CouplesMatchingFragment.this.startActivity(activity1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Hides the loader and shows the network error toast anchored to the
                        // couple horoscope button.
                        hideLoader();
                        StaticMethods.showCustomToast(activity, coupleHoroscopeButton, activity.getString(R.string.network_error));
                    }
                }, activity).setPostRequest(this.activity, hashMap);
            } else {
                submitCartEntry(this.compatibilityInput);
            }
        }
    }

    /**
     * Hides the loader only if it is showing; exceptions are only printed, so it can be called
     * from callbacks at any time.
     */
    public final void hideLoader() {
        try {
            if (loader != null && loader.getVisibility() == View.VISIBLE) {
                loader.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    /**
     * Offline, this shows an indefinite snackbar whose Retry calls this method again. With no user
     * or a non-anonymous user it requires a partner. It then opens the couples report, submits a
     * cart entry, or switches to the compatibility flow when sku is "SM"; anonymous users get the
     * login dialog instead.
     */
    public final void requestCouplesReport() {
        if (StaticMethods.isNetworkAvailable(this.context)) {
            if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                if (this.partnerProfile == null) {
                    Animation animShake = AnimationUtils.loadAnimation(this.context, R.anim.shake);
                    this.partnerHolder.startAnimation(animShake);
                    return;
                } else if (this.sku == null || this.sku.equals("") || !this.sku.equals("SM")) {
                    MoEngageEventTracker.setButtonClickActions(this.context, "Check Couples Report", "Couple's Horoscope", "CouplesReportActivity", "CU");
                    String chartsInput = buildRequestJson("CU").toString();
                    // Both profiles' place JSON and the request are stored in shared preferences
                    // before either the report screen or the cart entry.
                    SharedPreferenceMethods.setToSharedPreference(context, "couplesProfiles", selfProfile.getUserPlaceJson());
                    SharedPreferenceMethods.setToSharedPreference(context, "couplesPartnerProfiles", partnerProfile.getUserPlaceJson());
                    SharedPreferenceMethods.setToSharedPreference(context, "COUPLESDATA", chartsInput);
                    if (productId.equals("")) {
                        Intent couplesReport = new Intent(this.context, CouplesReportActivity.class);
                        couplesReport.putExtra("PROFILEDATA", this.selfProfile);
                        couplesReport.putExtra("PARTNERDATA", this.partnerProfile);
                        if (profileIndex.equals(""))
                            couplesReport.putExtra("profileIndex", findProfileIndex(this.selfProfile));
                        else
                            couplesReport.putExtra("profileIndex", profileIndex);
                        if (partnerIndex.equals(""))
                            couplesReport.putExtra("partnerIndex", findProfileIndex(this.partnerProfile));
                        else
                            couplesReport.putExtra("partnerIndex", partnerIndex);
                        couplesReport.putExtra("LANGUAGE", this.language.substring(0, 3).toUpperCase(Locale.ENGLISH));
                        startActivity(couplesReport);
                    } else {
                        submitCartEntry(chartsInput);
                    }
                } else {
                    requestCompatibility();
                }
            } else {
                this.loginAction = 0;
                showLoginDialog();
            }
        } else {
            // The snackbar is anchored to the launcher's title view.
            Snackbar snackbar = Snackbar.make(LauncherActivity.LauncherActivityHolder.getInstance().getUserTitleView(), getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestCouplesReport();
                }
            }).show();
        }
    }

    /**
     * For "CU" the request carries reportrequestby, the pending poruthamType string (or chartStyle
     * as an int when none) and a fixed "ENG" language. Any other type sends styles[chartStyle] as
     * an int, e.g. chartStyle 0 gives 2, plus the language field's code. The keys of both charts
     * are then merged in. The male keys start with B and the female keys with G, so they don't
     * overwrite each other.
     */
    public final JSONObject buildRequestJson(String requestType) {
        JSONObject json = null;
        String[] styles = new String[4];
        styles[0] = styleCode2;
        styles[1] = styleCode3;
        styles[2] = styleCode4;
        styles[3] = styleCode1;

        try {
            json = new JSONObject();
            if (requestType.equals("CU")) {
                json.put("reportrequestby", this.reportRequestedBy);
                if (!poruthamType.equals(""))
                    json.put("poruthamType", poruthamType);
                else
                    json.put("poruthamType", this.chartStyle);
                json.put("language", "ENG");
            } else {
                json.put("poruthamType", Integer.parseInt(styles[this.chartStyle]));
                json.put("language", this.language.substring(0, 3).toUpperCase(Locale.ENGLISH));
            }

            Iterator iterMale = maleChartJson.keys();
            Iterator iterFemale = femaleChartJson.keys();

            while (iterMale.hasNext()) {
                String key = (String) iterMale.next();
                json.put(key, maleChartJson.get(key));
            }
            while (iterFemale.hasNext()) {
                String key = (String) iterFemale.next();
                json.put(key, femaleChartJson.get(key));
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * With from 0 it sets reportRequestedBy to the gender's first letter, e.g. "Male" gives "M"
     * and an empty gender gives "". The chart slot is chosen by gender: "Male" rebuilds
     * maleChartJson, and anything else rebuilds femaleChartJson. A parse failure leaves the new
     * object partly filled, without notice.
     */
    public final void fillChartJson(UserVarients profile, int from) {
        String userPlaceJson;
        if (from == 0) {
            if (profile.getUserGender().length() == 0) {
                String valueOf = String.valueOf(profile.getUserGender());
                this.reportRequestedBy = valueOf;
            } else {
                String valueOf2 = String.valueOf(profile.getUserGender().charAt(0));
                this.reportRequestedBy = valueOf2;
            }
        }
        boolean isMale = profile.getUserGender().equals("Male");
        try {
            if (isMale) {
                this.maleChartJson = new JSONObject();
                // The birth date is read as day-month-year, e.g. "05-11-1990" gives 5, 11 and
                // 1990; the time "14:30" gives hour 14 and minute 30.
                String[] dob = profile.getUserDob().split("-");
                this.maleChartJson.put("BBirthday", Integer.parseInt(dob[0]));
                this.maleChartJson.put("BBirthMonth", Integer.parseInt(dob[1]));
                this.maleChartJson.put("BBirthYear", Integer.parseInt(dob[2]));

                String[] bTob = profile.getUserTob().split(":");
                this.maleChartJson.put("BBirthHour", Integer.parseInt(bTob[0]));
                this.maleChartJson.put("BBirthMinute", Integer.parseInt(bTob[1]));

                this.maleChartJson.put("BBirthPlace", profile.getUserPob());
                this.maleChartJson.put("BName", profile.getUserName());
                userPlaceJson = profile.getUserPlaceJson();
                JSONObject bPlaceJson = new JSONObject(userPlaceJson);
                this.maleChartJson.put("BCorrection", Integer.parseInt(bPlaceJson.getString("timeCorrection")));

                this.maleChartJson.put("BLatDegree", Integer.parseInt(bPlaceJson.getString("latitude_deg")));
                this.maleChartJson.put("BLatMinute", Integer.parseInt(bPlaceJson.getString("latitude_min")));
                this.maleChartJson.put("BLatDir", bPlaceJson.getString("lat_dir"));

                this.maleChartJson.put("BLongDegree", Integer.parseInt(bPlaceJson.getString("longitude_deg")));
                this.maleChartJson.put("BLongMinute", Integer.parseInt(bPlaceJson.getString("longitude_min")));
                this.maleChartJson.put("BLongDir", bPlaceJson.getString("long_dir"));

                // The time zone splits at the dot: the first two characters after it are the
                // minutes and the rest is the direction, e.g. "5.30E" gives 5, 30 and "E".
                String[] bTz = bPlaceJson.getString("time_zone").split("\\.");
                this.maleChartJson.put("BTZHour", Integer.parseInt(bTz[0]));
                this.maleChartJson.put("BTZMinute", Integer.parseInt(bTz[1].substring(0, 2)));
                this.maleChartJson.put("BTZDir", bTz[1].substring(2));
            } else {
                this.femaleChartJson = new JSONObject();
                String[] dob = profile.getUserDob().split("-");
                this.femaleChartJson.put("GBirthday", Integer.parseInt(dob[0]));
                this.femaleChartJson.put("GBirthMonth", Integer.parseInt(dob[1]));
                this.femaleChartJson.put("GBirthYear", Integer.parseInt(dob[2]));

                String[] bTob = profile.getUserTob().split(":");
                this.femaleChartJson.put("GBirthHour", Integer.parseInt(bTob[0]));
                this.femaleChartJson.put("GBirthMinute", Integer.parseInt(bTob[1]));

                this.femaleChartJson.put("GBirthPlace", profile.getUserPob());
                this.femaleChartJson.put("GName", profile.getUserName());
                userPlaceJson = profile.getUserPlaceJson();
                JSONObject gPlaceJson = new JSONObject(userPlaceJson);
                this.femaleChartJson.put("GCorrection", Integer.parseInt(gPlaceJson.getString("timeCorrection")));

                this.femaleChartJson.put("GLatDegree", Integer.parseInt(gPlaceJson.getString("latitude_deg")));
                this.femaleChartJson.put("GLatMinute", Integer.parseInt(gPlaceJson.getString("latitude_min")));
                this.femaleChartJson.put("GLatDir", gPlaceJson.getString("lat_dir"));

                this.femaleChartJson.put("GLongDegree", Integer.parseInt(gPlaceJson.getString("longitude_deg")));
                this.femaleChartJson.put("GLongMinute", Integer.parseInt(gPlaceJson.getString("longitude_min")));
                this.femaleChartJson.put("GLongDir", gPlaceJson.getString("long_dir"));

                // Same time zone parsing as the male branch.
                String[] gTz = gPlaceJson.getString("time_zone").split("\\.");
                this.femaleChartJson.put("GTZHour", Integer.parseInt(gTz[0]));
                this.femaleChartJson.put("GTZMinute", Integer.parseInt(gTz[1].substring(0, 2)));
                this.femaleChartJson.put("GTZDir", gTz[1].substring(2));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Null, empty or unparsable times give "", e.g. "14:05" gives "02:05 PM" and "abc" gives "".
     */
    public final String formatTime12(String time) {
        String result = "";
        if (time != null) {
            try {
                if (!time.equals("")) {
                    Date date = this.timeFormat24.parse(time);
                    result = this.timeFormat12.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads the language from the spinner first, so cart entries use the current selection. It
     * does nothing unless productId is set and not the text "null". Only a "success" result clears
     * sku, pendingReportData and productId and opens the cart; any other result leaves them for a
     * retry.
     */
    public final void submitCartEntry(String inputStr) {
        this.language = this.languageSpinner.getSelectedItem().toString();
        String oderDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).format(new Date());
        // Local copies of the static indices, passed to the cart entry.
        String profileIndex = CouplesMatchingFragment.profileIndex;
        String partnerIndex = CouplesMatchingFragment.partnerIndex;
        if (!productId.equals("null") && !productId.equals("")) {
            if (isVisible) {
                loader.setVisibility(View.VISIBLE);
            }
            CartEntryListener cartEntryListener = new CartEntryListener(
                    result -> {
                        hideLoader();
                        if (result.equals("success")) {
                            sku = "";
                            Intent cartIntent = new Intent(this.context, CartActivity.class);
                            startActivity(cartIntent);
                            activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                            CouplesMatchingFragment.pendingReportData = "";
                            CouplesMatchingFragment.this.productId = "";
                        }
                    });
            cartEntryListener.updateCartDetails(
                    this.context,
                    selfProfile.getUserPlaceJson(),
                    inputStr,
                    this.language.substring(0, 3).toUpperCase(Locale.ENGLISH),
                    oderDate,
                    productId,
                    "1",
                    profileIndex,
                    partnerIndex,
                    sku,
                    null,
                    loader,
                    ""
            );
        }
    }

    /**
     * Sets the "couplesHoroscope" marker in AppConstants.userId before showing the sign-in dialog,
     * whose button is wired to action 0.
     */
    public final void showLoginDialog() {
        AppConstants.userId = "couplesHoroscope";
        final Context mContext = this.context;
        final Dialog dialog = new Dialog(mContext);
        Button loginBtn = (Button) PlatformInfoRegistrar.setupDialogView(0, dialog.getWindow(), dialog, R.layout.google_link_dialog, R.id.btnsignin);
        loginBtn.setTransformationMethod(null);
        loginBtn.setOnClickListener(new ActionClickListener(0, mContext, dialog));
        dialog.show();
    }

    /**
     * Scans userProfiles in order and returns the first position whose getUserId() compares equal
     * under ==, e.g. a match at position 2 gives "2". An empty list or no match gives "".
     */
    public static String findProfileIndex(UserVarients userProfile) {
        for (int i = 0; i < CouplesMatchingFragment.userProfiles.size(); i++) {
            if (CouplesMatchingFragment.userProfiles.get(i).getUserId() == userProfile.getUserId()) {
                return String.valueOf(i);
            }
        }
        return "";
    }

    /**
     * Returns a new list of the entries whose gender equals the given text exactly; each entry is
     * cast to UserVarients, and empty input gives an empty list.
     */
    public static ArrayList<UserVarients> filterByGender(CouplesMatchingFragment fragment, ArrayList profiles, String gender) {
        ArrayList<UserVarients> filteredGenderData = new ArrayList<>();
        filteredGenderData.clear();
        if (profiles.size() > 0) {
            for (int i = 0; i < profiles.size(); i++) {
                UserVarients userVarients = (UserVarients) profiles.get(i);
                if (userVarients.getUserGender().equals(gender)) {
                    filteredGenderData.add(userVarients);
                }
            }
        }
        return filteredGenderData;
    }

    /**
     * Started in onResume.
     */
    public final Timer timer = new Timer(new Handler());
}
