package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.MuhurthaTimeModel;
import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPredictionFragment extends Fragment implements YourTodayListener {

    public TextView headerText;
    public TextView headerText2;
    public TextView dailyHeaderText;
    public TextView dailyTitleText;
    public RelativeLayout headerLayout;
    public RelativeLayout sectionCareerLayout;
    public LinearLayout lockedLayout;
    public TextView predictionText;
    public RelativeLayout cardLayout4;
    public LinearLayout contentLayout2;
    public LinearLayout contentLayout;
    public ArrayList<MuhurthaModel> muhurthaList;
    public Button detailButtonL;
    public TextView descriptionText2;
    public TextView currentMoonSignText;
    public CircleImageView avatarImage;
    public TextView categoryCareerText;
    public TextView descriptionText;
    public ImageView iconImage;
    public TextView nameText;
    public ImageView dasaImageA;
    public TextView dasaTextK;
    public LinearLayout dasaLayoutD;
    public Button dasaButtonB;
    public ImageView dasaImageB;
    public Button dasaButtonF;
    public Button callButton;
    public Button chatButton;
    public Button calendarButton;
    public static ProgressDialog progressDialog;
    public TextView colorOneText;
    public TextView luckyDetailText;
    public Context context;
    public static androidx.appcompat.app.f activity;
    public YourTodayPresenter presenter;
    public NestedScrollView scrollView;
    public final String doshaText;
    public boolean hasLoaded;
    public int selectedTab = 0;
    public final String emptyTextB;

    public ApiDataProcess apiDataProcess;

    /**
     * Builds a plain-text share message for one card and hands it to shareText. URL is a card key
     * such as "Panchanga" or "Muhurthas", not a web address; the same key picks the header
     * template, the text layout and the tracked share action. The progress dialog shown on entry
     * is not dismissed anywhere in this method.
     */
    public final void sharePrediction(String URL, String predictionData, String title, boolean InForeground) {
        String emptyTextB = this.emptyTextB;
        showProgressDialog(activity);

        String share_text = getResources().getString((R.string.share_footer));
        // Only "Muhurthas", "Panchanga" and "Horoscope Summary" have their own header template;
        // every other key, including unknown ones, uses share_prediction.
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
                // predictionData must be a JSON array of at least two entries. "Horoscope Summary"
                // always reads entry 0. For every other key entry 1 is read first, so an array
                // with a single entry throws and nothing is shared.
                if (URL.equals("Horoscope Summary")) {
                    obj1 = jsonArray.getJSONObject(0);
                } else {
                    JSONObject obj = jsonArray.getJSONObject(1);
                    boolean isPurchased = obj.getBoolean("isPurchased");

                    // Entry 1 is shared only when the caller is in the foreground and entry 1 is
                    // marked purchased; otherwise entry 0 is shared.
                    if (InForeground && isPurchased) {
                        obj1 = jsonArray.getJSONObject(1);
                    } else {
                        obj1 = jsonArray.getJSONObject(0);
                    }
                }

                if (URL.equals("Sookshma-Prana prediction") ||
                        URL.equals("Sunsign prediction") ||
                        URL.equals("Moonsign prediction")) {

                    // The "Prediction" field holds JSON as text, and its own "Prediction" holds
                    // the HTML prediction. It is parsed twice, then rendered to plain text with
                    // the markup removed.
                    predictionString = Html.fromHtml(
                            new JSONObject(obj1.get("Prediction").toString())
                                    .get("Prediction").toString())
                            .toString();

                } else if (URL.equals("Numerology prediction")) {

                    // Same double-nested "Prediction" text as the sign cards; the inner object
                    // carries the lucky colour, number and direction and the day's guideline.
                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

                    predictionString =
                            context.getString(R.string.lucky_colour) + ssdd.get("LuckyColor") + "\n" +
                                    context.getString(R.string.lucky_number) + ssdd.get("LuckyNumber") + "\n" +
                                    context.getString(R.string.lucky_direction) + ssdd.get("LuckyDirection") + "\n\n" +
                                    context.getString(R.string.prediction_txt) + ssdd.get("NumerologyGuidelineForTheDay");

                } else if (URL.equals("Manthra")) {

                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

                    predictionString =
                            context.getString(R.string.mantra_short) + ssdd.get("DietyMantraSmall") + "\n\n" +
                                    context.getString(R.string.mantra_long) + ssdd.get("DietyMantraBig") + "\n";

                } else if (URL.equals("Muhurthas")) {

                    // The muhurtha text comes from muhurthaList, not from predictionData. The
                    // array is still parsed and indexed above, so predictionData must still be
                    // valid. An empty list leaves the body empty, and a type with no entries adds
                    // only its name line.
                    for (int ii = 0; ii < muhurthaList.size(); ii++) {
                        predictionString += muhurthaList.get(ii).getType() + "\n";

                        for (int j = 0; j < muhurthaList.get(ii).getData().size(); j++) {
                            // Every entry of getData() must be a MuhurthaTimeModel; any other type
                            // throws ClassCastException, which the JSONException handlers do not
                            // catch.
                            MuhurthaTimeModel wit = (MuhurthaTimeModel) muhurthaList.get(ii).getData().get(j);
                            predictionString += wit.getStartTime() + "  " + wit.getEndTime() + "\n";
                        }
                    }

                } else if (URL.equals("Panchanga")) {

                    JSONObject obajacth = new JSONObject(obj1.get("Prediction").toString());
                    JSONObject ssdd = new JSONObject(obajacth.get("Prediction").toString());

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

                    // A single space in StarChangetime means there is no star change to report, so
                    // the line is left out. An empty string does not match and still adds the
                    // line.
                    if (!ssdd.get("StarChangetime").equals(" ")) {
                        predictionString += context.getString(R.string.star_remains) + ssdd.get("StarChangetime") + "\n";
                    }

                } else if (URL.equals("Horoscope Summary")) {

                    // A failure here is caught locally. Whatever text was built before the
                    // failure, possibly just the empty string, is still tracked and shared below.
                    try {
                        JSONObject Shareobject = new JSONObject(obj1.get("Prediction").toString());

                        JSONObject summary = new JSONObject(Shareobject.getString("Favourable"));
                        JSONArray house_time_periodsArray = new JSONArray(summary.getString("House"));
                        JSONArray married_life_time_periodsArray = new JSONArray(summary.getString("Marriage"));
                        JSONArray career_time_periodsArray = new JSONArray(summary.getString("Career"));
                        JSONArray business_time_periodsArray = new JSONArray(summary.getString("Business"));

                        predictionString = context.getString(R.string.ihave);

                        // emptyTextB holds the yoga names and doshaText the dosha names. Each is
                        // added only when non-empty, and "and" joins them only when both are
                        // present.
                        if (!emptyTextB.equals("")) {
                            predictionString += emptyTextB + context.getString(R.string.yogas_and);
                        }

                        if (!emptyTextB.equals("") && !doshaText.equals("")) {
                            predictionString += context.getString(R.string.and) + doshaText + context.getString(R.string.dosha_horoscope);
                        } else if (emptyTextB.equals("") && !doshaText.equals("")) {
                            predictionString += doshaText + context.getString(R.string.dosha_horoscope);
                        }

                        try {
                            // With no yogas and no doshas the counts follow "ihave" directly. For
                            // example, 3 career, 2 marriage, 1 house and 0 business periods read
                            // as career 3, marriage 2, house construction 1 and business 0, each
                            // followed by the excellent-periods label. Otherwise a "my horoscope …
                            // also" bridge is added first.
                            if (emptyTextB.equals("") && doshaText.equals("")) {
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
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Tracking and indexing run only when every step above succeeded, and always
                // before the share sheet opens.
                MoEngageEventTracker.setShareActions(context, "Your today", URL);
                com.google.firebase.appindexing.FirebaseUserActions.getInstance(context).end(buildShareAction());

                // The message is the header, a blank line, the body, a blank line, then the footer
                // with the store link built from this app's package name.
                shareText(shareText + "\n\n" + predictionString + "\n\n" + share_text +
                        " - https://play.google.com/store/apps/details?id=" +
                        context.getPackageName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * data is a JSON array with yesterday at index 0 and today at index 1. showPos 0 picks
     * yesterday and any other value picks today. Any exception, including bad JSON, fewer than two
     * entries or a date parse failure, ends in the no-data state.
     */
    public final void showYourTodayData(int showPos, String data) {
        try {
            JSONArray pre = new JSONArray(data);
            JSONObject yesterday = pre.getJSONObject(0);
            JSONObject today = pre.getJSONObject(1);

            // An "error" key in either entry hides the whole card, even when the entry being shown
            // is fine.
            if (!yesterday.has("error") && !today.has("error")) {
                dasaImageA.setVisibility(View.GONE);
                dailyHeaderText.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                JSONObject predictionObj;
                boolean isPurchased;
                if (showPos == 0) {
                    predictionObj = yesterday.getJSONObject("Prediction");
                    isPurchased = yesterday.getBoolean("isPurchased");

                    // This parse runs only for showPos 0. A parse failure throws to the outer
                    // handler, which shows no data instead of the prediction.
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

                // The prediction body is shown for yesterday always, and for today only when it is
                // purchased. Otherwise the header with its action buttons is shown instead.
                if (!((showPos == 0) || (showPos == 1 && isPurchased))) {
                    lockedLayout.setVisibility(View.GONE);
                    dasaButtonB.setVisibility(View.VISIBLE);
                    detailButtonL.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.VISIBLE);
                } else {
                    lockedLayout.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.GONE);

                    String endDate = predictionObj.getString("End");
                    try {
                        // "hh" reads the End hour on a 12-hour clock. If parsing or formatting
                        // fails, the raw End string is shown unchanged.
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date start = input.parse(endDate);
                        SimpleDateFormat output = new SimpleDateFormat("MMMM dd, hh:mm a", Locale.ENGLISH);
                        endDate = output.format(start);
                    } catch (Exception ignored) {
                    }

                    headerText2.setText(getResources().getString(R.string.applicable) + " " + endDate);
                    predictionText.setText(Html.fromHtml(predictionObj.getString("Prediction")));
                    linkKeywords(predictionText);

                    ProductEntry productEntry = new ProductEntry("Home Screen Your Today",
                            "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", new androidx.appcompat.app.f(), null);

                    // A purchased entry needs no purchase buttons, so both are hidden; otherwise
                    // only dasaButtonB is shown.
                    if (isPurchased) {
                        hideButtons(dasaButtonB, detailButtonL);
                    } else {
                        dasaButtonB.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The no-data state shows the message and hides the content and the image. It is
                // the same for server errors and for thrown exceptions.
                showTextAndHide(getResources().getString(R.string.no_data), dailyHeaderText, contentLayout, dasaImageA);
                hideButtons(dasaButtonB, detailButtonL);
            }
        } catch (Exception e) {
            showTextAndHide(getResources().getString(R.string.no_data), dailyHeaderText, contentLayout, dasaImageA);
            hideButtons(dasaButtonB, detailButtonL);
        }
    }

    /**
     * Same layout rules as showYourTodayData, applied to the sun-sign card and its own views. The
     * "Value" field names the sign and drives the icon, the label and a user attribute.
     */
    public final void showSunsignData(int showPos, String data) {
        try {
            JSONArray pre = new JSONArray(data);
            JSONObject yesterday = pre.getJSONObject(0);
            JSONObject today = pre.getJSONObject(1);

            // An "error" key in either entry hides the card, whichever day is selected.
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
                    contentLayout2.setVisibility(View.GONE);
                    dasaButtonF.setVisibility(View.VISIBLE);
                    chatButton.setVisibility(View.VISIBLE);
                    sectionCareerLayout.setVisibility(View.VISIBLE);

                } else {
                    contentLayout2.setVisibility(View.VISIBLE);
                    sectionCareerLayout.setVisibility(View.GONE);

                    // A failure to read or render the prediction text is caught here, so the icon,
                    // the sign label and the buttons below are still set.
                    try {
                        nameText.setText(Html.fromHtml(predictionObj.getString("Prediction"),
                                Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                        linkKeywords(nameText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The icon is set even when Value is empty; what getZodiacImage returns for
                    // that case decides the image.
                    iconImage.setBackgroundResource(presenter.getZodiacImage(predictionObj.getString("Value")));

                    // The sign label is set only for a non-empty Value; otherwise descriptionText
                    // keeps its earlier text.
                    if (!predictionObj.getString("Value").equals("")) {
                        SpannableStringBuilder spannable = new SpannableStringBuilder(
                                presenter.getZodiacSign(predictionObj.getString("Value")));

                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        // The bold span covers the whole label, and inclusive ends keep any text
                        // added at either edge bold too.
                        spannable.setSpan(styleSpan, 0, spannable.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        descriptionText.setText(spannable);
                        linkKeywords(descriptionText);
                    }

                    // Records Value as the user's zodiac sign every time today's or yesterday's
                    // sun-sign entry is shown, even when it is empty.
                    MoEngageEventTracker.setUserAttributeZodiacSign(context, predictionObj.getString("Value"));

                    ProductEntry productEntry = new ProductEntry("Sunsign",
                            "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", new androidx.appcompat.app.f(), null);

                    // Purchased entries hide both purchase buttons; otherwise only dasaButtonF is
                    // made visible.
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
     * Sets the title, menu and click handler of each card toolbar. Every listener receives this
     * fragment and its own toolbar, so menu actions know which card they belong to.
     */
    public final void setupToolbars(View view) {

        // Sookshma / Sub prana
        Toolbar subpranatoolbar = view.findViewById(R.id.sookshmapranatoolbar);
        // The menu is cleared before it is inflated so that calling this again on the same view
        // does not add the menu items twice.
        subpranatoolbar.getMenu().clear();
        subpranatoolbar.setTitle(getResources().getString(R.string.spp_title));
        subpranatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        subpranatoolbar.setOnMenuItemClickListener(new ToolbarMenuItemClickListener(this, subpranatoolbar));

        // Sunsign
        Toolbar sunsigntoolbar = view.findViewById(R.id.sunsigntoolbar);
        sunsigntoolbar.getMenu().clear();
        sunsigntoolbar.setTitle(getResources().getString(R.string.sunsign));
        sunsigntoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        sunsigntoolbar.setOnMenuItemClickListener(new SunsignMenuListener(this, sunsigntoolbar));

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
                new androidx.privacysandbox.ads.adservices.java.internal.a(this, manthratoolbar));

        // Muhurtha
        Toolbar muhurthatoolbar = view.findViewById(R.id.muhurthatoolbar);
        muhurthatoolbar.getMenu().clear();
        muhurthatoolbar.setTitle(getResources().getString(R.string.muhurthahomefrag));
        muhurthatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        muhurthatoolbar.setOnMenuItemClickListener(new MuhurthaMenuListener(this, muhurthatoolbar));

        // Panchanga
        Toolbar panchangatoolbar = view.findViewById(R.id.todayspanchangatoolbar);
        panchangatoolbar.getMenu().clear();
        panchangatoolbar.setTitle(getResources().getString(R.string.panchangahomefrag));
        panchangatoolbar.inflateMenu(R.menu.cardtoolbarmenu);
        panchangatoolbar.setOnMenuItemClickListener(new PanchangaMenuListener(this, panchangatoolbar));
    }
}
