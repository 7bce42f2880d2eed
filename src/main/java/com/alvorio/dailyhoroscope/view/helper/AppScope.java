package com.alvorio.dailyhoroscope.view.helper;


import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.h0;
import kotlinx.coroutines.w0;

public final class AppScope {
    /**
     * A single scope shared across the app, created once when this class loads.
     */
    public static final kotlinx.coroutines.internal.f scope = h0.a(CoroutineContext.DefaultImpls.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), w0.b_4));
}
