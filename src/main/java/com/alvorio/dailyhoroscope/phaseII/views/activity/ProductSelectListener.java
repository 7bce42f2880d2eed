/*
 * Callback that reports which combo product the user picked.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ProductSelectListener {
    void onProductSelected(ComboProductDetails product);
}
