/*
 * Runs the two booking requests for an OfferBookingView. Each subscribes on AppUtils.ioScheduler,
 * observes on AppUtils.mainScheduler, and adds its subscription to a shared CompositeDisposable
 * that detach disposes. loadBookingDetails brackets its request with onRequestStarted when it
 * subscribes and onFailure once a result or error arrives. updateBookingStatus shows no progress:
 * it hands the server reply to onBookingStatusUpdated or reports a connection error.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OfferBookingPresenterImpl implements OfferBookingPresenter {
    private OfferBookingView view;
    private ApiService apiService;

    private CompositeDisposable disposables = new CompositeDisposable();

    OfferBookingPresenterImpl(OfferBookingView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadBookingDetails(String accessToken, int bookingID) {
        apiService.getTrainingBooking(accessToken, bookingID)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<BookingsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(BookingsResponse bookingsResponse) {
                        if (view != null) {
                            // The details are shown first and onFailure follows, so the dialog is
                            // also dismissed on success. If showBookingDetails finishes the
                            // activity, onFailure still runs afterwards.
                            view.showBookingDetails(bookingsResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Runs synchronously inside subscribe, before the request is sent, so the
                        // dialog appears before any result can arrive.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void updateBookingStatus(String accessToken, int bookingID, boolean isAccepted) {
        // One endpoint serves both decisions: isAccepted true accepts the booking, false declines
        // it.
        apiService.acceptBooking(accessToken, bookingID, isAccepted)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // No onFailure here, since this request never called onRequestStarted.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onBookingStatusUpdated(successResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing stops pending requests from reaching their observers; the view null checks
        // cover callbacks that still arrive.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
