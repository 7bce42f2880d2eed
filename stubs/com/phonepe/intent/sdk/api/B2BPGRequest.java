// Stand-in for the PhonePe intent SDK payment request; the SDK is not served.
package com.phonepe.intent.sdk.api;

public class B2BPGRequest {
    public final String data;
    public final String checksum;
    public final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
