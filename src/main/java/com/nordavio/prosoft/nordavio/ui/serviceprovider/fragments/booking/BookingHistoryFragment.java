/*
 * Lists the provider's past bookings, fetched with the stored access token and the "history"
 * filter. The fragment acts as the presenter's view: onRequestStarted shows a loading panel, then
 * showBookings fills the list or shows the empty panel, and onFailure shows the no-connection
 * panel. Loads start in onViewCreated, on pull to refresh, and from setUserVisibleHint when
 * nothing has loaded yet. Row actions come back through onBookingAction.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.PaymentRecord;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ClientInfoActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters.ServiceProviderBookingAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class BookingHistoryFragment extends Fragment implements BookingPendingView, ServiceProviderBookingAdapter.BookingActionListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutNoBookings)
    LinearLayout linearLayoutNoBookings;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same presenter class serves the pending tab; this fragment differs by passing "history"
     * to loadBookings.
     */
    private BookingPendingPresenter presenter;
    private Context context;
    private Unbinder unbinder;
    /**
     * Set by the first load and never reset, so it only guards the setUserVisibleHint path.
     */
    private boolean loaded = false;

    private void initPresenter() {
        BookingHistoryFragment fragment = this;
        // Stored for the layout manager and the client-info Intent, so initPresenter must run
        // before initViews.
        context = getContext();
        presenter = new BookingPendingPresenterImpl(fragment, ApiClient.getService());

    }

    private void initViews(View view) {
        unbinder = ButterKnife.bind(this,view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupRefresh() {
        // The spinner stops as soon as the request is sent, not when it returns; progress then
        // shows through the loading panel if the presenter calls onRequestStarted.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            String accessToken = App.getPreferences().getString("access_token");
            presenter.loadBookings(accessToken, "history");
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onBookingAnswered(SuccessResponse response) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int res) {
        Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides every result panel so only the loading one shows until showBookings or onFailure runs.
     */
    @Override
    public void onRequestStarted() {
        linearLayoutNoInternet.setVisibility(View.GONE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookings(BookingsResponse response) {
        // When success is false only a toast appears; the list and empty panels keep their
        // visibility, which is GONE after onRequestStarted.
        if (response.success) {
            List<PaymentRecord> serviceBookings = response.bookings;
            if (AppUtils.isListNotEmpty(serviceBookings)) {
                // A new adapter is built on each load; this tab passes true where the pending tab
                // passes false.
                ServiceProviderBookingAdapter bookingAdapter = new ServiceProviderBookingAdapter(serviceBookings,this,true);
                recyclerView.setAdapter(bookingAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(response.msg);
        }
        // Runs on every branch, so the loading panel is hidden whatever the response.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_booking, container, false);
        // Order matters: initPresenter sets the context, initViews binds the views, and
        // setupRefresh needs the bound swipeRefreshLayout.
        initPresenter();
        initViews(view);
        setupRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a tab whose view was destroyed loads again when
        // it returns, even though loaded stays true.
        String accessToken = App.getPreferences().getString("access_token");
        presenter.loadBookings(accessToken,"history");
        loaded = true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible needs an attached view, so an earlier hint is ignored; since onViewCreated
        // sets loaded, this fires at most once and only if no load has happened yet.
        if (isVisible() && isVisibleToUser && !loaded) {
            String accessToken = App.getPreferences().getString("access_token");
            presenter.loadBookings(accessToken, "history");
            loaded = true;
        }
    }

    @Override
    public void onBookingAction(int position, int action, PaymentRecord booking) {
        // Action 2 opens the client screen. Actions 1 and 0 send answerBooking with true and false.
        // Neither the position nor the action is stored here.
        String accessToken = App.getPreferences().getString("access_token");
        // An action other than 0, 1 or 2 matches no case and does nothing.
        switch (action){
            case 2:
                Intent intent = new Intent(context, ClientInfoActivity.class);
                // The booking travels as an intent extra, so PaymentRecord (Serializable) fits one of the
                // putExtra overloads.
                intent.putExtra("booking",booking);
                startActivity(intent);
                break;
            case 1:
                presenter.answerBooking(accessToken, booking.getId(), true);
                break;
            case 0:
                presenter.answerBooking(accessToken, booking.getId(), false);
                break;
        }
    }
}
