/*
 * Declares twelve injection methods with no parameters. Since none of them receives an activity,
 * an implementation has no instance whose fields it could set.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injection slots of the component for screens with nothing to inject.
 */
public interface PageInjector {
    void injectActivityB();

    void injectActivityC();

    void injectActivityD();

    void injectActivityE();

    void injectActivityF();

    void injectActivityH();

    void injectActivityI();

    void injectActivityJ();

    void injectActivityK();

    void injectActivityP();

    void injectActivityQ();

    void injectActivityR();
}
