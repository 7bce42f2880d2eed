/*
 * Three strings set in the constructor and read through getters; the fields have no access
 * modifier, so other classes of this package can still write them directly.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One panchanga or muhurtha row: its label, its value or start, and its end ("" when it has none).
 */
public class PanchangaModel {
    String type;
    String start;
    String end;

    public PanchangaModel(String type, String start, String end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
