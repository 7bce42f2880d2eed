/*
 * Opens one saved profile for editing. onCreate turns the "userId" extra into an int, loads that
 * profile from the local database and fills the shared user_add_new layout with its name, date,
 * time, place and gender. The place button leads to Places autocomplete through
 * EditPlaceClickListener. onActivityResult shows the chosen address and requests its details
 * through the Google API client, which delivers them to EditPlaceDetailsCallback. Saving is
 * handled by EditSaveClickListener, which is constructed with this activity.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alvorio.dailyhoroscope.components.DPButton;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class UserEdit extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {


    EditText nameInput;
    Button dobButton, placeButton, saveButton;
    DPButton timeButton;
    UserProfile profile;
    int userId;
    private GoogleApiClient mGoogleApiClient;
    String selectedDob, selectedName, selectedStyle, selectedGender, selectedTime, selectedPlace;
    LatLng placeLatLng;

    private static final LatLngBounds SYDNEY_BOUNDS = new LatLngBounds(new LatLng(-34.041458, 150.790100),
            new LatLng(-33.682247, 151.383362));
    int placeRequestCode = 101;
    AutocompleteFilter placeFilter;


    private ResultCallback<PlaceBuffer> placeResultCallback = new EditPlaceDetailsCallback(this);

    /**
     * Reads the stored profile for the given id through DatabaseHandler.getUserDetails.
     */
    UserProfile loadUserProfile(int id) {
        DatabaseHandler db = new DatabaseHandler(this);
        return db.getUserDetails(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For the autocomplete result, the address is shown at once, while the place details are
        // fetched asynchronously into placeResultCallback.
        if (requestCode == placeRequestCode) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                String placeId = place.getId();
                Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId).setResultCallback(placeResultCallback);

                placeButton.setText(place.getAddress());

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(this, data);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_add_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Bundle b = getIntent().getExtras();
        // The id arrives as a string extra, so parseInt throws NumberFormatException when it is
        // empty or not numeric.
        String value = b.getString("userId", "");
        userId = Integer.parseInt(value);
        profile = loadUserProfile(userId);

        nameInput = (EditText) findViewById(R.id.user_name);
        dobButton = (Button) findViewById(R.id.user_dob);
        timeButton = (DPButton) findViewById(R.id.user_time);
        timeButton.setType(1);
        placeButton = (Button) findViewById(R.id.user_place);
        saveButton = (Button) findViewById(R.id.save);

        nameInput.setText(profile.getName());
        dobButton.setText(profile.getDob());
        timeButton.setText(profile.getTime());
        placeButton.setText(profile.getPlace());

        // Any gender other than exactly "Male" checks the female radio button.
        if (profile.getGender().equals("Male"))
            ((RadioButton) findViewById(R.id.radio_male)).setChecked(true);
        else
            ((RadioButton) findViewById(R.id.radio_female)).setChecked(true);

        ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(this, R.array.languages, android.R.layout.simple_spinner_item);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// Create a new Google API Client with access to Places API.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();

        placeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(5)
                .build();

        placeButton.setOnClickListener(new EditPlaceClickListener(this));
        saveButton.setOnClickListener(new EditSaveClickListener(this));


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


}
