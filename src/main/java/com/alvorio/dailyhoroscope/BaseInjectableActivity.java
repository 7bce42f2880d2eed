/*
 * Abstract component type pairing AppInjector's inject() with Hilt entry points for
 * retained-component building and the fragment context fix flag.
 */
package com.alvorio.dailyhoroscope;

public abstract class BaseInjectableActivity implements
    AppInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
