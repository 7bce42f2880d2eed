package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * The injection hooks of the screens without injected fields, joined for the activity component.
 */
public interface ScreenInjector extends RewardPointActivityInjector, SettingsActivityInjector,
        ChooseCompatabilityProfileActivityInjector, com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserEditInjector {

}
