/*
 * Mutable holder with one public string-to-string HashMap field, null until assigned.
 */
package com.alvorio.dailyhoroscope.view.prediction.dataclasses;

import java.util.HashMap;

public final class StringMapHolder {
  public HashMap<String, String> values;
}
