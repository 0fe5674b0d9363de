/*
 * Connects a purchase row's view holder to its layout. The constructor looks up six text views and
 * the divider by id and stores them in the holder's fields, then resolves the green and dark red
 * colours from the row view's context. unbind releases those view references and may run only
 * once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

import androidx.core.content.ContextCompat;

public class PurchasesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchasesAdapter.MyViewHolder target;

  public PurchasesAdapter$MyViewHolder_ViewBinding(PurchasesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // type; the quoted field name is used only in that error message.
    target.textViewCardType = Utils.findRequiredViewAsType(source, R.id.textViewCardType, "field 'textViewCardType'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewCardsCount = Utils.findRequiredViewAsType(source, R.id.textViewCardsCount, "field 'textViewCardsCount'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    // Colours are resolved once here from the row view's context and stay in the holder as plain
    // ints.
    Context context = source.getContext();
    target.colorGreen = ContextCompat.getColor(context, R.color.green);
    target.colorDarkRed = ContextCompat.getColor(context, R.color.darkred);
  }

  @Override
  public void unbind() {
    PurchasesAdapter.MyViewHolder target = this.target;
    // A second call throws because target is cleared before the fields. The two colour ints are
    // primitives and are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCardType = null;
    target.textViewId = null;
    target.textViewDate = null;
    target.textViewCardsCount = null;
    target.textViewTotal = null;
    target.textViewStatus = null;
    target.viewDivider = null;
  }
}
