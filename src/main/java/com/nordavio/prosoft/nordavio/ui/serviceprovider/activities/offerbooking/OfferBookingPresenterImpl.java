package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Presenter for a single booking. All subscriptions share one composite, so refresh can dispose of
 * them together.
 */
public class OfferBookingPresenterImpl implements OfferBookingPresenter {
    private OfferBookingView view;
    private ApiService apiService;

    private a disposables = new a();

    OfferBookingPresenterImpl(OfferBookingView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadBookingDetails(String accessToken, int bookingID) {
        // Fetches on io and delivers on main, so the callbacks can update views directly.
        apiService.getTrainingBooking(accessToken, bookingID)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<BookingsResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        // view is null after refresh, so results that arrive later are dropped.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(BookingsResponse bookingsResponse) {
                        if (view != null) {
                            view.showBookingDetails(bookingsResponse);
                            // Hides the progress dialog once the details are on screen.
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        // Shows the progress dialog as soon as the request subscribes.
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void updateBookingStatus(String accessToken, int bookingID, boolean isAccepted) {
        apiService.acceptBooking(accessToken, bookingID, isAccepted)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        // Status updates never toggle the progress dialog. On failure only a
                        // message is shown.
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onBookingStatusUpdated(successResponse);
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }
                });
    }

    /**
     * Disposes pending requests and releases view and apiService. Any later load or update call
     * fails on the null apiService.
     */
    @Override
    public void refresh() {
        disposables.d();
        view = null;
        apiService = null;
    }
}
