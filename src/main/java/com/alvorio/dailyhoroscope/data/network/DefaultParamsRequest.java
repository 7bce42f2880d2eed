/*
 * Builds a Volley form POST whose body is the caller's map plus identity and app fields. Volley
 * calls getParams when it encodes the body, and results go to the ResponseHandler and ErrorHandler
 * passed in.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.Map;

public final class DefaultParamsRequest extends StringRequest {
    public final Context context;
    /**
     * This is the caller's map object itself, so the keys getParams adds are also visible to
     * whoever built the map.
     */
    public final Map requestParams;

    public DefaultParamsRequest(final String url, final ResponseHandler responseListener,
                                final ErrorHandler errorListener, final Context context, final Map params) {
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

        // The names cross over here: the server user id goes under userid, and the default user's
        // id, as text, goes under profile. Any caller value under these six keys is overwritten.
        map.put("userid", uniqueKey);
        map.put("profile", userId);
        map.put("appid", context.getResources().getString(R.string.app_identifier));
        map.put("lang", StaticMethods.getLanguageCode(context));
        map.put("versionCode", "114");
        map.put("versionName", "2.0.9.2-Hin");

        return map;
    }
}
