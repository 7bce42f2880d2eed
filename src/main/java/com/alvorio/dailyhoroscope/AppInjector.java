/*
 * Declares inject(), which BaseApplication.onCreate calls once on the generated component.
 */
package com.alvorio.dailyhoroscope;

public interface AppInjector {
    void inject();
}
