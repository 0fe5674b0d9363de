/*
 * Finds the seven booking-row views in the source view by id and assigns them to the matching
 * fields of a BookingAdapter.MyViewHolder. unbind later sets the same fields to null. Each lookup
 * passes a quoted field description that ButterKnife uses in its error when a view is missing or
 * has the wrong type.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    private BookingAdapter.MyViewHolder target;

    public BookingAdapter$MyViewHolder_ViewBinding(BookingAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.textViewReservationDate = Utils.findRequiredViewAsType(source, R.id.textViewReservationDate, "field 'textViewReservationDate'", TextView.class);
        target.textViewReservationStatus = Utils.findRequiredViewAsType(source, R.id.textViewReservationStatus, "field 'textViewReservationStatus'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textViewPlace, "field 'textViewPlace'", TextView.class);
        target.textViewPay = Utils.findRequiredViewAsType(source, R.id.textViewPay, "field 'textViewPay'", TextView.class);
        target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.linearLayoutPayment, "field 'linearLayoutPayment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookingAdapter.MyViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row's views.
        target.textViewReservationDate = null;
        target.textViewReservationStatus = null;
        target.textViewName = null;
        target.textViewDate = null;
        target.textViewPlace = null;
        target.textViewPay = null;
        target.linearLayoutPayment = null;
    }
}
