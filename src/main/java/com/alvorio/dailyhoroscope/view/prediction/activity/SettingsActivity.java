/*
 * Runs the settings screen: notification preferences (a master switch, a delivery-time radio group
 * and seven per-category switches), an optional WhatsApp phone number, and six calculation-option
 * spinners. onCreate binds the views and restores their states from stored preferences. It then
 * attaches separate listener objects that receive this activity and work through its public
 * fields. The radio and switch states are restored before their change listeners are attached, so
 * the restore does not trigger them. subscribeNotificationTopics is static and matches the checked
 * delivery time to Firebase Cloud Messaging topics.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.alvorio.dailyhoroscope.calculations.model.SettingsItems;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class SettingsActivity extends BaseActivity {

    /**
     * These six spinners are filled from array resources in onCreate, and their selections are
     * restored from stored SettingsItems positions.
     */
    public AppCompatSpinner ayanamsaSpinner;
    public AppCompatSpinner gulikanSpinner;
    public AppCompatSpinner sunriseMethodSpinner;
    public AppCompatSpinner bhavaTypeSpinner;
    public AppCompatSpinner astroDaySpinner;
    public AppCompatSpinner dasaSystemSpinner;

    public FirebaseAnalytics analytics;
    /**
     * Master notification switch; setNotificationControlsEnabled applies its state to the radios
     * and category switches.
     */
    public SwitchCompat notificationSwitch;

    public RadioGroup timingGroup;
    /**
     * The five-minute option is hidden in onCreate, but it can still be restored as checked and
     * still maps to a topic.
     */
    public RadioButton time5minRadio;
    public RadioButton time5amRadio;
    public RadioButton time6amRadio;
    public RadioButton time7amRadio;
    public RadioButton time8amRadio;
    public NestedScrollView scrollView;
    public SwitchCompat sookshmaSwitch;
    public SwitchCompat sunSignSwitch;
    public SwitchCompat moonSignSwitch;
    public SwitchCompat numerologySwitch;
    public SwitchCompat manthraSwitch;
    public SwitchCompat muhurthaSwitch;
    public SwitchCompat panchangaSwitch;

    public TextView sookshmaLabel;
    public TextView sunSignLabel;
    public TextView moonSignLabel;
    public TextView numerologyLabel;
    public TextView manthraLabel;
    public TextView muhurthaLabel;
    public TextView panchangaLabel;

    public final FirebaseTracker tracker = new FirebaseTracker();
    /**
     * Its checked state at startup decides whether phoneEditText can be edited;
     * PhoneSwitchClickListener handles later clicks.
     */
    public SwitchCompat phoneSwitch;

    public EditText phoneEditText;
    public CheckBox whatsappCheckBox;
    public CardView whatsappCard;

    /**
     * Walks the five time radios with a shared index into the topic array. For example, with
     * time6am checked, the sun-sign switch on and removeSubscribe false, it subscribes to
     * dailyPredictionNotification6 and unsubscribes from the other four topics. If every category
     * switch is off, all five topics are unsubscribed whatever removeSubscribe says.
     */
    public static void subscribeNotificationTopics(SettingsActivity activity, boolean removeSubscribe) {
        boolean isAnySwitchChecked = (activity.sookshmaSwitch.isChecked() ||
                                        activity.sunSignSwitch.isChecked() ||
                                        activity.moonSignSwitch.isChecked() ||
                                        activity.numerologySwitch.isChecked() ||
                                        activity.muhurthaSwitch.isChecked() ||
                                        activity.manthraSwitch.isChecked() ||
                                        activity.panchangaSwitch.isChecked());
        // Must stay in the same order as fcmTopics, because position i in one array pairs with
        // position i in the other.
        RadioButton[] rbt = new RadioButton[]{
                activity.time5amRadio,
                activity.time6amRadio,
                activity.time7amRadio,
                activity.time8amRadio,
                activity.time5minRadio
        };
        String[] fcmTopics = new String[]{
                "dailyPredictionNotification5",
                "dailyPredictionNotification6",
                "dailyPredictionNotification7",
                "dailyPredictionNotification8",
                "dailyPredictionNotificationAll"

        };

        int i = 0;
        for (RadioButton rbtn : rbt) {

            // Only the checked radio, and only while some category is enabled, follows
            // removeSubscribe; every other radio goes to the unsubscribe branch below.
            if (rbtn.isChecked() && isAnySwitchChecked) {
                if (removeSubscribe) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(fcmTopics[i])
                            .addOnCompleteListener(new TopicUnsubscribeListener(activity, fcmTopics[i]));
                } else {
                    FirebaseMessaging.getInstance().subscribeToTopic(fcmTopics[i])
                            .addOnCompleteListener(new TopicSubscribeListener(activity, fcmTopics[i]));
                }
            } else {
                // Radios that are not checked are always unsubscribed, so at most one time topic
                // stays subscribed after a pass.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(fcmTopics[i])
                        .addOnCompleteListener(new TopicUnsubscribeListener(activity, fcmTopics[i]));
            }
            i++;
        }
    }


    /**
     * Lets a tap on a category label toggle its switch. toggle changes the checked state, so the
     * switch's PredictionCheckedListener fires just as it would for a direct tap.
     */
    public final View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.sookshma_prediction_tv:
                sookshmaSwitch.toggle();
                break;
            case R.id.sunsign_tv:
                sunSignSwitch.toggle();
                break;
            case R.id.moonsign_tv:
                moonSignSwitch.toggle();
                break;
            case R.id.numerology_tv:
                numerologySwitch.toggle();
                break;
            case R.id.muhurtha_tv:
                muhurthaSwitch.toggle();
                break;
            case R.id.manthra_tv:
                manthraSwitch.toggle();
                break;
            case R.id.panchanga_tv:
                panchangaSwitch.toggle();
                break;
        }
    };

    /**
     * Enables or disables all five time radios, the seven category switches and the viewholder
     * view together; onCreate calls it with the stored notification setting.
     */
    public final void setNotificationControlsEnabled(boolean enabled) {
        time5amRadio.setEnabled(enabled);
        time6amRadio.setEnabled(enabled);
        time7amRadio.setEnabled(enabled);
        time8amRadio.setEnabled(enabled);
        time5minRadio.setEnabled(enabled);

        sookshmaSwitch.setEnabled(enabled);
        sunSignSwitch.setEnabled(enabled);
        moonSignSwitch.setEnabled(enabled);
        numerologySwitch.setEnabled(enabled);
        manthraSwitch.setEnabled(enabled);
        muhurthaSwitch.setEnabled(enabled);
        panchangaSwitch.setEnabled(enabled);

        findViewById(R.id.viewholder).setEnabled(enabled);
    }

    @Override
    public final void onBackPressed() {
        // finish runs after the default back handling so the custom exit animation can be applied
        // right after.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        this.scrollView = findViewById(R.id.nested_scroll);
        this.notificationSwitch = findViewById(R.id.enable_notification);
        this.whatsappCard = findViewById(R.id.card_whatsapp);
        this.phoneEditText = findViewById(R.id.phno_edt);
        this.whatsappCheckBox = findViewById(R.id.whatsapcheckbox);

        this.phoneSwitch = (SwitchCompat) findViewById(R.id.phn_switch);
        // Users for whom isForeignUser is true never see the WhatsApp card.
        if (StaticMethods.isForeignUser(this))
            whatsappCard.setVisibility(View.GONE);
        else
            whatsappCard.setVisibility(View.VISIBLE);
        // The stored phone number is put back only when it is non-empty, so the field keeps any
        // layout default otherwise.
        String mobNum = SharedPreferenceMethods.getFromSharedPreference(this, "phoneNumber");
        boolean permission = SharedPreferenceMethods.getBoolean(this, "is_whatsapp_permission_enabled");
        if (!mobNum.equals("")) {
            this.phoneEditText.setText(mobNum);
        }
        if (permission) {
            this.whatsappCheckBox.setChecked(true);
        } else {
            this.whatsappCheckBox.setChecked(false);
        }
        // Nothing has set phoneSwitch yet at this point, so its checked state comes from the
        // layout.
        if (phoneSwitch.isChecked()) {
            phoneEditText.setEnabled(true);

        } else {
            phoneEditText.setEnabled(false);

        }
        // The phone and save listeners are attached before the time radios and category switches
        // are looked up, so they must not rely on those fields during construction.
        phoneSwitch.setOnClickListener(new PhoneSwitchClickListener(this));
        Button saveBtn = findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(new SaveClickListener(this));

        this.time5amRadio = findViewById(R.id.time5am);
        this.time6amRadio = findViewById(R.id.time6am);
        this.time7amRadio = findViewById(R.id.time7am);
        this.time8amRadio = findViewById(R.id.time8am);
        this.time5minRadio = findViewById(R.id.time5min);
        time5minRadio.setVisibility(View.GONE);

        this.sookshmaSwitch = findViewById(R.id.sookshma_prediction);
        this.sunSignSwitch = findViewById(R.id.sunsign_prediction);
        this.moonSignSwitch = findViewById(R.id.moonsign_prediction);
        this.numerologySwitch = findViewById(R.id.numerology);
        this.manthraSwitch = findViewById(R.id.manthra);
        this.muhurthaSwitch = findViewById(R.id.muhurtha);
        this.panchangaSwitch = findViewById(R.id.panchange);

        this.sookshmaLabel = findViewById(R.id.sookshma_prediction_tv);
        this.sunSignLabel = findViewById(R.id.sunsign_tv);
        this.moonSignLabel = findViewById(R.id.moonsign_tv);
        this.numerologyLabel = findViewById(R.id.numerology_tv);
        this.manthraLabel = findViewById(R.id.manthra_tv);
        this.muhurthaLabel = findViewById(R.id.muhurtha_tv);
        this.panchangaLabel = findViewById(R.id.panchanga_tv);
        this.timingGroup = findViewById(R.id.timing_rgroup);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(getString(R.string.action_settings));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getString(R.string.about_us).replaceAll("\n", "<br>");
        try {
            getString(R.string.txn_id_prefix);
            StaticMethods.GetServerUserId(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The indicator is shown unless the stored "default" status is exactly "false".
        String notificationStatusFcm = StaticMethods.getNotificatioStatus(this, "default");
        if (!notificationStatusFcm.equals("false")) {
            findViewById(R.id.indicator).setVisibility(View.VISIBLE);
        }
        // The same stored value sets both the master switch and whether the dependent controls are
        // enabled, so the two start out consistent.
        notificationSwitch.setChecked(UserVarients.isNotificationsEnabled(this));
        setNotificationControlsEnabled(UserVarients.isNotificationsEnabled(this));
        notificationSwitch.setOnClickListener(new NotificationSwitchClickListener(this));
        // Checks the radio that matches the stored alarm time. A null or unrecognised value leaves
        // no radio checked.
        String prefComplexTime = StaticMethods.getNotificationAlarmTime(this);
        if (prefComplexTime != null) {
            switch (prefComplexTime) {
                case "time5am":
                    this.time5amRadio.setChecked(true);
                    break;
                case "time6am":
                    this.time6amRadio.setChecked(true);
                    break;
                case "time7am":
                    this.time7amRadio.setChecked(true);
                    break;
                case "time8am":
                    this.time8amRadio.setChecked(true);
                    break;
                case "time5min":
                    this.time5minRadio.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        // Attached after the stored time has been restored, so restoring it does not call
        // TimingCheckedListener.
        this.timingGroup.setOnCheckedChangeListener(new TimingCheckedListener(this));

        // Runs parallel to predictions and labels; for example, index 4 pairs "muhurtha" with
        // muhurthaSwitch and muhurthaLabel, and all three arrays must keep that order.
        String[] predictionKeys = new String[]{
                "sookshma_predictions",
                "sun_sign_prediction",
                "moon_sign_prediction",
                "numerology",
                "muhurtha",
                "mantra",
                "panchanga"
        };

        SwitchCompat[] predictions = new SwitchCompat[]{
                sookshmaSwitch,
                sunSignSwitch,
                moonSignSwitch,
                numerologySwitch,
                muhurthaSwitch,
                manthraSwitch,
                panchangaSwitch
        };

        TextView[] labels = new TextView[]{
                sookshmaLabel,
                sunSignLabel,
                moonSignLabel,
                numerologyLabel,
                muhurthaLabel,
                manthraLabel,
                panchangaLabel
        };

        int currentPredictionIndex = 0;
        for (String predictionKey : predictionKeys) {
            String predictionName = StaticMethods.getNotificatioStatus(this, predictionKey);
            // Only the exact string "true" turns a category on; any other stored value leaves it
            // off.
            boolean isPredictionEnabled = predictionName.equals("true");
            // The post-increment moves the index forward, so the label line uses index minus one
            // to reach the same position as the switch.
            predictions[currentPredictionIndex++].setChecked(isPredictionEnabled);
            labels[currentPredictionIndex - 1].setOnClickListener(clickListener);
        }
        // Attached only after all seven states are restored, so the restore loop does not fire
        // PredictionCheckedListener.
        for (SwitchCompat predictionSwitch : predictions) {
            predictionSwitch.setOnCheckedChangeListener(new PredictionCheckedListener(this));
        }

        AppCompatEditText etBaseYear = (AppCompatEditText) findViewById(R.id.et_base_year);
        AppCompatEditText etPrecision = (AppCompatEditText) findViewById(R.id.et_precision);
        AppCompatButton abSave = (AppCompatButton) findViewById(R.id.ab_save);

        ayanamsaSpinner = (AppCompatSpinner) findViewById(R.id.as_ayanamsa);
        gulikanSpinner = (AppCompatSpinner) findViewById(R.id.as_gulikan);
        sunriseMethodSpinner = (AppCompatSpinner) findViewById(R.id.as_sunrise_method);
        bhavaTypeSpinner = (AppCompatSpinner) findViewById(R.id.as_bhava_type);
        astroDaySpinner = (AppCompatSpinner) findViewById(R.id.as_astro_day);
        dasaSystemSpinner = (AppCompatSpinner) findViewById(R.id.as_dasa_system);

        // Each spinner uses the same item layout for both its closed view and its dropdown rows.
        ArrayAdapter<CharSequence> ayanamsaAdapter = ArrayAdapter.createFromResource(this, R.array.ayanamsaArray, R.layout.scme_settings_spinner_item);
        ayanamsaAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        ayanamsaSpinner.setAdapter(ayanamsaAdapter);

        ArrayAdapter<CharSequence> gulikanAdapter = ArrayAdapter.createFromResource(this, R.array.gulikanVisibleArray, R.layout.scme_settings_spinner_item);
        gulikanAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        gulikanSpinner.setAdapter(gulikanAdapter);

        ArrayAdapter<CharSequence> sunriseMethodAdapter = ArrayAdapter.createFromResource(this, R.array.sunriseMethodArray, R.layout.scme_settings_spinner_item);
        sunriseMethodAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        sunriseMethodSpinner.setAdapter(sunriseMethodAdapter);

        ArrayAdapter<CharSequence> bhavaTypeAdapter = ArrayAdapter.createFromResource(this, R.array.bhavaTypeArray, R.layout.scme_settings_spinner_item);
        bhavaTypeAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        bhavaTypeSpinner.setAdapter(bhavaTypeAdapter);

        ArrayAdapter<CharSequence> astroDayAdapter = ArrayAdapter.createFromResource(this, R.array.astroDayArray, R.layout.scme_settings_spinner_item);
        astroDayAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        astroDaySpinner.setAdapter(astroDayAdapter);

        ArrayAdapter<CharSequence> dasaSystemAdapter = ArrayAdapter.createFromResource(this, R.array.dasaSystemArray, R.layout.scme_settings_spinner_item);
        dasaSystemAdapter.setDropDownViewResource(R.layout.scme_settings_spinner_item);
        dasaSystemSpinner.setAdapter(dasaSystemAdapter);

        // Saved positions are applied only when settings exist; otherwise each spinner stays on
        // its first entry.
        SettingsItems settingsItems = StaticMethods.getSettingsItemPositions(this);
        if (settingsItems != null) {
            ayanamsaSpinner.setSelection(settingsItems.getPosAyanamsa());
            astroDaySpinner.setSelection(settingsItems.getPosAstroDay());
            bhavaTypeSpinner.setSelection(settingsItems.getPosBhavaType());
            dasaSystemSpinner.setSelection(settingsItems.getPosDasaSystem());
            gulikanSpinner.setSelection(settingsItems.getPosGulikanVisibility());
            sunriseMethodSpinner.setSelection(settingsItems.getPosSunriseMethod());
        }
        permission = SharedPreferenceMethods.getBoolean(this, "is_whatsapp_permission_enabled");
        if (permission)
            this.whatsappCheckBox.setChecked(true);
        else
            this.whatsappCheckBox.setChecked(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A screen visit is logged on every resume, including each return from the background.
        String[] p = {"none", "scr_settings"};
        tracker.track(this, FirebaseTracker.MCA_VISIT, p);
    }
}
