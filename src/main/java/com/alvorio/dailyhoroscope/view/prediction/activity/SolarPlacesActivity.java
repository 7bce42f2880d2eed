/*
 * Hosts the places search fragment, passes it a "navFrom" argument when the caller supplied one,
 * and reports an empty address with result code 0 when the user backs out. It also keeps
 * MyApplication.initialized true only while the activity is resumed.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.horoscope.hindi.R;

public class SolarPlacesActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {
        // The result is set after super.onBackPressed and the activity is then finished
        // explicitly, so pressing back always ends it with code 0 (RESULT_CANCELED) and an empty
        // "ADDRESS" extra.
        super.onBackPressed();

        Intent intent = new Intent();
        intent.putExtra("ADDRESS", "");
        SolarPlacesActivity.this.setResult(0, intent);
        SolarPlacesActivity.this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.solar_activity);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        com.alvorio.dailyhoroscope.view.prediction.fragment.PlacesFragment fragobj = new com.alvorio.dailyhoroscope.view.prediction.fragment.PlacesFragment();

        if (extras != null) {
            if (intent.hasExtra("navFrom")) {
                // Any non-empty navFrom value is replaced with "CurrentCity": a caller passing
                // "profile" still gives the fragment navFrom="CurrentCity", while null or empty
                // passes no arguments.
                if (extras.getString("navFrom") != null && !extras.getString("navFrom").equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("navFrom", "CurrentCity");
                    fragobj.setArguments(bundle);
                }
            }
        }
        FragmentManager fragment = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragment.beginTransaction();
        transaction.replace(R.id.frgmt_places, fragobj, null);
        // Add the transaction to the back stack without a name, then commit it
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MyApplication.initialized = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication.initialized = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.initialized = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MyApplication.initialized = false;
    }
}
