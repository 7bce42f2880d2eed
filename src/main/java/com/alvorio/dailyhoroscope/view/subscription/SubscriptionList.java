/*
 * Builds the plans screen from configured data. For each sku in PLAN_SKUS it reads the plan's
 * JSON, turns it into a SubscriptionMode, and hands the list to SubscriptionAdapter inside a
 * horizontal RecyclerView that is the whole content view. An optional "sku" intent extra scrolls
 * to that plan's card. A subscribe press comes back through setSubscriptionItem, which starts the
 * purchase with StaticMethods.callGetHash.
 */
package com.alvorio.dailyhoroscope.view.subscription;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The subscription plans screen: one card per plan (SubscriptionAdapter), the subscribe button of
 * a card starts its purchase. A plan's details are the configured subscription data of its sku.
 */
public class SubscriptionList extends AppCompatActivity implements MyInterface {
    /**
     * The plans in the order of their cards; the index is the plan's subId.
     */
    private static final List<String> PLAN_SKUS = Arrays.asList("dailypredictions_1month", "dailypredictions_6month", "dailypredictions_1year");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<SubscriptionMode> modes = new ArrayList<>();
        for (int index = 0; index < PLAN_SKUS.size(); index++) {
            String sku = PLAN_SKUS.get(index);
            JSONObject plan = StaticMethods.getSubscriptionDetails(this, sku);
            // A plan that isn't configured gets no card.
            if (plan.length() == 0) {
                continue;
            }
            // Missing keys read as empty strings through optString, and priceToDisplay falls back
            // to curcost. subId is the index in PLAN_SKUS, not the card position, so a skipped
            // plan leaves a gap: with the 6-month plan missing, the two cards carry subIds 0 and
            // 2.
            modes.add(new SubscriptionMode(plan.optString("months"), plan.optString("title"), plan.optString("sunsign"), plan.optString("moonsign"),
                    plan.optString("sookshmaprana"), plan.optString("numerology"), plan.optString("mantra"), plan.optString("dailypanchang"),
                    plan.optString("monthlyhoroscopereport"), plan.optString("yearlyhoroscopereport"), plan.optString("curcost"), plan.optString("prevcost"),
                    sku, String.valueOf(index), StaticMethods.getCurrency(this), plan.optString("priceToDisplay", plan.optString("curcost"))));
        }
        // The RecyclerView is made in code and is the activity's only view, so no layout file is
        // inflated.
        RecyclerView cards = new RecyclerView(this);
        cards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cards.setAdapter(new SubscriptionAdapter(modes, this, this));
        setContentView(cards);
        // Matching is by sku on the built modes, so the scroll position counts only cards that
        // exist: with the first plan skipped, the year plan is at position 1.
        String selectedSku = getIntent().getStringExtra("sku");
        if (selectedSku != null && PLAN_SKUS.contains(selectedSku)) {
            for (int index = 0; index < modes.size(); index++) {
                if (modes.get(index).getSkuname().equals(selectedSku)) {
                    cards.scrollToPosition(index);
                }
            }
        }
    }

    @Override
    public void setSubscriptionItem(String sku, String cost, String currency) {
        // The language code is read from CurrentSelectedStaticVariables at press time, and the sku
        // is given as both of the first two arguments.
        StaticMethods.callGetHash(this, sku, sku, CurrentSelectedStaticVariables.languageCode, "", "", 1, currency);
    }
}
