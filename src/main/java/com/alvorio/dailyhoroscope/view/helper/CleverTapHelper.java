/*
 * Sends analytics data to the shared instance held in MyApplication.clevertapInstance.
 * trackDeeplink posts a named action carrying the deep link URL and the English app name, and
 * prints any exception it meets; loginCleverTapUser posts a map of name, identity and email, then
 * sets the isCleverTapUserLoginSet preference to true.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.JvmStatic;

public final class CleverTapHelper {

    @JvmStatic
    public static final void trackDeeplink(Context context, String url){
        try{
            com.clevertap.android.sdk.g0 cleverTapAPI = MyApplication.clevertapInstance;
            String deeplink_action = "Deeplink url Action";
            Pair[] pairArray = {new Pair("Deeplink", url),new Pair("Application Name",context.getResources().getString(R.string.app_name_english))};
            cleverTapAPI.m(deeplink_action, kotlin.collections.MapsKt.mapOf(pairArray));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JvmStatic
    public static final void loginCleverTapUser(Context context, String email, String phoneNumber, String fullName){
        com.clevertap.android.sdk.g0 cleverTapAPI = MyApplication.clevertapInstance;
        // The phone number goes in under Identity; if the call below throws, the exception leaves
        // this method and the login flag is not set.
        HashMap userData = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("Name", fullName), new kotlin.Pair<>("Identity", phoneNumber));
        userData.put("Email", email);
        cleverTapAPI.k(userData);

        //Now we set flag true
        SharedPreferenceMethods.setBoolean(context, "isCleverTapUserLoginSet", true);
    }
}
