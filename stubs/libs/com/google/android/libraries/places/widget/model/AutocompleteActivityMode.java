// Stand-in for Google Places 2.x (AutocompleteActivityMode), not served in its 2.x form. Called members only.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
