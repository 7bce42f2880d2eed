// Stand-in for PayU CheckoutPro UI's checkout activity: shows in one container the fragments its view model asks for.
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.payu.ui.viewmodel.ActivityViewModel;

public class CheckoutActivity extends AppCompatActivity {
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        ActivityViewModel viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        viewModel.navigationLiveData.observe(this, event -> {
            if (event != null && event.fragment != null && !isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(containerId, event.fragment, event.tag)
                        .addToBackStack(event.tag)
                        .commit();
            }
        });
    }
}
