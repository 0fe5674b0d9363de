/*
 * Sends booking requests for the pending-bookings screen through the API service and relays the
 * outcomes to its view. Each request runs its call on the IO scheduler and delivers the result on
 * the main scheduler. Each subscription goes into one shared CompositeDisposable, so detach
 * cancels whatever is still in flight. Successes go to the view's specific callbacks, and failures
 * print the stack trace and show a connection-error status.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BookingPendingPresenterImpl implements BookingPendingPresenter {

    private BookingPendingView view;
    private ApiService api;
    /**
     * Holds every live request subscription; once detach disposes it, RxJava disposes any
     * subscription added later at once.
     */
    private CompositeDisposable disposables;

    BookingPendingPresenterImpl(BookingPendingView view, ApiService api) {
        this.view = view;
        this.api = api;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void answerBooking(String token, int bookingId, boolean accept) {


        // The three arguments go unchanged to acceptBooking; the result is reported through
        // onBookingAnswered.
        api.acceptBooking(token,bookingId,accept)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe with an observer returns nothing, so the subscription is
                        // captured here for detach to cancel.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        // The null check covers a view already cleared by detach.
                        if (view != null) {
                            view.onBookingAnswered(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadBookings(String token, String type) {
        api.getProviderBookings(token, type)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<BookingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onRequestStarted fires at subscription, before any response, so it marks the
                        // request start rather than a result.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(BookingsResponse response) {
                        if (view != null) {
                            view.showBookings(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // onFailure comes before the status toast, so the view can leave its
                            // loading state first; answerBooking skips onFailure and only shows
                            // the status.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    // Releases pending requests and detaches the view and the service
    @Override
    public void detach() {
        // Disposing first stops pending callbacks before the view and service references are
        // dropped.
        disposables.dispose();
        view = null;
        api = null;
    }
}
