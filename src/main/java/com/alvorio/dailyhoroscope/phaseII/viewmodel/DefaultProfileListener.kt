/*
 * Web service callback whose success and failure handlers both do nothing, so any reply to a
 * request using it is dropped.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.WebServiceListener

class DefaultProfileListener : WebServiceListener.WebServiceCallback {

    override fun onSuccess(response: String?) {
    }

    override fun onFailure(e: Exception?) {
    }

}
