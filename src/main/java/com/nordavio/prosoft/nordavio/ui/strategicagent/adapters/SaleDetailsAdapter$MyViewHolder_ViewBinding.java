/*
 * Connects a sale-detail row holder to its layout. The constructor looks up the card image and the
 * name, count and total price text views by id and stores them in the holder; unbind clears them
 * again.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SaleDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SaleDetailsAdapter.MyViewHolder target;

  public SaleDetailsAdapter$MyViewHolder_ViewBinding(SaleDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleDetailsAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCard = null;
    target.textViewName = null;
    target.textViewCount = null;
    target.textViewTotalPrice = null;
  }
}
