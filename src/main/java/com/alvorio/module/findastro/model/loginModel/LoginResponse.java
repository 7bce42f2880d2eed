/*
 * Gson target for a login reply: a success flag, token, bearer and a nested LoginUserProfile.
 * Unlike the registration reply, it has no isLoginElapse field.
 */
package com.alvorio.module.findastro.model.loginModel;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse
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

    @SerializedName("userProfile")
    private LoginUserProfile userProfile;

    public final String getBearer()
    {
        return this.bearer;
    }

    public final Boolean getSuccess()
    {
        return this.success;
    }

    public final String getToken()
    {
        return this.token;
    }

    public final LoginUserProfile getUserProfile()
    {
        return this.userProfile;
    }
}
