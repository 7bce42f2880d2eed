/*
 * Exercises the language screen as the splash opens it on a first run, with BackendAnswers giving
 * canned replies and FirebaseAuth given a Google account. Two tests tap the login text and wait
 * for the progress bar to hide. They then call AppHelper.handleGoogleSignInResult directly with a
 * Credential Manager response. One test checks that the login screen starts with the Firebase user
 * and server user id stored. The other checks that a profile from the login reply becomes the
 * default over one set before, and that the launcher opens. A third test lays the screen out at
 * phone size and checks that both language rows fit inside the list.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.credentials.GetCredentialResponse;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.phaseII.utils.AppHelper;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The language screen as the splash opens it on a first run. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {
    /**
     * A new instance per test method, so each test's canned replies start empty of earlier ones.
     */
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    private static ChangeLanguageActivity openOnFirstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock five seconds, so the splash's delayed step runs and
        // starts its next screen, the language screen on a first run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Built from the splash's own intent, so the language screen gets exactly the extras a
        // first run gives it.
        return open(shadowOf(splash).getNextStartedActivity());
    }

    /** Shown before it is resumed: its stopwatch, started on resume, re-posts itself with no delay, and showing a
     * screen runs the main looper until nothing is due. */
    static ChangeLanguageActivity open(Intent intent) {
        // Calls each lifecycle step itself so visible comes before resume; Robolectric's setup
        // resumes first and would then spin on the stopwatch.
        return Robolectric.buildActivity(ChangeLanguageActivity.class, intent).create().start().postCreate(null).visible().resume().get();
    }

    @Test
    public void loginWithGoogleLinksThePickedAccountAndGoesOnToTheLogin() throws Exception {
        // The token check yields the account's email, and the register-login reply carries the
        // server user id 501 checked at the end.
        backend.answer("purchaseVerification_verifyIdToken.php", "{\"email\":\"asha@example.com\"}")
            .answer("REG_LOGIN.json", "{\"userid\":\"501\"}");
        // The account FirebaseAuth resolves the Google sign-in to, matching the email the token
        // check returns.
        FirebaseAuth.getInstance().setGoogleAccountForTest("asha@example.com", "Asha");
        ChangeLanguageActivity language = openOnFirstRun();

        // The login text must be inside the window on the first-run screen before it is tapped.
        assertTrue(ShownText.onScreen(language.findViewById(R.id.txtLogin)));
        language.findViewById(R.id.txtLogin).performClick();
        // The credential is handed over only after the tap's work has finished and the progress
        // bar is hidden.
        assertTrue(BackendAnswers.waitFor(() -> language.binding.progressBar.getVisibility() == View.GONE));
        // The account the user picks on the Credential Manager's sheet, as it hands it to the app.
        AppHelper.INSTANCE.handleGoogleSignInResult(language, new GetCredentialResponse(
            new GoogleIdTokenCredential.Builder().setId("asha@example.com").setIdToken("token-1").setDisplayName("Asha").build()));

        // The sign-in goes on asynchronously; peek leaves the intent queued for the checks below.
        assertTrue(BackendAnswers.waitFor(() -> shadowOf(language).peekNextStartedActivity() != null));
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("google_signIn", next.getStringExtra("from"));
        // The Firebase user carries the picked email, and the reply's userid is what the app
        // stores as its server user id.
        assertEquals("asha@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("501", StaticMethods.GetServerUserId(language));
    }

    @Test
    public void aLoginRestoringAProfileMakesItTheDefaultBesideOneStoredBefore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Ravi is made the default first, so the test shows that the restored profile takes his
        // place as default.
        StaticMethods.setAsDefaultProfile(app, DailyHoroscopeDatabase.getInstance(app).getUser(HomeScreen.storeProfile("Ravi", "Male")));
        // The profile as the server keeps it; the reply below puts it into the profiles array as a
        // JSON string, not as a nested object.
        JSONObject saved = new JSONObject().put("name", "Asha").put("dob", "05-03-1990").put("tob", "14:30:00")
            .put("place_name", "Pune, Maharashtra, India").put("gender", "Female").put("chartStyle", "1");
        backend.answer("purchaseVerification_verifyIdToken.php", "{\"email\":\"asha@example.com\"}")
            .answer("REG_LOGIN.json", new JSONObject().put("userid", "501").put("profiles", new JSONArray().put(saved.toString())).toString());
        FirebaseAuth.getInstance().setGoogleAccountForTest("asha@example.com", "Asha");
        ChangeLanguageActivity language = openOnFirstRun();

        language.findViewById(R.id.txtLogin).performClick();
        assertTrue(BackendAnswers.waitFor(() -> language.binding.progressBar.getVisibility() == View.GONE));
        AppHelper.INSTANCE.handleGoogleSignInResult(language, new GetCredentialResponse(
            new GoogleIdTokenCredential.Builder().setId("asha@example.com").setIdToken("token-1").setDisplayName("Asha").build()));

        assertTrue(BackendAnswers.waitFor(() -> shadowOf(language).peekNextStartedActivity() != null));
        // With a profile restored, the user goes to the launcher instead of to the login screen.
        assertEquals(LauncherActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // Asha, from the login reply, is now the default, although Ravi was set as default before
        // the login.
        assertEquals("Asha", StaticMethods.getDefaultUser(app).getUserName());
    }

    @Test
    public void bothLanguagesShowInAPhoneSizedWindow() {
        ChangeLanguageActivity language = openOnFirstRun();
        // Layout gives the list and its rows real bounds for the checks below.
        ShownText.layOutAsPhone(language);

        RecyclerView list = language.findViewById(R.id.language_recycler_view);
        // Exactly two language rows are bound; a third row or a missing one fails here.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = list.getChildAt(i);
            // Each row's right and bottom edges lie within the list, so no row is cut off in a
            // phone-sized window.
            assertTrue(item.getRight() <= list.getWidth() && item.getBottom() <= list.getHeight());
        }
    }
}
