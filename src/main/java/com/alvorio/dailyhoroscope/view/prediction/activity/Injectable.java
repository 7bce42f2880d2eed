/*
 * Single-method contract that InjectionListener calls to perform injection.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

public interface Injectable {
    void inject();
}
