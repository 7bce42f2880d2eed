/*
 * Its one method takes no argument, so no screen instance is passed in.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injection hook of the reward points screen, which has no injected fields.
 */
public interface RewardPointActivityInjector {
    void injectRewardPointActivity();
}
