/*
 * Process-wide holder for one YourOrdersActivity; it stays null until something assigns it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

object YourOrdersHolder {
  var yourOrdersActivity:YourOrdersActivity?=null
}
