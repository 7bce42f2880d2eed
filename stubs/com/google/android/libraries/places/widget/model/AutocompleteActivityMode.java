// Stand-in for the Places SDK autocomplete mode (not served).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
