/*
 * Lists the languages a sample report is offered in and, on a tap, shows that language's PDF in
 * PdfActivity, downloading it first when no copy is stored. onCreate builds the list straight from
 * intent extras, or else, as with a deep link, calls fetchSampleData to request data from the
 * server. A tap runs LanguageViewHolder.openReport, which stores the file name in the shared
 * fileName field, then either opens the stored file or starts DownloadTask, whose onPostExecute
 * opens the file after saving it. Both paths read the activity's sku, fileName,
 * availableLanguages, fromNewUi and parentSku fields, so fileName must be set before a
 * DownloadTask runs.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DownloadSampleActivity extends BaseActivity {

    /**
     * Also the anchor view for every Snackbar this screen shows, including those raised from the
     * adapter and from DownloadTask.
     */
    public RecyclerView recyclerView;
    /**
     * Row display names, taken from the availablelanguages extra; forwarded unchanged to
     * PdfActivity with each report.
     */
    public ArrayList<String> availableLanguages;
    /**
     * Last path segment of the chosen report, set by openReport; when DownloadTask runs it saves,
     * deletes and opens the file by this name.
     */
    public String fileName;
    /**
     * Product id sent with the data request and passed to PdfActivity; it comes from the sku extra
     * or from the deep link JSON.
     */
    public String sku = "";
    /**
     * JSON text from the getLanguages extra, given to LanguageAdapter, which reads its languages
     * object to map each row to a report path.
     */
    public String languages = "";
    public ProgressBar progressBar;
    public JSONObject json;
    /**
     * Set to true by openReport just before a DownloadTask is started.
     */
    public boolean downloading;
    /**
     * Also used by TrackClickRunnable to send the row-click event.
     */
    public final FirebaseTracker tracker = new FirebaseTracker();
    /**
     * Static, so it outlives this instance; closeScreen relaunches LauncherActivity whenever it is
     * non-empty. It is reset when an instance is opened without a deep link.
     */
    public static String deepLinkData = "";
    /**
     * From the isFromNewUi extra; forwarded to PdfActivity.
     */
    public boolean fromNewUi = false;
    /**
     * From the parent_sku extra; PdfActivity gets it only when it is non-empty.
     */
    public String parentSku = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_sample);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.select_app_language));
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);
        // The toolbar arrow goes through closeScreen, as the system back button does, so a
        // deep-linked visit returns to LauncherActivity.
        toolbar.setNavigationOnClickListener(v -> closeScreen());

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.downloadsampleprogress);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        /*Requesting Storage Permission*/
        boolean hasStoragePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED : androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Android 13 and later check READ_MEDIA_IMAGES, while older versions check
        // WRITE_EXTERNAL_STORAGE; the 1 matches the request code onRequestPermissionsResult
        // checks. The screen still loads without the permission, and openReport checks it again on
        // each tap.
        if (!hasStoragePermission) {
            StaticMethods.showStoragePermissionRationale(DownloadSampleActivity.this, 1);
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // A deep-link launch needs both extras; the list-building extras are not read on this
        // path.
        if(intent.hasExtra("category_id") && intent.hasExtra("deepLinkData")){

            deepLinkData = intent.getExtras().getString("deepLinkData");

            /*If deep link data is present*/
            if(!deepLinkData.equals("")){
                /*Reading the sku from the deep link data*/
                String deepLinkSku = "";
                // Parse errors are swallowed: invalid JSON or a missing sku key leaves sku empty,
                // so the data request then goes out with an empty sku.
                try {
                    JSONObject deepLinkJson = new JSONObject(deepLinkData);
                    if (deepLinkJson.has("sku")) {
                        deepLinkSku = deepLinkJson.getString("sku");
                    }
                } catch (Exception e) { }
                sku = deepLinkSku;
                fetchSampleData();
            } else{
                // The deep link extra is present but empty, so go to the launcher and drop this
                // screen.
                startActivity(new Intent(DownloadSampleActivity.this, LauncherActivity.class));
                finish();
            }


        } else {
            deepLinkData = "";
            if(extras != null) {
                // With no extras at all nothing is loaded and the list stays empty; sku is null
                // here if the sku extra is missing.
                sku = extras.getString("sku");

                // Both extras must be present to build the list locally; if either is missing, the
                // data is requested from the server instead.
                if (getIntent().hasExtra("availablelanguages") && getIntent().hasExtra("getLanguages")) {
                    availableLanguages = new ArrayList<>();
                    availableLanguages = extras.getStringArrayList("availablelanguages");

                    languages = extras.getString("getLanguages");
                    LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, availableLanguages);
                    recyclerView.setAdapter(languageAdapter);
                } else {
                    fetchSampleData();
                }
            }
        }

        // These are read after the branches above; they are only used later, when a report is
        // opened.
        if (extras != null && extras.containsKey("isFromNewUi")) {
            fromNewUi = extras.getBoolean("isFromNewUi");
        }

        if (extras != null && extras.containsKey("parent_sku")) {
            parentSku = extras.getString("parent_sku");
        }
    }


    /**
     * Binds one row per entry of languages. jsonData is JSON text whose languages object maps the
     * upper-cased first three letters of each name to the report path stored in that row's holder.
     */
    public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>{

        public final ArrayList<String> languages;
        public final Context context;
        public final String jsonData;

        public LanguageAdapter(Context context, String jsonData, ArrayList<String> languages) {

            this.context = context;
            this.jsonData = jsonData;
            this.languages = languages;
        }

        public final class LanguageViewHolder extends RecyclerView.ViewHolder {
            public String languageCode;
            /**
             * Cast once when the holder is built, so the adapter's context must be an Activity.
             */
            public final Activity activity = (Activity) context;
            public final TextView languageName;

            public LanguageViewHolder(View itemView) {

                super(itemView);
                // The whole row is clickable, and its listener calls openReport with this holder.
                itemView.setOnClickListener(new LanguageItemClickListener(LanguageViewHolder.this));
                languageName = (TextView) itemView.findViewById(R.id.language_name);

                ImageView pdfImage = (ImageView) itemView.findViewById(R.id.pdf_image);

                pdfImage.setVisibility(View.VISIBLE);

            }

            /**
             * Entry point for a row tap. reportLanguagePath1 is the row's languageCode and is used
             * as the download URL. With network and storage permission it opens the stored copy if
             * one exists in the Sample folder, and otherwise starts a DownloadTask. Without
             * network it shows an indefinite Snackbar whose Retry action is built from the same
             * arguments.
             */
            public static void openReport(LanguageViewHolder holder, String reportLanguagePath1, String reportLanguage) {
               /*If network connection is available*/
                if (StaticMethods.isNetworkAvailable(holder.activity)) {

                    if (holder.outerAdapter().outerActivity().progressBar != null)
                        holder.outerAdapter().outerActivity().progressBar.setVisibility(View.VISIBLE);
                    boolean hasStoragePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? androidx.core.content.ContextCompat.checkSelfPermission(holder.outerAdapter().outerActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED : androidx.core.content.ContextCompat.checkSelfPermission(holder.outerAdapter().outerActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                    /*Requesting storage permission*/
                    if (!hasStoragePermission) {
                        // Without the permission nothing is opened; the user has to tap again
                        // after granting it.
                        StaticMethods.showStoragePermissionRationale(holder.outerAdapter().context, 1);
                    } else {

                        /*Disable StrictMode's check on file URI exposure before creating Intent for PDF Activity*/
                        try {
                            // Invoked by reflection as a static method (null receiver); any
                            // failure is only logged and the flow goes on.
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Keeps only the part after the last slash, e.g. a/b/report.pdf gives
                        // report.pdf; a path with no slash is used whole.
                        holder.outerAdapter().outerActivity().fileName = reportLanguagePath1.split("/")[reportLanguagePath1.split("/").length - 1];

                        // Stored reports live at <external files dir for
                        // /Android/data>/<package>/Sample/<fileName>. DownloadTask builds the same
                        // path, so a change here must be made there too.
                        File file = new File(holder.outerAdapter().context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + holder.outerAdapter().context.getPackageName() + "/Sample/" + holder.outerAdapter().outerActivity().fileName);
                        if (file.exists()) {
                            //File exists

                            try {

                                // Hide the spinner shown at the start of openReport before handing
                                // off to the viewer.
                                if(holder.outerAdapter().outerActivity().progressBar != null && holder.outerAdapter().outerActivity().progressBar.getVisibility() == View.VISIBLE)
                                    holder.outerAdapter().outerActivity().progressBar.setVisibility(View.GONE);

                                String reportPath = holder.outerAdapter().context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + holder.outerAdapter().context.getPackageName() + "/Sample/" + holder.outerAdapter().outerActivity().fileName;
                                Intent pdfIntent = new Intent(holder.outerAdapter().context, PdfActivity.class);
                                pdfIntent.putExtra("PDFREPORTPATH", reportPath);
                                pdfIntent.putExtra("PDFFILENAME", holder.outerAdapter().outerActivity().fileName);
                                pdfIntent.putExtra("SKU", holder.outerAdapter().outerActivity().sku);
                                pdfIntent.putExtra("availablelanguages", holder.outerAdapter().outerActivity().availableLanguages);
                                pdfIntent.putExtra("reportLanguage", reportLanguage);
                                pdfIntent.putExtra("isFromNewUi", holder.outerAdapter().outerActivity().fromNewUi);
                                // user_data is passed through only if this screen was started with
                                // it.
                                if(holder.outerAdapter().outerActivity().getIntent().hasExtra("user_data"))
                                    pdfIntent.putExtra("user_data", holder.outerAdapter().outerActivity().getIntent().getExtras().getString("user_data"));

                                if (!holder.outerAdapter().outerActivity().parentSku.equals(""))
                                    pdfIntent.putExtra("parent_sku", holder.outerAdapter().outerActivity().parentSku);

                                holder.outerAdapter().context.startActivity(pdfIntent);
                            } catch (ActivityNotFoundException e) {

                                if(holder.outerAdapter().outerActivity().progressBar != null && holder.outerAdapter().outerActivity().progressBar.getVisibility() == View.VISIBLE)
                                    holder.outerAdapter().outerActivity().progressBar.setVisibility(View.GONE);

                                Snackbar.make(holder.outerAdapter().outerActivity().recyclerView, holder.outerAdapter().context.getResources().getString(R.string.couldnt_find_any_app_to_open_the_report), Snackbar.LENGTH_LONG).show();
                            }


                        } else {
                            //File doesn't exist

                            /*Download Report*/
                            if (StaticMethods.isNetworkAvailable(holder.outerAdapter().context)) {
                                holder.outerAdapter().outerActivity().downloading = true;
                                // Passing a String[] to the raw varargs execute makes that array
                                // the params array itself, which the String[] cast in
                                // doInBackground needs.
                                holder.outerAdapter().outerActivity().new DownloadTask(holder.outerAdapter().context, reportLanguage).execute(new String[]{reportLanguagePath1});

                            } else {
                                if(holder.outerAdapter().outerActivity().progressBar != null && holder.outerAdapter().outerActivity().progressBar.getVisibility() == View.VISIBLE)
                                    holder.outerAdapter().outerActivity().progressBar.setVisibility(View.GONE);

                                Snackbar.make(holder.outerAdapter().outerActivity().recyclerView, holder.outerAdapter().context.getResources().getString(R.string.please_check_your_internet_connection), Snackbar.LENGTH_LONG).show();

                            }
                        }

                    }

                } else {
                    // LENGTH_INDEFINITE keeps the offline message up until the user acts on it or
                    // it is replaced.
                    Snackbar snackbar = Snackbar.make(holder.outerAdapter().outerActivity().recyclerView, holder.outerAdapter().outerActivity().getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Retry", new DownloadClickListener(holder, reportLanguagePath1, reportLanguage));
                    snackbar.show();
                }
            }

            /**
             * Gives the static openReport and the listener classes access to the enclosing adapter
             * and, through it, to the activity.
             */
            LanguageAdapter outerAdapter() {

                return  LanguageAdapter.this;
            }


        }

        @NonNull
        @Override
        public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Inflated with attachToRoot false so that RecyclerView adds the row itself; the
            // holder wires up the click listener.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_item, parent, false);

            return new LanguageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

            // Any failure here, such as bad JSON, no entry for the prefix or a name shorter than
            // three letters, is only logged and leaves languageCode as it was.
            try{

                String language = languages.get(position);
                holder.languageName.setText("" + language);

                /*Parsing json and setting language*/
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONObject jsonObjectTemp = jsonObject.getJSONObject("languages");
                // For example, a row named English is looked up under ENG in the languages object.
                holder.languageCode = jsonObjectTemp.getString(language.substring(0, 3).toUpperCase());

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return languages != null ? languages.size() : 0; }

        /**
         * Used by the holder, the listener and TrackClickRunnable to reach the activity's fields.
         */
        DownloadSampleActivity outerActivity() {

            return DownloadSampleActivity.this;
        }
    }


    /**
     * Downloads one report. onPreExecute takes a wake lock and shows the spinner, doInBackground
     * streams the URL into the Sample folder under fileName, and onPostExecute reports the outcome
     * and opens the PDF.
     */
    public final class DownloadTask extends AsyncTask {

        public final Context context;
        /**
         * Written on the background thread and read in onPostExecute. It is false when the
         * response was turned away before saving began, and true from just before the save folder
         * is made.
         */
        public boolean success;
        public final String reportLanguage;
        public PowerManager.WakeLock wakeLock;
        public final DownloadSampleActivity activity = DownloadSampleActivity.this;

        public DownloadTask(Context context, String reportLanguage) {
            this.context = context;
            this.reportLanguage = reportLanguage;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DownloadTask.class.getName());
            // The timeout lets the lock lapse after ten minutes even if it is never released.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            /*Show progressbar while downloading*/
            if(progressBar != null && progressBar.getVisibility() == View.GONE)
                progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public Object doInBackground(Object[] params) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(((String[]) params)[0]);
                // Wrapped by Firebase Performance so that its network monitoring records the
                // request.
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                urlConnection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // success is still false on this path, so onPostExecute shows only the
                    // please-wait message and this text is not displayed.
                    return "Server returned HTTP " + urlConnection.getResponseCode()
                            + " " + urlConnection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = urlConnection.getContentLength();

                // Responses shorter than 50 bytes are not accepted as a report file
                if (fileLength < 50){
                    // An unknown length (-1) also lands here, so a response without a
                    // Content-Length is never saved.
                    success = false;
                    runOnUiThread(new HideProgressRunnable(this));
                    new DownloadTask(context, reportLanguage).cancel(true);
                    return null;
                }

                // Set before the body is read; a later I/O error reaches the success branch with
                // an error status.
                success = true;
                File path = new File(context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Sample/");
                // If the folder can't be made, createNewFile throws and an error string is
                // returned with success already true, so onPostExecute shows the download error
                // and deletes any partial file.
                path.mkdirs();
                File file = new File(path, fileName);
                // download the file
                file.createNewFile();
                inputStream = urlConnection.getInputStream();
                outputStream = new FileOutputStream(file);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this
                        // null return produces no result handling.
                        inputStream.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0){ // only if total length is known
                        // fileLength is at least 50 by now, so this branch runs for every chunk
                        // and checks the network before each write.
                        if(StaticMethods.isNetworkAvailable(context)) {
                            // For example, 2048 of 8192 bytes gives 25.
                            publishProgress((int)(total * 100 / fileLength));
                            outputStream.write(data, 0, count);
                        } else {
                            runOnUiThread(new NoInternetRunnable(this));
                            // success is already true, so onPostExecute shows the download error
                            // and deletes the partial file.
                            return "Network connection lost";
                        }
                    }
                }
                /* Close opened streams */
                try {
                    outputStream.close();
                    inputStream.close();
                } catch (IOException ignored) { }
            } catch (Exception e) {
                // An exception thrown before success is set, such as a bad URL or a failed
                // connect, ends in the please-wait message; one thrown after it ends in the error
                // message and the file deletion.
                return e.toString();
            } finally {
                try {
                    if (outputStream != null)
                        outputStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ignored) { }

                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return null;
        }


        @Override
        public void onPostExecute(Object result) {

            // A String result is an error message; a completed download returns null.
            String status = (String) result;

            // The spinner is hidden for every result.
            if(progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);

            /*If the file was downloaded*/
            if(success) {
                wakeLock.release();

                /*If there is any error while downloading*/
                if (status != null) {
                    Snackbar.make(recyclerView, context.getResources().getString(R.string.error_while_downloading_report), Snackbar.LENGTH_LONG).show();

                    // Removing the partial file matters because openReport treats any existing
                    // file of that name as a finished report.
                    File file = new File(context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Sample/" + fileName);
                    if (file.exists()) {
                        //File exists
                        file.delete();
                    }
                    return;
                } else {
                    Snackbar.make(recyclerView, context.getResources().getString(R.string.your_report_has_been_downloaded), Snackbar.LENGTH_LONG).show();
                }

                // PdfActivity is started only when the download completed without error.
                try {
                    // This is the same path openReport builds for stored reports.
                    String reportPath = context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Sample/" + fileName;
                    Intent pdfIntent = new Intent(context, PdfActivity.class);
                    pdfIntent.putExtra("PDFREPORTPATH", reportPath);
                    pdfIntent.putExtra("PDFFILENAME", fileName);
                    pdfIntent.putExtra("SKU", sku);
                    pdfIntent.putExtra("availablelanguages", availableLanguages);
                    pdfIntent.putExtra("reportLanguage", reportLanguage);
                    pdfIntent.putExtra("isFromNewUi", fromNewUi);
                    if (getIntent().hasExtra("user_data"))
                        pdfIntent.putExtra("user_data", getIntent().getExtras().getString("user_data"));
                    if (!parentSku.equals(""))
                        pdfIntent.putExtra("parent_sku", parentSku);

                    if (!downloading) {
                        context.startActivity(pdfIntent);
                    } else {
                        context.startActivity(pdfIntent);
                    }

                } catch (ActivityNotFoundException e) {
                    Snackbar.make(recyclerView, context.getResources().getString(R.string.couldnt_find_any_app_to_open_the_report), Snackbar.LENGTH_LONG).show();
                }
            }else {
                // Reached when success stayed false: short responses that were turned away,
                // non-200 replies, and failures before saving began.
                Snackbar.make(recyclerView, context.getResources().getString(R.string.please_wait), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the current sku and a hashed request type, handing a SampleDataListener for this
     * activity to VolleyClientHelper. Offline, it shows an indefinite Snackbar whose Retry calls
     * this method again, so each Retry tap checks the network anew.
     */
    public void fetchSampleData(){

        /*Check network availability*/
        if (StaticMethods.isNetworkAvailable(this)) {

            /*Show progress while fetching data*/
            if(progressBar != null)
                progressBar.setVisibility(View.VISIBLE);

            HashMap<String, String> map1 = new HashMap<>();
            // rt carries the constant as hashed by StaticMethods.md5, not the plain name.
            map1.put("rt", StaticMethods.md5("PREMIUM_PRODUCT_FEATURES"));
            map1.put("sku", sku);

            VolleyClientHelper requester = new VolleyClientHelper(new SampleDataListener(this));
            requester.getData(this, "https://apps.service.example/api/appcontroller.php", map1);

        }else {
            /*No internet snackbar*/
            Snackbar snackbar = Snackbar.make(recyclerView, getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry",  v -> fetchSampleData());
            snackbar.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a denial for request 1 is handled. The rationale is shown again when the system
        // still allows it, and a permanent denial does nothing here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permissions[0])) {
                StaticMethods.showStoragePermissionRationale(this, 1);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On Android 11 and later, after returning for request code 2296, warns when all-files
        // access is still not granted.
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()){
                Snackbar snackbar = Snackbar.make(recyclerView, getResources().getString(R.string.download_storage_permission), Snackbar.LENGTH_LONG);
                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                // Lets the long message wrap to five lines.
                tv.setMaxLines(5);
                snackbar.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from PdfActivity counts as another visit.
        tracker.track(this, FirebaseTracker.MCA_VISIT, new String[] {"none", "scr_sample_language" });
    }

    public void closeScreen(){
        // A non-empty static deepLinkData means this visit came from a deep link, so the launcher
        // is started before finishing.
        if (!deepLinkData.equals("")){
            startActivity(new Intent(DownloadSampleActivity.this, LauncherActivity.class));
        }

        finish();
        // Called right after finish so that the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }
}
