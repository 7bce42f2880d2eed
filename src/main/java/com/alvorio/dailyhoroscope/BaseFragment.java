/*
 * Abstract fragment-scoped Hilt component type that combines the app's fragment-level injector and
 * loading callbacks with Hilt's fragment view-model entry point. It has no members, so a concrete
 * subclass must implement every abstract method of the listed interfaces; its Refreshable is the
 * fragment package's type, not the activity one.
 */
package com.alvorio.dailyhoroscope;

import com.alvorio.dailyhoroscope.phaseII.views.fragment.ContentLoadable;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.FragmentInjector;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.Refreshable;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportReadyListener;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.Reloadable;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.ComponentInitializer;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.HoroscopeLoadCallback;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.PageLoadListener;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.SetupCallback;

public abstract class BaseFragment implements Refreshable, FragmentInjector, Reloadable, ReportReadyListener,
    ContentLoadable, SetupCallback, ComponentInitializer, PageLoadListener, HoroscopeLoadCallback, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
