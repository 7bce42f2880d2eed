/*
 * Wrapper that Gson reads first; the OTP reply sits under a data key, and getData returns null if
 * that key is absent.
 */
package com.alvorio.module.findastro.model.requestotp;

import com.google.gson.annotations.SerializedName;

public final class OtpResponseEnvelope
{

    @SerializedName("data")
    private OtpRequestResponse data;

    public final OtpRequestResponse getData()
    {
        return this.data;
    }
}
