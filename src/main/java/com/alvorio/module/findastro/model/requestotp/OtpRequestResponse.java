/*
 * Gson target for the data object of an OTP request reply, holding id, resend_after, via, to,
 * otp_length and expiry; only the id is readable.
 */
package com.alvorio.module.findastro.model.requestotp;

import com.google.gson.annotations.SerializedName;

public final class OtpRequestResponse
{

    @SerializedName("success")
    private Boolean success;

    @SerializedName("id")
    private Integer id;

    /**
     * The snake-case keys resend_after and otp_length map to camel-case fields.
     */
    @SerializedName("resend_after")
    private Integer resendAfter;

    @SerializedName("via")
    private String via;

    @SerializedName("to")
    private String to;

    @SerializedName("otp_length")
    private Integer otpLength;

    @SerializedName("expiry")
    private String expiry;

    public final Integer getId()
    {
        return this.id;
    }
}
