/*
 * Current-time provider for Sentry that returns time since boot instead of wall-clock time. It
 * also holds static helpers for a null-or-empty list test and for reading a numeric system
 * property with a default and an allowed range.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.os.SystemClock;

import java.util.ArrayList;

public final class SystemUptimeClock implements io.sentry.transport.ICurrentDateProvider {
    /**
     * Shared instance; the class keeps no state, so one object serves every caller.
     */
    public static final SystemUptimeClock INSTANCE = new SystemUptimeClock();

    public SystemUptimeClock() {
    }

    public static boolean isNullOrEmpty(ArrayList list) {
        // True for both null and an empty list, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    /**
     * Returns value when the property is unset or unreadable; otherwise it must parse as a long
     * within min..max or an IllegalStateException is thrown. Example: property 70 with range 1..64
     * throws, property 12 returns 12. The default itself is never range-checked.
     */
    public static final long getSystemPropertyLong(long value, long min, long max, String name) {
        String property = null;
        try {
            property = System.getProperty(name);
        } catch (SecurityException e) {
            // reading the property is not permitted; the default stays
        }
        if (property != null) {
            Long parsed = kotlin.text.StringsKt.toLongOrNull(property);
            if (parsed == null) {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + property + "'");
            }
            value = parsed;
            if (!(min <= value && value <= max)) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max
                        + ", but is '" + value + "'");
            }
        }
        return value;
    }

    // bit 4 of the mask selects the default minimum, bit 8 the default maximum
    public static int getSystemPropertyInt(String name, int defaultValue, int min, int max, int defaultsMask) {
        // Example: defaultsMask 12 with min 5 and max 10 widens the range to 1..Integer.MAX_VALUE,
        // and mask 0 keeps 5..10. Because both limits are ints, a value that passed the range
        // check fits in int, so this cast loses nothing.
        return (int) getSystemPropertyLong(defaultValue, (defaultsMask & 4) != 0 ? 1 : min,
                (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : max, name);
    }

    @Override
    public long getCurrentTimeMillis() {
        // uptimeMillis stops while the device is in deep sleep, so differences between readings
        // leave that time out.
        return SystemClock.uptimeMillis();
    }
}
