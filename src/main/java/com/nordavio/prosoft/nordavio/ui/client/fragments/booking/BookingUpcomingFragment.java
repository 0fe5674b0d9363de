/*
 * Shows the user's upcoming bookings as a list, fetched by a BookingPresenterImpl with the
 * "upcoming" filter and the stored access token. It mirrors the history page: as a BookingView it
 * receives onRequestStarted, then onBookingsLoaded or onFailure on the main thread. It switches
 * among the list, loading, no-internet and no-bookings panels. Bookings load when the view is
 * created and on every swipe-to-refresh, and tapping a row opens tracking for that booking.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.ServiceBooking;
import com.nordavio.prosoft.nordavio.model.TripBookingsResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.tracking.TrackingActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.BookingAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;
import java.util.Objects;

public class BookingUpcomingFragment extends Fragment implements BookingView, ItemClickListener<ServiceBooking> {

    private Context context;

    private Unbinder unbinder;

    private BookingPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;

    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;

    @BindView(R.id.linearLayoutNoBookings)
    LinearLayout linearLayoutNoBookings;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True once a load has been requested. The visibility hint loads only while it is false, and
     * nothing resets it when the view goes away.
     */
    private boolean loaded = false;

    public BookingUpcomingFragment() {
    }

    /**
     * The presenter is rebuilt with each view, because detach() in onDestroyView disposes it for
     * good.
     */
    private void initContext() {
        context = getContext();
        presenter = new BookingPresenterImpl(this, ApiClient.getService());
    }

    /**
     * ButterKnife.bind runs first because the list and panels are null until bound.
     */
    private void initViews(View view) {

        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_12dp)));
        recyclerView.addItemDecoration(itemDecorator);
    }

    private void setupRefresh() {
        // The spinner is dismissed right away. The loading layout, shown through onRequestStarted, marks
        // the request instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadBookings(App.getPreferences().getString("access_token"), "upcoming");
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A failed response only toasts its message, and the list and no-bookings panel stay hidden
     * from onRequestStarted. Otherwise a fresh adapter flagged true replaces any earlier one, or
     * the no-bookings panel shows when AppUtils.isListNotEmpty reports no items. The loading panel
     * is hidden on every path.
     */
    @Override
    public void onBookingsLoaded(TripBookingsResponse response) {
        if (response.success) {
            List<ServiceBooking> bookings = response.bookings;
            if (AppUtils.isListNotEmpty(bookings)) {
                BookingAdapter bookingAdapter = new BookingAdapter(this, bookings, true);
                recyclerView.setAdapter(bookingAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(response.msg);
        }
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, ServiceBooking booking) {
        // Only the booking id is handed on, as an int under the "id" extra.
        int id = booking.getId();
        Intent intent = new Intent(context , TrackingActivity.class);
        intent.putExtra("id" , id);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, ServiceBooking item) {

    }

    @Override
    public void onRequestStarted() {
        // Runs synchronously inside loadBookings, from the presenter's onSubscribe, so the loading
        // panel appears before the response. A failure here, such as from fields nulled by unbind,
        // is printed, not thrown.
        try {
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
            linearLayoutNoBookings.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        try {
            // The list remains hidden from onRequestStarted, and the presenter follows this call
            // with showStatus and the connection message.
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_upcoming, container, false);

        initContext();
        initViews(view);
        setupRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first disposes any request in flight and clears the presenter's view. No
        // callback can then reach the fields that unbind sets to null.
        presenter.detach();
        if(unbinder!=null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial load happens here, after onCreateView has created the presenter and bound
        // the views it updates.
        presenter.loadBookings(App.getPreferences().getString("access_token"), "upcoming");
        loaded = true;
    }

    @Override
    public void showStatus(int status) {
        // status is a string resource id; the presenter sends could_not_connect_to_server.
        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stays false until the view is added and shown, so an earlier hint does
        // nothing.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                presenter.loadBookings(App.getPreferences().getString("access_token"), "upcoming");
                loaded = true;
            }
        }
    }
}
