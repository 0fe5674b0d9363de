/*
 * Holds the single radio button of one row; the matching binding class fills radioButton from
 * R.id.radioButton and clears it on unbind.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.R;

import butterknife.BindView;

public class RadioButtonsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.radioButton)
  RadioButton radioButton;

  protected RadioButtonsAdapter$MyViewHolder() {
    super(null);
  }
}
