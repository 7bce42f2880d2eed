/*
 * Builds the promotion dialog in code: a vertical layout with two caption texts and buy and cancel
 * buttons. The captions come from the daily screen, and that screen's primaryButton and
 * secondaryButton fields are pointed at these buttons. Buying closes the dialog first, then checks
 * the Firebase user. A signed-in user goes to DailyHoroPurchase for the fixed daily report
 * product.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Offers the next day's prediction: the server's caption with the current one's end date, and a
 * buy button (a guest is first asked to link an account). The purchase result comes back to the
 * daily screen as request 2001.
 */
public class PromoDialog extends Dialog {
    /**
     * This code identifies the purchase result in the daily screen's onActivityResult.
     */
    static final int PURCHASE_REQUEST = 2001;
    final DailyHoroscopeTab activity;

    public PromoDialog(Context context, DailyHoroscopeTab activity, int theme, String endDate) {
        super(context, theme);
        this.activity = activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: on a density-2.0 screen that is 32 px. The int cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(18);
        // Every "<dh_end_date>" in the caption is replaced by endDate. A null caption shows as
        // blank text.
        title.setText(activity.captionTitle == null ? "" : activity.captionTitle.replace("<dh_end_date>", endDate));
        TextView subtitle = new TextView(context);
        subtitle.setText(activity.captionSubtitle == null ? "" : activity.captionSubtitle.replace("<dh_end_date>", endDate));
        Button buy = new Button(context);
        buy.setText(R.string.buy_tomorrow);
        buy.setOnClickListener(view -> buy());
        Button later = new Button(context);
        later.setText(R.string.cancel);
        later.setOnClickListener(view -> dismiss());
        // The daily screen gets references to the dialog's buttons, so it can reach them while the
        // dialog exists.
        activity.primaryButton = buy;
        activity.secondaryButton = later;
        root.addView(title);
        root.addView(subtitle);
        root.addView(buy);
        root.addView(later);
        setContentView(root);
    }

    void buy() {
        // The dialog closes before either branch, so the link dialog or purchase screen never sits
        // on top of the promotion. Dismissing also runs any dismiss listener that is set.
        dismiss();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // No user, or an anonymous one, is sent to link an account instead of buying.
        if (user == null || user.isAnonymous()) {
            activity.showAccountLinkDialog();
            return;
        }
        Intent intent = new Intent(activity, DailyHoroPurchase.class);
        // The sku and reqid extras carry the same fixed product name.
        intent.putExtra("sku", "daily_horoscope_report");
        intent.putExtra("reqid", "daily_horoscope_report");
        activity.startActivityForResult(intent, PURCHASE_REQUEST);
    }
}
