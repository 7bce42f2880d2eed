/*
 * Wraps one Object, created per instance, that callers can synchronize on or compare by identity.
 */
package com.moengage.core.internal.initialisation;

public final class b0 {

    public final Object a = new Object();
}
