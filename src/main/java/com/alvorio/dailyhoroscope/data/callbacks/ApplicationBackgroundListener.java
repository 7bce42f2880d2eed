package com.alvorio.dailyhoroscope.data.callbacks;

import android.content.Context;

import com.moengage.core.listeners.AppBackgroundListener;
import com.moengage.core.model.AppBackgroundData;

public class ApplicationBackgroundListener implements AppBackgroundListener {

    // This callback is triggered when the app goes to background
    @Override
    public void onAppBackground(Context context, AppBackgroundData foregroundData) {

    }
}
