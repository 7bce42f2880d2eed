package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match making: the matching report is shown in the result screen and its request id kept; the sample is the region's. */
@RunWith(RobolectricTestRunner.class)
public class MatchMakingResultTest {

    @Test
    public void reportAnswerIsShownAndSampleFollowsRegion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchMakingResult.class)
            .putExtra("input", "{\"Bname\":\"A\",\"Gname\":\"B\"}").putExtra("region", "2");
        MatchMakingResult activity = Robolectric.buildActivity(MatchMakingResult.class, intent).setup().get();

        new ComReportResponseCallback(activity).taskCompleted("{\"html\":\"<p>36 gunas</p>\",\"reqid\":\"R42\"}");

        assertEquals("R42", activity.requestId);
        assertTrue(shadowOf(activity.webView).getLastLoadData().data.contains("36 gunas"));
        assertTrue(activity.buildSampleUrl("").endsWith("&t=por&l=eng-2"));
    }
}
