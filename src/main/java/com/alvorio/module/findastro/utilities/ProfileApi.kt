/*
 * Declares the Retrofit endpoints for profile editing and the phone OTP flow. Each method returns
 * a Call that does nothing until the caller executes or enqueues it. Paths are relative to the
 * client's base URL, and every @Query parameter is sent in the URL even on these POST requests.
 */
package com.alvorio.module.findastro.utilities

import com.alvorio.module.findastro.model.LanguageIdsRequest
import com.alvorio.module.findastro.model.RegisterModel.RegisterResponse
import com.alvorio.module.findastro.model.SuccessMessageResponse
import com.alvorio.module.findastro.model.ActionResponse
import com.alvorio.module.findastro.model.UserDetailsRequest
import com.alvorio.module.findastro.model.loginModel.LoginResponse
import com.alvorio.module.findastro.model.requestotp.OtpResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
    /**
     * A null value for either header makes Retrofit omit it; the parameter named domain is sent as
     * the "token" header.
     */
    @POST("profile/user/edit")
    fun updateProfile(
        @Header("Authorization") token: String?,
        @Header("token") domain: String?,
        @Body body: UserDetailsRequest
    ): retrofit2.Call<SuccessMessageResponse>

    @POST("profile/user/language")
    fun updateLanguage(
        @Header("Authorization") token: String?,
        @Header("token") domain: String?,
        @Body body: LanguageIdsRequest
    ): retrofit2.Call<ActionResponse>


    /**
     * The next three calls take an id path segment from the caller; none of these OTP calls
     * carries the auth headers.
     */
    @POST("user/otp")
    fun requestOtp(
        @Query("phone") phone: String
    ): retrofit2.Call<OtpResponseEnvelope>

    @POST("user/otp/{id}")
    fun resendOtp(
        @Path("id") id: String,
        @Query("phone") phone: String
    ): retrofit2.Call<OtpResponseEnvelope>

    /**
     * Register and login verification take the same query parameters and differ only in path and
     * response type.
     */
    @POST("user/otp/register/{id}")
    fun verifyRegisterOtp(
        @Path("id") id: String,
        @Query("phone") phone: String,
        @Query("otp") otp: String,
        @Query("is_trai") isTrai: String,
        @Query("is_whatsapp") isWhatsapp: String,
        @Query("data_dom") dataDom: String
    ): retrofit2.Call<RegisterResponse>

    @POST("user/otp/login/{id}")
    fun verifyLoginOtp(
        @Path("id") id: String,
        @Query("phone") phone: String,
        @Query("otp") otp: String,
        @Query("is_trai") isTrai: String,
        @Query("is_whatsapp") isWhatsapp: String,
        @Query("data_dom") dataDom: String
    ): retrofit2.Call<LoginResponse>

}
