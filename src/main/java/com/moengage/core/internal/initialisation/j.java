/*
 * Exposes one constant that fixes the default data center value to DATA_CENTER_1.
 */
package com.moengage.core.internal.initialisation;

public final class j {

    public static final com.moengage.core.a a_4 = com.moengage.core.a.DATA_CENTER_1;

}
