/*
 * Wires AddServiceProviderActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id, assigns it
 * to the target's field and installs debounced click listeners that call the matching handler. The
 * three clicked views are kept so unbind can remove their listeners later. unbind works once: it
 * clears the target and every field the constructor set.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.R;

public class AddServiceProviderActivity_ViewBinding implements Unbinder {
  private AddServiceProviderActivity target;

  private View viewButtonStep1;

  private View viewTextViewUsePhone;

  private View viewTextViewUseEmail;

  public AddServiceProviderActivity_ViewBinding(final AddServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    // The Next button is both a field and a click source, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.buttonStep1, "field 'buttonStep1' and method 'onClickButtonStep1'");
    target.buttonStep1 = Utils.castView(view, R.id.buttonStep1, "field 'buttonStep1'", Button.class);
    viewButtonStep1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps leads to a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonStep1();
      }
    });
    target.linearLayoutEmail = Utils.findRequiredViewAsType(source, R.id.linearLayoutEmail, "field 'linearLayoutEmail'", LinearLayout.class);
    target.linearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.linearLayoutPhone, "field 'linearLayoutPhone'", LinearLayout.class);
    // The two toggle links have no field; only their listener and a reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.textViewUsePhone, "method 'onClickTextViewUsePhone'");
    viewTextViewUsePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextViewUsePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewUseEmail, "method 'onClickTextViewUseEmail'");
    viewTextViewUseEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextViewUseEmail();
      }
    });
  }

  @Override
  public void unbind() {
    AddServiceProviderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editTextEmail = null;
    target.ccp = null;
    target.editTextPhone = null;
    target.buttonStep1 = null;
    target.linearLayoutEmail = null;
    target.linearLayoutPhone = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbind.
    viewButtonStep1.setOnClickListener(null);
    viewButtonStep1 = null;
    viewTextViewUsePhone.setOnClickListener(null);
    viewTextViewUsePhone = null;
    viewTextViewUseEmail.setOnClickListener(null);
    viewTextViewUseEmail = null;
  }
}
