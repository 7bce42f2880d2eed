// Stand-in for PayU CheckoutPro UI's view model of the saved cards sheet.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.CardOption;
import com.payu.base.models.PaymentMode;

import java.util.ArrayList;
import java.util.Map;

public class ContainerViewModel extends AndroidViewModel implements OnDeleteSavedOptionListener {
    public final Application context;
    public ArrayList<PaymentMode> savedCards = new ArrayList<>();
    public CardOption savedCardOption;
    public int height;

    public final MutableLiveData<Boolean> showManageCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showAddCard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showAccessOption = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSiSummary = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentMode>> savedCardsLiveData = new MutableLiveData<>();
    public final MutableLiveData<CardOption> deleteCardEvent = new MutableLiveData<>();
    public final MutableLiveData<String> bottomSheetState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardRemoved = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigationEvent = new MutableLiveData<>();
    public final MutableLiveData<String> cardsLabel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> headerVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> viewMoreState = new MutableLiveData<>();
    public final MutableLiveData<String> viewMoreText = new MutableLiveData<>();
    public final MutableLiveData<String> addCardText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addCardEnabled = new MutableLiveData<>();
    public final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    public ContainerViewModel(Application application, Map<String, Object> data) {
        super(application);
        context = application;
        Object cards = data != null ? data.get("PayUSavedCards") : null;
        if (cards instanceof ArrayList) {
            savedCards = (ArrayList<PaymentMode>) cards;
        }
    }

    public void loadSavedCards() {
        savedCardsLiveData.setValue(savedCards);
        headerVisible.setValue(!savedCards.isEmpty());
    }

    /** The sheet's measured height, handed back to the screen that shows it. */
    public void setHeight(int height) {
        this.height = height;
        resultLiveData.setValue(height);
    }

    @Override
    public void onDeleteSavedOption(boolean isDeleted) {
        isLoading.setValue(false);
        if (isDeleted) {
            for (int i = savedCards.size() - 1; i >= 0; i--) {
                ArrayList<?> options = savedCards.get(i).getOptionDetail();
                if (options != null && options.contains(savedCardOption)) {
                    savedCards.remove(i);
                }
            }
            savedCardsLiveData.setValue(savedCards);
        }
        cardRemoved.setValue(isDeleted);
    }
}
