/*
 * Binds PerUnitsActivity: each required id is looked up in the inflated layout and stored on the
 * activity, and the two buttons get debouncing listeners that call onClickAddToCart and
 * onClickAddItem. unbind() undoes this once, nulling every field and listener, and the target
 * field serves as the bound flag.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

/**
 * Connects the activity's fields to the layout's views. The two clickable buttons are also kept
 * here so unbind() can remove their listeners.
 */
public class PerUnitsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind(), so a second call throws instead of repeating the teardown.
     */
    private PerUnitsActivity target;

    private View viewAddToCart;
    private View viewAdd;

    public PerUnitsActivity_ViewBinding(final PerUnitsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws here with the field named, so layout mismatches
        // fail at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.relativeLayoutAddToCart = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAddToCart, "field 'relativeLayoutAddToCart'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        // Fetched untyped because this view backs both a field and a click method; castView does
        // the typed field assignment.
        view = Utils.findRequiredView(source, R.id.buttonAddToCart, "field 'buttonAddToCart' and method 'onClickAddToCart'");
        target.buttonAddToCart = Utils.castView(view, R.id.buttonAddToCart, "field 'buttonAddToCart'", Button.class);
        viewAddToCart = view;
        // Debouncing drops rapid repeat taps, so a quick double tap opens checkout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddToCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onClickAddItem'");
        target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
        viewAdd = view;
        // Same pattern for the add-row button, whose handler itself refuses to add beyond the
        // number of card types.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddItem();
            }
        });
    }

    @Override
    public void unbind() {
        PerUnitsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.scrollView = null;
        target.relativeLayoutAddToCart = null;
        target.recyclerView = null;
        target.textViewTotal = null;
        target.buttonAddToCart = null;
        target.buttonAdd = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewAddToCart.setOnClickListener(null);
        viewAddToCart = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
