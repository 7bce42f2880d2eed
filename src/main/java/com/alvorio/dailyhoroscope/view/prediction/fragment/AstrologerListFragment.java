/*
 * Shows astrologers cached in the local database and refreshes that cache from the network.
 * onViewCreated binds the views and reads the cached version from tbl_astrologer. When a cache
 * exists it shows that list, and it then always starts a fetch through VolleyClientHelper.
 * AstrologerSyncTask rewrites the table and preferences from a JSON response, then calls
 * showAstrologers again on the main thread. The menuVisible flag, set through setMenuVisibility,
 * gates list display and the progress bar. Four view fields are static, so they point at the views
 * of whichever instance last ran onViewCreated.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.consultancy.adapters.AstrologerAdapter;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AstrologerListFragment extends Fragment {

  /**
   * Static, so shared by every instance and overwritten by each onViewCreated; the click listeners
   * and showAstrologers reach these views through the class, not through the instance.
   */
  public static AppCompatButton noResultButton;
  public static AppCompatButton getAstrologerButton;

  public static RecyclerView astrologerList;
  public static TextView noResultText;
  public SwipeRefreshLayout swipeRefresh;
  public ProgressBar progressBar;
  public AppCompatTextView noInternetText;
  /**
   * Assigned in AstrologerSyncTask to the "version_check" preferences file that receives the
   * server version and the filter lists.
   */
  public SharedPreferences versionPrefs;
  /**
   * Mirrors the last setMenuVisibility value; while false, showAstrologers does nothing and
   * fetchAstrologers leaves the progress bar hidden.
   */
  public boolean menuVisible = false;

  public final FirebaseTracker tracker = new FirebaseTracker();
  /**
   * Started in onResume each time the fragment comes to the foreground.
   */
  public final Timer timer = new Timer(new Handler());

  public Context context;
  /**
   * Version read from the first tbl_astrologer row in onViewCreated; empty means no cached list,
   * which selects the offline branch in fetchAstrologers.
   */
  public String cachedVersion = "";
  public UserVarients user;
  public DailyHoroscopeDatabase database;

  /**
   * Reloads every stored astrologer and binds it, only while this page is the visible menu page.
   * The no-result views are hidden and the list shown only when the result is non-empty; an empty
   * result still gets an empty adapter but leaves those views as they were. Ends by hiding the
   * progress bar that fetchAstrologers may have shown.
   */
  public final void showAstrologers() {
    if (menuVisible) {
      final ArrayList<AstrologerModel> all_astrologers = DailyHoroscopeDatabase.getInstance(this.context).getAstrologers();
      if (all_astrologers.size() > 0) {
        noResultText.setVisibility(View.GONE);
        noResultButton.setVisibility(View.GONE);
        astrologerList.setVisibility(View.VISIBLE);
      }

      // A new adapter is built on each call from the fresh database read, so the list always
      // reflects the table as it is now.
      final AstrologerAdapter astrologerAdapter = new AstrologerAdapter(this.context, all_astrologers);
      astrologerList.setAdapter(astrologerAdapter);
      astrologerAdapter.notifyDataSetChanged();
      this.dismissProgressWindow(this.context);
    }
  }

  /**
   * Starts a network refresh or falls back when offline. Online, the list is shown and the
   * progress bar appears only while visible, and AstrologerDataListener receives the response.
   * Offline with no cache (cachedVersion empty), the no-internet text appears and the list is
   * hidden. Offline with a cache, the no-result views are hidden and the given view goes to
   * StaticMethods.retry.
   */
  public final void fetchAstrologers(final View view) {
    if (StaticMethods.isNetworkAvailable(this.context)) {
      astrologerList.setVisibility(View.VISIBLE);
      if (menuVisible) {
        this.progressBar.setVisibility(View.VISIBLE);
      }
      final HashMap<String, String> map = new HashMap<>();
      // The "rt" parameter carries StaticMethods.md5 of a fixed tag rather than the tag itself.
      map.put("rt", StaticMethods.md5("ASTROLOGER_DETAILS_NEW"));
      final VolleyClientHelper volleyClientHelper = new VolleyClientHelper(new AstrologerDataListener(this));
      volleyClientHelper.getData(this.context, "https://apps.horoscope.example/app/appcontroller.php", map);
    } else if (this.cachedVersion.equals("")) {
      this.noInternetText.setVisibility(View.VISIBLE);
      astrologerList.setVisibility(View.GONE);
    } else {
      noResultText.setVisibility(View.GONE);
      getAstrologerButton.setVisibility(View.GONE);
      StaticMethods.retry(this.context, view);
    }
  }

  /**
   * Hides the progress bar only when it exists and is visible; the null check covers calls made
   * before onViewCreated has bound it, and any exception is only logged.
   */
  public final void dismissProgressWindow(final Context context) {
    try {
      final ProgressBar progressBar = this.progressBar;
      if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
        this.progressBar.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Kept for database, network and preference calls, including the ones AstrologerSyncTask makes
    // on its background thread.
    this.context = context;
    if (context instanceof AppCompatActivity) {
      final AppCompatActivity activity = (AppCompatActivity) context;
    }
  }

  @Override
  public final void onConfigurationChanged(final Configuration configuration) {
    super.onConfigurationChanged(configuration);
  }

  @Override
  public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
    return layoutInflater.inflate(R.layout.consultancy_fragment, viewGroup, false);
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    final Context context = this.context;
    final String key = FirebaseTracker.MCA_VISIT;
    final String[] array = {"none", "scr_consultancy"};
    // Logs a visit to the consultancy screen on every resume, then restarts the screen timer.
    this.tracker.track(context, key, array);
    this.timer.startTime();
  }

  /**
   * The layout manager is set before showAstrologers can attach an adapter, and database is
   * assigned before the version query below runs.
   */
  @Override
  public final void onViewCreated(final View view, final Bundle bundle) {
    super.onViewCreated(view, bundle);
    astrologerList = view.findViewById(R.id.recycler_gridView_consultancy);
    this.noInternetText = view.findViewById(R.id.iv_no_internet);
    this.swipeRefresh = view.findViewById(R.id.swipeContainer);
    this.progressBar = view.findViewById(R.id.consultancy_frag_loader);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
    astrologerList.setLayoutManager(linearLayoutManager);
    this.database = DailyHoroscopeDatabase.getInstance(this.context);
    noResultButton = view.findViewById(R.id.btn_noresult_consult);
    noResultText = view.findViewById(R.id.text_noresult);
    getAstrologerButton = view.findViewById(R.id.btn_get_astrologer);
    // Both no-result views start hidden each time the view is created.
    noResultText.setVisibility(View.GONE);
    noResultButton.setVisibility(View.GONE);
    this.user = StaticMethods.getDefaultUser(this.context);
    // LIMIT 1 means the loop reads at most one row; AstrologerSyncTask stamps the same version on
    // each row it writes, so one row stands for the whole cache.
    final Cursor rawQuery = this.database.getReadableDatabase().rawQuery("SELECT version FROM tbl_astrologer LIMIT 1", null);
    // Version of the locally cached astrologer list, empty when nothing is cached
    String cachedVersion = "";
    // The getCount and moveToFirst checks skip an empty table, leaving cachedVersion empty.
    if (rawQuery != null && rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
      do {
        cachedVersion = rawQuery.getString(0);
      } while (rawQuery.moveToNext());
    }
    if (rawQuery != null) {
      rawQuery.close();
    }
    this.cachedVersion = cachedVersion;
    // With a cache the stored list appears at once; the fetch that follows always runs, so an
    // online device refreshes even after showing cached data.
    if (!cachedVersion.equals("")) {
      this.showAstrologers();
    }
    this.fetchAstrologers(view);
    // Redisplays the stored list from the database without a network call.
    noResultButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View view) {
        AstrologerListFragment.this.showAstrologers();
        AstrologerListFragment.noResultText.setVisibility(View.GONE);
        AstrologerListFragment.noResultButton.setVisibility(View.GONE);
      }
    });
    // The refresh spinner is cleared right after the fetch starts, not when the response arrives;
    // when the page is visible, the progress bar shows the loading instead.
    this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        noInternetText.setVisibility(View.GONE);
        AstrologerListFragment.this.fetchAstrologers(view);
        AstrologerListFragment.this.swipeRefresh.setRefreshing(false);
      }
    });
    // The view passed to fetchAstrologers here is the clicked button, not the fragment root that
    // onViewCreated and the swipe listener pass.
    getAstrologerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View view) {
        AstrologerListFragment.noResultText.setVisibility(View.GONE);
        AstrologerListFragment.getAstrologerButton.setVisibility(View.GONE);
        AstrologerListFragment.this.fetchAstrologers(view);
      }
    });
  }

  /**
   * Stores the visibility reported through setMenuVisibility; the flag gates the display work in
   * this class.
   */
  @Override
  public final void setMenuVisibility(final boolean b) {
    super.setMenuVisibility(b);
    this.menuVisible = b;
  }

  /**
   * Parses one JSON response off the main thread, replaces the cached astrologers and filter
   * lists, then redisplays the list. The JSON comes from the constructor argument.
   */
  public final class AstrologerSyncTask extends AsyncTask {

    public final String json;

    public AstrologerSyncTask(final String json) {
      this.json = json;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
      final String[] array2 = (String[]) array;
      // A missing key or a parse error is caught and only logged. The same result string is
      // returned either way, so onPostExecute always redisplays whatever the table holds.
      try {
        final JSONObject jsonObject = new JSONObject(json);
        final JSONArray jsonArray = jsonObject.getJSONArray("astrologer");
        // version_code is an array whose first element is the version. It is saved to preferences
        // and stamped on each stored row, and onViewCreated later reads it back as cachedVersion.
        final JSONArray jsonArray2 = jsonObject.getJSONArray("version_code");
        final String ver = jsonArray2.getString(0);
        // Mode 0 is Context.MODE_PRIVATE. Preferences are written before the table is touched, so
        // a failure further down still leaves the new version and filter lists saved; apply writes
        // asynchronously.
        versionPrefs = context.getSharedPreferences("version_check", 0);
        final SharedPreferences.Editor editor = versionPrefs.edit();
        editor.putString("versionCode", ver);
        editor.putString("languageList", jsonObject.getJSONArray("languageList").toString());
        editor.putString("specialization", jsonObject.getJSONArray("specialization").toString());
        editor.putString("areaExpertize", jsonObject.getJSONArray("areaExpertize").toString());
        editor.apply();
        final DailyHoroscopeDatabase instance = DailyHoroscopeDatabase.getInstance(context);
        final SQLiteDatabase writableDatabase = instance.getWritableDatabase();
        // The table is cleared in its own transaction before any insert. The inserts below run
        // outside it, so a JSON error partway through the loop leaves only the entries saved so
        // far.
        writableDatabase.beginTransaction();
        writableDatabase.execSQL("delete from tbl_astrologer");
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();

        for (int i = 0; i < jsonArray.length(); ++i) {
          final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
          // Only entries whose status is exactly "active" are stored, so each saved row has that
          // status; all other entries are skipped silently.
          if (jsonObject2.getString("status").equals("active")) {
            final String id = jsonObject2.getString("id");
            final String name = jsonObject2.getString("name");
            final String status = jsonObject2.getString("status");
            final String img_url = jsonObject2.getString("img_url");
            final String description = jsonObject2.getString("description");
            final String experience = jsonObject2.getString("experience");
            final String consultation_type = jsonObject2.getString("consultation_type");
            final String detail_description = jsonObject2.getString("detail_description");
            final String education = jsonObject2.getString("education");
            final String achievements = jsonObject2.getString("achievements");
            // These five array fields are kept as JSON array text in the model.
            final String string5 = jsonObject2.getJSONArray("expertise").toString();
            final String string6 = jsonObject2.getJSONArray("languages").toString();
            final String string7 = jsonObject2.getJSONArray("services").toString();
            final String string8 = jsonObject2.getJSONArray("category").toString();
            final String string9 = jsonObject2.getJSONArray("area").toString();
            // The same ver from this response is passed for each row.
            instance.saveAstrologer(new AstrologerModel(ver, id, status, name,
                                                        description, img_url,
                                                        detail_description,
                                                        string5, education,
                                                        achievements,
                                                        string6, string7,
                                                        string8, string9,
                                                        experience,
                                                        consultation_type));
          }
        }
        // Reached only when every step above succeeded; it marks the consultancy list as matching
        // the current languageCode.
        CurrentSelectedStaticVariables.consultancyLanguage = CurrentSelectedStaticVariables.languageCode;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      return "success";
    }

    /**
     * Runs on the main thread after doInBackground and redisplays the list from the database; this
     * still does nothing while the page is hidden.
     */
    @Override
    public final void onPostExecute(final Object o) {
      super.onPostExecute((String) o);
      AstrologerListFragment.this.showAstrologers();
    }
  }
}
