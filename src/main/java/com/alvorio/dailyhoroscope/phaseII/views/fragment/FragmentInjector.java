package com.alvorio.dailyhoroscope.phaseII.views.fragment;

/**
 * The fragment component's injection hook of the report child list (HiltContentFragment casts its
 * component to Initializable); the fragments have no injected fields.
 */
public interface FragmentInjector extends Initializable {
}
