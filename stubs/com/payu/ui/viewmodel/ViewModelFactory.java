// Stand-in for PayU CheckoutPro UI's factory that hands the application and the fragment's arguments to a view model.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Map<String, Object> data;

    public ViewModelFactory(Application application, Map<String, Object> data) {
        this.application = application;
        this.data = data;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class, Map.class).newInstance(application, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass, e);
        }
    }
}
