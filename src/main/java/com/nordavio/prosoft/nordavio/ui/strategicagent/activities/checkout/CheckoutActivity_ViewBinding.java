/*
 * Connects CheckoutActivity's annotated fields to views under the given root and wires the confirm
 * button, then undoes this in unbind. The constructor looks up each id with
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, and
 * writes it straight into the activity's non-private fields. It keeps the button view itself so
 * the click listener can be removed after the activity's fields are cleared. ButterKnife.bind in
 * the activity creates this object by its class name.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null here as bindings already cleared.
     */
    private CheckoutActivity target;

    /**
     * Held separately because unbind nulls target.buttonConfirm before removing the listener.
     */
    private View buttonConfirmView;

    public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        target.relativeLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDiamond, "field 'relativeLayoutDiamond'", RelativeLayout.class);
        target.textViewDiamondID = Utils.findRequiredViewAsType(source, R.id.textViewDiamondID, "field 'textViewDiamondID'", TextView.class);
        target.textViewDiamondNumber = Utils.findRequiredViewAsType(source, R.id.textViewDiamondNumber, "field 'textViewDiamondNumber'", TextView.class);
        target.textViewDiamondTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiamondTotalPrice, "field 'textViewDiamondTotalPrice'", TextView.class);
        target.relativeLayoutGold = Utils.findRequiredViewAsType(source, R.id.relativeLayoutGold, "field 'relativeLayoutGold'", RelativeLayout.class);
        target.textViewGoldID = Utils.findRequiredViewAsType(source, R.id.textViewGoldID, "field 'textViewGoldID'", TextView.class);
        target.textViewGoldNumber = Utils.findRequiredViewAsType(source, R.id.textViewGoldNumber, "field 'textViewGoldNumber'", TextView.class);
        target.textViewGoldTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewGoldTotalPrice, "field 'textViewGoldTotalPrice'", TextView.class);
        target.relativeLayoutSilver = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSilver, "field 'relativeLayoutSilver'", RelativeLayout.class);
        target.textViewSilverID = Utils.findRequiredViewAsType(source, R.id.textViewSilverID, "field 'textViewSilverID'", TextView.class);
        target.textViewSilverNumber = Utils.findRequiredViewAsType(source, R.id.textViewSilverNumber, "field 'textViewSilverNumber'", TextView.class);
        target.textViewSilverTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewSilverTotalPrice, "field 'textViewSilverTotalPrice'", TextView.class);
        target.relativeLayoutStudent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutStudent, "field 'relativeLayoutStudent'", RelativeLayout.class);
        target.textViewStudentID = Utils.findRequiredViewAsType(source, R.id.textViewStudentID, "field 'textViewStudentID'", TextView.class);
        target.textViewStudentNumber = Utils.findRequiredViewAsType(source, R.id.textViewStudentNumber, "field 'textViewStudentNumber'", TextView.class);
        target.textViewStudentTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewStudentTotalPrice, "field 'textViewStudentTotalPrice'", TextView.class);
        // The view is found once and cast separately, so the same instance fills the field and
        // receives the listener; the description names both field and method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClickButtonConfirm'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        buttonConfirmView = view;
        // ButterKnife's debouncing listener ignores further taps until its queued re-enable runs
        // on the main thread, so a fast double tap calls onClickButtonConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButtonConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails with IllegalStateException instead of passing silently.
        CheckoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewTotal = null;
        target.relativeLayoutDiamond = null;
        target.textViewDiamondID = null;
        target.textViewDiamondNumber = null;
        target.textViewDiamondTotalPrice = null;
        target.relativeLayoutGold = null;
        target.textViewGoldID = null;
        target.textViewGoldNumber = null;
        target.textViewGoldTotalPrice = null;
        target.relativeLayoutSilver = null;
        target.textViewSilverID = null;
        target.textViewSilverNumber = null;
        target.textViewSilverTotalPrice = null;
        target.relativeLayoutStudent = null;
        target.textViewStudentID = null;
        target.textViewStudentNumber = null;
        target.textViewStudentTotalPrice = null;
        target.buttonConfirm = null;

        // The anonymous listener captures target, so removing it stops the button from keeping the
        // activity reachable.
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
    }
}
