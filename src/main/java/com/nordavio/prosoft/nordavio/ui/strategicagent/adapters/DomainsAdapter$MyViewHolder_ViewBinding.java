/*
 * Links the five views of one domain row to the fields of DomainsAdapter.MyViewHolder, looking
 * each one up by ID in the row's root view and casting it to the field's type. unbind may run only
 * once after construction: it releases the holder and nulls every field it set, and a second call
 * throws.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class DomainsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DomainsAdapter.MyViewHolder target;

  /**
   * Every lookup is required, so a layout that lacks one of these IDs, or holds a view of another
   * type under one, fails here at construction rather than later at first use.
   */
  public DomainsAdapter$MyViewHolder_ViewBinding(DomainsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.imageViewFlag = Utils.findRequiredViewAsType(source, R.id.imageViewFlag, "field 'imageViewFlag'", RoundedImageView.class);
    target.textViewDomainName = Utils.findRequiredViewAsType(source, R.id.textViewDomainName, "field 'textViewDomainName'", TextView.class);
    target.textViewDomainID = Utils.findRequiredViewAsType(source, R.id.textViewDomainID, "field 'textViewDomainID'", TextView.class);
    target.imageViewChecked = Utils.findRequiredViewAsType(source, R.id.imageViewChecked, "field 'imageViewChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    DomainsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.imageViewFlag = null;
    target.textViewDomainName = null;
    target.textViewDomainID = null;
    target.imageViewChecked = null;
  }
}
