/*
 * Lists the signed-in user's notifications page by page, choosing which list to show from the
 * "account_type" intent extra. NotificationsPresenter loads pages and calls back into
 * showNotifications and onBookingAnswered. An EndlessScrollListener asks for further pages as the
 * list nears its end. The first response creates an adapter for the account type, and later pages
 * are appended to the shared notifications list, which is handed to the existing adapter. Accept
 * and decline actions and item clicks record selectedPosition, so a successful booking answer can
 * remove that row.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.EndlessScrollListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.NotificationGroups;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.ClientNotificationsAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.NotificationServiceProviderAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.StrategicAgentNotificationAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.SubAgentNotificationAdapter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsPresenter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsPresenterImpl;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsView;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking.OfferBookingDetailsActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class NotificationsActivity extends BaseActivity implements NotificationsView, ClientNotificationsAdapter.ClientAdapterListener, StrategicAgentNotificationAdapter.StrategicAgentUnreadListener, SubAgentNotificationAdapter.SubAgentUnreadListener, NotificationServiceProviderAdapter.OnNotificationActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeLayoutLoading)
    RelativeLayout relativeLayoutLoading;
    @BindView(R.id.textViewNoNotifications)
    TextView textViewNoNotifications;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    private NotificationsPresenter presenter;
    private StrategicAgentNotificationAdapter strategicAgentAdapter;
    private SubAgentNotificationAdapter subAgentAdapter;
    private NotificationServiceProviderAdapter serviceProviderAdapter;
    private ClientNotificationsAdapter clientAdapter;
    /**
     * False for the first page. The first onLoadMore sets it true, so every later response is
     * appended rather than replacing the list.
     */
    private boolean loadingMore = false;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Accumulated list across all loaded pages. Adapters receive this same list.
     */
    private List<Notification> notifications;
    private String accountType;
    private int userId;
    private String accessToken;
    private String language;
    /**
     * Row of the last accept, decline or click. onBookingAnswered removes this row.
     */
    private int selectedPosition;

    private void initPresenter() {
        context = this;
        // The presenter receives this activity as its view plus the API service, and its results
        // come back through the NotificationsView methods.
        presenter = new NotificationsPresenterImpl(this, ApiClient.getService());
    }

    private void setupRecyclerView() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.notifications) + " - " + getString(R.string.all));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // EndlessScrollListener supplies the page number. The same token, user id and language
        // read in onCreate are reused for every page.
        endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadingMore = true;
                presenter.loadNotifications(accessToken, userId, language, page);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    private void showAdapter(List<Notification> notifications, String accountType) {

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_inset_14dp);
        if (horizontalDivider != null) {
            dividerItemDecoration.setDrawable(horizontalDivider);
        }
        // The divider is added only once, so repeated calls do not stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }


        RecyclerView.Adapter adapter = null;

        // The first load builds the adapter for the account type and sets it on the RecyclerView.
        // Later pages pass the grown list to the existing adapter and return before setAdapter,
        // which keeps the current scroll position. Unknown account types fall through to the
        // client adapter.
        switch (accountType) {
            case "sub_agent": {

                if (loadingMore) {
                    subAgentAdapter.setNotifications(this.notifications);
                    return;
                } else {
                    adapter = subAgentAdapter = new SubAgentNotificationAdapter(this.context, notifications, this);
                }

                break;
            }
            case "service_provider": {
                if (loadingMore) {
                    serviceProviderAdapter.setNotifications(this.notifications);
                    return;
                } else {
                    adapter = serviceProviderAdapter = new NotificationServiceProviderAdapter(notifications, this);
                }
                break;
            }
            case "strategic_agent": {

                if (loadingMore) {
                    strategicAgentAdapter.setNotifications(this.notifications);
                    return;
                } else {
                    adapter = strategicAgentAdapter = new StrategicAgentNotificationAdapter(this.context, notifications, this);
                }

                break;
            }
            default:
            case "client": {

                if (loadingMore) {
                    clientAdapter.setNotifications(this.notifications);
                    return;
                } else {
                    adapter = clientAdapter = new ClientNotificationsAdapter(this.context, notifications, this);
                }

                break;
            }
        }


        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showNotifications(NotificationResponse response) {
        if (response.success) {
            NotificationGroups notificationAccountTypes = response.notificationAccountTypes;

            List<Notification> notifications = null;

            // Picks the group matching accountType from the response. Any other value uses the
            // client list.
            switch (accountType) {
                case "sub_agent": {
                    notifications = notificationAccountTypes.subAgent;
                    break;
                }
                case "service_provider": {
                    notifications = notificationAccountTypes.serviceProvider;
                    break;
                }
                case "strategic_agent": {
                    notifications = notificationAccountTypes.strategicAgent;
                    break;
                }
                default:
                case "client": {
                    notifications = notificationAccountTypes.client;
                    break;
                }
            }

            // Example: page 0 returns 20 items and replaces the list. Page 1 returns 20 more,
            // addAll grows the same list to 40, and showAdapter passes all 40 to the existing
            // adapter.
            if (!loadingMore) {
                this.notifications = notifications;
            } else {

                this.notifications.addAll(notifications);
            }

            // An empty list shows the "no notifications" text instead of an adapter. The loading
            // overlay is hidden in both cases.
            if (AppUtils.isListNotEmpty(this.notifications)) {
                showAdapter(this.notifications, accountType);
            } else {
                textViewNoNotifications.setVisibility(View.VISIBLE);
            }

            relativeLayoutLoading.setVisibility(View.GONE);
        } else {
            // A failed response hides the overlay and shows the server's message.
            relativeLayoutLoading.setVisibility(View.GONE);
            showMessage(response.msg);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAcceptOrDecline(int position, int id, boolean isAccepted) {
        // The position is stored before the request, because the answer arrives later in
        // onBookingAnswered.
        selectedPosition = position;
        presenter.answerBooking(accessToken, id, isAccepted);
    }

    @Override
    public void onUnreadCountChanged(int unreadCount) {

    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onClientUnreadCountChanged(int unreadCount) {

    }

    @Override
    public void onBookingAnswered(SuccessResponse successResponse) {
        boolean isSuccess = successResponse.success;

        showMessage(successResponse.msg);

        // Only the service-provider adapter removes the answered row, since accept and decline
        // come from its listener.
        if (isSuccess) {
            serviceProviderAdapter.removeItem(selectedPosition);
        }

    }

    @Override
    public void onStrategicAgentUnreadCountChanged(int unreadCount) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);

        initPresenter();

        setupRecyclerView();

        // Without extras, no request is made and accountType stays null.
        Bundle b = getIntent().getExtras();

        if (b != null) {

            // Defaults to "client" when the extra is absent.
            accountType = b.getString("account_type", "client");

            userId = App.getPreferences().getInt("id");
            accessToken = App.getPreferences().getString("access_token");
            language = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");

            // The first request asks for page 0 with loadingMore still false.
            presenter.loadNotifications(accessToken, userId, language, 0);

        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is destroyed.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(int position, int bookingId) {
        // Opens the booking details screen, passing the booking id under "id_booking".
        selectedPosition = position;

        Intent intent = new Intent(context, OfferBookingDetailsActivity.class);
        intent.putExtra("id_booking", bookingId);
        startActivity(intent);
    }
}
