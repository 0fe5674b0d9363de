/*
 * Fills a SelectInstructorAdapter.MyViewHolder from its row view: the root, avatar, progress bar,
 * name and email-or-phone views, plus black and white colors resolved from the row's context.
 * ButterKnife.bind in the holder's constructor reaches this class by its name, and unbind clears
 * the view fields once.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SelectInstructorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectInstructorAdapter.MyViewHolder target;

  public SelectInstructorAdapter$MyViewHolder_ViewBinding(SelectInstructorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The root is looked up as a plain View, so any view type with this id is accepted; the typed
    // lookups fail when a view is missing or of another type.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBar'", ProgressBar.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.textViewEmailOrPhone, "field 'textViewEmailOrPhone'", TextView.class);
    Context context = source.getContext();
    // Colors are resolved once per holder, and unbind leaves these two int fields as they are.
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SelectInstructorAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageViewAvatar = null;
    target.progressBar = null;
    target.textViewFullName = null;
    target.textViewEmailOrPhone = null;
  }
}
