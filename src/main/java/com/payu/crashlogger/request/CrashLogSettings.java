/*
 * Mutable crash-logging options; errorCode starts at -1, and the text fields start empty rather
 * than null.
 */
package com.payu.crashlogger.request;

public final class CrashLogSettings {
    public boolean debug;
    public long durationMs;
    public boolean enabled;
    public int errorCode;
    public boolean sendImmediately;
    public String source = "";
    public String errorDetail = "";

    public CrashLogSettings() {
        this.errorCode = -1;
    }
}
