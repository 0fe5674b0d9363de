/*
 * Binds the eight views of a sub-agent sale row to a holder's fields by resource id and releases
 * them on unbind. The constructor fills the fields, and unbind may run once after it.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

/**
 * Fills and later clears the card, avatar, progress and text views of a sale row holder.
 */
public class SubAgentsSalesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind runs.
   */
  private SubAgentsSalesAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so a missing id in the row layout fails at bind time instead of
   * leaving a null field.
   */
  public SubAgentsSalesAdapter$MyViewHolder_ViewBinding(SubAgentsSalesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageViewCardType = Utils.findRequiredViewAsType(source, R.id.imageViewCardType, "field 'imageViewCardType'", ImageView.class);
    target.textViewCardType = Utils.findRequiredViewAsType(source, R.id.textViewCardType, "field 'textViewCardType'", TextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    // This row's progress bar uses the id progressBar, unlike the select-client row, which uses
    // progressBarProfile.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewClient = Utils.findRequiredViewAsType(source, R.id.textViewClient, "field 'textViewClient'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
  }

  /**
   * Every bound field here is a view, so all of them are cleared.
   */
  @Override
  public void unbind() {
    SubAgentsSalesAdapter.MyViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before clearing the fields, so a repeat is detected by the
    // check above.
    this.target = null;

    // Clearing the fields lets the row views be released even if the holder object lives on.
    target.imageViewCardType = null;
    target.textViewCardType = null;
    target.imageViewAvatar = null;
    target.progressBar = null;
    target.textViewClient = null;
    target.textViewId = null;
    target.textViewDate = null;
    target.textViewPrice = null;
  }
}
