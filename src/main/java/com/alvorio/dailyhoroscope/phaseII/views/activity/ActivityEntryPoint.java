package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * What the activity component hands on: the view model component of the activity.
 */
public interface ActivityEntryPoint {
    com.alvorio.dailyhoroscope.ViewModelComponentImpl createViewModelComponent();
}
