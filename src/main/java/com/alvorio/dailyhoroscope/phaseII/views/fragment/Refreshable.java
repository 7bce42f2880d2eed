/*
 * BaseHiltFragment casts its Hilt component to this and calls refresh() once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

public interface Refreshable {
    void refresh();
}
