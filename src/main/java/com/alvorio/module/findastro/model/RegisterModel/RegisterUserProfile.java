/*
 * Profile nested in a registration reply; name, email and profileUrl are untyped Objects with no
 * getters, so only phone and chart style are read.
 */
package com.alvorio.module.findastro.model.RegisterModel;

import com.google.gson.annotations.SerializedName;

public final class RegisterUserProfile
{

    @SerializedName("name")
    private Object name;

    @SerializedName("email")
    private Object email;

    @SerializedName("profileUrl")
    private Object profileUrl;

    @SerializedName("phone")
    private String phone;

    public final String getPhone()
    {
        return this.phone;
    }

    /**
     * The JSON key is horoscopeStyle even though the Java name is chartStyle.
     */
    @SerializedName("horoscopeStyle")
    private String chartStyle;

    public final String getChartStyle()
    {
        return this.chartStyle;
    }
}
