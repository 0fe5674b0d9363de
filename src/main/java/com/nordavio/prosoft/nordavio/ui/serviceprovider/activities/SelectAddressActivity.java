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

import l.b.f.f_2;

import org.osmdroid.views.MapView;
import org.osmdroid.views.g.d_2;
import org.osmdroid.views.g.e_2;
import org.osmdroid.views.g.k_2;

/**
 * Lets the user pick a point on a map. The point is returned in the "location" extra with
 * RESULT_OK.
 */
public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    // Selected Location
    private f_2 selectedLocation;

    // Marker
    private e_2 marker;

    // Circle around the selected location
    private k_2 radiusCircle;

    /**
     * Runs only once storage permission is granted, either directly from onCreate or from the
     * permission result. Until then the map has no tap handler.
     */
    private void setupMap() {

        /*
         *Initialize the map view
         */
        mapView.setTileSource(l.b.e.n.f_2.d);
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setHorizontalMapRepetitionEnabled(false);
        mapView.setVerticalMapRepetitionEnabled(false);

        // Add click listener
        mapView.getOverlays().add(new d_2(new l.b.c.a() {
            // Stores the point, enables confirm and redraws the selection. Returning false leaves
            // the event to other overlays.
            @Override
            public boolean a(f_2 point) {
                selectedLocation = point;
                buttonConfirm.setEnabled(true);
                updateSelectedLocation();
                return false;
            }

            @Override
            public boolean b(f_2 point) {
                return false;
            }
        }));
    }

    private void setupToolbar() {

        // Initialize the ButterKnife
        ButterKnife.bind(this);

        // Initialize the toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().u(true);
            getSupportActionBar().t(true);
        }

    }

    /**
     * True only when write-external-storage permission is already granted.
     */
    private boolean hasStoragePermission() {
        return (d.h.e.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request code 222 must match the check in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                222);
    }

    /**
     * Replaces any earlier circle and marker, so at most one of each is on the map.
     */
    private void updateSelectedLocation() {

        // Nothing selected yet
        if (selectedLocation == null) return;

        // Add Circle
        ArrayList<f_2> radiusPolygonPoints = k_2.W(selectedLocation, 1000.0);
        // The old circle is removed before the new one is added. Otherwise each selection would
        // leave another circle behind.
        if (radiusCircle != null) mapView.getOverlayManager().remove(radiusCircle);
        radiusCircle = new k_2(mapView);
        radiusCircle.Z(5.0f);
        radiusCircle.X(getResources().getColor(R.color.transparentgold));
        radiusCircle.Y(getResources().getColor(R.color.darkgold));
        radiusCircle.S(radiusPolygonPoints);
        mapView.getOverlayManager().add(radiusCircle);

        // Add marker
        if (marker != null) marker.K(mapView);
        marker = new e_2(mapView);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_marker);
        marker.N(drawable);
        marker.P(selectedLocation);
        marker.L(0.5f, 0.5f);
        marker.C(getString(R.string.event_address));
        mapView.getOverlays().add(marker);
        mapView.getController().b(selectedLocation);
    }

    /**
     * selectedLocation stays null until the map is tapped, so an earlier confirm returns a null
     * "location".
     */
    @OnClick
    void onClickConfirm() {
        // Return the selected location
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("location", selectedLocation);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * setupToolbar also binds all views, so it must come before setupMap and the Snackbar, which
     * both use mapView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // Initialize the toolbar
        setupToolbar();

        // Try to check permissions before
        if (hasStoragePermission()) {
            setupMap();
        } else {
            requestStoragePermission();
        }

        Snackbar snackbar = Snackbar.make(
                mapView,
                R.string.click_long_to_select_location,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, v -> snackbar.s());
        snackbar.N();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.B();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on request 222 with the first result granted. A denial leaves the map without
        // its tap handler.
        if (requestCode == 222 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.C();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
