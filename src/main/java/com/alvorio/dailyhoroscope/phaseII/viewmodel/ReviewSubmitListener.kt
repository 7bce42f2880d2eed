/*
 * Volley listener for review submission that ignores the server's reply and only prints the stack
 * trace of a non-null error.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener

class ReviewSubmitListener : VolleyDataListener {

    override fun OnServerDataCompleted(response: String?) {
    }

    override fun OnErrorReturned(error: VolleyError?) {
        error?.printStackTrace()
    }

}
