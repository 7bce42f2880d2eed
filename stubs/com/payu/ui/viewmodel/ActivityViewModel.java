// Stand-in for PayU CheckoutPro UI's view model shared by the checkout activity and its fragments.
package com.payu.ui.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.model.models.PaymentOptionsState;

import java.util.ArrayList;

public class ActivityViewModel extends ViewModel {
    public final MutableLiveData<PaymentOptionsState> paymentOptionsState = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> upiList = new MutableLiveData<>();
    public final MutableLiveData<String> description = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> message = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<NavigationEvent> navigationLiveData = new MutableLiveData<>();
    public Double additionalCharge;
    public Double gst;
    public boolean isSiNetBanking;

    /** Asks the activity, which observes navigationLiveData, to show the fragment. */
    public void openFragment(Fragment fragment, String tag) {
        NavigationEvent event = new NavigationEvent();
        event.fragment = fragment;
        event.tag = tag;
        navigationLiveData.setValue(event);
    }

    public void showFragment(Fragment fragment, String tag) {
        openFragment(fragment, tag);
    }

    public void updateCharges(Double additionalCharge, Double gst, boolean isSiNetBanking) {
        this.additionalCharge = additionalCharge;
        this.gst = gst;
        this.isSiNetBanking = isSiNetBanking;
    }
}
