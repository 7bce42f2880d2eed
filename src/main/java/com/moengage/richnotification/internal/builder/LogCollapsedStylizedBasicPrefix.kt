/*
 * Produces, when invoked, only the owner's tag and the buildCollapsedStylizedBasic() prefix, with
 * no further detail.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogCollapsedStylizedBasicPrefix(val owner: StylizedBasicTemplateBuilder) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildCollapsedStylizedBasic() : "
    }
}
