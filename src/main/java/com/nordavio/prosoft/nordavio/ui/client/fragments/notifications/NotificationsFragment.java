package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.nordavio.prosoft.nordavio.model.NotificationGroups;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.NotificationsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.ClientNotificationsAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.NotificationServiceProviderAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.StrategicAgentNotificationAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.SubAgentNotificationAdapter;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking.OfferBookingDetailsActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification centre of the home: one group per account type the user holds (client always;
 * strategic agent, sub-agent and service provider by the stored "agent", "sub_agent" and
 * "provider" flags), each with the first notifications, its unread count, a header that collapses
 * it and "All", which opens NotificationsActivity for that account type.
 */
public class NotificationsFragment extends Fragment implements NotificationsView,
        ClientNotificationsAdapter.ClientAdapterListener,
        StrategicAgentNotificationAdapter.StrategicAgentUnreadListener,
        SubAgentNotificationAdapter.SubAgentUnreadListener,
        NotificationServiceProviderAdapter.OnNotificationActionListener {

    /** Rows shown per group; "All" shows the rest. */
    static final int PREVIEW_SIZE = 3;

    Button buttonLoginNow;
    LinearLayout linearLayoutLogin, linearLayoutNoNotifications;
    View viewNotifications;
    ImageView imageViewIndicator1, imageViewIndicator2, imageViewIndicator3, imageViewIndicator4;
    ProgressBar progressBarClient, progressBarStrategicAgent, progressBarSubAgent, progressBarServiceProvider;
    TextView textViewNoNotificationsClient, textViewNoNotificationsStrategicAgent, textViewNoNotificationsSubAgent, textViewNoNotificationsServiceProvider;
    RecyclerView recyclerViewClient, recyclerViewStrategicAgent, recyclerViewSubAgent, recyclerViewServiceProvider;
    TextView textViewAllClient, textViewAllStrategicAgent, textViewAllSubAgent, textViewAllServiceProvider;
    LinearLayout linearLayoutClientDetails, linearLayoutStrategicAgentDetails, linearLayoutSubAgentDetails, linearLayoutServiceProviderDetails;
    TextView textViewClientNotificationsCount, textViewStrategicAgentNotificationsCount, textViewSubAgentNotificationsCount, textViewServiceProviderNotificationsCount;
    LinearLayout linearLayoutClientNotificationsCount, linearLayoutStrategicAgentNotificationsCount, linearLayoutSubAgentNotificationsCount, linearLayoutServiceProviderNotificationsCount;
    ImageView imageViewArrowClient, imageViewArrowStrategicAgent, imageViewArrowSubAgent, imageViewArrowServiceProvider;
    LinearLayout linearLayoutClient, linearLayoutStrategicAgent, linearLayoutSubAgent, linearLayoutServiceProvider;
    NestedScrollView nestedScrollViewNotifications;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout relativeLayoutStrategicAgent, relativeLayoutSubAgent, relativeLayoutServiceProvider;

    private Context context;
    private Unbinder unbinder;
    private NotificationsPresenter presenter;
    private NotificationServiceProviderAdapter serviceProviderAdapter;
    private List<Notification> serviceProviderNotifications;
    private int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        presenter = new NotificationsPresenterImpl(this, ApiClient.getService());
        for (RecyclerView recyclerView : new RecyclerView[]{recyclerViewClient, recyclerViewStrategicAgent, recyclerViewSubAgent, recyclerViewServiceProvider}) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
        }
        textViewAllClient.setOnClickListener(v -> openAll("client"));
        textViewAllStrategicAgent.setOnClickListener(v -> openAll("strategic_agent"));
        textViewAllSubAgent.setOnClickListener(v -> openAll("sub_agent"));
        textViewAllServiceProvider.setOnClickListener(v -> openAll("service_provider"));

        if (!App.getPreferences().getBoolean("loginstatus")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
            return view;
        }
        linearLayoutLogin.setVisibility(View.GONE);
        relativeLayoutStrategicAgent.setVisibility(App.getPreferences().getInt("agent") == 1 ? View.VISIBLE : View.GONE);
        relativeLayoutSubAgent.setVisibility(App.getPreferences().getInt("sub_agent") == 1 ? View.VISIBLE : View.GONE);
        relativeLayoutServiceProvider.setVisibility(App.getPreferences().getInt("provider") == 1 ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this::loadNotifications);
        loadNotifications();
        return view;
    }

    private void loadNotifications() {
        String language = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");
        presenter.loadNotifications(App.getPreferences().getString("access_token"), App.getPreferences().getInt("id"), language, 0);
    }

    private void openAll(String accountType) {
        startActivity(new Intent(context, NotificationsActivity.class).putExtra("account_type", accountType));
    }

    void onButtonLoginNowClicked() {
        startActivity(new Intent(context, LoginActivity.class));
        requireActivity().finish();
    }

    void onLinearLayoutClientClicked() {
        toggle(linearLayoutClientDetails, imageViewArrowClient);
    }

    void onLinearLayoutStrategicAgentClicked() {
        toggle(linearLayoutStrategicAgentDetails, imageViewArrowStrategicAgent);
    }

    void onLinearLayoutSubAgentClicked() {
        toggle(linearLayoutSubAgentDetails, imageViewArrowSubAgent);
    }

    void onLinearLayoutServiceProviderClicked() {
        toggle(linearLayoutServiceProviderDetails, imageViewArrowServiceProvider);
    }

    /** Collapses an open group and opens a collapsed one; the arrow turns accordingly. */
    private void toggle(LinearLayout details, ImageView arrow) {
        boolean expanded = details.getVisibility() == View.VISIBLE;
        details.setVisibility(expanded ? View.GONE : View.VISIBLE);
        arrow.animate().rotation(expanded ? 180 : 0).setDuration(300).start();
    }

    private static List<Notification> preview(List<Notification> notifications) {
        if (notifications == null) return new ArrayList<>();
        return new ArrayList<>(notifications.subList(0, Math.min(PREVIEW_SIZE, notifications.size())));
    }

    /** Shows a group's list, or its "no notifications" text when it is empty. */
    private boolean showGroup(List<Notification> notifications, RecyclerView recyclerView, TextView empty, TextView all, RecyclerView.Adapter adapter) {
        boolean any = !notifications.isEmpty();
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        empty.setVisibility(any ? View.GONE : View.VISIBLE);
        all.setVisibility(any ? View.VISIBLE : View.GONE);
        return any;
    }

    private void showCount(int count, TextView countView, LinearLayout countLayout, ImageView indicator) {
        countView.setText(String.valueOf(count));
        countLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        indicator.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showNotifications(NotificationResponse notificationResponse) {
        // The presenter reports only failures as ends of the request; a reply ends it too.
        onFailure();
        if (!Boolean.TRUE.equals(notificationResponse.success) || notificationResponse.notificationAccountTypes == null) {
            showMessage(notificationResponse.msg);
            return;
        }
        NotificationGroups groups = notificationResponse.notificationAccountTypes;
        List<Notification> client = preview(groups.client);
        List<Notification> strategicAgent = preview(groups.strategicAgent);
        List<Notification> subAgent = preview(groups.subAgent);
        serviceProviderNotifications = preview(groups.serviceProvider);
        serviceProviderAdapter = new NotificationServiceProviderAdapter(serviceProviderNotifications, this);

        boolean any = showGroup(client, recyclerViewClient, textViewNoNotificationsClient, textViewAllClient,
                new ClientNotificationsAdapter(context, client, this));
        if (relativeLayoutStrategicAgent.getVisibility() == View.VISIBLE) {
            showCount(0, textViewStrategicAgentNotificationsCount, linearLayoutStrategicAgentNotificationsCount, imageViewIndicator2);
            any |= showGroup(strategicAgent, recyclerViewStrategicAgent, textViewNoNotificationsStrategicAgent, textViewAllStrategicAgent,
                    new StrategicAgentNotificationAdapter(context, strategicAgent, this));
        }
        if (relativeLayoutSubAgent.getVisibility() == View.VISIBLE) {
            showCount(0, textViewSubAgentNotificationsCount, linearLayoutSubAgentNotificationsCount, imageViewIndicator3);
            any |= showGroup(subAgent, recyclerViewSubAgent, textViewNoNotificationsSubAgent, textViewAllSubAgent,
                    new SubAgentNotificationAdapter(context, subAgent, this));
        }
        if (relativeLayoutServiceProvider.getVisibility() == View.VISIBLE) {
            showCount(serviceProviderNotifications.size(), textViewServiceProviderNotificationsCount, linearLayoutServiceProviderNotificationsCount, imageViewIndicator4);
            any |= showGroup(serviceProviderNotifications, recyclerViewServiceProvider, textViewNoNotificationsServiceProvider, textViewAllServiceProvider,
                    serviceProviderAdapter);
        }
        linearLayoutNoNotifications.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClientUnreadCountChanged(int unreadCount) {
        showCount(unreadCount, textViewClientNotificationsCount, linearLayoutClientNotificationsCount, imageViewIndicator1);
    }

    @Override
    public void onStrategicAgentUnreadCountChanged(int count) {
        showCount(count, textViewStrategicAgentNotificationsCount, linearLayoutStrategicAgentNotificationsCount, imageViewIndicator2);
    }

    @Override
    public void onUnreadCountChanged(int count) {
        showCount(count, textViewSubAgentNotificationsCount, linearLayoutSubAgentNotificationsCount, imageViewIndicator3);
    }

    @Override
    public void onAcceptOrDecline(int position, int idBooking, boolean isAccepted) {
        selectedPosition = position;
        presenter.answerBooking(App.getPreferences().getString("access_token"), idBooking, isAccepted);
    }

    @Override
    public void onItemClick(int position, int idBooking) {
        startActivity(new Intent(context, OfferBookingDetailsActivity.class).putExtra("id_booking", idBooking));
    }

    @Override
    public void onBookingAnswered(SuccessResponse successResponse) {
        showMessage(successResponse.msg);
        if (successResponse.success && selectedPosition >= 0 && selectedPosition < serviceProviderNotifications.size()) {
            serviceProviderAdapter.removeItem(selectedPosition);
            showCount(serviceProviderNotifications.size(), textViewServiceProviderNotificationsCount, linearLayoutServiceProviderNotificationsCount, imageViewIndicator4);
        }
    }

    @Override
    public void onRequestStarted() {
        for (ProgressBar progressBar : new ProgressBar[]{progressBarClient, progressBarStrategicAgent, progressBarSubAgent, progressBarServiceProvider}) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure() {
        swipeRefreshLayout.setRefreshing(false);
        for (ProgressBar progressBar : new ProgressBar[]{progressBarClient, progressBarStrategicAgent, progressBarSubAgent, progressBarServiceProvider}) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }
}
