package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;
import java.util.Map;

public class AboutActivity extends BaseActivity {
    /**
     * Value that clickCount is set back to after the fifth tap opens the debug dialog, so the next
     * dialog needs five new taps.
     */
    public static final int resetCount =  0;
    public TextView privacyView ;
    public TextView termsView ;
    public TextView versionView ;
    /**
     * Running tap count on the version label; only the version click handler reads or changes it.
     */
    public int clickCount=  0 ;
    /**
     * Each resume of the screen sends its visit event through this tracker.
     */
    public final FirebaseTracker tracker =  new FirebaseTracker();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.about_activity);
        // The returned analytics instance is discarded.
        FirebaseAnalytics.getInstance(this);
        versionView = findViewById(R.id.version);
        versionView.setText("2.0.9.2-Hin");
        AppCompatTextView ourproducts = findViewById(R.id.tv_horo);
        AppCompatTextView mca = findViewById(R.id.tv_report);
        AppCompatTextView nhpreport = findViewById(R.id.tv_prediction);
        AppCompatTextView rms = findViewById(R.id.tv_consul);
        Calendar c = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the four-digit current year becomes the only format
        // argument for the about_us_cpy string.
        int c2 = c.get(1);
        CharSequence c3 = String.valueOf(c2) ;
        Object[] objArr =  {c3} ;
        AppCompatTextView footerTrademark =  findViewById(R.id.about_footer_text);
        footerTrademark.setText(getString(R.string.about_us_cpy, objArr) );
        // Selected text views can run a marquee if their layout uses marquee ellipsizing; a view
        // that is not selected does not scroll.
        mca.setSelected(true);
        nhpreport.setSelected(true);
        ourproducts.setSelected(true);
        rms.setSelected(true);
        rms.setEnabled(true);
        footerTrademark.setSelected(true);
        // Tapping the version text five times opens the hidden debug dialog.
        versionView.setOnClickListener((View.OnClickListener) new View.OnClickListener(){
            @Override
            public final void onClick(View v) {
                // Pre-increment means taps one to four only raise the count, and the fifth tap
                // runs this block.
                if(++clickCount == 5) {
                    String toast = "The bird is flying";
                    CharSequence charStack = (CharSequence)toast;
                    (Toast.makeText(AboutActivity.this, charStack, 1)).show();
                    // The completion listener gets the activity as its context, so its toast can
                    // be shown there.
                    FirebaseMessaging.getInstance().subscribeToTopic( "debugNotification")
                            .addOnCompleteListener(new SuccessToastListener(AboutActivity.this));
                    final AlertDialog.Builder alert =(new AlertDialog.Builder(AboutActivity.this));
                    alert.setTitle("How are you doing?");
                    final EditText inputEditTextField = new EditText(AboutActivity.this);
                    // The OK listener is given the EditText itself rather than its text, so it
                    // sees whatever is typed by the time OK is pressed.
                    DialogInterface.OnClickListener dialogClickListener = new DebugDumpClickListener(AboutActivity.this,inputEditTextField);
                    alert.setPositiveButton( "OK", dialogClickListener);
                        alert.setNegativeButton("Cancel", (new CancelClickListener()));
                    AlertDialog dialog = (alert.create());
                    float density = (AboutActivity.this.getResources().getDisplayMetrics().density);
                        // The text-plus-password input type masks the characters as they are
                        // typed.
                        inputEditTextField.setInputType( (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    // Padding is 16 dp left and right and 8 dp top and bottom, turned into pixels;
                    // at density 2.0 that is 32 px and 16 px.
                    int paddingLeftR = (int) (16 * density);
                    int paddingTopRor = (int) (8 * density);
                    int paddingRightRor = (int) (16 * density);
                    int paddingBottomRor = (int) (8 * density);
                    dialog.setView(inputEditTextField,paddingLeftR, paddingTopRor, paddingRightRor, paddingBottomRor);
                    dialog.show();
                    // Without this reset the count would pass 5 and the dialog would never open
                    // again.
                    clickCount = resetCount;
                    return;
                }
            }
        });
        privacyView = (TextView)this.findViewById(R.id.privacy);
        termsView = (TextView)this.findViewById(R.id.terms);
        privacyView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick( View view) {
                Context context =AboutActivity.this;
                AboutActivity.this.startActivity(new Intent(context, PrivacyPolicy.class));
            }

        }));
        termsView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final  void onClick(View v) {
                Context context = AboutActivity.this;
                AboutActivity.this.  startActivity(new Intent(context, TermsServices.class));
            }

        }));

    }

    @Override
    public final void onBackPressed() {
        // finish() runs after the default back handling, and only then are the custom scale and
        // translate animations applied to the exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(
                R.anim.activity_open_scale,
                R.anim.activity_close_translate);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String source = "none";
        String medium = "scr_about";
        // The tracker gets the source first and the medium second, here "none" and the
        // about-screen tag.
        String[] params = {source, medium};
        tracker.track(this, FirebaseTracker.MCA_VISIT, params);
    }


    /**
     * The task is an inner class, so it reads preferences and databases through the enclosing
     * activity and builds its dialog on it.
     */
    public final class DebugDumpTask extends AsyncTask<Void, Void, String> {

        @Override
        public final String doInBackground(Void... argObj) {
            StringBuilder dumpBuilder = new StringBuilder();
                // One try covers every section, so a failure keeps all text already appended and
                // adds only the exception line.
                try {
                    dumpBuilder.append( "DEBUG DUMP\n");
                    Calendar c = Calendar.getInstance();
                    dumpBuilder.append( "Time:" +  c.getTime().toString()+  "\n");
                String dumpUadetails =dumpPreferences(AboutActivity.this,"deviceUADetails");
                dumpBuilder.append("Device:" + dumpUadetails + "\n");
                dumpBuilder.append("=====================================================\n");
                // These four preference files are dumped in this order, each under its name and a
                // separator line.
                String fileNames[] = {"AppSettings", CurrentSelectedStaticVariables.tagSharedPreferences, "paymentData", CurrentSelectedStaticVariables.tagskuPreferences};

                for (String fname : fileNames) {
                    dumpBuilder.append( fname);
                    String fileDump ="\n=============================\n";
                    dumpBuilder.append(fileDump);
                    fileDump = dumpPreferences(AboutActivity.this, fname);
                    dumpBuilder.append(fileDump);
                    dumpBuilder.append("\n\n");
                }
                dumpBuilder.append("\nSookshmaPredciitonDataAll\n");
                String sookshmaSeparator ="\n=============================\n";
                dumpBuilder.append(sookshmaSeparator);
                // The same database instance supplies the sookshma, daily-prediction and profile
                // dumps, and the purchase helper's dump comes last.
                DailyHoroscopeDatabase prefDb =DailyHoroscopeDatabase.getInstance(AboutActivity.this);
                String sookshmaValue =prefDb.dumpSookshmaPrana();
                dumpBuilder.append(sookshmaValue);
                dumpBuilder.append("\nDailyPredciitonDataAll\n");
                dumpBuilder.append("\n=============================\n");
                String dailyDump = prefDb.dumpDailyHoroscope();
                dumpBuilder.append(dailyDump);
                dumpBuilder.append("\navailableProfiles\n");
                dumpBuilder.append("\n=============================\n");
                String usersdump = prefDb.dumpUsers();
                dumpBuilder.append(usersdump);
                dumpBuilder.append("\navailablePurchases\n");
                dumpBuilder.append("\n=============================\n");
                 usersdump = PurchaseDatabaseHelper.getInstance(AboutActivity.this).dumpToString();
                dumpBuilder.append(usersdump);
                } catch (Exception exception) {
                    dumpBuilder.append("Exception: Unable to dump data completely. Un expected error occurred. " +  exception.getMessage());
                }
            return dumpBuilder.toString();
        }

        @Override
        public final void onPostExecute(String dmpBuilder) {
            super.onPostExecute(dmpBuilder);
            AboutActivity activity = AboutActivity.this;
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("You did it?");
            TextView tv = new TextView((Context)AboutActivity.this);
            // The 500-pixel minimum height keeps the dialog tall even when the dump is short.
            tv.setMinimumHeight(500);
            tv.setText(dmpBuilder);
            tv.setVerticalScrollBarEnabled(true);
            // Copy gets a no-op click listener. The show listener below receives both the dialog
            // and the text view once the dialog is shown.
            alert.setPositiveButton((CharSequence)"Copy",  (DialogInterface.OnClickListener)(new NoOpClickListener()));
            alert.setNegativeButton((CharSequence)"Close", (DialogInterface.OnClickListener)(new DismissClickListener()));
            final AlertDialog infoAlert = alert.create();
            DialogInterface.OnShowListener showListener = (DialogInterface.OnShowListener)(new CopyDebugInfoShowListener(AboutActivity.this, infoAlert, tv));
            infoAlert.setOnShowListener(showListener);
            // Same 16/8 dp padding conversion as the password dialog.
            float density = AboutActivity.this.getResources().getDisplayMetrics().density;
            int paddingLeftf = (int) (16 * density);
            int paddingTopfloa = (int) (8 * density);
            int paddingRmenu = (int) (16 * density);
            int paddingBottom = (int) (8 * density);
            infoAlert.setView(tv, paddingLeftf, paddingTopfloa, paddingRmenu, paddingBottom);
            infoAlert.show();
        }
    }
    /**
     * Returns one "key=>value" line per entry in the named private preferences file. For example,
     * {lang=hi} gives "lang=>hi\n", and an empty or missing file gives an empty string.
     */
    public static String dumpPreferences(AboutActivity  context,String fname) {
        SharedPreferences preferences = context.getSharedPreferences(fname, 0);
        Map<String, ?> all = preferences .getAll();
        StringBuilder txtBuilder = new StringBuilder();
        for (int index = 0; index < all.size(); index++) {
            // The key set is turned into an array again on every pass, and keys come out in the
            // map's key-set order.
            String key = (String) (all.keySet().toArray())[index];

            txtBuilder.append(key + "=>" + all.get(key) + "\n");
        }
        return txtBuilder.toString();
    }
}
