/*
 * HiltContentFragment casts its Hilt component to this and calls initialize2() once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

public interface Initializable {
    void initialize2();
}
