/*
 * Produces, when invoked, the owner's tag plus an "Exception" message for
 * buildExpandedStylizedBasic(), with no exception detail.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogExpandedStylizedBasicException(val owner: StylizedBasicTemplateBuilder) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildExpandedStylizedBasic() : Exception "
    }
}
