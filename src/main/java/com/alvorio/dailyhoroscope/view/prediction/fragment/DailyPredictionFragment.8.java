package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;
import com.jakewharton.threetenabp.AndroidThreeTen;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPredictionFragment extends Fragment implements YourTodayListener {
  public static androidx.appcompat.app.f activity;
  public static TextView reportStatusText;
  public static LinearLayout reportStatusLayout;
  public TextView muhurthaEmptyText;
  public Button dasaButtonB;
  public TextView numerologyTomorrowText;
  public Button dasaButtonC;
  public TextView categoryLoveText;
  public View sunSignSection;
  public Button dasaButtonA;
  public TextView mantraSmallText;
  public View moonSignSection;
  public Button dasaButtonD;
  public TextView categoryCareerText;
  public View numerologySection;
  public Button dasaButtonE;
  public TextView locationText;
  public View mantraSection;
  public Button dasaButtonF;
  public TextView categoryHealthText;
  public View muhurthaSection;
  public Button dasaButtonG;
  public TextView categoryFinanceText;
  public View panchangaSection;
  public TextView panchangaPredictionText;
  public View loveMatchSection;
  public RatingBar ratingBar;
  public Button callButton;
  public View compatibilitySection;
  public Button chatButton;
  public RecyclerView panchangaList;
  public Button actionButton;
  public RecyclerView muhurthaRecyclerView;
  public Button calendarButton;
  public TextView dasaTextA;
  public Button consultButton;
  public TextView dasaTextB;
  public Button detailButtonJ;
  public TextView dasaTextC;
  public Button detailButtonL;
  public TextView abhijitMuhurthaText;
  public TextView luckyDetailText;
  public TextView abhijitStatusText;
  public TextView muhurthaTomorrowText;
  public TextView dasaResultText;
  public Context context;
  public TextView dailyTitleText;
  public TextView dasaTextF;
  public SwipeRefreshLayout swipeRefresh;
  public TextView headerText;
  public TextView dasaTextG;
  public DailyHoroscopeDatabase database;
  public TextView panchangaTomorrowText;
  public TextView dasaTextH;
  public UserVarients defaultUser;
  public AppCompatSpinner boySpinner;
  public ImageView directionImage;
  public AppCompatSpinner dateSpinner;
  public ImageView dasaIconB;
  public String selectedDate;
  public ImageView dasaIconC;
  public String[] dateParts;
  public Button detailButtonY;
  public ImageView abhijitIcon;
  public Button closeButton;
  public ImageView dasaIconResult;
  public YourTodayPresenter presenter;
  public CircleImageView avatarImage;
  public ImageView backImage;
  public SharedPreferences preferences;
  public RelativeLayout headerLayout;
  public LinearLayout compatibleLayout;
  public NestedScrollView scrollView;
  public RelativeLayout headerLayout2;
  public LinearLayout dasaLayoutB;
  public TextView predictionText;
  public RelativeLayout sectionCareerLayout;
  public TextView yourOrderText;
  public TextView diaryPredictionText;
  public RelativeLayout lockedLayout;
  public TextView dailyHeaderText;
  public TextView footerText;
  public RelativeLayout deityLockLayout;
  public TextView dasaTextK;
  public TextView currentSookshmaPranaText;
  public RelativeLayout muhurthaBlurLayout;
  public TextView dasaTextL;
  public TextView descriptionText;
  public RelativeLayout panchangaBlurLayout;
  public TextView numerologyErrorText;
  public ImageView iconImage;
  public LinearLayout cardLayout1;
  public TextView dasaTextN;
  public ApiDataProcess apiDataProcess;
  public ImageView moonSignImage;
  public LinearLayout cardLayout2;
  public TextView muhurthaErrorText;
  public TextView nameText;
  public LinearLayout cardLayout3;
  public TextView panchangaErrorText;
  public TextView currentSunSignText;
  public LinearLayout cardLayout4;
  public LinearLayout contentLayout;
  public TextView moonText;
  public LinearLayout muhurthaContentLayout;
  public LinearLayout dasaLayoutD;
  public LinearLayout contentLayout2;
  public LinearLayout compatibilityLayout;
  public LinearLayout dasaLayoutE;
  public TextView moonSignText;
  public LinearLayout abhijitSummaryLayout;
  public LinearLayout dasaLayoutF;
  public TextView moonSignDetailText;
  public LinearLayout crjSummaryLayout;
  public LinearLayout dasaLayoutG;
  public LinearLayout extraLayout;
  public LinearLayout financeLayout;
  public LinearLayout dasaLayoutH;
  public TextView currentMoonSignText;
  public View sookshmaPranaSection;
  public LinearLayout dasaLayoutI;
  public TextView ascendantText;
  public ImageView dasaImageA;
  public TextView luckyNumberText;
  public ImageView dasaImageB;
  public TextView colorOneText;
  public ImageView dasaImageC;
  public TextView colorTwoText;
  public ImageView numerologyErrorImage;
  public TextView colorThreeText;
  public ImageView dasaImageE;
  public TextView luckyDirectionText;
  public ImageView muhurthaErrorImage;
  public TextView numerologyPredictionText;
  public ImageView panchangaErrorImage;
  public TextView numerologyTodayText;
  public final Timer timer;
  public final String logTag;

  /**
   * Binds every view from the inflated layout, wires the zodiac spinners and rating bar, builds
   * the greeting, loads predictions and fills CurrentLocation from the default user's stored place
   * JSON. The method reads context, activity and defaultUser, so context and the static activity
   * must be set before it runs. It also assigns the static reportStatus views, so the last
   * fragment to bind owns them.
   */
  public final void bindViews(View view) throws Exception {
    // The timer is started first so that whatever it measures covers the whole binding and loading
    // sequence below.
    this.timer.startTime();
    reportStatusLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.reportstatus_ll);
    reportStatusText = view.findViewById(com.alvorio.horoscope.hindi.R.id.report_status_txt);
    compatibleLayout = view.findViewById(com.alvorio.horoscope.hindi.R.id.compatibleview);
    dasaLayoutB = view.findViewById(com.alvorio.horoscope.hindi.R.id.layout_yourorder);
    yourOrderText = view.findViewById(com.alvorio.horoscope.hindi.R.id.txt_yourorder);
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
    // This id comes from the com.razorpay R class, not the app's own R, so the layout must contain
    // a view with that library id or scrollView stays null.
    scrollView = view.findViewById(com.razorpay.R.id.scrollView);
    iconImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.sunsignimg);
    moonSignImage = view.findViewById(com.alvorio.horoscope.hindi.R.id.moonsignimg);
    predictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.applicabletillsookshmaprana);
    diaryPredictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.sookshmapranapredictiontv);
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
    numerologyTodayText = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerologytodaystv);
    numerologyTomorrowText = view.findViewById(com.alvorio.horoscope.hindi.R.id.numerologytomotv);
    categoryLoveText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytextview);
    mantraSmallText = view.findViewById(com.alvorio.horoscope.hindi.R.id.shortmantratextview);
    categoryCareerText = view.findViewById(com.alvorio.horoscope.hindi.R.id.longmantratextview);
    categoryHealthText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytodaystv);
    categoryFinanceText = view.findViewById(com.alvorio.horoscope.hindi.R.id.dietytomotv);
    panchangaPredictionText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todaypredpanchangatv);
    luckyDetailText = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurthatodaystv);
    muhurthaTomorrowText = view.findViewById(com.alvorio.horoscope.hindi.R.id.muhurthatomotv);
    headerText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todayspanchangatodaystv);
    panchangaTomorrowText = view.findViewById(com.alvorio.horoscope.hindi.R.id.todayspanchangatomotv);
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
    detailButtonL = view.findViewById(R.id.moonsignblurbtn); // Moon Sign Link Report
    detailButtonJ = view.findViewById(R.id.sunsignblurbtn); // Sun Sign Link Report
    actionButton = view.findViewById(R.id.sookshmablurbtn); // Sookshma Prana Link Report
    calendarButton = view.findViewById(R.id.numerologyblurbtn); // Numerology Link Report
    consultButton = view.findViewById(R.id.mantrablurbtn); // Mantra Link Report
    chatButton = view.findViewById(R.id.muhurthablurbtn); // Muhurtham Link Report
    callButton = view.findViewById(R.id.panchangablurbtn); // Panchanga Link Report

    // Others
    muhurthaEmptyText = view.findViewById(R.id.no_muhurtha);
    // contentLayout2 and extraLayout were already bound above from the same ids; binding them
    // again leaves the same views in place.
    contentLayout2 = view.findViewById(R.id.linsunsign);
    extraLayout = view.findViewById(R.id.moonsignlin);
    cardLayout1 = view.findViewById(R.id.numerologylin);
    cardLayout3 = view.findViewById(R.id.panchangalinear);
    cardLayout2 = view.findViewById(R.id.mantralin);
    cardLayout4 = view.findViewById(R.id.sookshmalin);
    ratingBar = view.findViewById(R.id.ratingBar1);

    // One adapter over the zodiac string array is shared by both spinners, so both always offer
    // the same list in the same order.
    List<String> zodiacSigns = Arrays.asList(getResources().getStringArray(R.array.zodiac_array));
    ArrayAdapter<String> zodiacAdapter = new ZodiacAdapter(context, zodiacSigns);
    zodiacAdapter.setDropDownViewResource(R.layout.spinner_item);
    boySpinner.setAdapter(zodiacAdapter);
    dateSpinner.setAdapter(zodiacAdapter);

    // Each spinner gets its own listener holding this fragment, which lets a selection in one
    // spinner update fragment state.
    boySpinner.setOnItemSelectedListener(new SolarSpinnerSyncListener(this));
    dateSpinner.setOnItemSelectedListener(new MoonSpinnerSyncListener(this));

    // ThreeTen time zone data is initialised here, before the presenter or prediction loading can
    // need java.time style dates.
    AndroidThreeTen.init(getContext());
    // permitAll lifts every StrictMode check on the current thread, so disk and network work below
    // on the main thread is not flagged.
    StrictMode.setThreadPolicy(
        new StrictMode.ThreadPolicy.Builder().permitAll().build());
    defaultUser = StaticMethods.getDefaultUser(context);
    database = DailyHoroscopeDatabase.getInstance(context);
    preferences = context.getSharedPreferences("horoscopeCard", Context.MODE_PRIVATE);
    // The editor returned here is never kept or committed, so this line changes no stored value.
    context.getSharedPreferences("horoscopeCard", Context.MODE_PRIVATE).edit();
    dateParts = context.getResources().getStringArray(R.array.prediction_category_array);
    StringBuilder builder = new StringBuilder();
    String greeting = getResources().getString(R.string.good_morning);
    // Field 11 of Calendar is HOUR_OF_DAY, 0 to 23. For example 9 gives good morning, 14 gives
    // good afternoon and 19 gives good evening.
    int hourOfDay = Calendar.getInstance().get(11);
    // The three ranges cover every hour from 0 to 23, so the good_morning default from the line
    // above is always replaced by one branch.
    if (hourOfDay >= 0 && hourOfDay < 12) {
      greeting = getResources().getString(R.string.good_morning);
    } else if (hourOfDay >= 12 && hourOfDay < 16) {
      greeting = getResources().getString(R.string.good_afternoon);
    } else if (hourOfDay >= 16 && hourOfDay < 24) {
      greeting = getResources().getString(R.string.good_evening);
    }
    // The greeting becomes the chosen salutation, a space, the user name and a comma, for example
    // "Good morning Asha,". A null user name shows as "null".
    greeting = builder.append(greeting).append(" ").append(defaultUser.getUserName()).append(",").toString();
    this.dailyTitleText.setText(greeting);
    this.presenter = new YourTodayPresenter(this, activity, context);
    // The default user is read again here and its gender is stored in selectedDate, which holds
    // gender text despite its name.
    this.selectedDate = StaticMethods.getDefaultUser(context).getUserGender();

    // Highlight text is set up before loadPredictions runs, so predictions loaded from here can be
    // styled with it.
    StaticMethods.setHighlightText(context);
    // An empty string is passed as the argument, which asks loadPredictions for its default load
    // for this user.
    loadPredictions("");
    // Each section flag defaults to true when missing, so this branch runs only when all seven
    // keys are stored as false. The summary flag read inside it is not used.
    if (!preferences.getBoolean("sookshma", true) && !preferences.getBoolean("sunsign", true) && !preferences
        .getBoolean("moonsign", true)
        && !preferences.getBoolean("numerology", true) && !preferences.getBoolean("mantra", true) && !preferences
        .getBoolean("muhurtha", true)
        && !preferences.getBoolean("panchanga", true)) {
      preferences.getBoolean("summary", true);
    }
    try {
      // A null place JSON or a missing user makes this throw outside the JSONException catch, so a
      // user row with a place record is a precondition.
      String place = DailyHoroscopeDatabase.getInstance(context).getUser(defaultUser.getUserId())
          .getUserPlaceJson();
      JSONObject cplace = new JSONObject(place);
      // Old location values are cleared first so that a place without current_place leaves
      // CurrentLocation empty instead of showing the previous user's data.
      CurrentLocation.clearCurrentLocation();
      if (cplace.has("current_place")) {
        CurrentLocation.Place = cplace.get("current_place").toString();
        // An empty place name keeps whatever text locationText already shows.
        if (!CurrentLocation.Place.equals("")) {
          locationText.setText(CurrentLocation.Place);
        }
        // These keys are read with get, so if current_place is present but another key is missing,
        // a JSONException skips every assignment after it.
        CurrentLocation.TimeCorrection = cplace.get("currentTimeCorrection").toString();
        CurrentLocation.TimeZone = cplace.get("current_time_zone").toString();
        int deg;
        String dir;
        int min;
        // An empty degree string means no latitude was stored. Latitude is then left as an empty
        // string rather than parsed.
        if (cplace.get("current_latitude_deg").toString().equals("")) {
          CurrentLocation.Latitude = "";
        } else {
          // Integer.valueOf throws NumberFormatException on text that is not a number, and that
          // exception is not caught here.
          deg = Integer.valueOf(cplace.get("current_latitude_deg").toString());
          min = Integer.valueOf(cplace.get("current_latitude_min").toString());
          dir = cplace.get("current_lat_dir").toString();
          // Latitude is formatted with a two digit degree, for example deg 9, min 5, dir N gives
          // "09.05N", assuming padNumber pads with zeros to the given width.
          CurrentLocation.Latitude = padNumber(deg, 2) + "." + padNumber(min, 2) + dir;
        }
        if (cplace.get("current_longitude_deg").toString().equals("")) {
          CurrentLocation.Longitude = "";
        } else {
          deg = Integer.valueOf(cplace.get("current_longitude_deg").toString());
          min = Integer.valueOf(cplace.get("current_longitude_min").toString());
          dir = cplace.get("current_long_dir").toString();
          // Longitude uses three digit degrees because they go up to 180, for example deg 76, min
          // 30, dir E gives "076.30E".
          CurrentLocation.Longitude = padNumber(deg, 3) + "." + padNumber(min, 2) + dir;
        }
      }
    } catch (JSONException e) {
    }

    int intRatingValue;
    try {
      // A failed read of the stored rating counts as 0, meaning the user has not rated yet.
      intRatingValue = SharedPreferenceMethods.getIntFromSharedPreference(context, "rating_value");
    } catch (Exception e) {
      e.printStackTrace();
      intRatingValue = 0;
    }
    // The listener is set before the rating layout's visibility is decided, so it is ready
    // whenever the layout is shown.
    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    // The rating prompt is shown only while no rating is stored; any other stored value hides it.
    if (intRatingValue == 0) {
      financeLayout.setVisibility(View.VISIBLE);
    } else {
      financeLayout.setVisibility(View.GONE);
    }
    // These four strings are fetched and then dropped, so the calls have no effect on the views.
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
    // Highlight tags are set only after all keyword strings above have been read, and they use the
    // static activity, which must not be null here.
    StaticMethods.setHighlightTags(activity);
  }

}
