/*
 * Declares a single dismiss action for implementers to provide.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface Dismissable {
    void dismiss();
}
