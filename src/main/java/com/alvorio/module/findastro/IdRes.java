package com.alvorio.module.findastro;

/**
 * View ids the module's screens look up, taken from the module's R so they match the packaged
 * layouts.
 */
public final class IdRes {
    /** The frame every module fragment is placed in. */
    public static final int frameLayoutfindastro = R.id.frameLayoutfindastro;
}
