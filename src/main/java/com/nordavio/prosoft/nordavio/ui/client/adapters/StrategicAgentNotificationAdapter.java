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
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagentrequests.SubAgentRequestsActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Shows notifications for a strategic agent. Card and sub-agent join types use a second layout
 * with an avatar and an icon. All other types use the plain layout and feed the unread counter.
 */
public class StrategicAgentNotificationAdapter extends RecyclerView.Adapter<StrategicAgentNotificationAdapter.StrategicAgentViewHolder> {

    private List<Notification> notifications;
    private ApiService apiService;
    private StrategicAgentUnreadListener unreadListener;
    /**
     * Goes up once for each bind of an unread plain row. setNotifications does not reset it.
     */
    private int unreadCount = 0;
    private boolean isCardNotification = false;
    private boolean isSubAgentJoinNotification = false;
    private boolean isCardRequestNotification = false;

    public interface StrategicAgentUnreadListener {
        void onStrategicAgentUnreadCountChanged(int count);
    }

    public StrategicAgentNotificationAdapter(Context context, List<Notification> notifications, StrategicAgentUnreadListener unreadListener) {
        this.notifications = notifications;
        apiService = ApiClient.getService();
        this.unreadListener = unreadListener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    // The flags set here are read by the view holder that is created and bound next
    @Override
    public int getItemViewType(int position) {
        // Types must match exactly, since equals is case-sensitive. A null type throws here.
        if (notifications.get(position).getTypeNotification().equals("receive_card_from_admin_as")
                || notifications.get(position).getTypeNotification().equals("decline_card_from_admin_as")) {
            isCardNotification = true;
            isSubAgentJoinNotification = false;
            isCardRequestNotification = false;
            // All three special types share view type 2 and so share one layout. Only the flags
            // tell bind which icon to show.
            return 2;
        } else if (notifications.get(position).getTypeNotification().equals("client_accept_to_become_subagent_as")
                || notifications.get(position).getTypeNotification().equals("client_refuse_to_become_subagent_as")) {
            isSubAgentJoinNotification = true;
            isCardNotification = false;
            isCardRequestNotification = false;
            return 2;
        } else if (notifications.get(position).getTypeNotification().equals("subagent_requests_cards_as")) {
            isCardRequestNotification = true;
            isSubAgentJoinNotification = false;
            isCardNotification = false;
            return 2;
        } else {
            isCardNotification = false;
            isSubAgentJoinNotification = false;
            isCardRequestNotification = false;
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StrategicAgentViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.bind(notification);
    }

    @Override
    public StrategicAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        if (viewType == 2)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_strategic_agent_join, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_strategic_agent, parent, false);
        return new StrategicAgentViewHolder(view);
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public class StrategicAgentViewHolder extends RecyclerView.ViewHolder {
        TextView bodyView;
        TextView dateView;
        ImageView readIndicator;
        RelativeLayout layout;
        RoundedImageView avatarView;
        ImageView iconView;

        public StrategicAgentViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.relativeLayoutNotification);
            bodyView = itemView.findViewById(R.id.textViewNotificationBody);
            dateView = itemView.findViewById(R.id.textViewNotificationDate);
            readIndicator = itemView.findViewById(R.id.imageViewRead);

            // Avatar and icon are looked up only when a flag is set. With the plain layout they
            // stay null, so bind must not use them for plain rows.
            if (isCardNotification || isSubAgentJoinNotification || isCardRequestNotification) {
                avatarView = itemView.findViewById(R.id.imageViewAvatar);
                iconView = itemView.findViewById(R.id.imageViewIcon);
            }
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

            // Keeps this holder out of the recycle pool, so visibility and listeners set here stay
            // with this row.
            setIsRecyclable(false);

            bodyView.setText(notification.getBodyNotification());
            dateView.setText(notification.getDateNotification());

            // The branch follows the adapter-wide flags, not this notification's own type, so it
            // matches whatever the last getItemViewType call set.
            if (isCardNotification || isCardRequestNotification) {
                RequestCreator request = Picasso.get()
                        .load("https://app-backend.example/images/users/"
                                + notification.getIdTransmitter() + "/profil/128x128_" + notification.getAvatar());
                request.error(R.drawable.icon_no_photo);
                request.into(avatarView);
                iconView.setImageResource(R.drawable.icon_transfer_cards);
            } else if (isSubAgentJoinNotification) {
                RequestCreator request = Picasso.get()
                        .load("https://app-backend.example/images/users/"
                                + notification.getIdTransmitter() + "/profil/128x128_" + notification.getAvatar());
                request.error(R.drawable.icon_no_photo);
                request.into(avatarView);
                iconView.setImageResource(R.drawable.icon_add_sub_agent);
            } else {
                // Both 0 and 1 count as unread. If three unread rows are bound, the last row
                // reports 3.
                if (opened == 1 || opened == 0) {
                    readIndicator.setVisibility(View.VISIBLE);
                    unreadCount++;

                    // The total is passed on only when the last position binds.
                    if (getAdapterPosition() == notifications.size() - 1)
                        unreadListener.onStrategicAgentUnreadCountChanged(unreadCount);
                }
            }


            itemView.setOnClickListener(view -> {
                markAsRead(idNotification);
                if ("subagent_requests_cards_as".equals(typeNotification))
                    view.getContext().startActivity(SubAgentRequestsActivity.newIntent(view.getContext(), notification));
                // Reports one below the current count without changing the field, so with a count
                // of 3 every click reports 2. For opened 0 the report needs a nonzero count; for
                // opened 1 it is sent regardless.
                if ((opened == 1) || (opened == 0 && unreadCount != 0)) {
                    unreadListener.onStrategicAgentUnreadCountChanged(unreadCount - 1);
                }
            });
        }
    }
}
