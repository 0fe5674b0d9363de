/*
 * Shows Notification items in a RecyclerView, one row per item with the sender's avatar, body
 * text, date and accept and decline buttons. The adapter keeps the caller's list by reference, so
 * removeItem and setNotifications change what getItemCount and onBindViewHolder read. Each holder
 * fills its row in bind and passes taps to the OnNotificationActionListener with the row's current
 * position and the booking id, leaving the actual accept, decline or navigation to the caller.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class NotificationServiceProviderAdapter extends RecyclerView.Adapter<NotificationServiceProviderAdapter.ServiceProviderViewHolder> {

    private List<Notification> notifications;
    private OnNotificationActionListener listener;

    public NotificationServiceProviderAdapter(List<Notification> notifications, OnNotificationActionListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Accept and decline share one method and differ only in isAccepted; a tap anywhere else on
     * the row goes to onItemClick.
     */
    public interface OnNotificationActionListener {
        void onAcceptOrDecline(int position, int idBooking, boolean isAccepted);
        void onItemClick(int position, int idBooking);
    }

    @NonNull
    @Override
    public NotificationServiceProviderAdapter.ServiceProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notifications_service_provider, parent, false);
        return new ServiceProviderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationServiceProviderAdapter.ServiceProviderViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.bind(notification);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Removes from the same list object the caller passed in, so the caller's list shrinks too; a
     * position outside 0..size-1 makes List.remove throw. The single-item removal is followed by a
     * full data-set change, which redraws every row.
     */
    public void removeItem(int position) {
        notifications.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list reference without copying its items, then redraws all rows.
     */
    public void setNotifications(List<Notification> notifs) {
        notifications = notifs;
        notifyDataSetChanged();
    }

    public class ServiceProviderViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatarView;
        TextView titleView;
        TextView dateView;
        TextView acceptView;
        TextView declineView;

        public ServiceProviderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewNotificationTitle);
            dateView = itemView.findViewById(R.id.textViewNotificationDate);
            acceptView = itemView.findViewById(R.id.textViewAccept);
            declineView = itemView.findViewById(R.id.textViewDecline);
            avatarView = itemView.findViewById(R.id.imageViewAvatar);
        }

        void bind(Notification notification) {
            // Asks RecyclerView not to reuse this holder for another position, so the click
            // listeners and image request set below stay with this notification.
            setIsRecyclable(false);

            titleView.setText(notification.getBodyNotification());
            dateView.setText(notification.getDateNotification());


            // The avatar path joins the sender id and the stored file name with a 128x128_ prefix,
            // e.g. sender 42 with file a.jpg ends in 42/profil/128x128_a.jpg; a failed load shows
            // a plain color instead.
            RequestCreator request = Picasso.get()
                    .load("https://app-backend.example/images/users/"
                            + notification.getIdSender() + "/profil/128x128_" + notification.getAvatar());
            request.error(R.color.bluwishgray);
            request.into(avatarView);

            // The position is read when the click happens, not captured at bind, so it stays
            // correct after earlier rows are removed; it can be RecyclerView.NO_POSITION if the
            // row is no longer tied to data.
            acceptView.setOnClickListener(view -> {
                listener.onAcceptOrDecline(getAdapterPosition(), notification.getIdBooking(), true);
            });

            declineView.setOnClickListener(view -> {
                listener.onAcceptOrDecline(getAdapterPosition(), notification.getIdBooking(), false);
            });

            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition(), notification.getIdBooking()));
        }
    }
}
