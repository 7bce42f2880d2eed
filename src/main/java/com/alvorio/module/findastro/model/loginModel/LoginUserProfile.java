/*
 * User profile nested in a login reply, with every field held as a string. Only email, phone and
 * chart style have getters.
 */
package com.alvorio.module.findastro.model.loginModel;

import com.google.gson.annotations.SerializedName;

public final class LoginUserProfile
{

    /**
     * Name and profileUrl are filled by Gson, but no getter reads them.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("profileUrl")
    private String profileUrl;

    /**
     * Balance arrives as a string and has no getter here.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("phone")
    private String phone;

    /**
     * Sent under the key the profile edit request uses; null while the profile is unfinished.
     */
    @SerializedName("horoscopeStyle")
    private String chartStyle;

    public final String getEmail()
    {
        return this.email;
    }

    public final String getPhone()
    {
        return this.phone;
    }

    public final String getChartStyle()
    {
        return this.chartStyle;
    }
}
