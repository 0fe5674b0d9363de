/*
 * Fills each MyPrivilegesActivity view field from the given root by id and type, and unbind sets
 * them back to null. A binding can be cleared only once.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.privileges;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class MyPrivilegesActivity_ViewBinding implements Unbinder {
  private MyPrivilegesActivity target;

  public MyPrivilegesActivity_ViewBinding(MyPrivilegesActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView or Toolbar as declared.
    // The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewCardType = Utils.findRequiredViewAsType(source, R.id.textViewCardType, "field 'textViewCardType'", TextView.class);
    target.textViewActivationDate = Utils.findRequiredViewAsType(source, R.id.textViewActivationDate, "field 'textViewActivationDate'", TextView.class);
    target.textViewExpirationDate = Utils.findRequiredViewAsType(source, R.id.textViewExpirationDate, "field 'textViewExpirationDate'", TextView.class);
    target.textViewSavingsCoupons = Utils.findRequiredViewAsType(source, R.id.textViewSavingsCoupons, "field 'textViewSavingsCoupons'", TextView.class);
    target.textViewBigPrizeCoupons = Utils.findRequiredViewAsType(source, R.id.textViewBigPrizeCoupons, "field 'textViewBigPrizeCoupons'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPrivilegesActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewCardType = null;
    target.textViewActivationDate = null;
    target.textViewExpirationDate = null;
    target.textViewSavingsCoupons = null;
    target.textViewBigPrizeCoupons = null;
  }
}
