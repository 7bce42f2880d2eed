/*
 * Builds a Volley form POST for report calls. It matches the default request except that getParams
 * fixes lang to ENG instead of the device language code, and results go to the report response and
 * error handlers.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.Map;

public final class ReportParamsRequest extends StringRequest {
    public final Context context;
    public final Map requestParams;

    public ReportParamsRequest(String url, ReportResponseHandler responseListener,
                               ReportErrorHandler errorListener, Context context, Map params) {
        // method 1 is POST
        super(1, url, responseListener, errorListener);
        this.context = context;
        requestParams = params;
    }

    @Override
    public Map<String, String> getParams() {
        Context context = this.context;
        String userId = String.valueOf(StaticMethods.getDefaultUser(context).getUserId());
        String uniqueKey = StaticMethods.GetServerUserId(context);
        Map map = requestParams;

        // Same crossing as the default request: the server id goes under userid and the default
        // user's id under profile, and the caller's map is changed in place.
        map.put("userid", uniqueKey);
        map.put("profile", userId);
        map.put("appid", context.getResources().getString(R.string.app_identifier));
        // Fixed value, so report replies are requested in English whatever the device language.
        map.put("lang", "ENG");
        map.put("versionCode", "114");
        map.put("versionName", "2.0.9.2-Hin");

        return map;
    }
}
