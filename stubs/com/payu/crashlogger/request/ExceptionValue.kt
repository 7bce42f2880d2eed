// Stand-in for PayU crash logger's one exception entry of a crash report (only named as a type).
package com.payu.crashlogger.request

class ExceptionValue
