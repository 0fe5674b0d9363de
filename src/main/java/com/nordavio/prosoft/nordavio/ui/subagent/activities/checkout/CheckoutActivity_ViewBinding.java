/*
 * Connects CheckoutActivity's annotated fields to views in a layout, routes confirm clicks to its
 * handler, and undoes all of this on unbind. The constructor looks up each id in source, casts the
 * view to the field's type and assigns it. The confirm button's view is also kept separately so
 * unbind can detach its listener. unbind clears the target, every field and that listener, and it
 * may run only once.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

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
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private CheckoutActivity target;

  /**
   * Kept only so unbind can remove the click listener after the button field has been nulled.
   */
  private View viewButtonConfirm;

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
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
    // The button is found once and used both for the field and for the click handler, so a generic
    // find is followed by a separate cast.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClickButtonConfirm'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    viewButtonConfirm = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, on top of the
    // button being disabled in onClickButtonConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding reads as unbound before the fields are released.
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

    // Removing the listener drops the activity reference held by the anonymous class.
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
