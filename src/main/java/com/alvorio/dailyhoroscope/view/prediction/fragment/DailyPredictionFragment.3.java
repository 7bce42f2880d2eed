package com.alvorio.dailyhoroscope.view.prediction.fragment;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alvorio.dailyhoroscope.model.PanchangaModel;
import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.consultancy.model.LuckyColorModel;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.prediction.adapter.PanchangaAdapter;
import com.alvorio.horoscope.hindi.R;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the daily prediction cards (numerology, panchanga, Dasa summary) and parses their JSON
 * into the views; every card method expects a two-element array where index 0 is today and index 1
 * is tomorrow.
 */
public class DailyPredictionFragment extends Fragment implements YourTodayListener {

    public static AppCompatActivity activity;
    public int selectedTab = 0;

    public TextView headerText1;
    public TextView headerText2;
    public TextView locationText;
    public TextView luckyColorText;
    public TextView luckyColorTextDescription;
    public TextView luckyDirectionText;
    public TextView colorOneText;
    public TextView colorTwoText;
    public TextView colorThreeText;
    public TextView panchangaErrorText;
    public TextView dasaTextB;
    public TextView dasaTextC;
    public TextView abhijitMuhurthaText;
    public TextView abhijitStatusText;

    public ImageView directionImage;
    public ImageView dasaIconC;
    public ImageView abhijitIcon;
    public ImageView panchangaErrorImage;

    public RecyclerView panchangaList;

    public Button dasaButtonD;
    public Button dasaButtonE;

    public Button detailButtonJ;
    public Button detailButtonK;

    public Button calendarButton;
    public Button callButton;

    public RelativeLayout panchangaBlurLayout;

    public LinearLayout compatibilityLayout;

    public LinearLayout contentLayout2;
    public LinearLayout cardLayout1;

    public RelativeLayout lockedLayout;

    public LinearLayout crjSummaryLayout;
    public LinearLayout abhijitSummaryLayout;
    public LinearLayout cardLayout3;
    public LinearLayout dasaLayoutF;
    public LinearLayout dasaLayoutI;

    public TextView diaryPredictionText;
    public TextView categoryCareerText;
    public TextView categoryHealthText;
    public TextView categoryFinanceText;

    public TextView numerologyPredictionText;
    public TextView luckyNumberText;
    public TextView numerologyErrorText;

    public ImageView numerologyErrorImage;

    public String dasaLord;
    public String raahuKaalEnd;
    public String abhijitStart;
    public String abhijitEnd;
    public Context context;

    public TextView dailyTitleText;
    public TextView dailyHeaderText;
    public boolean dataFetching;


