// Stand-in for PayU CheckoutPro's merchant note shown for some payment types.
package com.payu.base.models

class CustomNote(var custom_note: String?, var custom_note_category: ArrayList<PaymentType>?)
