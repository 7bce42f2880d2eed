/*
 * Gson target for a registration reply: a success flag, token, bearer, a login-elapse flag and a
 * nested RegisterUserProfile, each read through its own getter.
 */
package com.alvorio.module.findastro.model.RegisterModel;

import com.google.gson.annotations.SerializedName;

public final class RegisterResponse
{

    /**
     * Boxed, so it is null when the key is missing.
     */
    @SerializedName("success")
    private Boolean success;

    @SerializedName("token")
    private String token;

    @SerializedName("bearer")
    private String bearer;

    /**
     * A primitive, so a missing key reads as false rather than null, unlike success.
     */
    @SerializedName("isLoginElapse")
    private boolean isLoginElapse;

    @SerializedName("userProfile")
    private RegisterUserProfile userProfile;

    public final String getBearer()
    {
        return this.bearer;
    }

    public final boolean isLoginElapse()
    {
        return this.isLoginElapse;
    }

    public final Boolean getSuccess()
    {
        return this.success;
    }

    public final String getToken()
    {
        return this.token;
    }

    public final RegisterUserProfile getUserProfile()
    {
        return this.userProfile;
    }
}
