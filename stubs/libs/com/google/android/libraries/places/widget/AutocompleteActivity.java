// Stand-in for Google Places 2.x (the autocomplete screen), not served in its 2.x form: a field
// and a button; the typed place is looked up with the platform Geocoder. Found → RESULT_OK with
// the place; not found → result 2 (RESULT_ERROR) with a status message. Declared in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        Button search = new Button(this);
        search.setText(android.R.string.search_go);
        layout.addView(query);
        layout.addView(search);
        setContentView(layout);
        search.setOnClickListener(v -> pick(query.getText().toString()));
    }

    private void pick(String text) {
        Intent data = new Intent();
        try {
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocationName(text, 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                // Name and address are both the typed text, not the place's own as the real screen
                // returns them; only the coordinates come from the geocoder.
                data.putExtra(Autocomplete.NAME, text).putExtra(Autocomplete.ADDRESS, text)
                        .putExtra(Autocomplete.LAT, a.getLatitude()).putExtra(Autocomplete.LNG, a.getLongitude());
                setResult(RESULT_OK, data);
                finish();
                return;
            }
        } catch (Exception ignored) {
            // reported below as not found
        }
        setResult(RESULT_ERROR, data.putExtra(Autocomplete.STATUS, "no place found for " + text));
        finish();
    }
}
