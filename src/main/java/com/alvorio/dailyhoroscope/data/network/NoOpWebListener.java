/*
 * Callback that ignores both success and failure, for requests whose reply nobody reads, such as
 * sendDefaultProfile.
 */
package com.alvorio.dailyhoroscope.data.network;

public final class NoOpWebListener implements WebServiceListener.WebServiceCallback {

    @Override
    public void onSuccess(String webResponse) {
    }

    @Override
    public void onFailure(Exception webServiceException) {
    }
}
