/*
 * Lets the user pick a point on an osmdroid map and hands it back to the calling activity.
 * onCreate binds the views first. It then configures the map at once if storage write permission
 * is held, and otherwise only after a grant arrives in onRequestPermissionsResult. A long press
 * stores the point, enables confirm, and redraws a marker and a 1000-metre circle around it.
 * Confirming puts the GeoPoint in the result Intent under "location" and finishes. onResume and
 * onPause forward to the MapView's own lifecycle methods.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    // Selected Location
    private GeoPoint selectedLocation;

    // Marker
    private Marker marker;

    // Circle around the selected location
    private Polygon radiusCircle;

    /**
     * Uses MAPNIK tiles with pinch zoom and no on-screen zoom buttons, and turns off map
     * repetition so the world is drawn only once in each direction.
     */
    private void setupMap() {

        /*
         *Initialize the map view
         */
        mapView.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setHorizontalMapRepetitionEnabled(false);
        mapView.setVerticalMapRepetitionEnabled(false);

        // Add click listener
        mapView.getOverlays().add(new MapEventsOverlay(new org.osmdroid.events.MapEventsReceiver() {
            // Each long press replaces the previous selection. Returning false leaves the event
            // available to other overlays.
            @Override
            public boolean longPressHelper(GeoPoint point) {
                selectedLocation = point;
                // Confirm is enabled here, once a point has been stored.
                buttonConfirm.setEnabled(true);
                updateSelectedLocation();
                return false;
            }

            @Override
            public boolean singleTapConfirmedHelper(GeoPoint point) {
                // Single taps are ignored and not consumed.
                return false;
            }
        }));
    }

    /**
     * Binds the views before anything touches toolbar, mapView or buttonConfirm, so it must stay
     * the first call after setContentView.
     */
    private void setupToolbar() {

        // Initialize the ButterKnife
        ButterKnife.bind(this);

        // Initialize the toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    private boolean hasStoragePermission() {
        return (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The request code 222 must match the one checked in onRequestPermissionsResult, or the grant
     * would never trigger setupMap.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                222);
    }

    private void updateSelectedLocation() {

        // Nothing selected yet
        if (selectedLocation == null) return;

        // Add Circle
        ArrayList<GeoPoint> radiusPolygonPoints = Polygon.pointsAsCircle(selectedLocation, 1000.0);
        // pointsAsCircle outlines a 1000-metre radius around the point. The old circle, and below
        // the old marker, are removed before new ones are added, so repeated presses leave only
        // one of each on the map.
        if (radiusCircle != null) mapView.getOverlayManager().remove(radiusCircle);
        radiusCircle = new Polygon(mapView);
        radiusCircle.setStrokeWidth(5.0f);
        radiusCircle.setFillColor(getResources().getColor(R.color.transparentgold));
        radiusCircle.setStrokeColor(getResources().getColor(R.color.darkgold));
        radiusCircle.setPoints(radiusPolygonPoints);
        mapView.getOverlayManager().add(radiusCircle);

        // Add marker
        if (marker != null) marker.remove(mapView);
        marker = new Marker(mapView);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_marker);
        marker.setIcon(drawable);
        marker.setPosition(selectedLocation);
        // The 0.5, 0.5 anchor centres the icon on the chosen point.
        marker.setAnchor(0.5f, 0.5f);
        marker.setTitle(getString(R.string.event_address));
        mapView.getOverlays().add(marker);
        // Pans the map so the new selection is in view.
        mapView.getController().animateTo(selectedLocation);
    }

    @OnClick(R.id.buttonConfirm)
    void onClickConfirm() {
        // Return the selected location
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the point back from the result extras under the "location" key.
        bundle.putParcelable("location", selectedLocation);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // Initialize the toolbar
        setupToolbar();

        // Try to check permissions before
        if (hasStoragePermission()) {
            // Map setup depends on the storage permission; when it is missing,
            // onRequestPermissionsResult performs setup after a grant.
            setupMap();
        } else {
            requestStoragePermission();
        }

        // A long hint anchored on the map view tells the user to long-press; its OK action only
        // dismisses it.
        Snackbar snackbar = Snackbar.make(
                mapView,
                R.string.click_long_to_select_location,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, v -> snackbar.dismiss());
        snackbar.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView has its own pause and resume hooks, which are called alongside the
        // activity's.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for request 222 configures the map. A denial, or an empty result as when
        // the request is cancelled, leaves it unconfigured.
        if (requestCode == 222 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back, closing the screen without setting a result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
