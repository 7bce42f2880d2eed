/*
 * Abstract activity-retained Hilt component type exposing entry points for building activity
 * components and reaching the retained lifecycle; it declares nothing itself.
 */
package com.alvorio.dailyhoroscope;

public abstract class BaseHiltComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
