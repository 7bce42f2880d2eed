/*
 * Pairs a muhurtha type name with its list of time slots; the constructor keeps the caller's list
 * itself, so later changes to that list show through getData.
 */
package com.alvorio.dailyhoroscope.model;

import java.util.ArrayList;

/**
 * A muhurtha type with all of its time slots, in the order the server listed them.
 */
public class MuhurthaModel {
    String type;
    ArrayList<MuhurthaTimeModel> data;

    public MuhurthaModel(String type, ArrayList<MuhurthaTimeModel> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public ArrayList<MuhurthaTimeModel> getData() {
        return data;
    }
}
