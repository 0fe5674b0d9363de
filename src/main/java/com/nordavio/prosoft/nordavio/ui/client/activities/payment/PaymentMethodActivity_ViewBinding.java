/*
 * Connects the PaymentMethodActivity fields to the views in its layout and sends Next-button
 * clicks to onClickNext. The constructor looks up every view by id in the given root, and unbind
 * later sets those fields to null. unbind may be called once; a second call throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button after the target's field has
   * been cleared.
   */
  private View buttonNextView;

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type. The quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonPayInPlace = Utils.findRequiredView(source, R.id.radioButtonPayInPlace, "field 'radioButtonPayInPlace'");
    target.viewPayInPlace = Utils.findRequiredView(source, R.id.viewPayInPlace, "field 'viewPayInPlace'");
    target.radioButtonEPayment = Utils.findRequiredView(source, R.id.radioButtonEPayment, "field 'radioButtonEPayment'");
    target.viewPayVisa = Utils.findRequiredView(source, R.id.viewPayVisa, "field 'viewPayVisa'");
    target.radioButtonCcp = Utils.findRequiredView(source, R.id.radioButtonCcp, "field 'radioButtonCcp'");
    target.viewPayCCP = Utils.findRequiredView(source, R.id.viewPayCCP, "field 'viewPayCCP'");
    View view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onClickNext'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap cannot
    // start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // A null target means unbind already ran, so calling it again is treated as a misuse and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.radioButtonPayInPlace = null;
    target.viewPayInPlace = null;
    target.radioButtonEPayment = null;
    target.viewPayVisa = null;
    target.radioButtonCcp = null;
    target.viewPayCCP = null;
    target.buttonNext = null;

    // Removes the listener so the button no longer keeps a reference to this binding and, through
    // it, to the activity.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
