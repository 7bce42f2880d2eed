// Stand-in for PayU socket verification's payment response (where and how often to poll).
package com.payu.socketverification.socket;

public class SocketPaymentResponse {
    private String referenceId;
    private String pushServiceUrl;
    private String upiServicePollInterval;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getPushServiceUrl() {
        return pushServiceUrl;
    }

    public void setPushServiceUrl(String pushServiceUrl) {
        this.pushServiceUrl = pushServiceUrl;
    }

    /** Seconds between polls. */
    public String getUpiServicePollInterval() {
        return upiServicePollInterval;
    }

    public void setUpiServicePollInterval(String upiServicePollInterval) {
        this.upiServicePollInterval = upiServicePollInterval;
    }
}
