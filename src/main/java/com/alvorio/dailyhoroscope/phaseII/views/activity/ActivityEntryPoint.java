/*
 * Extends Hilt's fragment builder entry point and adds createViewModelComponent, so code that
 * casts the activity component to this type can also build the view model component.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * What the activity component hands on: the builder of its fragments' components, which Hilt's
 * fragment component manager asks for as fragmentComponentBuilder().
 */
public interface ActivityEntryPoint extends
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    com.alvorio.dailyhoroscope.ViewModelComponentImpl createViewModelComponent();
}
