/*
 * Wires OfferBookingDetailsActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id, casts it to the field's type and stores it in the activity. It also
 * attaches click listeners that forward to the decline and accept handlers. The decline and accept
 * views are kept in fields so that unbind can remove those listeners. unbind clears every field
 * the constructor set and may run only once; a second call throws.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class OfferBookingDetailsActivity_ViewBinding implements Unbinder {
  private OfferBookingDetailsActivity target;

  private View declineView;

  private View acceptView;

  /**
   * Each lookup throws if the id is absent from source or the view has another type. The quoted
   * string is used only in that error message: it names the field and, for the two buttons, the
   * handler method as well.
   */
  public OfferBookingDetailsActivity_ViewBinding(final OfferBookingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewReservationDate = Utils.findRequiredViewAsType(source, R.id.textViewReservationDate, "field 'textViewReservationDate'", TextView.class);
    target.textViewReservationStatus = Utils.findRequiredViewAsType(source, R.id.textViewReservationStatus, "field 'textViewReservationStatus'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.textViewID, "field 'textViewID'", TextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.textViewEventName = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'textViewEventName'", TextView.class);
    target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethod, "field 'textViewPaymentMethod'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewDecline, "field 'textViewDecline' and method 'onTextViewDeclineClicked'");
    target.textViewDecline = Utils.castView(view, R.id.textViewDecline, "field 'textViewDecline'", TextView.class);
    declineView = view;
    // DebouncingOnClickListener filters out a click that arrives right after another, so a quick
    // double tap does not send two status updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDeclineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAccept, "field 'textViewAccept' and method 'onTextViewAcceptClicked'");
    target.textViewAccept = Utils.castView(view, R.id.textViewAccept, "field 'textViewAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfferBookingDetailsActivity target = this.target;
    // Copying target into a local first lets the null test catch a repeated unbind before anything
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewReservationDate = null;
    target.textViewReservationStatus = null;
    target.textViewFullName = null;
    target.textViewID = null;
    target.imageViewAvatar = null;
    target.textViewEventName = null;
    target.textViewPaymentMethod = null;
    target.textViewTotal = null;
    target.textViewPhoneNumber = null;
    target.textViewEmail = null;
    target.textViewDecline = null;
    target.textViewAccept = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
