/*
 * Sends one reservation request built from the caller's access token and fields of the training,
 * and reports back to the view. The request runs with subscribeOn AppUtils.ioScheduler and
 * observeOn AppUtils.mainScheduler. The view gets onRequestStarted at subscription, then onFailure
 * followed by either onReservationSaved or the could-not-connect status. Every subscription goes
 * into the shared composite, which detach() disposes. detach() also nulls the view, and the
 * observer checks for that.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.ApiResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Saves a reservation: the training, the payment type, the number of places and the type of
 * service. It holds the view and service only until detach() clears them.
 */
public class PaymentPresenterImpl implements PaymentPresenter {

    /**
     * Holds the subscription of each request made through this presenter; disposing it in detach()
     * cancels any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private PaymentView view;
    private ApiService apiService;

    public PaymentPresenterImpl(PaymentView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void saveReservation(String accessToken, Training training) {
        // The training's fields are read at call time, so the places and payment type must already
        // be set on the object when this runs.
        apiService.saveReservation(accessToken, training.getId(), training.paymentType,
                training.numberPlaces, training.getTypeService())
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        // view is null once detach() has run; the check keeps an answer that
                        // arrives afterwards from reaching a finished screen.
                        if (view != null) {
                            // onFailure runs on success as well as on error, always just before
                            // the outcome callback.
                            view.onFailure();
                            view.onReservationSaved(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is only printed; the user sees the same could-not-connect
                        // message whatever the cause.
                        e.printStackTrace();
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
        apiService = null;
    }
}
