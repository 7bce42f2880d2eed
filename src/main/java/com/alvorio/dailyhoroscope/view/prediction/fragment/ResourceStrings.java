/*
 * Performs three getString lookups, the first on the passed Resources and the other two on
 * fragment.getResources(), and returns the fragment's Resources. An unknown id throws
 * Resources.NotFoundException before anything is returned.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

/**
 * Reads the highlight keyword strings three at a time: the first from the resources in hand, the
 * other two from the fragment's, which are handed on for the next group.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static Resources fetch(Resources resources, int first, Fragment fragment, int second, int third) {
        resources.getString(first);
        // Fragment.getResources() throws IllegalStateException when the fragment is not attached
        // to a context.
        Resources fragmentResources = fragment.getResources();
        fragmentResources.getString(second);
        fragmentResources.getString(third);
        return fragmentResources;
    }
}
