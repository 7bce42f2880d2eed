package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ActionButtonClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CategoryClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DismissOrRefreshListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CouponProfileClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogOkClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LuckyDetailClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PanchangaClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ToolbarNavigationListener;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import org.json.JSONObject;

public class DailyPredictionFragment extends Fragment implements YourTodayListener {

    public static AppCompatActivity activity;
    public static ProgressDialog progressDialog;
    public static LinearLayout reportStatusLayout;
    public Button dasaButtonB;
    public TextView categoryLoveText;
    public Button dasaButtonC;
    public Button dasaButtonA;
    public Button dasaButtonD;
    public TextView headerText2;
    public Button dasaButtonE;
    public TextView locationText;
    public Button dasaButtonF;
    public TextView categoryCareerText;
    public Button dasaButtonG;
    public TextView categoryHealthText;
    public Button detailButtonJ;
    public Button actionButton;
    public Button detailButtonL;
    public Button calendarButton;
    public TextView dasaTextA;
    public Button consultButton;
    public TextView dasaTextB;
    public Button chatButton;
    public TextView dasaTextC;
    public Button callButton;
    public TextView abhijitMuhurthaText;
    public TextView categoryFinanceText;
    public TextView abhijitStatusText;
    public TextView luckyDetailText;
    public Context context;
    public TextView dasaTextF;
    public SwipeRefreshLayout swipeRefresh;
    public TextView headerText;
    public TextView dasaTextG;
    public DailyHoroscopeDatabase database;
    public TextView panchangaTomorrowText;
    public TextView dasaTextH;
    public AppCompatSpinner boySpinner;
    public AppCompatSpinner dateSpinner;
    public String selectedDate;
    public Button dasaButtonY;
    public Button closeButton;
    public ImageView backImage;
    public ProgressDialog loadingDialog;
    public LinearLayout compatibleLayout;
    public NestedScrollView scrollView;
    public RelativeLayout headerLayout2;
    public LinearLayout dasaLayoutB;
    public TextView luckyNumberText;
    public TextView dasaTextI;
    public ArrayList<MuhurthaModel> muhurthaList;
    public TextView colorOneText;
    public TextView colorTwoText;
    public TextView footerText;
    public RelativeLayout muhurthaBlurLayout;
    public TextView colorThreeText;
    public TextView currentSookshmaPranaText;
    public RelativeLayout panchangaBlurLayout;
    public ViewPager pager;
    public TextView luckyDirectionText;
    public RelativeLayout deityLockLayout;
    public LinearLayout cardLayout1;
    public ApiDataProcess apiDataProcess;
    public LinearLayout cardLayout2;
    public TextView muhurthaErrorText;
    public LinearLayout cardLayout3;
    public TextView panchangaErrorText;
    public TextView currentSunSignText;
    public LinearLayout cardLayout4;
    public TextView moonText;
    public LinearLayout muhurthaContentLayout;
    public LinearLayout compatibilityLayout;
    public LinearLayout crjSummaryLayout;
    public LinearLayout abhijitSummaryLayout;
    public LinearLayout financeLayout;
    public LinearLayout dasaLayoutE;
    public TextView currentMoonSignText;
    public View divider;
    public LinearLayout dasaLayoutI;
    public TextView ascendantText;
    public TextView predictionText;
    public TextView descriptionText;
    public TextView dailyHeaderText;
    public TextView footerText2;
    public TextView footerText3;
    public TextView descriptionText2;
    /**
     * The English locale keeps yyyyMMdd digits in Latin form, so they match the stored date
     * values.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    public boolean hasLoaded;
    public boolean dataFetching;
    public final FirebaseTracker firebaseTracker;

    /**
     * Orders counted by the launcher take precedence. The purchase database is queried only when
     * that count is zero. Either source above zero shows dasaLayoutB and hides the compatible
     * layout.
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
     * Reuses the single static dialog shared by all instances, and builds it only once the
     * fragment has loaded. Any exception from building or showing it is swallowed, so a detached
     * activity cannot crash the caller.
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
     * Shows the rating sheet at most once per qualifying app open. Any stored "rating" value other
     * than "false" stops it for good, and the default is "false" when the key is missing. Both
     * remote-config values must parse as integers, or NumberFormatException propagates to the
     * caller.
     */
    public final void askForRating() throws Exception {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        String ratingValue = sharedPreferences.getString("rating", "false");
        boolean assign = Objects.equals(ratingValue, "false");
        if (!assign) return;
        int appOpenCount = SharedPreferenceMethods.getIntFromSharedPreference(context, "app_open_count");
        int applyRating = Integer.parseInt(StaticMethods.getAppRemoteConfig().getString("ask_rating_interval"));
        int increaseRating = Integer.parseInt(StaticMethods.getAppRemoteConfig().getString("ask_rating_progressive_interval"));

        // Suppose the interval is 5 and the progressive interval is 3. Then the sheet asks at open
        // 5, and after that at 6, 9, 12 and so on. A progressive value of 0 throws
        // ArithmeticException once the count passes the interval.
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

            // Neither back nor an outside tap closes the sheet. The buttons are the only exits.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The open counter is advanced here only when the sheet is shown. Without this, the
            // same count would qualify again.
            SharedPreferenceMethods.setIntToSharedPreference(context, "app_open_count", appOpenCount + 1);
        }
    }

    public final void showGoogleSignInDialog() {
        // The user id is set before the dialog appears, so it is already in place when the sign-in
        // button's listener runs.
        AppConstants.userId = "TodayContent";
        Dialog googleDialog = new Dialog(context);
        Window window = googleDialog.getWindow();
        // A transparent background lets the layout's own shape show instead of the default window
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        googleDialog.setContentView(R.layout.google_link_dialog);
        Button btnSignIn = googleDialog.findViewById(R.id.btnsignin);
        // Clearing the transformation method stops the button text from being shown in upper case.
        btnSignIn.setTransformationMethod(null);
        btnSignIn.setOnClickListener(new ActionClickListener(0, context, googleDialog));
        googleDialog.show();
    }

    /**
     * Each button gets a listener that takes this fragment, so listeners can reach its views and
     * methods. Listener classes that take an int are given a mode value.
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
     * Result code 5 is a place result error and 6 is a place API error. Every other code,
     * including success codes, is reported as cancelled.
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
     * Fetches only when the stored API call date differs from the current start date. Repeat calls
     * on the same date therefore do nothing.
     */
    public final void fetchPredictionData() {
        if (!CurrentSelectedStaticVariables.apiCallDate.equals(ApiDataProcess.getStartDate())) {
            // Cleared only in the error callback. The success path is handled inside
            // ApiDataProcess.
            dataFetching = true;
            if (hasLoaded) {
                showProgressDialog(activity);
            }
            ApiDataProcess apiDataProc = new ApiDataProcess(new ApiDataProcess.ApiErrorListener() {
                @Override
                public void onError() {
                    dataFetching = false;
                    if (hasLoaded) {
                        dismissProgressDialog();
                        // Dropping the reference means the next showProgressDialog builds a fresh
                        // dialog for the current activity.
                        progressDialog = null;
                    }
                }
            }, activity, null);
            apiDataProc.checkPredictionData(activity, null);
        }
    }

    public final void shareText(String content) {
        String shareBody = content;

        Intent myIntent = new Intent();

        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        myIntent.setType("text/plain");

        // A null chooser title leaves the system default. The progress dialog is dismissed right
        // after the chooser is launched.
        startActivity(Intent.createChooser(myIntent, null));
        dismissProgressDialog();
    }

    /**
     * Decides whether a purchase flow may start for the given product. The attempt is tracked
     * before any check, so it is logged even when no data is found. Sookshma products and in-app
     * products each need matching local data. Any other product goes straight to startPurchase.
     */
    public final void checkPurchaseAccess(final String productId) throws Exception {
        String installSource = firebaseTracker.getInstallSource(activity);
        firebaseTracker.track(activity, FirebaseTracker.MCA_PURCHASE_ATTEMPT, installSource, "scr_predictions", productId);
        // Two passes over userSookshmaPrana. Column 2 holds the start time and column 3 the end
        // time, both as "yyyy-MM-dd HH:mm:ss". Column 4 holds JSON with an "End" key. A row covers
        // a moment when its start is not after the moment and its end is not before it, so both
        // bounds are inclusive.
        if (productId.equals("sookshma_predictions")) {
            String current = apiDataProcess.getCurrentDate();
            String endTime = "";
            Cursor sookshmaCursor = database.getReadableDatabase().rawQuery("SELECT * FROM userSookshmaPrana", null);
            if (sookshmaCursor != null && sookshmaCursor.getCount() > 0) {
                if (sookshmaCursor.moveToFirst()) {
                    // Every covering row overwrites endTime, so when periods overlap, the last
                    // covering row in cursor order wins. Rows whose dates or JSON fail to parse
                    // are logged and skipped.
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
                            Date currentDate = format.parse(endTime);
                            if (!(startDate.after(currentDate) || endDate.before(currentDate))) {
                                int pos = sookshmaCursor.getPosition();
                                // This moves the cursor forward, so the loop's moveToNext
                                // continues past that row. The result is true only when a row
                                // exists after the covering one. A later covering row can reset it
                                // to false.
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
            // Looks up the day after the API start date, formatted as yyyyMMdd. The date goes into
            // the query unquoted, so it is compared as a number. The category is matched against
            // the product id.
            String date = apiDataProcess.getDate(1, dateFormat.parse(ApiDataProcess.getStartDate()));
            Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM userDailyHoroscope WHERE date = " + date + " AND category = '" + productId + "'", null);
            // moveToFirst is only evaluated when the count is positive, because the &&
            // short-circuits. The cursor is closed before the purchase decision, so nothing below
            // reads from it.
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
     * The context argument is not used. Only this fragment's loadingDialog is dismissed, and
     * failures are logged rather than thrown.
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

    public final void setupViews(View view) {
        // The spinner is stopped even when there is no network, so the gesture never stays stuck
        // refreshing.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Any gender other than "Male" gets the female-user styling and the "his sun sign" label.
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
                // Despite its name, selectedDate holds the chosen gender here. Both spinners are
                // reset so that an earlier pick does not carry over to the other gender.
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
        dasaButtonY.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserClickListener(this, 1));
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
        categoryHealthText.setOnClickListener(new CategoryClickListener(this, 1));
        categoryFinanceText.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserActionClickListener(this, 1));
        luckyDetailText.setOnClickListener(new LuckyDetailClickListener(this, 1));
        headerText.setOnClickListener(new SecondTabClickListener(this));
        panchangaTomorrowText.setOnClickListener(new PanchangaClickListener(this, 2));
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticMethods.isNetworkAvailable(context)) {
                    // The view is disabled before launching, so a double tap cannot start two
                    // place pickers. Request code 101 identifies the returned place result.
                    locationText.setEnabled(false);
                    Intent solarIntent = new Intent(context, SolarPlacesActivity.class);
                    solarIntent.putExtra("navFrom", "CurrentCity");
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
}
