/*
 * Connects SelectAddressActivity's toolbar, map and confirm button fields to the views under a
 * root view. Confirm clicks go through a debouncing listener to onClickConfirm. unbind clears the
 * three fields and the listener, and throws if it is called a second time.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

import org.osmdroid.views.MapView;

public class SelectAddressActivity_ViewBinding implements Unbinder {

    private SelectAddressActivity target;

    /**
     * Kept only so unbind can detach the listener from the confirm button.
     */
    private View confirmView;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClickConfirm'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        confirmView = view;
        // Debouncing keeps a fast double tap from calling onClickConfirm, and with it setResult
        // and finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // Target is nulled before the fields are cleared, so any later call fails here instead of
        // clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mapView = null;
        target.buttonConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
