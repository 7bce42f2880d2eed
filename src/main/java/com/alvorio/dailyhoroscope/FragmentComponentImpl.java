/*
 * Hilt's fragment component: it passes the activity component's view-model factory on to fragments
 * and implements BaseFragment's hooks as no-ops.
 */
package com.alvorio.dailyhoroscope;

import androidx.fragment.app.Fragment;

/**
 * Fragment-scoped component: answers the Hilt fragments' injection hooks (none of them has
 * injected fields) and gives them the activity's view model factory.
 */
public final class FragmentComponentImpl extends BaseFragment
    implements dagger.hilt.android.components.FragmentComponent {
  /**
   * Parent component; the factory comes from it, so all fragments of one activity share that
   * factory.
   */
  public final ActivityComponentImpl activityComponent;

  /**
   * The fragment this component serves; none of the methods here read it.
   */
  public final Fragment fragment;

  public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
    this.activityComponent = activityComponent;
    this.fragment = fragment;
  }

  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * This and the BaseFragment hooks below do nothing here, so calling them has no effect.
   */
  @Override
  public final void refresh() {
  }

  @Override
  public final void reload() {
  }

  @Override
  public final void onReportsReady() {
  }

  @Override
  public final void loadContent() {
  }

  @Override
  public final void onSetupDone() {
  }

  @Override
  public final void initialize() {
  }

  @Override
  public final void onPageLoaded() {
  }

  @Override
  public final void onReady() {
  }

  @Override
  public final void initialize2() {
  }
}
