package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.MuhurthaTimeModel;
import com.alvorio.dailyhoroscope.model.PanchangaModel;
import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayPresenter;
import com.alvorio.dailyhoroscope.view.prediction.adapter.MuhurthaAdapter;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPredictionFragment extends Fragment implements YourTodayListener {

    public static androidx.appcompat.app.f activity;

    public SharedPreferences preferences;
    public Context context;
    public int selectedTab = 0;

    public ArrayList<MuhurthaModel> muhurthaList;

    public Button callButton,consultButton;
    public Button dasaButtonA,dasaButtonC,dasaButtonG;
    public CircleImageView avatarImage;
    public Button actionButton;
    public ImageView dasaIconB;
    public TextView dasaTextA;
    public TextView dailyTitleText, mantraSmallText, categoryCareerText, deityNameText;
    public RelativeLayout deityLockLayout;
    public LinearLayout cardLayout2;
    public LinearLayout dasaLayoutE,dasaLayoutG,dasaLayoutH;
    public ImageView moonSignImage, dasaImageC, dasaImageE;
    public TextView moonSignText, categoryHealthText,colorOneText,categoryFinanceText;
    public TextView moonSignDetailText;
    public TextView dasaTextL,dasaTextN,muhurthaErrorText,muhurthaEmptyText;
    public ImageView muhurthaErrorImage;
    public LinearLayout extraLayout,muhurthaContentLayout;
    public RelativeLayout headerLayout2;
    public RecyclerView muhurthaRecyclerView;
    public RelativeLayout muhurthaBlurLayout;
    public YourTodayPresenter presenter;
    public TextView locationText,dailyHeaderText;

    public String lastResponse="";
    public final String doshaText;

    public ApiDataProcess apiDataProcess;
    public boolean dataFetching;



    /**
     * Spans every entry of AppConstants.selectedItems found in the view's text, ignoring case, as
     * a clickable span. Entries equal after trimming and lowercasing are linked only once; the
     * first spelling seen is the one kept.
     */
    public final void linkKeywords(TextView bodyText){
        // Matching runs on this lowercased, trimmed copy while spans go on the trimmed original,
        // so offsets line up only as long as lowercasing keeps the string length unchanged.
        String text = bodyText.getText().toString().toLowerCase().trim();
        List<com.gainwise.linker.a> addList = new ArrayList<>();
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
        // Every keyword gets the same flag and colour, so the per-keyword loops below never vary
        // in appearance.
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
        // Trimmed the same way as the search text so match indexes from the search fit this
        // string.
        SpannableString linked_text = new SpannableString(bodyText.getText().toString().trim());


        // The sort order decides which keyword claims an overlapping stretch first: a later
        // keyword whose match starts inside an earlier one's range is dropped.
        Collections.sort(addList, new com.gainwise.linker.b());

        // All ranges linked so far, across every keyword; used to reject matches that start inside
        // an existing link.
        List<com.gainwise.linker.e> all_positions = new ArrayList<>();
        for (int num = 0; num < addList.size(); num++) {
            ArrayList<com.gainwise.linker.e> position = addList.get(num).b;
            String word = addList.get(num).a.toLowerCase();
            Log.i("Linkeroo33", "word " + word);
            int index = 0;
            // A negative start is treated as zero by indexOf, so the first pass searches from the
            // beginning; -2 keeps it apart from indexOf's -1 "not found" that ends the loop.
            int index2 = -2;
            int lastIndex = 0;
            while (index2 != -1) {
                index = text.toLowerCase().indexOf(word.toLowerCase(), index2);
                // An empty keyword matches at the same index each time; comparing with lastIndex
                // stops that repeat. Because lastIndex starts at 0, a match at index 0 is skipped
                // for every keyword.
                if (index != -1 && lastIndex!=index) {
                    com.gainwise.linker.e textVerifier = new com.gainwise.linker.e(index, index + word.length());

                    // Only the start of a new match is checked, so a match that begins before a
                    // linked range and runs into it is still accepted and the spans overlap.
                    if (all_positions.size() != 0) {
                        // skip a match that starts inside an already linked range
                        boolean isInvalid = true;
                        for (int i = 0, all_posSize = all_positions.size(); i < all_posSize; i++) {
                            com.gainwise.linker.e listPositions = all_positions.get(i);
                            int start_index = listPositions.a;
                            int end_index = listPositions.b;
                            if (index >= start_index && index < end_index) {
                                isInvalid = false;
                                break;
                            }
                        }
                        if (isInvalid) {
                            position.add(textVerifier);
                            all_positions.add(textVerifier);
                        }
                        // lastIndex is updated only on this branch, so the first match ever
                        // accepted leaves it at 0.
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
            // The positions list belongs to the keyword object, so calling this again with the
            // same list objects would add more positions to it.
            for (int i = 0; i < positions.size(); i++) {

                linked_text.setSpan(new com.gainwise.linker.c(keyword, onclick, addList.get(num).d, addList.get(num).c), positions.get(i).a, positions.get(i).b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured
        // background behind it.
        bodyText.setHighlightColor(0);
        // Without LinkMovementMethod the clickable spans get no touch events.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        bodyText.setText(linked_text, TextView.BufferType.SPANNABLE);
    }



    /**
     * The data must be a JSON array holding at least two objects: element 0 for tab 0 and element
     * 1 for the other tab. An "error" key in either one shows the no-data state for both tabs.
     */
    public final void showDeityPrediction(int tabIndex,String deityData){
        try {

            JSONArray jsonArray = new JSONArray(deityData);
            JSONObject defaultJson = jsonArray.getJSONObject(0);
            JSONObject predictJson = jsonArray.getJSONObject(1);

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
                // Any tabIndex other than 0 reads element 1, but only exactly 1 can unlock the
                // content below, so other values always show the locked layout.
                if (tabIndex == 0) {
                    json = jsonArray.getJSONObject(0);
                    // The text sits two levels down, as Prediction.Prediction inside the chosen
                    // element; a missing key or a missing isPurchased throws and falls into the
                    // no-data catch.
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(0).getBoolean("isPurchased");
                }
                else {
                    json = jsonArray.getJSONObject(1);
                    json = json.getJSONObject("Prediction");
                    isPurchased = jsonArray.getJSONObject(1).getBoolean("isPurchased");
                }

                // Tab 0 is always shown; tab 1 is shown only when purchased, and otherwise the
                // lock layout and both buttons are displayed.
                if (tabIndex == 0 ||(tabIndex ==1 && isPurchased) ){

                    cardLayout2.setVisibility(View.VISIBLE);
                    deityLockLayout.setVisibility(View.GONE);

                    JSONObject body = json.getJSONObject("Prediction");
                    deityNameText.setText(body.getString("Deity"));
                    mantraSmallText.setText(body.getString("DietyMantraSmall"));
                    categoryCareerText.setText(body.getString("DietyMantraBig"));

                    // Called after setText because linkKeywords reads the text already in the
                    // view.
                    linkKeywords(mantraSmallText);
                    linkKeywords(categoryCareerText);

                    Drawable drawable;

                    // DeityID is used for the image when present; otherwise the display name is
                    // looked up, which needs getGodImageRes to accept either form.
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
                            new androidx.appcompat.app.f(),
                            null
                    );

                    // Only the two-button hide runs when purchased; when not purchased,
                    // consultButton keeps whatever visibility it already had.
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
            showTextAndHide(getResources().getString(R.string.no_data),dasaTextN,dasaLayoutG,dasaImageE);
            hideButtons(dasaButtonG, consultButton);
        }
    }



    /**
     * Same two-element layout and tab rules as the deity section, but using the moon-sign views
     * and buttons.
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

                    // Parsed with the "yyyy-MM-dd HH:mm:ss" pattern; if the formatter output does
                    // not match, parse throws and the whole section shows no data. The values
                    // built here are not used afterwards.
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
                    // A bad Prediction field is only logged here, so the sign image and name below
                    // still load.
                    try {
                        moonSignDetailText.setText(Html.fromHtml(json.getString("Prediction"), Html.FROM_HTML_MODE_COMPACT));
                        linkKeywords(moonSignDetailText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The image is set even for an empty Value; only the name text is skipped for
                    // an empty value.
                    moonSignImage.setBackgroundResource(presenter.getZodiacImage(json.getString("Value")));
                    if (!json.getString("Value").equals("")) {

                        String moonSign = presenter.getMoonSign(json.getString("Value"));
                        SpannableStringBuilder text = new SpannableStringBuilder(moonSign);
                        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        moonSignText.setText(text);
                        linkKeywords(moonSignText);
                    }

                    // The raw Value string is sent as the user attribute, not the display name.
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
                            new androidx.appcompat.app.f(),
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
     * Builds the muhurtha list from the array at Prediction.Prediction. Each item needs MType,
     * MStart and MEnd; a missing one throws and shows the no-data state.
     */
    public final void showMuhurthaTimes(int tabIndex, String muhurthaData){
        try {
            JSONArray jsonArray = new JSONArray(muhurthaData);
            JSONObject defaultJson = jsonArray.getJSONObject(0);
            JSONObject predictJson = jsonArray.getJSONObject(1);

            if (defaultJson.has("error") || predictJson.has("error")){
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

                    // Distinct types in order of first appearance, which sets both the list row
                    // order and the names used in the summary text.
                    List list2 = new ArrayList<>();
                    for (String names : nameList) {
                        if (!list2.contains(names)) {
                            list2.add(names);
                        }
                    }


                    // Groups start and end times by type. Items of one type need not be next to
                    // each other, and their times keep their order in the input.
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
                    ArrayList<MuhurthaModel> muhurthaList = new ArrayList<>();

                    for (int j=0;j<list2.size();j++){
                        muhurthaList.add(new MuhurthaModel((String) list2.get(j),timesMap.get(list2.get(j))));
                    }

                    // This count is never read. Its order follows HashSet iteration, not list2.
                    for (Object temp : foo) {
                        countList.add(Collections.frequency(nameList, temp));
                    }

                    int sz = list2.size();

                    try {

                        if (list2.size() > 1) {
                            if (list2.size()>2) {
                                // Example: types A, B, C, D give "A, B" plus "and 2 others", since
                                // sz-2 = 2.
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
                            // Reads the name from the first raw item; with one distinct type this
                            // equals list2.get(0).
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

                    // Stored on the field so the list stays available after the method ends; the
                    // local variable hides the field above.
                    this.muhurthaList = muhurthaList;

                    // Uses the static activity, which must be set before this runs.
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
                            new androidx.appcompat.app.f(),
                            null
                    );


                    if (isPurchased){
                        hideButtons(dasaButtonA, actionButton);
                    }
                    else
                        dasaButtonA.setVisibility(View.VISIBLE);

                    // An empty list overrides the unlock button state set just above: the button
                    // is hidden and the empty message is shown.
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

}
