/*
 * One listener serves two screens: the constructor used sets exactly one of the two fields, and
 * onClick branches on which. From ProductPurchase it forwards the product's settings as extras.
 * From LanguageList it checks the Firebase user, then either offers account linking or hands the
 * sku, request, chosen language and shared wait dialog to LanguageList.handlePurchaseClick.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The buy button. On a product it goes on to the report language choice with what the product
 * offers; on the language choice a guest is first asked to link an account, others go on to pay.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final LanguageList languageList;
    public final ProductPurchase productPurchase;

    public BuyClickListener(LanguageList activity) {
        this.languageList = activity;
        this.productPurchase = null;
    }

    public BuyClickListener(ProductPurchase activity) {
        this.languageList = null;
        this.productPurchase = activity;
    }

    @Override
    public void onClick(View view) {
        if (productPurchase != null) {
            Intent intent = new Intent(productPurchase, LanguageList.class);
            intent.putExtra("sku", productPurchase.sku);
            // languages and caption are added only when present, so LanguageList sees these extras
            // as absent rather than null.
            if (productPurchase.languages != null) {
                intent.putExtra("languages", productPurchase.languages);
            }
            if (productPurchase.caption != null) {
                intent.putExtra("caption", productPurchase.caption);
            }
            intent.putExtra("isHowToEnabled", productPurchase.howToEnabled);
            intent.putExtra("howToButtonText", productPurchase.howToButtonText);
            productPurchase.startActivity(intent);
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Only an anonymous user is stopped. When no user is signed in at all (null), the click
        // also goes straight to the purchase.
        if (user != null && user.isAnonymous()) {
            languageList.showLinkAccountDialog();
        } else {
            LanguageList.handlePurchaseClick(languageList, languageList.sku, languageList.reqId,
                    languageList.adapter.getReportLanguage(), LanguageList.waitDialog);
        }
    }
}
