/*
 * Binds PerPacksActivity: the constructor looks up each required view in the inflated layout,
 * assigns it to the activity's field and attaches debouncing click listeners that call the
 * activity's handlers. The rows relativeLayoutDiamond, relativeLayoutGold and relativeLayoutSilver
 * route to the pack toggles and pass the row itself as the clicked view. unbind() reverses the
 * constructor once, and target doubles as the bound flag.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

/**
 * Connects the activity's fields to views in the layout and routes four clicks to its handlers.
 * unbind() undoes all of this.
 */
public class PerPacksActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bound; unbind() clears it first so that a second call is detected.
     */
    private PerPacksActivity target;

    private View viewAddToCart;
    private View viewDiamond;
    private View viewGold;
    private View viewSilver;

    /**
     * Only the add-to-cart button is both a field and a click target. The three pack rows are kept
     * only so unbind() can detach their listeners.
     */
    public PerPacksActivity_ViewBinding(final PerPacksActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws an exception naming the field if the id is absent or the
        // view has another type, so a layout mismatch surfaces at bind time rather than as a later
        // null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewPacksSelected = Utils.findRequiredViewAsType(source, R.id.textViewPacksSelected, "field 'textViewPacksSelected'", TextView.class);
        target.checkBoxDiamond = Utils.findRequiredViewAsType(source, R.id.checkboxDiamond, "field 'checkBoxDiamond'", CheckBox.class);
        target.checkBoxGold = Utils.findRequiredViewAsType(source, R.id.checkboxGold, "field 'checkBoxGold'", CheckBox.class);
        target.checkBoxSilver = Utils.findRequiredViewAsType(source, R.id.checkboxSilver, "field 'checkBoxSilver'", CheckBox.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        // The button is fetched untyped because it serves two bindings: castView assigns the typed
        // field, and the same view receives the click listener.
        view = Utils.findRequiredView(source, R.id.buttonAddToCart, "field 'buttonAddToCart' and method 'onClickAddToCart'");
        target.buttonAddToCart = Utils.castView(view, R.id.buttonAddToCart, "field 'buttonAddToCart'", Button.class);
        viewAddToCart = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // launch checkout twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddToCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutDiamond, "method 'onClickDiamond'");
        viewDiamond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The row, not the checkbox, is passed as v, which is why onClickDiamond restyles
                // the row background.
                target.onClickDiamond(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutGold, "method 'onClickGold'");
        viewGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGold(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutSilver, "method 'onClickSilver'");
        viewSilver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSilver(v);
            }
        });
    }

    @Override
    public void unbind() {
        PerPacksActivity target = this.target;
        // A second unbind() throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewPacksSelected = null;
        target.checkBoxDiamond = null;
        target.checkBoxGold = null;
        target.checkBoxSilver = null;
        target.textViewTotal = null;
        target.buttonAddToCart = null;

        // Removing the listeners drops the anonymous classes, which capture the activity, from the
        // views.
        viewAddToCart.setOnClickListener(null);
        viewAddToCart = null;
        viewDiamond.setOnClickListener(null);
        viewDiamond = null;
        viewGold.setOnClickListener(null);
        viewGold = null;
        viewSilver.setOnClickListener(null);
        viewSilver = null;
    }
}
