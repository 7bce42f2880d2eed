/*
 * Creates the launcher with push extras and checks the first activity it starts. category_id 32
 * must open RewardPointActivity, with deepLinkAction and deepLinkData passed through unchanged.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push and deep links: the home screen opens the screen a notification's category_id names, with its deep-link extras. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRoutingTest {

    @Test
    public void categoryOpensItsScreen() {
        // Notification permission is granted before creation, as on a device where it was already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
            .putExtra("category_id", "32").putExtra("deepLinkAction", "redeem").putExtra("deepLinkData", "50");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).create().get();

        // Routing happens during create, so the started intent is available without resuming the
        // screen.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RewardPointActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("redeem", started.getStringExtra("deepLinkAction"));
        assertEquals("50", started.getStringExtra("deepLinkData"));
    }
}
