/*
 * Lists the provider's bookings still awaiting an answer and lets the provider accept or decline
 * each one. It shares the presenter and the view contract with the history tab and loads with the
 * "pending" filter. Unlike that tab, it keeps the adapter and remembers which row was acted on and
 * which answer was sent. When onBookingAnswered reports success, it removes that row, shows an
 * accepted or declined dialog, and shows the empty panel once no rows are left.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import java.util.Objects;

public class BookingPendingFragment extends Fragment implements BookingPendingView, ServiceProviderBookingAdapter.BookingActionListener{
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

    private Unbinder unbinder;
    /**
     * Set only when a load returns rows; onBookingAnswered calls removeItem and getItemCount on
     * it.
     */
    private ServiceProviderBookingAdapter adapter;
    private BookingPendingPresenter presenter;

    private Context context;

    private boolean loaded = false;
    /**
     * bookingId holds the adapter position of the last row acted on, not the booking's id.
     * actionType holds 1 for accept and 0 for decline. Both are read later by onBookingAnswered.
     */
    private int bookingId, actionType;
    /**
     * At most one result dialog is kept: showResultDialog dismisses the previous one before
     * creating another, and onDestroyView dismisses it so it does not outlive the view.
     */
    private AlertDialog dialog;
    /**
     * Set when the dialog closes by any path, and read by the delayed auto-close, which then skips
     * its own dismiss.
     */
    private boolean dismissed = false;

    private void initPresenter() {
        BookingPendingFragment fragment = this;
        context = getContext();
        presenter = new BookingPendingPresenterImpl(fragment, ApiClient.getService());

    }

    private void initViews(View view) {
        unbinder = ButterKnife.bind(this,view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            String accessToken = App.getPreferences().getString("access_token");
            presenter.loadBookings(accessToken, "pending");
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void showResultDialog(boolean accepted) {
        // Closing an earlier dialog first means two quick answers show only the latest result.
        if (dialog!=null){
            dialog.dismiss();
        }
        // Reset for the new dialog, since the previous one may have left it true.
        dismissed = false;
        // accepted picks both layout and text: true gives dialog_success with booking_accepted,
        // false gives dialog_failed with booking_declined.
        View view = LayoutInflater.from(context).inflate(accepted ? R.layout.dialog_success : R.layout.dialog_failed,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setView(view);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(getString(accepted ? R.string.booking_accepted : R.string.booking_declined));
        // A transparent window background lets only the inflated layout's own shape show;
        // getWindow is read after create, where it is required non-null.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Set after show and run on any dismissal, including the timed one below.
        dialog.setOnDismissListener(dialogInterface -> {
            dismissed = true;
            dialog.dismiss();
        });
        // closes the dialog on its own after three seconds
        new Handler().postDelayed(() -> {
            // The runnable reads the dialog field when it fires, 3000 ms later, on the looper of
            // the thread that created the Handler.
            if (!dismissed){
                dialog.dismiss();
            }
        }, 3000);
    }

    @Override
    public void onBookingAnswered(SuccessResponse response) {
        // On success the row at bookingId is removed for either answer. For example, with three
        // rows, accepting the one at position 1 leaves two; declining the last remaining row
        // brings the count to 0 and shows the empty panel.
        if (response.success){
            // actionType 0 shows the declined dialog and 1 the accepted one; any other value
            // removes nothing.
            if (actionType == 0){
                showResultDialog(false);
                adapter.removeItem(bookingId);
            }
            if (actionType == 1){
                showResultDialog(true);
                adapter.removeItem(bookingId);
            }
            if (adapter.getItemCount() == 0) {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the row stays in the list and only the server's message is shown.
            showMessage(response.msg);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int res) {
        Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        // Hides every panel but loading until a response or a failure arrives.
        linearLayoutNoInternet.setVisibility(View.GONE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookings(BookingsResponse response) {
        // The adapter is kept in a field so onBookingAnswered can remove rows. Each load replaces it.
        if (response.success){
            List<PaymentRecord> serviceBookings = response.bookings;
            if (AppUtils.isListNotEmpty(serviceBookings)) {
                // Passes false where the history tab passes true.
                adapter = new ServiceProviderBookingAdapter(serviceBookings,this,false);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                // The adapter field keeps its previous value here, and the list stays hidden as
                // onRequestStarted left it.
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(response.msg);
        }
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
        // Same order as the history tab: context first, then bound views, then the refresh
        // listener that uses them.
        initPresenter();
        initViews(view);
        setupRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        // Dismissed here so the result dialog does not stay on screen after its fragment's view is
        // gone.
        if (dialog!=null){
            dialog.dismiss();
        }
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
        String accessToken = App.getPreferences().getString("access_token");
        // Loads on every view creation; loaded only stops setUserVisibleHint from repeating the
        // first load.
        presenter.loadBookings(accessToken,"pending");
        loaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires at most once, and only if the view is attached and no load has happened yet.
        if (isVisible() && isVisibleToUser && !loaded) {
            String accessToken = App.getPreferences().getString("access_token");
            presenter.loadBookings(accessToken, "pending");
            loaded = true;
        }
    }

    @Override
    public void onBookingAction(int position, int action, PaymentRecord booking) {
        // The position is stored only for accept and decline, so opening client info keeps it.
        String accessToken = App.getPreferences().getString("access_token");
        // Any other action matches no case and leaves the stored row and answer as they were.
        switch (action){
            case 2:
                Intent intent = new Intent(context, ClientInfoActivity.class);
                intent.putExtra("booking",booking);
                startActivity(intent);
                break;
            case 1:
                // Remembered so onBookingAnswered knows which row to drop, while the presenter
                // gets the booking's own id.
                bookingId = position;
                presenter.answerBooking(accessToken, booking.getId(), true);
                // actionType is assigned after answerBooking returns, so onBookingAnswered sees the new
                // value only if the result arrives after this line.
                actionType = 1;
                break;
            case 0:
                // Same as accept, but sends false and stores 0 so the declined dialog is chosen.
                bookingId = position;
                presenter.answerBooking(accessToken, booking.getId(), false);
                actionType = 0;
                break;
        }
    }
}
