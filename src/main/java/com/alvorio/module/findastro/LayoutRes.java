/*
 * A single constant for the module's main fragment layout, copied from R.
 */
package com.alvorio.module.findastro;

/**
 * Layout ids the module's screens inflate, taken from the module's R so they match the packaged
 * layouts.
 */
public final class LayoutRes {
    public static final int findastro_fragment = R.layout.findastro_fragment;
}
