// Stand-in for the R8-named lazily filled set of Firebase components (its real class is not public).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public final class q {
    /** The providers waiting until the set is filled. */
    public final Set<Provider<Object>> a = new HashSet<>();
    /** The values, null until the set is filled. */
    public volatile Set<Object> b;
}
