/*
 * Wraps a string-to-string map of extra values; the map starts null.
 */
package com.payu.crashlogger.request;

import java.util.HashMap;

public final class KeyValueMap {
    public HashMap<String, String> values;
}
