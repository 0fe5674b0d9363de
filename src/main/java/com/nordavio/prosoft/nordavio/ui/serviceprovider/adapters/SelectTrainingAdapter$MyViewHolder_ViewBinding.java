/*
 * Fills a SelectTrainingAdapter.MyViewHolder from its row view and clears the fields again;
 * ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SelectTrainingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectTrainingAdapter.MyViewHolder target;

  public SelectTrainingAdapter$MyViewHolder_ViewBinding(SelectTrainingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The avatar is accepted as any ImageView, while the status view must be a RoundedImageView; a
    // missing or mistyped view fails when the holder is built.
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageViewStatus, "field 'imageViewStatus'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    SelectTrainingAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewTitle = null;
    target.imageViewStatus = null;
  }
}
