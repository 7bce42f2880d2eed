// Stand-in for MoEngage in-app's ConditionAction (actions run when a widget's conditions match).
package com.moengage.inapp.model.actions

import org.json.JSONObject

class ConditionAction(val conditions: JSONObject, val widgetId: Int) {
    override fun toString(): String = "ConditionAction(conditions=$conditions, widgetId=$widgetId)"
}
