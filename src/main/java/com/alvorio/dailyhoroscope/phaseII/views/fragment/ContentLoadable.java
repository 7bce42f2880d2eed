/*
 * HiltChartFragment casts its Hilt component to this and calls loadContent() once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

public interface ContentLoadable {
    void loadContent();
}
