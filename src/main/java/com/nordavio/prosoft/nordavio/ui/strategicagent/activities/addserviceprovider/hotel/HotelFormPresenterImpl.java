/*
 * Sends the hotel, teahouse and restaurant registration forms through ApiService and reports
 * progress and outcome to HotelFormView. Each add method builds the same pipeline: the request
 * runs on AppUtils.ioScheduler, results come back on AppUtils.mainScheduler, and the subscription
 * joins one shared CompositeDisposable. detach disposes that composite, which cancels requests
 * still in flight, and drops the view and API references. onError and onSuccess test the view for
 * null before using it.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CenterResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class HotelFormPresenterImpl implements HotelFormPresenter{
    /**
     * Collects one Disposable per request started by any of the three add methods, so detach can
     * cancel all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to null by detach.
     */
    private HotelFormView view;
    private ApiService hotelApi;

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    HotelFormPresenterImpl(HotelFormView view, ApiService hotelApi) {
        this.view = view;
        this.hotelApi = hotelApi;
    }

    @Override
    public void addHotel(String authToken, RequestBody body) {
        // subscribeOn moves the network call off the main thread, and observeOn delivers onSuccess
        // and onError on the main scheduler, where the view can be touched. onSubscribe runs on
        // the thread that calls addHotel.
        hotelApi.addHotelServiceProvider(authToken, body)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CenterResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Whatever the cause, the stack trace is printed and the user sees one
                        // generic connection message.
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(CenterResponse centerResponse) {
                        if (view != null) {
                            // Hands the server's response to the view. hideLoading below ends the
                            // loading state that onSubscribe started.
                            view.onHotelAdded(centerResponse);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered at the earliest point it exists, so detach
                        // can cancel the request before any result arrives.
                        disposables.add(d);
                        // showLoading and onRequestStarted run at subscription time, before a
                        // result can be delivered.
                        view.showLoading();
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void addTeahouse(String authToken, RequestBody body) {
        // Same pipeline and callbacks as addHotel. Only the endpoint and the success callback,
        // onTeahouseAdded, differ.
        hotelApi.addTeahouseServiceProvider(authToken, body)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CenterResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(CenterResponse centerResponse) {
                        if (view != null) {
                            view.onTeahouseAdded(centerResponse);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.showLoading();
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void addRestaurant(String authToken, RequestBody body) {
        // Same pipeline as addHotel, with the restaurant endpoint and onRestaurantAdded as the
        // success callback.
        hotelApi.addRestaurantServiceProvider(authToken, body)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CenterResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(CenterResponse centerResponse) {
                        if (view != null) {
                            view.onRestaurantAdded(centerResponse);
                            view.onFailure();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.showLoading();
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing the composite cancels every request it holds, so their onSuccess and onError
        // no longer fire after detach.
        disposables.dispose();
        view = null;
        hotelApi = null;
    }
}
