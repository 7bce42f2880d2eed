/*
 * Wraps a nullable list of exception values, printed under the label Exception.
 */
package com.payu.crashlogger.request

data class ExceptionList(val values: List<ExceptionValue>?) {
    override fun toString(): String {
        return "Exception(values=$values)"
    }
}
