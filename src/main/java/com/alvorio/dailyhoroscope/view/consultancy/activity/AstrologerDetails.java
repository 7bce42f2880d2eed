/*
 * Shows one astrologer's profile, services and report languages, and lets the user go on to a
 * consultation. The astrologer comes either from a parcelable in the launching intent or, for
 * deep-link entries, from a background SQLite lookup by an id held in a JSON deep-link payload.
 * Both paths end in bindAstrologer, which fills the views and parses the JSON-encoded expertise,
 * services and languages. The payment button reads the chosen service from the static fields of
 * CurrentSelectedStaticVariables and passes it, with the chosen language, to StartConsultation. On
 * exit, the static deepLinkData decides whether LauncherActivity is opened first.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import coil.request.ImageRequest;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.view.consultancy.adapters.ServiceAdapter;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AstrologerDetails extends BaseActivity {

    public AstrologerModel astrologerModel;
    /**
     * Spinner entries, one per object in the language JSON array, each taken from that object's
     * "name" field.
     */
    public String[] languages;
    public RecyclerView servicesRecycler;
    /**
     * Parallel lists filled index by index from the services JSON, so index i of each list
     * describes the same service; they are recreated on every bindAstrologer call.
     */
    public ArrayList<String> serviceStatuses, serviceNames, servicePrices, serviceIds;
    public ArrayList<String> serviceSkus;

    public ImageView astrologerImage;
    public TextView nameView;
    public TextView expertiseView;
    public TextView reportMessageView;
    public ExpandableTextView expandableDescription;
    public AppCompatButton viewMoreButton;
    public AppCompatButton paymentButton;
    public Spinner languageSpinner;
    /**
     * Static, so it outlives this activity; it is reset when an instance is opened without a deep
     * link, so only deep-link entries treat their exit as deep-link exits and open LauncherActivity.
     */
    public static String deepLinkData = "";
    public FirebaseAuth auth;
    public final FirebaseTracker tracker = new FirebaseTracker();

    /**
     * init runs before either branch because bindAstrologer uses the views it looks up. The
     * deep-link branch needs the extra to be present and non-null; otherwise the model is read
     * from the "astro-list" parcelable and deepLinkData is cleared.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultancy_astrologer_details);
        auth = FirebaseAuth.getInstance();
        init();
        Intent receivingIntent = getIntent();
        Bundle receivingBundle = receivingIntent.getExtras();
        if (receivingIntent.hasExtra("deepLinkData") && receivingIntent.getExtras().getString("deepLinkData") != null) {
            deepLinkData = receivingIntent.getExtras().getString("deepLinkData");

            // The database read runs off the main thread, so the screen stays unbound until
            // DeepLinkTask.onPostExecute calls bindAstrologer.
            new DeepLinkTask().execute();
        } else {
            deepLinkData = "";
            astrologerModel = receivingBundle.getParcelable("astro-list");

            bindAstrologer();
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Properties are positional for the tracker: a "none" value first, then the screen name.
        String[] property = new String[]{
                "none",
                "scr_consultancy_details"
        };
        tracker.track(this, FirebaseTracker.MCA_VISIT, property);
    }

    /**
     * Only looks up and configures views and needs no astrologer data, so it can run before the
     * model is known on the deep-link path.
     */
    public final void init()
    {
        astrologerImage = findViewById(R.id.img_astrologer_details);
        nameView = findViewById(R.id.txt_astrologer_name);
        expertiseView = findViewById(R.id.txt_astrologer_expert);
        reportMessageView = findViewById(R.id.txt_report_message);
        expandableDescription = findViewById(R.id.expandableTextView);
        expandableDescription.setAnimationDuration(750L);

        // set interpolators for both expanding and collapsing animations
        expandableDescription.setExpandInterpolator(new OvershootInterpolator());
        expandableDescription.setCollapseInterpolator(new OvershootInterpolator());

        viewMoreButton = findViewById(R.id.btn_view_more);
        paymentButton = findViewById(R.id.btn_payment);
        languageSpinner = findViewById(R.id.spinnerLanguageList);
        NestedScrollView scrollView = findViewById(R.id.nested_scroll);

        servicesRecycler = findViewById(R.id.recyclerViewService);
        servicesRecycler.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        servicesRecycler.setLayoutManager(linearLayoutManager);

        Toolbar toolbar = findViewById(R.id.toolbar_astrologer_details);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.consult_astrologer));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The up arrow goes through exitScreen, like the back button, so a deep-link entry leaves
        // through LauncherActivity either way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitScreen();
            }
        });
    }

    /**
     * Requires astrologerModel to be non-null and init to have run. The click listeners are
     * attached here, not in init, so the two buttons do nothing until an astrologer has been
     * bound.
     */
    public final void bindAstrologer() {
        viewMoreButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        expandableDescription.setText(astrologerModel.getAstrologer_detail_description());
        // coil
        if (!isDestroyed()){
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(this);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this);
        requestBuilder.data(astrologerModel.getAstrologer_image());
        requestBuilder.target(astrologerImage);
        imageLoader.enqueue(requestBuilder.build());
        }
        nameView.setText(astrologerModel.getAstrologer_name());
        String expertise = astrologerModel.getAstrologer_expertise();
        // Joins the expertise array with ", ": ["Vedic","Tarot"] becomes "Vedic, Tarot". An empty
        // array sets empty text; a parse error leaves the view's previous text.
        String data = "";
        try {
            JSONArray jsonArray = new JSONArray(expertise);
            for (int i = 0; i < jsonArray.length(); i++) {
                data = data + jsonArray.getString(i) + ", ";
            }

            // Each element is followed by ", ", so the separator after the last one is cut off.
            if (data.endsWith(", ")) {
                data = data.substring(0, data.length() - 2);
            }
            expertiseView.setText(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        paymentButton.setText(getResources().getString(R.string.consult).concat(astrologerModel.getAstrologer_name()));
        String services = astrologerModel.getAstrologer_service();
        serviceStatuses = new ArrayList<String>();
        serviceNames = new ArrayList<String>();
        servicePrices = new ArrayList<String>();
        serviceIds = new ArrayList<String>();
        serviceSkus = new ArrayList<String>();
        // On a JSON error the loop stops, and the entries read before the failing one stay in the
        // lists.
        try {
            JSONArray jsonArray = new JSONArray(services);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                serviceStatuses.add(jsonObject.getString("service_status"));
                serviceNames.add(jsonObject.getString("service_name"));
                servicePrices.add(jsonObject.getString("price"));
                serviceIds.add(jsonObject.getString("service_id"));
                serviceSkus.add(jsonObject.getString("sku"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only names, prices, ids and SKUs go to the adapter; serviceStatuses is not passed.
        ServiceAdapter serviceAdapter = new ServiceAdapter(this, serviceNames, servicePrices, serviceIds, serviceSkus);
        servicesRecycler.setAdapter(serviceAdapter);
        serviceAdapter.notifyDataSetChanged();


        String language = astrologerModel.getAstrologer_language();
        try {
            JSONArray jsonArray = new JSONArray(language);
            // Sized from the array length, so two language objects give a two-entry spinner in
            // JSON order.
            languages = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                languages[i] = jsonObject.getString("name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);

        // The delivery message depends on the consultation type. "phone" and "express" get fixed
        // strings. Any other type formats the generic message with the selected language and the
        // signed-in user's email, or "" when there is no user or no email.
        if (astrologerModel.getAstrologer_consultation_type().equals("phone")) {
            String txtPhoneDMessage = getResources().getString(R.string.txt_product_delivery_message_phone);
            reportMessageView.setText(txtPhoneDMessage);
        } else if (astrologerModel.getAstrologer_consultation_type().equals("express")) {
            String txtExpressDMessage = getResources().getString(R.string.txt_product_delivery_message_express);
            reportMessageView.setText(txtExpressDMessage);
        } else {
            String txtDMessage = auth.getCurrentUser() != null && auth.getCurrentUser().getEmail() != null
                    ? String.format(getResources().getString(R.string.txt_product_delivery_message), languageSpinner.getSelectedItem().toString(), auth.getCurrentUser().getEmail())
                    : String.format(getResources().getString(R.string.txt_product_delivery_message), languageSpinner.getSelectedItem().toString(), "");
            reportMessageView.setText(txtDMessage);

        }

        // Repeats the same choice whenever the language changes, so the generic message names the
        // language currently selected.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (astrologerModel.getAstrologer_consultation_type().equals("phone")) {
                    String txtPhoneDMessage = getResources().getString(R.string.txt_product_delivery_message_phone);
                    reportMessageView.setText(txtPhoneDMessage);
                } else if (astrologerModel.getAstrologer_consultation_type().equals("express")) {
                    String txtExpressDMessage = getResources().getString(R.string.txt_product_delivery_message_express);
                    reportMessageView.setText(txtExpressDMessage);
                } else {
                    String txtDMessage = auth.getCurrentUser() != null && auth.getCurrentUser().getEmail() != null
                            ? String.format(getResources().getString(R.string.txt_product_delivery_message), languageSpinner.getSelectedItem().toString(), auth.getCurrentUser().getEmail())
                            : String.format(getResources().getString(R.string.txt_product_delivery_message), languageSpinner.getSelectedItem().toString(), "");
                    reportMessageView.setText(txtDMessage);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Handles both buttons registered in bindAstrologer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_more:
                // The description animates between its collapsed and full heights; a tap while an
                // animation runs changes nothing but the text and button label.
                if (expandableDescription.isExpanded()) {
                    // collapse the description with an animation unless one is already running
                    expandableDescription.collapse();
                    expandableDescription.setText(astrologerModel.getAstrologer_detail_description());
                    viewMoreButton.setText(getResources().getString(R.string.more));
                } else {
                    // measure the collapsed and full heights, then animate between them
                    expandableDescription.expand();
                    expandableDescription.setText(astrologerModel.getAstrologer_detail_description());
                    viewMoreButton.setText(getResources().getString(R.string.less));
                }
                break;

            case R.id.btn_payment:
                // An empty serviceId means no service has been chosen, so the user is asked to
                // pick one before anything else is checked.
                if (CurrentSelectedStaticVariables.serviceId.equals("")) {
                    Toast.makeText(this, R.string.txt_product_selection_message, Toast.LENGTH_SHORT).show();
                } else if (languageSpinner.getSelectedItem().equals("Select report language")) {
                    Toast.makeText(this, "Please select report language to continue", Toast.LENGTH_SHORT).show();
                } else {
                    String selectedLang = languageSpinner.getSelectedItem().toString();
                    String name = nameView.getText().toString();

                    // Passes the astrologer, the chosen language and the selected service's id,
                    // name and price on to StartConsultation.
                    Intent intent = new Intent(AstrologerDetails.this, StartConsultation.class);
                    intent.putExtra("reptLang", selectedLang);
                    intent.putExtra("name", name);
                    intent.putExtra("astrologer_Id", astrologerModel.getAstrologer_id());
                    intent.putExtra("imgUrl", astrologerModel.getAstrologer_image());

                    intent.putExtra("consultation_type", astrologerModel.getAstrologer_consultation_type());
                    intent.putExtra("serviceId", CurrentSelectedStaticVariables.serviceId);
                    intent.putExtra("serviceName", CurrentSelectedStaticVariables.serviceName);
                    intent.putExtra("servicePrice", CurrentSelectedStaticVariables.servicePrice);

                    // Property order matters to the tracker: action, screen, section, astrologer
                    // name, then price.
                    String[] property = new String[]{
                            "consult",
                            "scr_consult_an_astrologer",
                            "consultancy",
                            name,//Astrologer Name
                            CurrentSelectedStaticVariables.servicePrice//Product Price
                    };
                    tracker.track(this, FirebaseTracker.MCA_CLICK, property);
                    MoEngageEventTracker.setConsultAstrologer(getApplicationContext(), getLocalClassName(), name, CurrentSelectedStaticVariables.serviceName, CurrentSelectedStaticVariables.servicePrice);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        exitScreen();
    }

    /**
     * A non-empty deepLinkData means this screen was entered through a deep link, so
     * LauncherActivity is started before this activity finishes. The transition override is set
     * before finish.
     */
    public final void exitScreen(){
        if (!deepLinkData.equals("")) {
            startActivity(new Intent(this, LauncherActivity.class));
        }
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        finish();
    }

    /**
     * doInBackground writes the astrologerModel field directly and also returns it. onPostExecute
     * then runs on the main thread and binds the views or leaves the screen.
     */
    public final class DeepLinkTask extends AsyncTask<String, Void, AstrologerModel> {

        @Override
        public final AstrologerModel doInBackground(String... strings) {
            // Stays "" when the payload does not parse or lacks "deepLinkAstrologerId"; the query
            // is then skipped and the field's current value, null on a fresh activity, is
            // returned.
            String astroId = "";
            try {
                JSONObject jsonObject = new JSONObject(deepLinkData);
                if (jsonObject.has("deepLinkAstrologerId")) {
                    astroId = jsonObject.getString("deepLinkAstrologerId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!astroId.equals("")) {
                SQLiteOpenHelper dbHAndler = DailyHoroscopeDatabase.getInstance(AstrologerDetails.this);
                String selectQuery = "SELECT * FROM tbl_astrologer where astroId = ?";
                SQLiteDatabase db = dbHAndler.getReadableDatabase();
                // Cleared before the query so that an id with no matching row yields null.
                astrologerModel = null;
                Cursor cursor = db.rawQuery(selectQuery, new String[]{astroId});
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        // Columns 1 to 16 are passed in order and column 0 is skipped; if several
                        // rows share the id, the last one read wins.
                        do {
                            astrologerModel = new AstrologerModel(
                                    cursor.getString(1),
                                    cursor.getString(2),
                                    cursor.getString(3),
                                    cursor.getString(4),
                                    cursor.getString(5),
                                    cursor.getString(6),
                                    cursor.getString(7),
                                    cursor.getString(8),
                                    cursor.getString(9),
                                    cursor.getString(10),
                                    cursor.getString(11),
                                    cursor.getString(12),
                                    cursor.getString(13),
                                    cursor.getString(14),
                                    cursor.getString(15),
                                    cursor.getString(16)
                            );
                        } while (cursor.moveToNext());
                    }

                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return astrologerModel;
        }

        @Override
        public final void onPostExecute(AstrologerModel aLong) {
            super.onPostExecute(aLong);
            // With no astrologer found, the user is sent to LauncherActivity and this screen
            // closes.
            if (aLong != null) {
                bindAstrologer();
            } else {
                startActivity(new Intent(AstrologerDetails.this, LauncherActivity.class));
                finish();
            }

        }
    }
}
