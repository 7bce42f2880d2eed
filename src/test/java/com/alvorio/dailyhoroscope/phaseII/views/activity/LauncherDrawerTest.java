/*
 * Tests the launcher's navigation drawer with the launcher only created. The language item's
 * intent is opened through ChangeLanguageActivityTest.open; reached that way the login block is
 * hidden, and picking a language goes on to the login screen. A sign-in started from the drawer
 * header is finished by handing AppHelper a Credential Manager response, and must put the
 * account's display name on the drawer menu. The rewards item opens the rewards screen, which must
 * show the points from the canned reply for a Google-signed-in user, together with its payment
 * buttons.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.credentials.GetCredentialResponse;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.AppHelper;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's drawer (the screen created, its tabs not laid out). */
@RunWith(RobolectricTestRunner.class)
public class LauncherDrawerTest {
    /**
     * A new instance per test method, so each test registers its own canned replies.
     */
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    @Test
    public void theLanguageItemOpensTheLanguageScreenAsAChangeOfLanguage() {
        // Only create runs, so the binding and the drawer menu exist, but nothing is laid out or
        // resumed.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        // Runs the menu item's action as a tap on it would, without opening the drawer.
        launcher.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_language, 0);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        // Opened through the shared helper, so visible comes before resume.
        ChangeLanguageActivity language = ChangeLanguageActivityTest.open(opened);

        // Reached as a change of language, the screen hides the login block that a first run
        // shows.
        assertEquals(View.GONE, language.findViewById(R.id.layout_login).getVisibility());
        RecyclerView list = language.findViewById(R.id.language_recycler_view);
        list.getChildAt(0).performClick();
        // The language picked, the user goes on (here to the login: no profile yet) instead of the screen starting again.
        assertEquals(LoginActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignInFromTheDrawerShowsTheAccountOnTheDrawer() throws Exception {
        // The token check yields the email, and the user update replies with error 0 and the
        // userid 501.
        backend.answer("purchaseVerification_verifyIdToken.php", "{\"email\":\"asha@example.com\"}")
            .answer("USER-UPDATE.json", "{\"error\":0,\"userid\":\"501\"}");
        Context context = RuntimeEnvironment.getApplication();
        UserVarients user = new UserVarients();
        user.setUserName("Asha");
        user.setUserPlaceJson("{}");
        // The id insertUser returns is set on the profile before it is made the default, so the
        // default points at the stored row.
        user.setUserId(DailyHoroscopeDatabase.getInstance(context).insertUser(user));
        StaticMethods.setAsDefaultProfile(context, user);
        FirebaseAuth.getInstance().signInAnonymously();
        FirebaseAuth.getInstance().setGoogleAccountForTest("asha@example.com", "Asha Rao");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        // Tapping the drawer header opens the dialog whose sign-in button starts the Google
        // sign-in.
        launcher.binding.navigationView.getHeaderView(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsignin).performClick();
        // The account the user picks on the Credential Manager's sheet, as it hands it to the app.
        AppHelper.INSTANCE.handleGoogleSignInResult(launcher, new GetCredentialResponse(
            new GoogleIdTokenCredential.Builder().setId("asha@example.com").setIdToken("token-1").setDisplayName("Asha Rao").build()));

        // Menu item 1 must take the account's display name; contentEquals compares the title's
        // CharSequence with the string.
        assertTrue(BackendAnswers.waitFor(() -> "Asha Rao".contentEquals(launcher.binding.navigationView.getMenu().getItem(1).getTitle())));
    }

    @Test
    public void theRewardsItemShowsASignedInUsersPointsFromTheServer() throws Exception {
        // The points arrive as the string 25 and are shown as 25.0, so the screen formats them as
        // a decimal number.
        backend.answer("COMM_ONERS.json", "{\"redeempoints\":\"25\"}");
        FirebaseAuth.getInstance().setGoogleAccountForTest("asha@example.com", "Asha Rao");
        // A Google credential sign-in, so the rewards screen sees a signed-in user and asks the
        // server for the points.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-1", null));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        launcher.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_rewards, 0);
        RewardPointActivity rewards = Robolectric.buildActivity(RewardPointActivity.class,
            shadowOf(launcher).getNextStartedActivity()).setup().get();

        assertTrue(BackendAnswers.waitFor(() -> "25.0".contentEquals(rewards.rootBinding.txtRewardPoint.getText())));
        assertEquals(View.VISIBLE, rewards.rootBinding.llBtnPayment.getVisibility());
    }
}
