/*
 * Checks rules with no screen behind them: ApiDataProcess.getDate moves a date on by whole days.
 * StaticMethods picks chart styles by package name and turns 12-hour dates and times into 24-hour
 * ones.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import static org.junit.Assert.assertEquals;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date and chart-style rules that the prediction and match-making requests are built from. */
@RunWith(RobolectricTestRunner.class)
public class PredictionRulesTest {

    @Test
    public void tomorrowTabDateCrossesMonthAndYear() throws Exception {
        // The cast picks the constructor for a bare null; getDate is expected to work without a
        // Timer.
        ApiDataProcess process = new ApiDataProcess((com.alvorio.dailyhoroscope.view.helper.Timer) null);
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // One day from 31 Dec 2024 crosses both month and year; from 28 Feb 2024 one day gives the
        // leap day 29 Feb, and two days give 1 Mar.
        assertEquals("20250101", process.getDate(1, in.parse("20241231")));
        assertEquals("20240229", process.getDate(1, in.parse("20240228")));
        assertEquals("20240301", process.getDate(2, in.parse("20240228")));
    }

    @Test
    public void chartStylesForThisAppAndSookshmaDate() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals("1", StaticMethods.autoSelectChartStyle(pkg));
        assertEquals("3", StaticMethods.autoSelectChartStyle("com.alvorio.horoscope.malayalam"));
        assertEquals("2", StaticMethods.getCompatabilityChartStyle("com.alvorio.horoscope.tamil"));
        // 02:30 PM becomes 14:30, with the seconds set to 00.
        assertEquals("2024-03-05 14:30:00", StaticMethods.formattedSookshmaPranaDate("05 Mar 2024, 02:30 PM"));
        assertEquals("14:30", StaticMethods.formatTimeHourMinute("02:30 PM"));
    }
}
