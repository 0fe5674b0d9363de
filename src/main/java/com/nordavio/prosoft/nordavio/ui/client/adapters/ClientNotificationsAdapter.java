/*
 * Binds the client's notification list to rows and keeps the listener told how many remain unread.
 * The count is taken by scanning opened values on construction, on setNotifications and after each
 * successful mark-as-read. A tap on an unread row sends markNotificationRead with the stored
 * access token. Only a successful reply flips the model's opened field, hides the row's dot and
 * reports the new count, so the list and the count stay in step without a reload.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Shows the client's notifications: the sender's avatar, body, date and a dot while unread
 * (opened 0). A tap marks the row read on the server; the number of unread rows is reported to
 * the listener whenever it changes.
 */
public class ClientNotificationsAdapter extends RecyclerView.Adapter<ClientNotificationsAdapter.ClientViewHolder> {

    /**
     * Replaced whole by setNotifications; its items are also changed in place when marked read.
     */
    private List<Notification> notifications;
    private final ApiService apiService;
    private final ClientAdapterListener listener;

    public interface ClientAdapterListener {
        void onClientUnreadCountChanged(int unreadCount);
    }

    /**
     * The listener is called before the constructor returns, so it must already be able to take a
     * count.
     */
    public ClientNotificationsAdapter(Context context, List<Notification> notifications, ClientAdapterListener listener) {
        this.notifications = notifications;
        this.listener = listener;
        apiService = ApiClient.getService();
        listener.onClientUnreadCountChanged(countUnread());
    }

    /**
     * Counts notifications whose opened is 0; any other value counts as read. Example: opened
     * values 0, 1, 0 give 2, and an empty list gives 0.
     */
    private int countUnread() {
        int count = 0;
        for (Notification notification : notifications) {
            if (notification.getOpened() == 0) count++;
        }
        return count;
    }

    /**
     * Redraws every row and reports the new list's unread count.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
        listener.onClientUnreadCountChanged(countUnread());
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_client, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder {
        TextView bodyView;
        TextView dateView;
        ImageView readIndicator;
        RoundedImageView avatarView;

        ClientViewHolder(@NonNull View itemView) {
            super(itemView);
            bodyView = itemView.findViewById(R.id.textViewNotificationBody);
            dateView = itemView.findViewById(R.id.textViewNotificationDate);
            readIndicator = itemView.findViewById(R.id.imageViewRead);
            avatarView = itemView.findViewById(R.id.imageViewAvatar);
        }

        void bind(Notification notification) {
            bodyView.setText(notification.getBodyNotification());
            dateView.setText(notification.getDateNotification());
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
            readIndicator.setVisibility(notification.getOpened() == 0 ? View.VISIBLE : View.INVISIBLE);
            // The avatar path is built from the sender's id and avatar file name with a 128x128_
            // prefix; a load failure shows a plain color.
            Picasso.get()
                    .load("https://app-backend.example/images/users/"
                            + notification.getIdTransmitter() + "/profil/128x128_" + notification.getAvatar())
                    .error(R.color.bluwishgray)
                    .into(avatarView);
            // The click listener is set again on every bind because holders are recycled; taps on
            // rows already read do nothing.
            itemView.setOnClickListener(view -> {
                if (notification.getOpened() == 0) markAsRead(notification);
            });
        }

        /**
         * The Disposable is not kept and errors are ignored, so a failed call leaves the row
         * unread and tappable again.
         */
        private void markAsRead(Notification notification) {
            apiService.markNotificationRead(App.getPreferences().getString("access_token"), notification.getIdNotification())
                    .subscribeOn(AppUtils.ioScheduler)
                    .observeOn(AppUtils.mainScheduler)
                    .subscribe(new SingleObserver<SuccessResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(SuccessResponse successResponse) {
                            if (successResponse.success) {
                                // The local model is updated so later binds and counts treat the
                                // row as read without reloading.
                                notification.opened = 1;
                                readIndicator.setVisibility(View.INVISIBLE);
                                listener.onClientUnreadCountChanged(countUnread());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }
}
