/*
 * Binds the count adapter's row holder: it looks up the radio button by id, throwing if the button
 * is absent or of another type, and stores it in the holder.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class RadioButtonsCountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RadioButtonsCountAdapter.MyViewHolder target;

  public RadioButtonsCountAdapter$MyViewHolder_ViewBinding(RadioButtonsCountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RadioButtonsCountAdapter.MyViewHolder target = this.target;
    // A second unbind throws; the first drops both the target and its button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
