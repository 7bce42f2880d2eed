/*
 * Abstract activity-scoped Hilt component type that gathers the app's activity-level injector,
 * callback and listener interfaces together with Hilt's activity entry points. It declares no
 * members of its own, so a concrete subclass must supply every abstract method from the listed
 * interfaces.
 */
package com.alvorio.dailyhoroscope;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ActionCallback;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ActivityEntryPoint;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ActivityInjector;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ActivityMembersInjector;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartCallback;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ContentCallback;
import com.alvorio.dailyhoroscope.phaseII.views.activity.Dismissable;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PageInjector;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetailsCallback;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductSelectListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.Refreshable;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ScreenInjector;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SimpleCallback;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginInjector;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.RefreshListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddInjector;
import com.alvorio.dailyhoroscope.view.prediction.activity.Injectable;

/**
 * Refreshable and ActivityEntryPoint clash by simple name with other types: the imported
 * Refreshable is the activity package's one, and Hilt's ActivityEntryPoint is written fully
 * qualified so it does not clash with the imported ActivityEntryPoint.
 */
public abstract class BaseActivityComponent implements CartCallback, ActivityInjector, ScreenInjector, ProductSelectListener, ContentCallback,
    ActionCallback, PageInjector, ProductDetailsCallback, ActivityMembersInjector, Refreshable, ActivityEntryPoint, SimpleCallback,
    Dismissable, LoginInjector, UserAddInjector, RefreshListener, Injectable, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
}
