package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Shows sub-agent notifications in one layout. Each row has the transmitter's avatar and a read
 * dot, and the unread total is reported to the listener.
 */
public class SubAgentNotificationAdapter extends RecyclerView.Adapter<SubAgentNotificationAdapter.SubAgentViewHolder> {

    private List<Notification> notifications;
    private ApiService apiService;
    private SubAgentUnreadListener unreadListener;
    /**
     * Goes up on every bind of a row with opened 0 or 1. setNotifications does not reset it.
     */
    private int unreadCount = 0;

    public interface SubAgentUnreadListener {
        void onUnreadCountChanged(int count);
    }

    public SubAgentNotificationAdapter(Context context, List<Notification> notifications, SubAgentUnreadListener unreadListener) {
        this.notifications = notifications;
        apiService = ApiClient.getService();
        this.unreadListener = unreadListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SubAgentNotificationAdapter.SubAgentViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.bind(notification);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public SubAgentNotificationAdapter.SubAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_sub_agent, parent, false);
        return new SubAgentViewHolder(view);
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public class SubAgentViewHolder extends RecyclerView.ViewHolder {
        TextView bodyView;
        TextView dateView;
        ImageView readIndicator;
        RelativeLayout layout;
        RoundedImageView avatarView;

        public SubAgentViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.relativeLayoutNotification);
            bodyView = itemView.findViewById(R.id.textViewNotificationBody);
            dateView = itemView.findViewById(R.id.textViewNotificationDate);
            readIndicator = itemView.findViewById(R.id.imageViewRead);
            avatarView = itemView.findViewById(R.id.imageViewAvatar);
        }

        /**
         * Hides the read dot only when the server reports success. The access token is read again
         * on every call.
         */
        private void markAsRead(int idNotification) {
            apiService.markNotificationRead(App.getPreferences().getString("access_token"),
                    idNotification)
                    .subscribeOn(AppUtils.ioScheduler)
                    .observeOn(AppUtils.mainScheduler)
                    .subscribe(new SingleObserver<SuccessResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(SuccessResponse successResponse) {
                            if (successResponse.success) {
                                // findViewById gives null when the layout has no imageViewRead, so
                                // the dot is touched only if it exists.
                                if (readIndicator != null)
                                    readIndicator.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

        void bind(Notification notification) {

            final int opened = notification.getOpened();
            final int idNotification = notification.getIdNotification();
            final String typeNotification = notification.getTypeNotification();

            // Keeps this holder out of the recycle pool, so the dot visibility and click listener
            // stay with this row.
            setIsRecyclable(false);

            bodyView.setText(notification.getBodyNotification());
            dateView.setText(notification.getDateNotification());

            // The path comes from the transmitter id and the avatar file name. Transmitter 7 with
            // "b.png" gives ".../users/7/profil/128x128_b.png".
            RequestCreator request = Picasso.get()
                    .load("https://app-backend.example/images/users/"
                            + notification.getIdTransmitter() + "/profil/128x128_" + notification.getAvatar());
            request.error(R.color.bluwishgray);
            request.into(avatarView);

            // Both 0 and 1 count as unread. If four unread rows are bound, the last row reports 4.
            if (opened == 1 || opened == 0) {
                readIndicator.setVisibility(View.VISIBLE);
                unreadCount++;

                // The running total is passed on only when the last position binds.
                if (getAdapterPosition() == notifications.size() - 1)
                    unreadListener.onUnreadCountChanged(unreadCount);
            }

            itemView.setOnClickListener(view -> {
                markAsRead(idNotification);
                // Reports one below the count and leaves the field unchanged. For opened 0 the
                // report needs a nonzero count.
                if ((opened == 1) || (opened == 0 && unreadCount != 0)) {
                    unreadListener.onUnreadCountChanged(unreadCount - 1);
                }
            });
        }
    }
}
