/*
 * Pins the behaviour of StaticMethods' string helpers: the md5 digest form, conversions between
 * 12- and 24-hour birth times, and a display date turned into yyyyMMdd.
 */
package com.alvorio.dailyhoroscope.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticMethodsTest {

    @Test
    public void requestCodeIsLowercaseHexMd5() {
        assertEquals("59a532f4ef332d10fde273cc7ff4fd14", StaticMethods.md5("USER_CANCEL"));
    }

    @Test
    public void birthTimeAndDateFormatsConvert() {
        assertEquals("14:30:00", StaticMethods.timeString24HourFormat("02:30 PM"));
        assertEquals("02:30 PM", StaticMethods.timeString12HourFormat("14:30:00"));
        // A null time gives an empty string rather than throwing.
        assertEquals("", StaticMethods.timeString12HourFormat(null));
        assertEquals("20240305", StaticMethods.formattedDate("05 Mar 2024, 02:30 PM"));
    }
}
