// Stand-in for MoEngage rich-notification's view ids and layouts, under the names the template builders call (RichPushId, RichPushLayout).
package com.moengage.richnotification

/** Ids of the views a template's remote views fill. */
object RichPushId {
    val expandedRootView = R.id.expandedRootView
    val message = R.id.message
    val chronometerLayout = R.id.chronometerLayout
    val moEChronometer = R.id.moEChronometer
    val moEProgressbar = R.id.moEProgressbar
}

/** Expanded layouts of the timer and progress templates. */
object RichPushLayout {
    val moe_rich_push_progressbar_expanded_with_action_buttons_decorated_style =
        R.layout.moe_rich_push_progressbar_expanded_with_action_buttons_decorated_style
    val moe_rich_push_progressbar_expanded_without_action_buttons_decorated_style =
        R.layout.moe_rich_push_progressbar_expanded_without_action_buttons_decorated_style
    val moe_rich_push_timer_with_title_expanded_with_action_buttons_decorated_style =
        R.layout.moe_rich_push_timer_with_title_expanded_with_action_buttons_decorated_style
    val moe_rich_push_timer_with_title_expanded_without_action_buttons_decorated_style =
        R.layout.moe_rich_push_timer_with_title_expanded_without_action_buttons_decorated_style
    val moe_rich_push_progressbar_expanded_with_action_buttons = R.layout.moe_rich_push_progressbar_expanded_with_action_buttons
    val moe_rich_push_progressbar_expanded_without_action_buttons = R.layout.moe_rich_push_progressbar_expanded_without_action_buttons
    val moe_rich_push_timer_expanded_decorated_style_with_action_buttons =
        R.layout.moe_rich_push_timer_expanded_decorated_style_with_action_buttons
    val moe_rich_push_timer_expanded_decorated_style_without_action_buttons =
        R.layout.moe_rich_push_timer_expanded_decorated_style_without_action_buttons
    val moe_rich_push_timer_expanded_with_action_buttons = R.layout.moe_rich_push_timer_expanded_with_action_buttons
    val moe_rich_push_timer_expanded_without_action_buttons = R.layout.moe_rich_push_timer_expanded_without_action_buttons
}
