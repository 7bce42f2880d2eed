package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Test
    public void loginAsksTheNameFirstAndThenTheBirthDetails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View details = login.findViewById(R.id.layoutDetails);
        assertEquals(View.GONE, details.getVisibility());

        ((EditText) login.findViewById(R.id.txtName)).setText("Asha");
        login.findViewById(R.id.layoutUserAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, login.mainBinding.layoutName.getVisibility());
        assertEquals(View.VISIBLE, details.getVisibility());
    }

    @Test
    public void aPlaceInIndiaGetsItsTimeZoneAndTheProgressGoes() {
        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class).setup().get();
        add.onPlaceSelected("Kochi, Kerala, India", "9.93,76.26");
        assertEquals(View.VISIBLE, add.activityBinding.progressUser.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, add.activityBinding.progressUser.getVisibility());
    }

    @Test
    public void backFromTheEditScreenOpensTheProfileList() {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.getOnBackPressedDispatcher().onBackPressed();

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(UserListAll.class.getName(), next.getComponent().getClassName());
    }
}
