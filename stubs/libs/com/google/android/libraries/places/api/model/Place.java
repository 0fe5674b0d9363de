// Stand-in for Google Places 2.x (com.google.android.libraries.places:places, Place), whose 2.x
// Autocomplete API the app calls; the served 6.x no longer has it. Called members only.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    /** The fields a caller asks the picker for. */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    private final String name;
    private final String address;
    private final LatLng latLng;

    /**
     * A public constructor, unlike the real abstract Place, which is built with Place.builder().
     */
    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
