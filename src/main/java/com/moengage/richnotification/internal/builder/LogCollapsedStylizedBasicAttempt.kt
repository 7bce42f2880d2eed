/*
 * Produces, when invoked, the owner's tag plus a message announcing an attempt at the collapsed
 * stylised basic template.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogCollapsedStylizedBasicAttempt(val owner: StylizedBasicTemplateBuilder) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildCollapsedStylizedBasic() : Will try to build collapsed stylised basic template"
    }
}
