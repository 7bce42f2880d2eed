// Stand-in for PayU crash logger's device part of a crash report (only named as a type).
package com.payu.crashlogger.request

class Device
