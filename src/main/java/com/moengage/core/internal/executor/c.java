/*
 * Holds two executors: a cached thread pool that grows on demand, and a single thread that runs
 * tasks one at a time in submission order.
 */
package com.moengage.core.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c {

    public final ExecutorService a;

    public final ExecutorService b;

    public c() {
        a = Executors.newCachedThreadPool();
        b = Executors.newSingleThreadExecutor();
    }
}
