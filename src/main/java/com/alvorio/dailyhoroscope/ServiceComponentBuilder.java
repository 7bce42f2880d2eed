/*
 * Holds the application component that service-level injection is built from; it has no other
 * state.
 */
package com.alvorio.dailyhoroscope;

public final class ServiceComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
