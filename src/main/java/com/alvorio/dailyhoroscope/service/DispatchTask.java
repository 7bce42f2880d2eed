/*
 * Runs one of two deferred actions, chosen by taskType, on whatever thread executes it. Type 0
 * passes the String payload to AppFirebaseMessagingService.handleValue with the service as target.
 * Any other type runs the Runnable payload for a PersistingScopeObserver and logs a failure
 * through the current Sentry hub's logger, so it does not propagate.
 */
package com.alvorio.dailyhoroscope.service;

import com.alvorio.dailyhoroscope.AppFirebaseMessagingService;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.cache.PersistingScopeObserver;

public final class DispatchTask implements Runnable {
  public final int taskType;
  public final Object target;
  public final Object payload;

  public DispatchTask(int taskType, Object target, Object payload) {
    this.taskType = taskType;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    int taskType = this.taskType;
    Object payload = this.payload;
    Object target = this.target;
    switch (taskType) {
      default:
        {
          PersistingScopeObserver cache = (PersistingScopeObserver) target;
          Runnable runnable = (Runnable) payload;
          // getClass() throws NullPointerException when target is null, so a missing observer
          // fails before the runnable runs.
          cache.getClass();
          try {
            runnable.run();
          } catch (Throwable e) {
            // The observer keeps its options private; they are the options of the current hub.
            Sentry.getCurrentHub().getOptions().getLogger().log(SentryLevel.ERROR, "Serialization task failed", e);
          }
          return;
        }
      case 0:
        AppFirebaseMessagingService.handleValue((AppFirebaseMessagingService) target, (String) payload);
    }
  }
}
