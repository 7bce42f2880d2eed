/*
 * Appends every string it is invoked with to the wrapped StringBuilder.
 */
package com.payu.crashlogger.network

class AppendToBuilder(private val builder: StringBuilder) : Function1<String, Unit> {
    override fun invoke(text: String) {
        builder.append(text)
    }
}
