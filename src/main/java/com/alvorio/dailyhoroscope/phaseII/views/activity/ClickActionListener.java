/*
 * Shared click handler whose action depends on type. Type 0 treats target as the cart screen and
 * stores the WhatsApp checkbox state as a boolean preference; any other type calls pause on the
 * target's j field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.CartBinding2;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CartActivity cartActivity = (CartActivity) this.target;
                CartBinding2 cartBinding2 = cartActivity.whatsappBinding;
                // The preference records the checkbox state at click time: true when checked,
                // false otherwise.
                if (cartBinding2.whatsappCheckBox.isChecked()) {
                    SharedPreferenceMethods.setBoolean(cartActivity, "is_whatsapp_permission_enabled", true);
                    return;
                } else {
                    SharedPreferenceMethods.setBoolean(cartActivity, "is_whatsapp_permission_enabled", false);
                    return;
                }
            default:
                ((com.moengage.inapp.internal.engine.nudges.g0) this.target).j.pause();
                return;
        }
    }
}
