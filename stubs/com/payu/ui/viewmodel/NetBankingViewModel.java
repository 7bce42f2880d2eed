// Stand-in for PayU CheckoutPro UI's view model of the bank list screen (options, search).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.Map;

public class NetBankingViewModel extends AndroidViewModel {
    public PaymentType paymentType;
    public ArrayList<PaymentOption> allBanks = new ArrayList<>();

    public final MutableLiveData<String> enableState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchIconify = new MutableLiveData<>();
    public final MutableLiveData<PaymentType> paymentTypeChange = new MutableLiveData<>();
    public final MutableLiveData<String> searchError = new MutableLiveData<>();
    public final MutableLiveData<Integer> cardScheme = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adapterRefresh = new MutableLiveData<>();
    public final MutableLiveData<Boolean> iconVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> currency = new MutableLiveData<>();
    public final MutableLiveData<String> adapterList = new MutableLiveData<>();
    public final MutableLiveData<String> summary = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addCard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentOptions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> upiList = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> optionsList = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> adapterListReset = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> visibilityToggle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> savedCard = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> siSummary = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchErrorVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchActive = new MutableLiveData<>();
    public final MutableLiveData<Integer> searchSelection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasQuery = iconVisibility;

    @SuppressWarnings("unchecked")
    public NetBankingViewModel(Application application, Map<String, Object> data) {
        super(application);
        if (data != null) {
            Object type = data.get("paymentType");
            if (type instanceof PaymentType) {
                paymentType = (PaymentType) type;
            }
            Object banks = data.get("allBanksList");
            if (banks instanceof ArrayList) {
                allBanks = (ArrayList<PaymentOption>) banks;
            }
        }
    }

    public void loadData() {
        optionsList.setValue(allBanks);
    }

    /** Back to the whole list with no query. */
    public void clearSearch() {
        hasQuery.setValue(false);
        searchErrorVisible.setValue(false);
        adapterListReset.setValue(allBanks);
    }
}
