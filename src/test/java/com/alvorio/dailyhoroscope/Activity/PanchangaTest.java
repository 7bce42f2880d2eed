package com.alvorio.dailyhoroscope.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Panchanga: the report answer (bare or wrapped in "features") becomes the screen's cards, in order. */
@RunWith(RobolectricTestRunner.class)
public class PanchangaTest {

    @Test
    public void reportAnswerBecomesCards() {
        Panchanga activity = Robolectric.buildActivity(Panchanga.class).setup().get();
        PanchangaReportCallback callback = new PanchangaReportCallback(activity);

        callback.taskCompleted("{\"features\":[{\"caption\":\"Tithi\",\"value\":\"Pratipada\"},"
            + "{\"caption\":\"Nakshatra\",\"value\":\"Ashwini\"}]}");

        assertEquals(2, activity.cards.size());
        assertEquals("Tithi", activity.cards.get(0).getCaption());
        assertEquals("Ashwini", activity.cards.get(1).getValue());
        assertEquals(2, Panchanga.cardList.getAdapter().getItemCount());

        callback.taskCompleted("[{\"caption\":\"Yoga\",\"value\":\"Vishkambha\"}]");
        assertEquals(1, activity.cards.size());
        assertEquals("Vishkambha", activity.cards.get(0).getValue());
    }
}
