/*
 * Lists service bookings in a RecyclerView, with row views filled by ButterKnife. Each row shows
 * the booking date, a status label coloured by status code, and the service name, date and
 * location. A row tap goes to the ItemClickListener passed at construction. A pay link appears
 * only when the booking has a non-empty payment URL and the adapter was built with paymentEnabled,
 * and it opens that URL with ACTION_VIEW. The list is shared with the caller by reference.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.ServiceBooking;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.MyViewHolder> {

    private List<ServiceBooking> reservations;
    private ItemClickListener<ServiceBooking> listener;
    /**
     * The constructor always overwrites this initial false, so the value is fixed for the
     * adapter's life.
     */
    private boolean paymentEnabled = false;

    public BookingAdapter(ItemClickListener<ServiceBooking> listener, List<ServiceBooking>
            reservations, boolean paymentEnabled) {
        this.listener = listener;
        this.reservations = reservations;
        this.paymentEnabled = paymentEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(reservations.get(position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_booking, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewReservationDate) TextView textViewReservationDate;
        @BindView(R.id.textViewReservationStatus) TextView textViewReservationStatus;
        @BindView(R.id.textViewName) TextView textViewName;
        @BindView(R.id.textViewDate) TextView textViewDate;
        @BindView(R.id.textViewPlace) TextView textViewPlace;
        @BindView(R.id.textViewPay) TextView textViewPay;
        @BindView(R.id.linearLayoutPayment) LinearLayout linearLayoutPayment;

        Context context;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            // ButterKnife.bind fills the @BindView fields through MyViewHolder_ViewBinding. It
            // must run before bind touches any of them.
            ButterKnife.bind(this, itemView);
        }

        void bind(ServiceBooking tripBooking) {
            // This matters here: linearLayoutPayment is only ever set to VISIBLE, so a reused
            // holder could keep another booking's pay row. Keeping holders out of the pool avoids
            // that.
            setIsRecyclable(false);

            // The stored timestamp is expected in the first pattern and shown in the second,
            // month-abbreviation style.
            textViewReservationDate.setText(AppUtils.reformatDate(tripBooking.getDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"));

            // Status 0 shows pending in orange and 1 shows accepted in green. Any other value,
            // such as 2 or -1, falls to refused in dark red.
            switch (tripBooking.getStatus()) {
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
            }

            textViewName.setText(tripBooking.getServiceName());
            textViewDate.setText(AppUtils.reformatDate(tripBooking.getServiceDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"));
            textViewPlace.setText(tripBooking.getServiceLocation());

            // A tap is reported through onItemClick. The position is read at tap time,
            // so it can be NO_POSITION (-1) if the item has left the adapter.
            itemView.setOnClickListener(view -> {
                // A null listener simply turns row taps into no-ops.
                if (listener != null) {
                    listener.onItemClick(itemView, getAdapterPosition(), tripBooking);
                }
            });

            // isEmpty is called before paymentEnabled is tested, so getPaymentUrl must not return
            // null even when payments are disabled.
            if (!tripBooking.getPaymentUrl().isEmpty() && paymentEnabled) {
                linearLayoutPayment.setVisibility(View.VISIBLE);
                textViewPay.setOnClickListener(view -> {
                    // The catch also covers the case where no installed app can handle the URL.
                    // That failure is only logged, and the tap does nothing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(tripBooking.getPaymentUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        //cant open url
                    }
                });
            }
        }
    }
}
