package com.alvorio.dailyhoroscope.helper;

/**
 * A place's zone as the matching request takes it: whole hours, minutes and "E" (ahead of GMT) or
 * "W", read from a stored offset in hours such as "5.5" or "-3.5".
 */
public class TimeZoneInfo {
    public int hour;
    public int minute;
    public String direction;

    public static TimeZoneInfo parse(String offset) {
        TimeZoneInfo info = new TimeZoneInfo();
        double hours = Double.parseDouble(offset.trim());
        double size = Math.abs(hours);
        info.hour = (int) size;
        info.minute = (int) Math.round((size - info.hour) * 60);
        info.direction = hours < 0 ? "W" : "E";
        return info;
    }
}
