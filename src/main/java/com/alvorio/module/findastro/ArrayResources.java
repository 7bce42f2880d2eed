/*
 * Declares four int compile-time constants, which javac copies into callers, with consecutive
 * values 2130903051 through 2130903054.
 */
package com.alvorio.module.findastro;

public final class ArrayResources {
    public static final int chartstyles = 2130903051;
    public static final int com_google_android_gms_fonts_certs = 2130903052;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903053;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903054;
}
