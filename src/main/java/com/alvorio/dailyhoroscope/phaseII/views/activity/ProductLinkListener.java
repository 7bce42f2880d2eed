/*
 * After a Google sign-in on the product screen, empties the screen's profile list and requests the
 * products again. The result is observed with the screen as lifecycle owner, so LiveData stops
 * delivering once the screen is destroyed.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.LiveData;

import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;

/**
 * The Google account is linked on the product screen: the products are loaded again for the
 * signed-in user (the app half of ImpressionCallbackHandler, whose other half is Firebase in-app
 * messaging's own code).
 */
public final class ProductLinkListener implements GoogleSync.LoginResponseListener {
    public final ProductDetails details;

    public ProductLinkListener(ProductDetails details) {
        this.details = details;
    }

    @Override
    public final void onLoginResult(String planType) {
        details.getUserProfiles().clear();
        // The raw cast widens the view model's return type to a LiveData of any Resource, which is
        // the type the observer adapter is given.
        LiveData<Resource<?>> data = (LiveData) details.getViewModel().fetchProducts();
        data.observe(details, new ComboProductHolder.ComboProductObserverAdapter(new ProductListObserver(details)));
    }
}
