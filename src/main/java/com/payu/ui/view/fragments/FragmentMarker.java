/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.payu.ui.view.fragments;

public interface FragmentMarker {
}
