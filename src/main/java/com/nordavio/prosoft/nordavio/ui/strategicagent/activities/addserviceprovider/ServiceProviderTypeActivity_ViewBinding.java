/*
 * Binds ServiceProviderTypeActivity's toolbar, spinner and Next button from its layout and routes
 * debounced Next clicks to onButtonNextClicked. The clicked view is kept so unbind can remove its
 * listener. unbind clears the fields and throws if it is called a second time.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class ServiceProviderTypeActivity_ViewBinding implements Unbinder {
  private ServiceProviderTypeActivity target;

  private View viewButtonNext;

  public ServiceProviderTypeActivity_ViewBinding(final ServiceProviderTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    // The button is found once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onButtonNextClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProviderTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerType = null;
    target.buttonNext = null;

    // Dropping the listener keeps the button from calling into the activity after unbind.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
