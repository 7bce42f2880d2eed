// Stand-in for MoEngage in-app's AttributeAction (set a user attribute from a widget).
package com.moengage.inapp.internal.model.actions

class AttributeAction(val attributeName: String, val attributeValue: Any) {
    override fun toString(): String = "AttributeAction(attributeName=$attributeName, attributeValue=$attributeValue)"
}
