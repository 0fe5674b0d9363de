// Stand-in for Google Places 2.x (Autocomplete), whose 2.x API the app calls; the served 6.x no
// longer has it. The intent opens AutocompleteActivity, which looks the typed place up with the
// platform Geocoder; the result comes back as extras. Called members only.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    static final String NAME = "place_name", ADDRESS = "place_address", LAT = "place_lat", LNG = "place_lng",
            STATUS = "place_status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent data) {
        return new Place(data.getStringExtra(NAME), data.getStringExtra(ADDRESS),
                new LatLng(data.getDoubleExtra(LAT, 0), data.getDoubleExtra(LNG, 0)));
    }

    public static Status getStatusFromIntent(Intent data) {
        String message = data == null ? null : data.getStringExtra(STATUS);
        return new Status(13, message == null ? "error" : message);
    }

    public static class IntentBuilder {
        /**
         * The mode and the fields are ignored here; the real builder puts them into the intent.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
