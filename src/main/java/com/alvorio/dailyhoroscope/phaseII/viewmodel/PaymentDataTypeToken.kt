package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.google.common.reflect.TypeToken

/** Type token used by [RestorePaymentDataTask] to deserialize cached payment data. */
class PaymentDataTypeToken : TypeToken<HashMap<String, String>?>()
