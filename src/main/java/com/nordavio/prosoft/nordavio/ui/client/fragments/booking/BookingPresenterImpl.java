/*
 * Fetches bookings for one view through ApiService.getBookings, running the request on
 * AppUtils.ioScheduler and delivering the result on AppUtils.mainScheduler. It hands the result to
 * the BookingView: onRequestStarted at subscription, then onBookingsLoaded, or onFailure with a
 * status message. Every subscription goes into one shared CompositeDisposable. detach disposes it
 * and then clears the view and repository, which is why each booking page builds a new instance
 * per view.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.TripBookingsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BookingPresenterImpl implements BookingPresenter {

    /**
     * Once disposed by detach, a CompositeDisposable also disposes any disposable added to it
     * later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private BookingView view;


    private ApiService repository;


    /**
     * The two booking pages create it with themselves as the view and ApiClient.getService() as
     * the repository.
     */
    BookingPresenterImpl(BookingView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadBookings(String accessToken, String filter) {


        repository.getBookings(accessToken, filter)
                .subscribeOn(AppUtils.ioScheduler) // Execute in background thread
                .observeOn(AppUtils.mainScheduler) // Display in main thread
                .subscribe(new SingleObserver<TripBookingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets detach() cancel a request still in flight.
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(TripBookingsResponse tripBookingsResponse) {
                        // view is null after detach(), so a result that slips past disposal is
                        // dropped.
                        if (view != null) {
                            view.onBookingsLoaded(tripBookingsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onFailure switches the page to its no-internet panel, then showStatus
                        // toasts the connection message.
                        t.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
        repository = null;
    }

}
