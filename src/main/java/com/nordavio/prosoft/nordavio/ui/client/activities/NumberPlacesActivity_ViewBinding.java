/*
 * Finds the number-places screen's views in a root view and stores the toolbar, input field and
 * confirm button in the activity. It also wires confirm, minus and plus to onClickNext,
 * onClickMinus and onClickPlus. The clicked views are kept in this binding's fields so unbind can
 * detach their listeners. Minus and plus are wired without being stored in the activity.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class NumberPlacesActivity_ViewBinding implements Unbinder {

    private NumberPlacesActivity target;
    private View confirmView;
    private View plusView;
    private View minusView;

    public NumberPlacesActivity_ViewBinding(NumberPlacesActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editTextNumberPlaces = Utils.findRequiredViewAsType(view, R.id.editTextNumberPlaces, "field 'editTextNumberPlaces'", EditText.class);
        // One lookup serves both the buttonConfirm field and its click handler; castView then
        // checks that the view is a Button.
        View view2 = Utils.findRequiredView(view, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClickNext'");
        target.buttonConfirm = Utils.castView(view2, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        confirmView = view2;
        // The debouncing listener ignores further clicks until a posted reset re-enables it, so
        // rapid taps do not each call onClickNext.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.buttonMinus, "method 'onClickMinus'");
        minusView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMinus();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.buttonPlus, "method 'onClickPlus'");
        plusView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlus();
            }
        });
    }

    @Override
    public void unbind() {
        NumberPlacesActivity target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editTextNumberPlaces = null;
        target.buttonConfirm = null;

        // Listeners are removed so the views no longer hold handlers that call into the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        plusView.setOnClickListener(null);
        plusView = null;
    }
}
