/*
 * Binds the views and colours that a select-client row holder needs by resource id, and later
 * releases the view references. The constructor fills the holder's fields from the inflated row,
 * and unbind must run at most once afterwards.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

/**
 * Fills the holder's annotated fields from a row view and clears the view fields again on unbind.
 */
public class SelectClientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which marks the binding as released.
   */
  private SelectClientAdapter.MyViewHolder target;

  /**
   * Each view lookup is required, so a row layout that lacks one of these ids fails here rather
   * than leaving a null field.
   */
  public SelectClientAdapter$MyViewHolder_ViewBinding(SelectClientAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBar'", ProgressBar.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    // The colours are resolved once per holder from the row's own context, so theme-dependent
    // values follow that context.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorLightWhite = ContextCompat.getColor(context, R.color.white_alpha80);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorWarmGrey = ContextCompat.getColor(context, R.color.warm_grey);
  }

  /**
   * Only the view fields are cleared; the four colours are plain ints and keep their values.
   */
  @Override
  public void unbind() {
    SelectClientAdapter.MyViewHolder target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so a repeated call hits the check above.
    this.target = null;

    target.root = null;
    target.imageViewAvatar = null;
    target.progressBar = null;
    target.textViewFullName = null;
    target.textViewEmail = null;
  }
}
