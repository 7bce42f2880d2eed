// Stand-in for PayU CheckoutPro UI's view model of the option search box.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> searchText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showOptions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showClearButton = new MutableLiveData<>();
}
