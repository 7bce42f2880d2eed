/*
 * Runs the login, add-profile and edit-profile screens end to end under Robolectric. The helpers
 * fill birth details as a user would: the date and time through their picker dialogs, then the
 * place through the Places autocomplete screen, whose result is fed back with receiveResult. Tests
 * that register first set REG-USER and ADD-PROFILE answers, and assertRegisteredAndHome then
 * checks the home-screen start and the stored server id, place and gender. The failure tests give
 * refusing answers and check that the progress bar is hidden and an error is shown.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;
import com.google.android.libraries.places.widget.Autocomplete;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * The address returned by the autocomplete; the assertions compare the stored and shown place
     * of birth against it.
     */
    private static final String PLACE = "Kochi, Kerala, India";

    @Rule
    public BackendAnswers backend = new BackendAnswers();

    /** Date and time of birth through their pickers, then the place (see {@link #pickPlaceOnTheAutocomplete}). */
    private static void enterBirthDetails(Activity screen, View dob, View tob, TextView place) throws InterruptedException {
        // Date and time come first here; aPlaceInIndiaStaysWhenTheDateAndTimeChange uses the
        // opposite order.
        pickDateAndTime(dob, tob);
        pickPlaceOnTheAutocomplete(screen, place);
    }

    private static void pickDateAndTime(View dob, View tob) {
        dob.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 selects the fifth month.
        date.updateDate(1990, 4, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tob.performClick();
        // Idling runs whatever the tap queued, so the latest dialog taken next is the time picker
        // and not the date picker still held from before.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 7, minute 30 in 24-hour terms; the login test expects "07:30:00" as the stored time
        // of birth.
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A place typed: the place search has no answer, so the Places autocomplete is opened (request 11), and the
     * place picked there comes back to the screen. */
    private static void pickPlaceOnTheAutocomplete(Activity screen, TextView place) throws InterruptedException {
        ShadowActivity shadow = shadowOf(screen);
        // Earlier starts are cleared, so the poll below can only see the start caused by typing.
        shadow.clearNextStartedActivities();
        place.setText("Kochi");
        assertTrue(BackendAnswers.waitFor(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult autocomplete = shadow.getNextStartedActivityForResult();
        // The autocomplete must be started with request code 11; receiveResult below returns the
        // result under that same request.
        assertEquals(11, autocomplete.requestCode);
        // Cleared again, so callers that later check started activities see nothing left over from
        // the autocomplete.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(autocomplete.intent, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_ADDRESS, PLACE)
            .putExtra(Autocomplete.EXTRA_LAT, 9.93).putExtra(Autocomplete.EXTRA_LNG, 76.26));
        // Idling lets the screen finish handling the result before the caller reads its fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen, started once the user is registered (REG-USER) and the profile added (ADD-PROFILE). */
    private void assertRegisteredAndHome(Activity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        // Registration takes two answered requests, so the home screen's start is polled for
        // rather than read at once.
        assertTrue(BackendAnswers.waitFor(() -> shadow.peekNextStartedActivity() != null));
        assertEquals(LauncherActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // "501" is the userid in the REG-USER answer, which must be stored as the server user id.
        assertEquals("501", StaticMethods.GetServerUserId(screen));
        assertEquals(PLACE, StaticMethods.getDefaultUser(screen).getUserPob());
        assertEquals("Male", StaticMethods.getDefaultUser(screen).getUserGender()); // as the profile screens compare it
    }

    private void answerRegistration() throws Exception {
        // answer returns the rule itself, so the two registrations chain.
        backend.answer("REG-USER.json", "{\"userid\":\"501\"}").answer("ADD-PROFILE.json", "{}");
    }

    @Test
    public void loginAsksTheNameFirstAndThenTheBirthDetails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View details = login.findViewById(R.id.layoutDetails);
        // At first only the name step shows; the birth-detail section is hidden.
        assertEquals(View.GONE, details.getVisibility());

        ((EditText) login.findViewById(R.id.txtName)).setText("Asha");
        login.findViewById(R.id.layoutUserAction).performClick();
        // Idling runs anything the click queued before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, login.mainBinding.layoutName.getVisibility());
        assertEquals(View.VISIBLE, details.getVisibility());
    }

    @Test
    public void loginSignsInRegistersAddsTheProfileAndOpensTheHomeScreen() throws Exception {
        answerRegistration();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtName)).setText("Asha");
        login.findViewById(R.id.layoutUserAction).performClick();
        // The first tap on the action button moves from the name step to the birth details; the
        // second tap, after they are filled, submits.
        enterBirthDetails(login, login.findViewById(R.id.layoutDob), login.findViewById(R.id.layoutTob), login.mainBinding.txtPlace);

        login.findViewById(R.id.layoutUserAction).performClick();

        assertRegisteredAndHome(login);
        assertEquals("07:30:00", StaticMethods.getDefaultUser(login).getUserTob());
    }

    @Test
    public void loginPlaceSearchShowsItsSuggestions() throws Exception {
        backend.answer("capac_api-test_", "{\"list\":[{\"address_components\":[{\"long_name\":\"Kolkata\"},{\"long_name\":\"India\"}]},"
            + "{\"address_components\":[{\"long_name\":\"Kollam\"},{\"long_name\":\"India\"}]}]}");
        // The provider the host creates from the manifest before any screen (Robolectric creates none): it starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.alvorio.horoscope.hindi.androidx-startup");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtName)).setText("Asha");
        login.findViewById(R.id.layoutUserAction).performClick();

        AutoCompleteTextView search = login.mainBinding.txtPlace;
        search.setText("Kol");
        assertTrue(BackendAnswers.waitFor(search::isPopupShowing));
        // Both results become suggestions, each shown as its address components joined by ", ":
        // Kollam and India give "Kollam, India".
        assertEquals(2, search.getAdapter().getCount());
        assertEquals("Kollam, India", search.getAdapter().getItem(1));
    }

    @Test
    public void aUserTheServerDoesNotKnowIsRegisteredFromTheAddScreen() throws Exception {
        answerRegistration();
        // With first launch marked as done and no stored user, the splash is expected to go to
        // profile creation instead of the language choice.
        SharedPreferenceMethods.setBoolean(RuntimeEnvironment.getApplication(), "isFirstAppLaunch", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of looper time let the splash's delayed navigation run before the next
        // start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserAddActivity.class.getName(), next.getComponent().getClassName());

        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class, next).setup().get();
        add.activityBinding.txtName.setText("Asha");
        enterBirthDetails(add, add.activityBinding.layoutDob, add.activityBinding.layoutTob, add.activityBinding.txtPlace);
        assertTrue(ShownText.onScreen(add.activityBinding.layoutUserAction));
        add.activityBinding.layoutUserAction.performClick();

        assertRegisteredAndHome(add);
    }

    @Test
    public void aPlaceInIndiaStaysWhenTheDateAndTimeChange() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtName)).setText("Asha");
        login.findViewById(R.id.layoutUserAction).performClick();
        // Here the place is picked before the date and time, the reverse of enterBirthDetails, to
        // show that changing them afterwards keeps the place.
        pickPlaceOnTheAutocomplete(login, login.mainBinding.txtPlace);
        pickDateAndTime(login.findViewById(R.id.layoutDob), login.findViewById(R.id.layoutTob));
        assertEquals(PLACE, login.mainBinding.txtPlace.getText().toString());

        // The same check on the add screen, built on its own without a starting intent.
        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class).setup().get();
        pickPlaceOnTheAutocomplete(add, add.activityBinding.txtPlace);
        pickDateAndTime(add.activityBinding.layoutDob, add.activityBinding.layoutTob);
        assertEquals(PLACE, add.activityBinding.txtPlace.getText().toString());
    }

    @Test
    public void aRegistrationTheServerRefusesEndsTheProgressWithAnError() throws Exception {
        // This answer has no userid, so the registration does not succeed; the screen must show
        // its network error and hide the progress.
        backend.answer("REG-USER.json", "{\"status\":1}");
        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class).setup().get();
        add.activityBinding.txtName.setText("Asha");
        enterBirthDetails(add, add.activityBinding.layoutDob, add.activityBinding.layoutTob, add.activityBinding.txtPlace);
        add.activityBinding.layoutUserAction.performClick();

        View window = add.getWindow().getDecorView();
        // The whole decor view is searched, so the assertion does not depend on which view shows
        // the error text.
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(window).contains(add.getString(R.string.network_error))));
        assertEquals(View.GONE, add.activityBinding.progressUser.getVisibility());
    }

    @Test
    public void aSaveTheServerRefusesEndsTheProgressWithAnError() throws Exception {
        // Here the status is the string "1", unlike the numeric status in the registration
        // refusal.
        backend.answer("EDIT-USER.json", "{\"status\":\"1\"}");
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        pickPlaceOnTheAutocomplete(edit, edit.binding.txtPlace);
        edit.binding.layoutUserAction.performClick();

        View window = edit.getWindow().getDecorView();
        assertTrue(BackendAnswers.waitFor(() -> ShownText.of(window).contains(edit.getString(R.string.unable_to_save))));
        assertEquals(View.GONE, edit.binding.progressUser.getVisibility());
        // A refused save must leave the edit screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPlaceInIndiaGetsItsTimeZoneAndTheProgressGoes() {
        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class).setup().get();
        // Called directly with a place and its "lat,lng" string, skipping the autocomplete. The
        // progress must show at once and be gone after the looper runs the follow-up work.
        add.onPlaceSelected("Kochi, Kerala, India", "9.93,76.26");
        assertEquals(View.VISIBLE, add.activityBinding.progressUser.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, add.activityBinding.progressUser.getVisibility());
    }

    @Test
    public void theEditScreenTakesThePlacePickedOnTheAutocomplete() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        pickPlaceOnTheAutocomplete(edit, edit.binding.txtPlace);

        assertEquals(PLACE, edit.binding.txtPlace.getText().toString());
        // The picked place must reach both the visible field and the profile object the screen
        // holds.
        assertEquals(PLACE, edit.getUserVarients().getUserPob());
    }

    @Test
    public void backFromTheEditScreenOpensTheProfileList() {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        // Back goes through the dispatcher, as a system back does, so the screen's registered back
        // callback handles it.
        edit.getOnBackPressedDispatcher().onBackPressed();

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(UserListAll.class.getName(), next.getComponent().getClassName());
    }
}
