/*
 * Observer with its behaviour chosen by caseIndex. Case 0 sets the owning OptionsFragment's search
 * view width from an Integer. Any other index takes a CardScheme for a CardInputCallback. A
 * non-null scheme is recorded on the existing CardBinInfo and the SDK's API layer is asked for the
 * issuer image; a null scheme shows the card placeholder.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.ui.PayuDrawables;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class CardSchemeObserver implements Observer {
    public final int caseIndex;
    public final Fragment owner;

    public CardSchemeObserver(Fragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                OptionsFragment optionsFragment = (OptionsFragment) this.owner;
                Integer num = (Integer) obj;
                View view = optionsFragment.searchView;
                if (view != null) {
                    // The value is written straight into the existing layout params, so it is read
                    // as pixels or as a LayoutParams size constant.
                    view.getLayoutParams().width = num.intValue();
                    return;
                }
                return;
            default:
                CardScheme cardScheme = (CardScheme) obj;
                Fragment fragment = this.owner;
                if (cardScheme != null) {
                    CardInputCallback cardInputCallback = (CardInputCallback) fragment;
                    PaymentViewModel paymentViewModel = cardInputCallback.viewModel;
                    PaymentOption paymentOption;
                    CardBinInfo cardBinInfo = null;
                    if (!(paymentViewModel == null || (paymentOption = paymentViewModel.paymentOption) == null)) {
                        cardBinInfo = paymentOption.getCardBinInfo();
                    }
                    // No CardBinInfo is created here, so a scheme that arrives before one exists
                    // is not stored.
                    if (cardBinInfo != null) {
                        cardBinInfo.setCardScheme(cardScheme);
                    }
                    CardInputCallback cardInputCallback2 = (CardInputCallback) fragment;
                    PaymentViewModel paymentViewModel2 = cardInputCallback2.viewModel;
                    // The image request uses the view model's current PaymentOption, which may be
                    // null, together with the placeholder drawable.
                    ImageParam imageParam = new ImageParam((paymentViewModel2 == null ? null : paymentViewModel2.paymentOption), true, PayuDrawables.payu_cards_placeholder, null, 8, null);
                    SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                    // Without an API layer, the issuer image is left unchanged.
                    if (apiLayer != null) {
                        // The callback may run after onChanged returns, so the issuer ImageView is
                        // read again at that time; a null bitmap leaves the current image in
                        // place.
                        apiLayer.getImageForPaymentOption(imageParam, bitmap -> {
                            ImageView issuerImage = ((CardInputCallback) fragment).ivIssuerImage;
                            if (issuerImage != null && bitmap != null) {
                                issuerImage.setImageBitmap(bitmap);
                            }
                        });
                        return;
                    }
                    return;
                }
                // A null scheme resets the issuer image to the placeholder.
                ImageView imageView = ((CardInputCallback) fragment).ivIssuerImage;
                if (imageView != null) {
                    imageView.setImageResource(PayuDrawables.payu_cards_placeholder);
                    return;
                }
                return;
        }
    }
}
