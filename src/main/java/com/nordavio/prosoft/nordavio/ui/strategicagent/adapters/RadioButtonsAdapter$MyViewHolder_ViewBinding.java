/*
 * Fills a RadioButtonsAdapter$MyViewHolder's radioButton from the row view by id. The lookup
 * throws if the view is missing or is not a RadioButton.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class RadioButtonsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RadioButtonsAdapter$MyViewHolder target;

  public RadioButtonsAdapter$MyViewHolder_ViewBinding(RadioButtonsAdapter$MyViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RadioButtonsAdapter$MyViewHolder target = this.target;
    // unbind may run once: it clears target first, then nulls the button, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
