/*
 * Lets the user pair two stored birth profiles and request a porutham match report for them. The
 * first slot shows the app's selected user and the second slot the profile picked from
 * UserListAll. Both slots open the same picker, and the static firstProfileSelected flag tells
 * onActivityResult which slot to fill. The second profile's id lives in UserProfile's current user
 * id, and selectedUserId keeps a copy so it survives a change of the first slot. On a tap of the
 * report button, buildMatchingJson puts the pair, male first, into one JSON string, which goes to
 * MatchMakingResult with the region spinner position.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.helper.TimeZoneInfo;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchMakingProfile extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private ImageView profileImage1;
    private ImageView profileImage2;
    private TextView profileData1Text;
    private TextView profileData2Text;
    private View profileHolder1View;
    private View profileHolder2View;

    private Button reportButton;

    private Spinner regionSpinner;

    /**
     * Maps the region spinner position to the poruthamType sent to the server: position 0 sends 2,
     * 1 sends 3, 2 sends 4 and 3 sends 1, so the region array can hold at most four entries.
     */
    private static final int[] poruthamOrder = {2, 3, 4, 1};

    /**
     * Replaced in onCreate by AppUtils.getLanguageCode; buildMatchingJson takes its first three
     * characters, so the code needs at least three.
     */
    private String languageCode = "ENG";

    private FirebaseAnalytics analytics;
    private Tracker tracker;
    /**
     * Id of the profile chosen for the second slot, copied back into UserProfile's current user id
     * after the first slot changes; it stays 0 until a second profile has been picked in this
     * process.
     */
    public static long selectedUserId;
    /**
     * True when the picker was opened from the first slot and false when it was opened from the
     * second; onActivityResult reads it to decide which slot gets the picked profile.
     */
    public static boolean firstProfileSelected= false;
    public static int profileCount;

    /**
     * Set when the intent's "source" extra equals "app_shortcut"; onBackPressed then starts
     * Horoscope before this screen closes.
     */
    boolean openedFromShortcut = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a signed-in Firebase user the screen hands over to Horoscope, and with no
        // selected profile (id 0) it hands over to UserAddNew with "from" set to "start"; finish()
        // only schedules the close, so the rest of onCreate still runs.
        if(FirebaseAuth.getInstance().getCurrentUser()==null) {
            startActivity(new Intent(getApplicationContext(), Horoscope.class));
            finish();
        }

        else if( AppUtils.getSelectedUser(this).getId() == 0 ){
            startActivity(new Intent(this, UserAddNew.class).putExtra("from", "start"));
            finish();
        }

        setContentView(R.layout.matchmaking_profile);

        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        if ( getSupportActionBarCompat() != null ){
            getSupportActionBarCompat().setTitle(getString(R.string.horoscope_matching));
        }

        analytics = FirebaseAnalytics.getInstance(this);
        mToolBar.setNavigationIcon(R.drawable.backarrow);
        mToolBar.setNavigationOnClickListener(new ProfileBackNavigationListener(this));

        if(getIntent().hasExtra("source") && getIntent().getStringExtra("source")!= null
                && getIntent().getStringExtra("source").equals("app_shortcut")) {
            openedFromShortcut = true;
        }

        languageCode = AppUtils.getLanguageCode(this);

        UserProfile profile = AppUtils.getSelectedUser(this);
        profileImage1 = findViewById(R.id.profile1);
        profileImage2 = findViewById(R.id.profile2);
        profileData1Text = findViewById(R.id.profile_data1);
        profileData2Text = findViewById(R.id.profile_data2);
        reportButton = findViewById(R.id.getreport);
        reportButton.setOnClickListener(this);

        profileHolder2View = findViewById(R.id.profile_holder2);

        profileHolder1View= findViewById(R.id.profile_holder1);

        profileCount = new DatabaseHandler(this).ListAllUsers().size();
        String usercount;
        // The prompt under the second slot says "create" when the database holds exactly one
        // profile, since there is no other to select, and "select" otherwise.
        usercount = profileCount == 1? getString(R.string.create): getString(R.string.select );
        profileData2Text.setText (getString(R.string.tap_to_select,usercount));

        regionSpinner = findViewById(R.id.spnRegion);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.region_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(adapter);
        regionSpinner.setOnItemSelectedListener(this);

        analytics.setCurrentScreen(this,"Match Making", null );

        MyApplication application = (MyApplication) getApplication();
        tracker = application.getTracker();

        // The stored region is a decimal string used directly as the spinner position, so it also
        // becomes the index into poruthamOrder when the report is built.
        int regionCode = Integer.parseInt(profile.getRegion(), 10);
        regionSpinner.setSelection(regionCode, true);

        try{
        // The first slot gets the active image for the selected user's gender and the second slot
        // the inactive image for the opposite gender; any gender other than "Male" is treated as
        // female, and an exception here skips the remaining listener setup.
        if( profile.getGender().equals("Male")){
            profileImage1.setImageResource(R.drawable.boy_ac);
            // Tags record which gender each image shows; onActivityResult checks the second slot's
            // tag for "active".
            profileImage1.setTag("boy");
            profileData1Text.setText(formatBirthDetails(profile));

            profileImage2.setImageResource(R.drawable.girl);
            profileImage2.setTag("girl");
        } else {
            profileImage1.setImageResource(R.drawable.girl_ac);
            profileImage1.setTag("girl");
            profileData1Text.setText(formatBirthDetails(profile));

            profileImage2.setImageResource(R.drawable.boy);
            profileImage2.setTag("boy");
        }
        profileData2Text.setTextColor(Color.GRAY);
        profileHolder2View.setOnClickListener(this);

        // The first slot uses its own click and long-click listener classes instead of this
        // activity's onClick.
        profileHolder1View.setOnClickListener(new ProfileClickListener(this));
        profileHolder1View.setOnLongClickListener(new ProfileLongClickListener(this));}catch (Exception e){
        }

        AppUtils.trackScreen(tracker, "Match Making");
    }

    @Override
    protected void onResume() {
       super.onResume();
    }

    /**
     * Produces text such as "05 March 1990 at 02:30PM" (12-hour clock, English month names
     * whatever the app language) and fills the born_on string with the name, that date and the
     * birth place.
     */
    private String formatBirthDetails(UserProfile profile){
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy 'at' hh:mma", Locale.ENGLISH);
        return String.format(getString(R.string.born_on),
                profile.getName(), df.format(profile.getBirthCalendar().getTime()), profile.getBirthPlace());
    }

    @Override
    public void onClick(View view) {
           super.onClick(view);
        // Both slots open the same picker with request code 1005; only firstProfileSelected
        // differs between them.
        switch (view.getId()){
            case R.id.profile_holder2:
                firstProfileSelected = false;
                Intent intent = new Intent(view.getContext(), UserListAll.class);
                intent.putExtra("CONTEXT", 1005);
                startActivityForResult(intent, 1005);
                break;
            case R.id.profile_holder1:
                firstProfileSelected= true;
                Intent intent1 = new Intent(view.getContext(), UserListAll.class);
                intent1.putExtra("CONTEXT", 1005);
                startActivityForResult(intent1, 1005);
                break;
            case R.id.getreport:
                // A current user id of 0 means no second profile has been chosen, so the second
                // slot shakes and no request is sent.
                if( UserProfile.currentUserId == 0L ) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    profileHolder2View.startAnimation(shake);
                    return;
                }

                if( AppUtils.isNetworkAvailable(this) ) {
                    String inputData = buildMatchingJson();

                    // Null means the pair was rejected (missing profile or same gender) or the
                    // JSON could not be built, so nothing is launched.
                    if( inputData == null )
                        return;

                    Intent i = new Intent(this, MatchMakingResult.class);
                    i.putExtra("input", inputData);
                    // The raw spinner position travels as a string; MatchMakingResult uses it as
                    // regionCode in the sample report URL.
                    i.putExtra("region", "" + regionSpinner.getSelectedItemPosition());
                    startActivity(i);
                }
                else{
                    AppUtils.showNoNetworkMessage(this, view);
                }
                break;
        }
    }

    /**
     * Returns null when either profile is missing, when both have the same gender, or when a
     * JSONException escapes the second profile's block; otherwise it returns the JSON text.
     */
    private String buildMatchingJson(){
        JSONObject inputJson = new JSONObject();
        String inputData = null;

        try {

            // A is the app's selected user (first slot) and B is the profile under the current
            // user id (second slot).
            UserProfile profileA = AppUtils.getSelectedUser(this);
            UserProfile profileB = new DatabaseHandler(this).getUserDetails(UserProfile.getCurrentUserId());

            if( profileA == null || profileB == null)
                return null;
            // For two profiles of one gender the toast asks for a profile of the other gender: a
            // male first profile prompts for female.
            if(profileA.getGender().equals(profileB.getGender())){
                Toast.makeText(this, getString(R.string.select_profile, profileA.getGender().equals("Male")? getString(R.string.female): getString(R.string.male)), Toast.LENGTH_LONG).show();
                return null;
            }
            // Swaps the pair so A is always the male; A's values go out under keys starting with
            // "B" and B's under keys starting with "G".
            if( !profileA.getGender().equals("Male") ){
                UserProfile temp = profileB;
                profileB = profileA;
                profileA = temp;
            }


            // Calendar.MONTH counts from 0, hence the +1: a birth on 5 March 1990 at 14:30 gives
            // day 5, month 3, year 1990, hour 14 (24-hour) and minute 30.
            Calendar birthCalendarA = profileA.getBirthCalendar();
            int birthdayA = birthCalendarA.get(Calendar.DAY_OF_MONTH);
            int birthMonthA = birthCalendarA.get(Calendar.MONTH) + 1;
            int birthYearA = birthCalendarA.get(Calendar.YEAR);
            int birthHourA = birthCalendarA.get(Calendar.HOUR_OF_DAY);
            int birthMinuteA = birthCalendarA.get(Calendar.MINUTE);

            Calendar birthCalendarB = profileB.getBirthCalendar();
            int birthdayB = birthCalendarB.get(Calendar.DAY_OF_MONTH);
            int birthMonthB = birthCalendarB.get(Calendar.MONTH) + 1;
            int birthYearB = birthCalendarB.get(Calendar.YEAR);
            int birthHourB = birthCalendarB.get(Calendar.HOUR_OF_DAY);
            int birthMinuteB = birthCalendarB.get(Calendar.MINUTE);

            // Only the first three characters are sent, upper-cased with the English locale so the
            // result does not depend on the device locale.
            String lang3 = languageCode.substring(0,3).toUpperCase(Locale.ENGLISH);

            // This inner try catches JSON errors from A's part alone, so a bad location record
            // still lets B's fields be added; "language" and "poruthamType" are added only when A
            // has location data.
            try {
                if( profileA.getLocationJson() != null ) {
                    JSONObject locationData = profileA.getLocationJson();

                    inputJson.put("language", lang3 );
                    inputJson.put("poruthamType", poruthamOrder[regionSpinner.getSelectedItemPosition()]);
                    inputJson.put("BBirthday", birthdayA);
                    inputJson.put("BBirthMonth", birthMonthA);
                    inputJson.put("BBirthYear", birthYearA);
                    inputJson.put("BBirthHour", birthHourA);
                    inputJson.put("BBirthMinute", birthMinuteA);
                    inputJson.put("BBirthPlace", profileA.getBirthPlace());
                    inputJson.put("BName", profileA.getName());

                    if( locationData != null ) {
                        // getInt and getString throw JSONException when a key is missing or cannot
                        // be converted.
                        inputJson.put("BCorrection", locationData.getInt("timeCorrection"));

                        inputJson.put("BLatDegree", locationData.getInt("latitude_deg"));
                        inputJson.put("BLatMinute", locationData.getInt("latitude_min"));
                        inputJson.put("BLatDir", locationData.getString("lat_dir"));

                        inputJson.put("BLongDegree", locationData.getInt("longitude_deg"));
                        inputJson.put("BLongMinute", locationData.getInt("longitude_min"));
                        inputJson.put("BLongDir", locationData.getString("long_dir"));

                        // TimeZoneInfo.parse splits the stored "time_zone" string into the hour,
                        // minute and direction sent separately.
                        TimeZoneInfo tzInfo = TimeZoneInfo.parse(locationData.getString("time_zone"));
                        inputJson.put("BTZHour", tzInfo.hour);
                        inputJson.put("BTZMinute", tzInfo.minute);
                        inputJson.put("BTZDir", tzInfo.direction);
                    }
                }

            }catch (JSONException e){
                e.printStackTrace();
            }

            // B's part is covered only by the outer try, so a JSON error here skips toString and
            // the method returns null.
            if( profileB.getLocationJson() != null ) {
                JSONObject locationData = profileB.getLocationJson();

                inputJson.put("GBirthday", birthdayB);
                inputJson.put("GBirthMonth", birthMonthB);
                inputJson.put("GBirthYear", birthYearB);
                inputJson.put("GBirthHour", birthHourB);
                inputJson.put("GBirthMinute", birthMinuteB);
                inputJson.put("GBirthPlace", profileB.getBirthPlace());
                inputJson.put("GName", profileB.getName());

                if( locationData != null ) {
                    inputJson.put("GCorrection", locationData.getInt("timeCorrection"));

                    inputJson.put("GLatDegree", locationData.getInt("latitude_deg"));
                    inputJson.put("GLatMinute", locationData.getInt("latitude_min"));
                    inputJson.put("GLatDir", locationData.getString("lat_dir"));

                    inputJson.put("GLongDegree", locationData.getInt("longitude_deg"));
                    inputJson.put("GLongMinute", locationData.getInt("longitude_min"));
                    inputJson.put("GLongDir", locationData.getString("long_dir"));

                    TimeZoneInfo tzInfo = TimeZoneInfo.parse(locationData.getString("time_zone"));
                    inputJson.put("GTZHour", tzInfo.hour);
                    inputJson.put("GTZMinute", tzInfo.minute);
                    inputJson.put("GTZDir", tzInfo.direction);
                }
            }

            inputData = inputJson.toString();

        } catch (JSONException e){
            e.printStackTrace();
        }

       return inputData;
    }

    @Override
    public void onBackPressed() {
        // Starting Horoscope first gives a shortcut launch a screen to land on once this one
        // finishes.
        if(openedFromShortcut){
            startActivity(new Intent(getApplicationContext(), Horoscope.class));
        }
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The spinner position is read directly in onClick and buildMatchingJson, so nothing is
        // stored on selection.
        view.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);

        if( resultCode == Activity.RESULT_OK){
            try {
                // On RESULT_OK the picked profile is loaded from the database by UserProfile's
                // current user id.
                UserProfile profileA = new DatabaseHandler(this).getUserDetails(UserProfile.getCurrentUserId());
                // First slot: unless the second slot already holds a chosen profile (tag
                // "active"), its tags and inactive image are reset to the gender opposite the new
                // first profile.
                if( firstProfileSelected ){
                    if(profileA.getGender().equals("Male") && !profileImage2.getTag().equals("active")){
                        profileImage1.setTag("boy");
                        profileImage2.setTag("girl");
                        profileImage2.setImageResource(R.drawable.girl);}
                    else if(!profileA.getGender().equals("Male") && !profileImage2.getTag().equals("active")){
                        profileImage1.setTag("girl");
                        profileImage2.setTag("boy");
                        profileImage2.setImageResource(R.drawable.boy);}
                    // The picked profile becomes the app's selected user, and the current user id
                    // is set back to selectedUserId so it points at the second slot again; with no
                    // second profile picked yet that is 0, and the report button will shake.
                    AppUtils.setSelectedUser(this, profileA);
                    profileData1Text.setText(formatBirthDetails(profileA));
                    profileData1Text.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    profileImage1.setImageResource(profileA.getGender().equals("Male")? R.drawable.boy_ac: R.drawable.girl_ac);
                    UserProfile.setCurrentUserId(selectedUserId);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    profileHolder2View.startAnimation(shake);
                }else{
                    // Second slot: its id goes into selectedUserId, and the "active" tag stops
                    // later first-slot picks from replacing its image.
                    profileData2Text.setText(formatBirthDetails(profileA));
                    selectedUserId = profileA.getId();
                    profileData2Text.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    profileImage2.setImageResource(profileA.getGender().equals("Male")? R.drawable.boy_ac: R.drawable.girl_ac);
                    profileImage2.setTag("active");
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    profileHolder2View.startAnimation(shake);
                }
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        } else {
        /**
         * User did not select anything from the list
         * if only one profile exist, show create new message else show select  message
         */
        if( profileData2Text.getText() == null) {
            String usercount = new DatabaseHandler(this).ListAllUsers().size() == 1? getString(R.string.create): getString(R.string.select );
            profileData2Text.setText (getString(R.string.tap_to_select,usercount));
        }
    }
    }
}
