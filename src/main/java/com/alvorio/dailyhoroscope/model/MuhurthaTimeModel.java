/*
 * Holds a slot's start and end exactly as given; nothing here parses or checks them, so the two
 * stay text and are never compared.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One start and end time of a muhurtha, as the text the server sends.
 */
public class MuhurthaTimeModel {
    String startTime;
    String endTime;

    public MuhurthaTimeModel(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
