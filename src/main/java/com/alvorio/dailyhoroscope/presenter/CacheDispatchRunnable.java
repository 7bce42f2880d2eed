package com.alvorio.dailyhoroscope.presenter;

// Runs one of two tasks, chosen by kind: 0 stores region and place, otherwise breadcrumbs are written to the scope cache.
public final class CacheDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The second argument must be a String for kind 0 or a Collection otherwise.
     */
    public CacheDispatchRunnable(int kind, Object first, java.io.Serializable second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String region = (String) first;
                String place = (String) second;
                StaticMethods.setSelectedRegionAndPlace(region, place);
                return;
            }
            // Any kind other than 0 writes the collection to breadcrumbs.json under the
            // .scope-cache folder.
            default: {
                io.sentry.cache.i scopeDataWriter = (io.sentry.cache.i) first;
                java.util.Collection breadcrumbs = (java.util.Collection) second;
                io.sentry.cache.c.d(scopeDataWriter.a, breadcrumbs, ".scope-cache", "breadcrumbs.json");
                return;
            }
        }
    }
}
