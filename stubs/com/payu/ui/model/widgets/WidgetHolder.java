// Stand-in for PayU CheckoutPro UI's holder of the current widget controller.
package com.payu.ui.model.widgets;

public final class WidgetHolder {
    public static WidgetHolder instance;

    public WidgetController controller;
}
