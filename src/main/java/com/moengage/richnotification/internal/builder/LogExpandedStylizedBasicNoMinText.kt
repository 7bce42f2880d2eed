/*
 * Produces, when invoked, the owner's tag plus an expanded-template message saying the minimum
 * text is missing.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogExpandedStylizedBasicNoMinText(val owner: StylizedBasicTemplateBuilder) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildExpandedStylizedBasic() : Does not have minimum text."
    }
}
