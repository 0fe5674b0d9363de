/*
 * Lists booking records for a service provider, each row showing the localized reservation date, a
 * colored status, the customer's name, id and avatar, the event, the payment method and the total.
 * Taps on reject, accept and contact go to one BookingActionListener as numeric action codes with
 * the row position and record. The hideActions flag, set at construction, hides reject and accept
 * in every holder and skips their listeners, so in that mode only contact actions reach the
 * listener. removeItem edits the same list the rows read from.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.PaymentRecord;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServiceProviderBookingAdapter extends RecyclerView.Adapter<ServiceProviderBookingAdapter.BookingViewHolder> {

    /**
     * Stored by reference, so removeItem also removes from the caller's list.
     */
    private List<PaymentRecord> bookings;
    private BookingActionListener listener;
    /**
     * Read both when a holder is built and when it is bound; only the constructor assigns it.
     */
    private boolean hideActions;

    public interface BookingActionListener {
        void onBookingAction(int position, int actionCode, PaymentRecord booking);
    }

    public ServiceProviderBookingAdapter(List<PaymentRecord> bookings, BookingActionListener listener, boolean hideActions) {
        this.bookings = bookings;
        this.listener = listener;
        this.hideActions = hideActions;
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_booking_service_provider, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        holder.bind(bookings.get(position));
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    public void removeItem(int position) {
        bookings.remove(position);
        // A full data-change notice rebinds every visible row against the shortened list. A
        // position outside 0 to size minus 1, such as -1, makes List.remove throw
        // IndexOutOfBoundsException.
        notifyDataSetChanged();
    }

    public class BookingViewHolder extends RecyclerView.ViewHolder {

        TextView textViewReservationDate;
        TextView textViewReservationStatus;
        TextView textViewFullName;
        TextView textViewID;
        TextView textViewEventName;
        TextView textViewPaymentMethod;
        TextView textViewTotal;
        ImageView imageViewReject;
        TextView textViewAccept;
        TextView textViewContactInfo;
        RoundedImageView imageViewAvatar;

        /**
         * Row context cached for the strings, colors and direction flag used in bind.
         */
        Context context;

        public BookingViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            imageViewAvatar = itemView.findViewById(R.id.imageViewAvatar);

            textViewReservationDate = itemView.findViewById(R.id.textViewReservationDate);
            textViewReservationStatus = itemView.findViewById(R.id.textViewReservationStatus);
            textViewFullName = itemView.findViewById(R.id.textViewFullName);
            textViewID = itemView.findViewById(R.id.textViewID);
            textViewEventName = itemView.findViewById(R.id.textViewEventName);
            textViewPaymentMethod = itemView.findViewById(R.id.textViewPaymentMethod);
            textViewTotal = itemView.findViewById(R.id.textViewTotal);

            imageViewReject = itemView.findViewById(R.id.imageViewReject);
            textViewAccept = itemView.findViewById(R.id.textViewAccept);

            // Hidden once here; bind does not touch visibility.
            if (hideActions) {
                this.imageViewReject.setVisibility(View.GONE);
                this.textViewAccept.setVisibility(View.GONE);
            }

            textViewContactInfo = itemView.findViewById(R.id.textViewContactInfo);
        }

        void bind(final PaymentRecord booking) {
            // Keeps each bound holder out of recycling, so a row's texts and listeners stay with
            // its own booking.
            setIsRecyclable(false);

            // The direction flag comes from the R.bool.is_right_to_left resource; the last
            // argument is passed as true.
            String formattedDate = AppUtils.formatDateLocalized(
                    booking.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left),
                    true
            );
            textViewReservationDate.setText(formattedDate);

            // Status: 0 = pending, 1 = accepted, anything else = refused
            switch (booking.getStatus()) {
                case 0:
                    textViewReservationStatus.setText(context.getString(R.string.pending));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.orange));
                    break;
                case 1:
                    textViewReservationStatus.setText(context.getString(R.string.accepted));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                    textViewReservationStatus.setText(context.getString(R.string.refused));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.darkred));
                    break;
            }

            textViewFullName.setText(booking.getUserFullName());
            textViewID.setText(String.valueOf(booking.getIdUser()));
            textViewEventName.setText(booking.getEvent());

            // Payment method: 0 = pay in place, 1 = e-payment, 2 = CCP
            switch (booking.getPaymentMethod()) {
                // There is no default case, so a code outside the three constants leaves the
                // method text as inflated.
                case Training.PAYMENT_IN_PLACE:
                    textViewPaymentMethod.setText(context.getString(R.string.pay_in_place));
                    break;
                case Training.PAYMENT_VISA:
                    textViewPaymentMethod.setText(context.getString(R.string.epayment));
                    break;
                case Training.PAYMENT_CCP:
                    textViewPaymentMethod.setText(context.getString(R.string.ccp));
                    break;
            }

            // Plain concatenation: a getPrice() of 1500 with a getCurrency() of EUR gives 1500
            // EUR.
            String total = booking.getPrice() + " " + booking.getCurrency();
            textViewTotal.setText(total);

            // For user 42 with avatar a.jpg this loads .../users/42/profil/128x128_a.jpg; no
            // placeholder is set, and a failed load shows the bluwishgray color.
            Picasso.get().load("https://media.example/images/users/" + booking.getIdUser() + "/profil/128x128_" + booking.getUserAvatar())
                    .error(R.color.bluwishgray)
                    .into(imageViewAvatar);

            // Action codes: 0 = reject, 1 = accept, 2 = contact
            if (!hideActions) {
                // The position is read at tap time, so it tracks removals since bind; it is
                // NO_POSITION (-1) while the row is being removed or adapter updates are pending.
                imageViewReject.setOnClickListener(v -> {
                    listener.onBookingAction(
                            getAdapterPosition(), 0, booking
                    );
                });

                textViewAccept.setOnClickListener(v -> {
                    listener.onBookingAction(
                            getAdapterPosition(), 1, booking
                    );
                });
            }

            // Contact is wired even when hideActions is set.
            textViewContactInfo.setOnClickListener(v -> {
                listener.onBookingAction(
                        getAdapterPosition(), 2, booking
                );
            });
        }
    }
}
