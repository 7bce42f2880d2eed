/*
 * Produces, when invoked, the owner's tag plus the template name read from the owner's
 * templateData at that moment.
 */
package com.moengage.richnotification.internal.builder

import kotlin.jvm.functions.Function0

class LogExpandedStylizedBasicTemplate(val owner: StylizedBasicTemplateBuilder) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} buildExpandedStylizedBasic() : Template: ${owner.templateData.templateName}"
    }
}
