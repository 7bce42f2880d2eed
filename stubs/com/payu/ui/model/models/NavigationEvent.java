// Stand-in for PayU CheckoutPro UI's request to show a fragment in the checkout activity.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class NavigationEvent {
    public Fragment fragment;
    public String tag;
}
