/*
 * HiltListFragment casts its Hilt component to this and calls reload() once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

public interface Reloadable {
    void reload();
}
