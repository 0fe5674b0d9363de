/*
 * Connects a domain sales row holder to its layout. The constructor looks up six text views by id
 * and stores them in the holder: the domain name, the total, and the gold, silver, diamond and
 * student counts. unbind releases them once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SalesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SalesAdapter.MyViewHolder target;

  public SalesAdapter$MyViewHolder_ViewBinding(SalesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView; the
    // quoted name feeds only that message.
    target.textViewDomainName = Utils.findRequiredViewAsType(source, R.id.textViewDomainName, "field 'textViewDomainName'", TextView.class);
    target.textViewTotalCards = Utils.findRequiredViewAsType(source, R.id.textViewTotalCards, "field 'textViewTotalCards'", TextView.class);
    target.textViewCardGold = Utils.findRequiredViewAsType(source, R.id.textViewCardGold, "field 'textViewCardGold'", TextView.class);
    target.textViewCardSilver = Utils.findRequiredViewAsType(source, R.id.textViewCardSilver, "field 'textViewCardSilver'", TextView.class);
    target.textViewCardDiamond = Utils.findRequiredViewAsType(source, R.id.textViewCardDiamond, "field 'textViewCardDiamond'", TextView.class);
    target.textViewCardStudent = Utils.findRequiredViewAsType(source, R.id.textViewCardStudent, "field 'textViewCardStudent'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesAdapter.MyViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDomainName = null;
    target.textViewTotalCards = null;
    target.textViewCardGold = null;
    target.textViewCardSilver = null;
    target.textViewCardDiamond = null;
    target.textViewCardStudent = null;
  }
}
