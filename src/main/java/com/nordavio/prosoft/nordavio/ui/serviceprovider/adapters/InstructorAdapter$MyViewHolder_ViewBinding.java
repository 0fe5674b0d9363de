/*
 * Fills the view fields of an InstructorAdapter.MyViewHolder from its row view and clears them
 * again; ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class InstructorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InstructorAdapter.MyViewHolder target;

  public InstructorAdapter$MyViewHolder_ViewBinding(InstructorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has
    // another type; the quoted string names the field in that error.
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewActivity = Utils.findRequiredViewAsType(source, R.id.textViewActivity, "field 'textViewActivity'", TextView.class);
    target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructorAdapter.MyViewHolder target = this.target;
    // Unbinding works once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewFullName = null;
    target.textViewActivity = null;
    target.textViewDelete = null;
    target.textViewEdit = null;
  }
}
