// Stand-in for the Linker library's click listener.
package com.gainwise.linker;

public interface d {
    /** A link was tapped. */
    default void a(String keyword) {
    }
}
