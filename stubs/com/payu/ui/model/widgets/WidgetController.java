// Stand-in for PayU CheckoutPro UI's widget controller (a host widget that redraws on refresh).
package com.payu.ui.model.widgets;

public interface WidgetController {
    void refresh();
}
