/*
 * The constructor stores a kind code and two untyped arguments. run casts them back to the types
 * the chosen branch needs, so each kind must be paired with matching argument types or run throws
 * ClassCastException.
 */
package com.alvorio.dailyhoroscope.presenter;

// Runs one of two tasks, chosen by kind: 0 stores region and place, otherwise breadcrumbs are written to the scope cache.
public final class CacheDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CacheDispatchRunnable(int kind, Object first, java.io.Serializable second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // For kind 0, first is the region and second the place, and both must be Strings.
                String region = (String) first;
                String place = (String) second;
                StaticMethods.setSelectedRegionAndPlace(region, place);
                return;
            }
            default: {
                io.sentry.cache.PersistingScopeObserver scopeDataWriter = (io.sentry.cache.PersistingScopeObserver) first;
                // The generic cast is unchecked: only the Collection type is verified here, not
                // the type of its elements.
                java.util.Collection<io.sentry.Breadcrumb> breadcrumbs = (java.util.Collection<io.sentry.Breadcrumb>) second;
                scopeDataWriter.setBreadcrumbs(breadcrumbs);
                return;
            }
        }
    }
}
