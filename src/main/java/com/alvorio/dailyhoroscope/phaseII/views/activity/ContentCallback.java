/*
 * Interface with a single callback, onContentReady, which takes no arguments and returns nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ContentCallback {
         void onContentReady();
}
