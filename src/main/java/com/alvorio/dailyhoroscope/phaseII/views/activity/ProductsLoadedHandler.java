package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The product screen's counterpart of ComboResourceHandler: once the profiles are reloaded after a
 * sign-in, it stores them, picks the default profile and carries on with the action that asked for
 * the sign-in. Other statuses are ignored.
 */
public final class ProductsLoadedHandler implements Function1<Resource<?>, Unit> {
    public final ProductDetails details;

    public ProductsLoadedHandler(ProductDetails details) {
        this.details = details;
    }

    @Override
    public Unit invoke(Resource<?> resource) {
        if (resource.getStatus() != Status.SUCCESS) {
            return Unit.INSTANCE;
        }
        details.setUserProfiles((List<UserVarients>) resource.getData());
        details.setUserData(StaticMethods.getDefaultUser(details));
        switch (details.getPurchaseAction()) {
            case ProductDetails.PRODUCT_ACTION_REVIEW -> details.showReviewDialog();
            case ProductDetails.PRODUCT_ACTION_BUY -> details.buyNow();
            case ProductDetails.PRODUCT_ACTION_PROFILE -> details.openConfirmProfile();
            default -> details.addToCart();
        }
        return Unit.INSTANCE;
    }
}
