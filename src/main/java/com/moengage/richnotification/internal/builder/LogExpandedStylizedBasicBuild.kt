/*
 * Produces, when invoked, the owner's tag plus a message that the expanded stylized basic template
 * will be built.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogExpandedStylizedBasicBuild(val owner: StylizedBasicTemplateBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildExpandedStylizedBasic() : Will build stylized basic template."
    }
}
