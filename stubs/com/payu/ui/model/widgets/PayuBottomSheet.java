// Stand-in for PayU CheckoutPro UI's card screen bottom sheet (same behaviour as BottomSheetDialog).
package com.payu.ui.model.widgets;

public class PayuBottomSheet extends BottomSheetDialog {
}
