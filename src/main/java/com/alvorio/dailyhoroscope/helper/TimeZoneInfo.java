/*
 * Parses a stored zone offset into hour, minute and direction fields.
 */
package com.alvorio.dailyhoroscope.helper;

/**
 * A place's zone as the matching request takes it: whole hours, minutes and "E" (ahead of GMT) or
 * "W", read from a stored offset in hours such as "5.5" or "-3.5", or in the form "05.30E".
 */
public class TimeZoneInfo {
    public int hour;
    public int minute;
    public String direction;

    public static TimeZoneInfo parse(String offset) {
        TimeZoneInfo info = new TimeZoneInfo();
        // Splits at dots and before a final E or W: "05.30E" gives three parts, but "5.5" gives
        // only two, so it takes the numeric path.
        String[] parts = offset.trim().split("\\.|(?=[EW]$)");
        if (parts.length == 3) {
            // The form the current app's profiles keep, e.g. "05.30E"
            info.hour = Integer.parseInt(parts[0]);
            info.minute = Integer.parseInt(parts[1]);
            info.direction = parts[2];
            return info;
        }
        double hours = Double.parseDouble(offset.trim());
        double size = Math.abs(hours);
        info.hour = (int) size;
        // E.g. "-3.5": size 3.5, hour 3, minute 30, direction W. Text that cannot be parsed throws
        // NumberFormatException.
        info.minute = (int) Math.round((size - info.hour) * 60);
        info.direction = hours < 0 ? "W" : "E";
        return info;
    }
}
