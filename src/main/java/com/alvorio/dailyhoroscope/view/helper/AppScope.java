/*
 * Holds a single shared coroutine scope whose work runs on the IO dispatcher under a supervisor
 * job, so one failing child does not cancel its siblings.
 */
package com.alvorio.dailyhoroscope.view.helper;

import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AppScope {
    public static final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(SupervisorKt.SupervisorJob(null), Dispatchers.getIO()));
}