    /**
     * fromWhere 0 shows today's numerology and 1 shows tomorrow's. Any other value reads
     * tomorrow's data but renders the locked card, because the unlock condition below only admits
     * 0 or 1.
     */
    public final void showNumerology(final int fromWhere, String jsonString) {
        try {
            // Parsing errors, a missing element 1, or a missing key all fall through to the catch
            // block, which shows the same "no data" state as an explicit error entry.
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject todayObject = jsonArray.getJSONObject(0);
            JSONObject tomorrowObject = jsonArray.getJSONObject(1);

            // An "error" key in either day hides the whole card, even when the other day on its
            // own would have been usable.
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
                if (fromWhere == 0) {

                    // The numerology payload is nested twice under "Prediction", as in
                    // {"Prediction":{"Prediction":{...}}}; a single level throws and lands in the
                    // catch block.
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

                // Today is always unlocked. Tomorrow is unlocked only when its own isPurchased
                // flag is true; otherwise the locked layout and the purchase buttons are shown
                // instead.
                if (fromWhere == 0 || (fromWhere == 1 && isPurchased)) {
                    cardLayout1.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);

                    // LuckyNumber is read as a string and also drives getLuckyColor, so one value
                    // sets both the number text and the colour chips.
                    luckyNumberText.setText(numerologyObject.getString("LuckyNumber"));
                    LuckyColorModel luckyColor = getLuckyColor(numerologyObject.getString("LuckyNumber"));
                    colorOneText.setText(luckyColor.getColorText1());
                    colorTwoText.setText(luckyColor.getColorText2());

                    // An empty third colour text means the lucky number maps to only two colours,
                    // so the third chip is hidden rather than shown blank.
                    if (luckyColor.getColorText3().equals("")) {
                        colorThreeText.setVisibility(View.GONE);
                    } else {
                        colorThreeText.setText(luckyColor.getColorText3());
                        colorThreeText.setVisibility(View.VISIBLE);
                        colorThreeText.setBackground(getResources().getDrawable(luckyColor.getColor3()));
                        // Light chip backgrounds (white, yellow, cream, milky) get the divider
                        // text colour and gray gets the secondary text colour, so the label stays
                        // readable. Every other colour uses white text. The comparison is against
                        // localized strings, so getLuckyColor must return those same resource
                        // strings.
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
                    // The direction arrow is rotated by the model's value, so the drawable must
                    // point at the zero-degree direction by default.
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

                    // Once the day is purchased, both purchase buttons are hidden. For an
                    // unpurchased today only the Dasa button is forced visible, and the calendar
                    // button keeps its previous visibility.
                    if (isPurchased) {
                        hideButtons(dasaButtonE, calendarButton);
                    } else {
                        dasaButtonE.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Locked tomorrow: the content card is hidden and both purchase buttons are
                    // shown together with the lock overlay.
                    cardLayout1.setVisibility(View.GONE);
                    dasaButtonE.setVisibility(View.VISIBLE);
                    calendarButton.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure above, including JSON, parse or resource errors, collapses to the "no
            // data" state and hides the purchase buttons.
            showTextAndHide(getResources().getString(R.string.no_data), numerologyErrorText, dasaLayoutF, numerologyErrorImage);
            hideButtons(dasaButtonE, calendarButton);
        }
    }

    /**
     * Same today/tomorrow and locking rules as showNumerology, with "Prediction" nested twice in
     * the same way.
     */
    public final void showPanchanga(final int fromWhere, String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject todayObject = jsonArray.getJSONObject(0);
            JSONObject tomorrowObject = jsonArray.getJSONObject(1);

            // Both the summary strip and the compatibility block are hidden together with the
            // card, so no stale Abhijit or Rahu text stays on screen.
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
                    // An empty current-location place falls back to the default user's place of
                    // birth, and that fallback is also recorded as the user's current-location
                    // attribute.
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
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.day), panchObject.getString("Day"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.weekday), panchObject.getString("DOW"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.month), panchObject.getString("Month"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.year), panchObject.getString("Year"), ""));
                    panchangaModels.add(new PanchangaModel(context.getString(R.string.star), panchObject.getString("Star"), ""));
                    // A StarChangetime of a single space is treated as "no star change today", and
                    // the row is left out. An empty string does not match this test, so it would
                    // still be shown.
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

                    // These four time strings are kept in fields and must be in "hh:mm a" English
                    // format, for example "09:00 AM"; any other form makes the parse below throw
                    // and the whole card shows "no data".
                    dasaLord = panchObject.getString("RaahuKaalStart");
                    raahuKaalEnd = panchObject.getString("RaahuKaalEnd");

                    abhijitStart = panchObject.getString("AbhijitStart");
                    abhijitEnd = panchObject.getString("AbhijitEnd");

                    // Live Rahu Kaal and Abhijit status is computed only for today. For tomorrow
                    // the status views keep whatever they last showed.
                    if (fromWhere == 0) {

                        Calendar calendar = Calendar.getInstance();
                        // The current time is formatted and then parsed back with the same
                        // pattern, so all five Dates fall on the same reference day and only the
                        // time of day is compared. For example, 10:30 AM falls between a 09:00 AM
                        // start and a 10:30 AM end only if it is strictly before the end.
                        DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                        String formattedDate = formatter.format(calendar.getTime());
                        Date an = formatter.parse(dasaLord);
                        Date an1 = formatter.parse(raahuKaalEnd);
                        Date abhijitST = formatter.parse(abhijitStart);
                        Date abhijitEN = formatter.parse(abhijitEnd);
                        Date currentDT = formatter.parse(formattedDate);

                        // The three checks use strict before and after, so at exactly the start or
                        // end minute none of them matches, and the Rahu views keep their earlier
                        // text.
                        if (currentDT.before(an)) {
                            dasaTextC.setVisibility(View.GONE);
                            dasaTextB.setText(String.format(context.getString(R.string.raahuKaal_will_start), dasaLord, raahuKaalEnd));
                            dasaTextB.setTextColor(getResources().getColor(R.color.textcolorhometabbrowinish));
                            dasaIconC.setImageResource(R.drawable.ic_rahu);

                            linkKeywords(dasaTextB);
                        }
                        // The window does not wrap past midnight: a start later than the end never
                        // satisfies this check.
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
                        // The Abhijit checks follow the same strict-bound rule as the Rahu Kaal
                        // checks. Before the window opens, the status label is hidden; the later
                        // branches set its text but never make it visible again.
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

                    // A new layout manager and adapter are built on every call, so calling this
                    // again replaces the list instead of appending to it.
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    panchangaList.setLayoutManager(llm);
                    panchangaList.setHasFixedSize(true);
                    PanchangaAdapter mAdapter = new PanchangaAdapter(panchangaModels);
                    mAdapter.notifyDataSetChanged();
                    panchangaList.setAdapter(mAdapter);

                    new ProductEntry("Panchanga", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A",
                            new AppCompatActivity(), null);

                    // Purchase-button handling mirrors showNumerology: purchased hides both
                    // buttons, while unpurchased today shows only the Dasa button.
                    if (isPurchased) {
                        hideButtons(dasaButtonD, detailButtonJ);
                    } else {
                        dasaButtonD.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Locked tomorrow: the blur overlay and both purchase buttons are shown and
                    // the card content is hidden.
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
     * Routes a category index (0 to 7) to its renderer, always passing fromWhere 0, so every route
     * renders today's data. An index outside 0 to 7 does nothing.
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
            // The Dasa summary is the "Prediction" field of element 0, stored as a JSON string
            // rather than an object, so it is parsed a second time into a JSONObject.
            try {
                JSONArray Dasa_data = new JSONArray(jsonString);
                // Without a "Prediction" field the summary strip is hidden rather than shown
                // empty.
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

}
