/*
 * Plain holder for one log entry: string fields start empty, while the object-typed sections start
 * null until set.
 */
package com.payu.crashlogger.request;

import androidx.transition.x;

public final class LogRequest {
    public com.google.firebase.auth.a authInfo;
    public x userInfo;
    public String appName = "";
    public String appVersion = "";
    public String message = "";
    public String stackTrace = "";
    public String timestamp = "";
    public ExceptionList appInfo;
    public Contexts deviceInfo;
    public ErrorInfo errorInfo;
    public KeyValueMap extras;
}
