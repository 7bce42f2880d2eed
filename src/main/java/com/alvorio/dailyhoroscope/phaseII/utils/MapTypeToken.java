/*
 * A named TypeToken subclass keeps the generic map type at run time, which Gson needs to build the
 * nested lists.
 */
package com.alvorio.dailyhoroscope.phaseII.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for the stored report status: order id to the list of its pending report codes.
 */
public class MapTypeToken extends TypeToken<HashMap<String, ArrayList<String>>> {
    public MapTypeToken() {}
}
