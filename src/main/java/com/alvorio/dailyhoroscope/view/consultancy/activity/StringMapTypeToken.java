/*
 * Gson type token for HashMap<String, String>, letting JSON objects be read into string maps.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
  public StringMapTypeToken() {}
}
