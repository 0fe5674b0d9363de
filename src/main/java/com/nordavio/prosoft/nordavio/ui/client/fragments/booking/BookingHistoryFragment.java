/*
 * Shows the user's past bookings as a list, loading them through a BookingPresenterImpl with the
 * "history" filter and the stored access token. As a BookingView, the page receives
 * onRequestStarted as a request begins, then onBookingsLoaded or onFailure on the main thread.
 * These calls switch which of four panels is visible: list, loading, no internet or no bookings. A
 * load is requested when the view is created and on each swipe-to-refresh. Tapping a row opens the
 * tracking screen for that booking; long presses do nothing.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class BookingHistoryFragment extends Fragment implements BookingView, ItemClickListener<ServiceBooking> {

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
     * Set after the first load request; setUserVisibleHint requests bookings only while it is
     * still false. Nothing resets it when the view is destroyed.
     */
    private boolean loaded = false;

    public BookingHistoryFragment() {
    }

    /**
     * A new presenter is made each time the view is created, because onDestroyView calls
     * detach(), which disposes the old one and leaves it unusable.
     */
    private void initContext() {
        context = getContext();

        presenter = new BookingPresenterImpl(this, ApiClient.getService());
    }

    private void initViews(View view) {

        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The decoration draws this drawable between rows of the vertical list.
        itemDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_12dp)));
        recyclerView.addItemDecoration(itemDecorator);
    }

    private void setupRefresh() {
        // The swipe spinner stops at once. Progress is shown by the loading layout, which
        // onRequestStarted turns on when the request starts.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadBookings(App.getPreferences().getString("access_token"), "history");
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * On an unsuccessful response only the message is shown, and the list and empty views stay
     * hidden as onRequestStarted left them. The loading view is hidden in every case.
     */
    @Override
    public void onBookingsLoaded(TripBookingsResponse response) {
        if (response.success) {
            List<ServiceBooking> bookings = response.bookings;
            // Each successful load builds a fresh adapter that replaces the previous one. The
            // false flag sets this page's adapter apart from the upcoming page's, which passes
            // true.
            if (AppUtils.isListNotEmpty(bookings)) {
                BookingAdapter bookingAdapter = new BookingAdapter(this, bookings, false);
                recyclerView.setAdapter(bookingAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
                Log.w("Sam-Rivera", "onGetBookings Empty Data");
            }
        } else {
            showMessage(response.msg);
        }
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, ServiceBooking booking) {
        // Only the booking's id goes to the tracking screen, as an int under the "id" extra.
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
        // Called from the presenter's onSubscribe, synchronously inside loadBookings, so the
        // loading panel shows before the request completes. Any exception here, such as from
        // fields already cleared by unbind, is printed rather than raised.
        try {
            recyclerView.setVisibility(View.GONE);
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
            linearLayoutNoBookings.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        // The list stays hidden from onRequestStarted, and the presenter follows this call with
        // showStatus carrying the could-not-connect message.
        try {
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history, container, false);

        initContext();
        initViews(view);
        setupRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbinding. A late result is then dropped by its null
        // view check instead of reaching fields that unbind sets to null.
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
        // The first load runs here, once onCreateView has bound the views and created the
        // presenter, so onRequestStarted finds its fields set.
        presenter.loadBookings(App.getPreferences().getString("access_token"), "history");
        loaded = true;
    }

    @Override
    public void showStatus(int status) {
        // status is a string resource id, so this uses Toast's resource overload; the presenter
        // passes could_not_connect_to_server.
        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the page's view is added and shown, so a hint delivered
        // earlier does not load.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                presenter.loadBookings(App.getPreferences().getString("access_token"), "history");
                loaded = true;
            }
        }
    }
}
