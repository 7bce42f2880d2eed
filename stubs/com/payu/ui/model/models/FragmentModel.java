// Stand-in for PayU CheckoutPro UI's request to replace the checkout fragment.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentModel {
    public Fragment fragment;
    public String tag;
    public boolean addToBackStack;
}
